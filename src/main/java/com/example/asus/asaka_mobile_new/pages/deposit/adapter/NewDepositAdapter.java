/*
 * Builds each row of a deposit product list: for every DepositGroupType it inflates or reuses a
 * row, then fills in the title, term, minimum amount, rate list and description. It also wires an
 * expand toggle and two buttons. The term text comes from the string array of a
 * GenerateAllDataCredit built for the row position, combined with the keeping_time codes of the
 * group's deposit types. Both buttons hand off to CreateDepositFragment through
 * Main.switchContentAddBackStack, passing the position. Views are cached in a ViewHolder kept in
 * the row's tag, and each bind resets the expand state because rows are recycled.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositGroupType;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositType;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.CreateDepositFragment;
import com.example.asus.asaka_mobile_new.utils.GenerateAllDataCredit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class NewDepositAdapter extends ArrayAdapter<DepositGroupType> {
    /**
     * The Main screen supplies the inflation context, strings, number formatting, card lists and
     * navigation used by every row.
     */
    private Main activity;
    private ListView listView;
    private List<DepositGroupType> deposits;
    public NewDepositAdapter(Main activity, List<DepositGroupType> deposits, ListView listView) {
        // Resource id 0 is passed because getView inflates deposit_info_item itself, so the base
        // class never creates views on its own.
        super(activity, 0, deposits);
        this.activity = activity;
        this.listView = listView;

        this.deposits = deposits;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View item = convertView;
        final ViewHolder viewHolder;
        // The ListView recycles rows, so a row is inflated only when there is none to reuse. Its
        // ViewHolder is kept in the view's tag, so view lookups happen once per row.
        if (item == null) {
            item = LayoutInflater.from(activity).inflate(R.layout.deposit_info_item,parent,false);
            viewHolder = new ViewHolder(item);
            item.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) item.getTag();
        }

        final DepositGroupType deposit = getItem(position);


        // A new GenerateAllDataCredit is built on every bind, with the row position and "deposit";
        // its term array drives the date text below.
        GenerateAllDataCredit generateAllDataCredit = new GenerateAllDataCredit(activity,position,"deposit");


        viewHolder.title.setText(deposit.getName());


        String [] period_months_max_new =  generateAllDataCredit.getPeriod_months_max_new();
        // With two or more terms the text is a range. The unit word comes from the first deposit
        // type's keeping_time. The checks run D, then M, then Y, so a later match wins: a code
        // containing both M and Y gives the years string. No match shows the unlimited title.
        if(period_months_max_new.length > 1){
            String ending = "";

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("D")){
                ending = activity.getString(R.string.days);
            }

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("M")){
                ending = activity.getString(R.string.months);
            }

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("Y")){
                ending = activity.getString(R.string.years);
            }


            if(ending.isEmpty()){
                viewHolder.date_txt.setText(activity.getString(R.string.unlimited_title));
            }else{

                // This looks at the type at the same index as the last term. If that type is in
                // days and there are more than two terms, the range stops at the second-last term:
                // ["3","6","90"] gives "3-6" plus the unit. With exactly two terms it shows the
                // first term with the unit, a comma, then the second term with the days string.
                if(deposit.getDeposit_types().get(period_months_max_new.length-1).getKeeping_time().contains("D")){

                    if(period_months_max_new.length > 2){
                        viewHolder.date_txt.setText(period_months_max_new[0] + "-" + period_months_max_new[period_months_max_new.length-2] + " " + ending);
                    }else{
                        viewHolder.date_txt.setText(period_months_max_new[0] + " "+ending + "," + period_months_max_new[1] + " " + activity.getString(R.string.days));
                    }

                }else {
                    // Otherwise the range spans the first to the last term: ["3","12"] gives
                    // "3-12" followed by the unit word.
                    viewHolder.date_txt.setText(period_months_max_new[0] + "-" +  period_months_max_new[period_months_max_new.length-1] + " " + ending);
                }
            }

        }else if(period_months_max_new[0].replaceAll(" ", "").equals("1")){

            String ending = "";

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("D")){
                ending = activity.getString(R.string.day);
            }

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("M")){
                ending = activity.getString(R.string.month);
            }

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("Y")){
                ending = activity.getString(R.string.year);
            }


            if(ending.isEmpty()){
                viewHolder.date_txt.setText(activity.getString(R.string.unlimited_title));
            }else{
                viewHolder.date_txt.setText(ending);
            }
        }else if(period_months_max_new[0].replaceAll(" ", "").equals("2")
                || period_months_max_new[0].replaceAll(" ", "").equals("3")
                || period_months_max_new[0].replaceAll(" ", "").equals("4")){

            String ending = "";

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("D")){
                ending = activity.getString(R.string.day_for_num);
            }

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("M")){
                ending = activity.getString(R.string.month_for_num);
            }

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("Y")){
                ending = activity.getString(R.string.year_for_num);
            }


            if(ending.isEmpty()){
                viewHolder.date_txt.setText(activity.getString(R.string.unlimited_title));
            }else{
                viewHolder.date_txt.setText(period_months_max_new[0] + " "+ending);
            }

        }else{

            // Any other single term, such as "6" or "12", uses the same days, months and years
            // strings as the range branch, with the number in front.
            String ending = "";

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("D")){
                ending = activity.getString(R.string.days);
            }

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("M")){
                ending = activity.getString(R.string.months);
            }

            if(deposit.getDeposit_types().get(0).getKeeping_time().contains("Y")){
                ending = activity.getString(R.string.years);
            }


            if(ending.isEmpty()){
                viewHolder.date_txt.setText(activity.getString(R.string.unlimited_title));
            }else{

                viewHolder.date_txt.setText(period_months_max_new[0] + " " + ending);
            }
        }



        String [] min_sums = new String[deposit.getDeposit_types().size()];

        for (int i = 0; i < deposit.getDeposit_types().size(); i++) {
           min_sums = new String[]{deposit.getDeposit_types().get(i).getMin_sum()};
        }

           // When Main.stringContainsNumber accepts the text, it is formatted by
           // getDecimalFormattedString and given a suffix: the sum_text string for UZS, or " $"
           // for any other currency name. Otherwise the text is shown as is.
           if(activity.stringContainsNumber(min_sums[0])){
               if(deposit.getCurrency_name().equals("UZS")){
                   viewHolder.min_amount.setText(activity.getDecimalFormattedString(min_sums[0]) + " " + activity.getString(R.string.sum_text));
               }else{
                   viewHolder.min_amount.setText(activity.getDecimalFormattedString(min_sums[0]) + " $");

               }
           }else{
               viewHolder.min_amount.setText(min_sums[0]);

           }






        StringBuilder builder = new StringBuilder();

        String result_percent = "";
        // Rates are listed only when the first type's percent is digits and dots; otherwise the
        // text is cleared. Values with a dot are scaled to two places, so 12 and 13.5 give " 12%
        // 13.50%". Extra places are rounded half up, so 12.345 gives 12.35.
        if(deposit.getDeposit_types().get(0).getPercent().matches("[0-9.]*")){
            for (int i = 0; i < deposit.getDeposit_types().size(); i++) {
                if(deposit.getDeposit_types().get(i).getPercent().contains(".")){

                    builder.append( " " + new BigDecimal(deposit.getDeposit_types().get(i).getPercent()).setScale(2, RoundingMode.HALF_UP) + "%");
                }else{
                    builder.append(" " + deposit.getDeposit_types().get(i).getPercent() + "%");
                }


            }
                   result_percent = builder.toString();
        }

        viewHolder.percent_txt.setText(result_percent);


        // A recycled row may still carry another item's icon rotation, running animation or
        // visibility. So each bind cancels the icon animation, zeroes the rotation and collapses
        // the details before wiring the toggle.
        viewHolder.icon.setImageResource(R.drawable.ic_expand);
        viewHolder.icon.animate().cancel();
        viewHolder.icon.setRotation(0);
        viewHolder.expandable_layout.clearAnimation();
        viewHolder.expandable_layout.setVisibility(View.GONE);
        viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle state is read from the details view itself rather than stored.
                // Visible means collapse and turn the icon back to 0; otherwise expand and turn it
                // 180 degrees.
                if (viewHolder.expandable_layout.getVisibility()==View.VISIBLE){
                    slide_up(viewHolder.expandable_layout);
                    viewHolder.icon.animate().rotation(0).start();
                }else{
                    slide_down(viewHolder.expandable_layout);
                    viewHolder.icon.animate().rotation(180).start();
                }
            }
        });




        viewHolder.create_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // UZS groups open the create screen directly. Other currencies need a non-empty
                // visaCards list whose first entry is not null.
                if(deposit.getCurrency_name().equals("UZS")){
                    activity.switchContentAddBackStack(CreateDepositFragment.newInstance("create","", position));

                }
                else{
                    if(activity.visaCards.size() > 0){

                        if(activity.visaCards.get(0) != null){
                            activity.switchContentAddBackStack(CreateDepositFragment.newInstance("create","",   position));

                        }
                        else{

                            // Without a usable card, the message depends on blockedVisaCards: when
                            // it has entries the user is asked to unlock a card, otherwise warned
                            // of having none.
                            if(activity.blockedVisaCards.size() > 0){
                             activity.showMessageNoTitleOk(activity.getString(R.string.unlock_card), -1);
                            }else{
                                activity.showMessageNoTitleOk(activity.getString(R.string.warning_not_having_visa), -1);
                            }

                        }

                    }else{

                        if(activity.blockedVisaCards.size() > 0){
                           activity.showMessageNoTitleOk(activity.getString(R.string.unlock_card), -1);
                        }else{
                            activity.showMessageNoTitleOk(activity.getString(R.string.warning_not_having_visa), -1);
                        }

                    }
                }


            }
        });

        viewHolder.calculate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The calculator opens the same fragment in "calculator" mode. Both buttons pass
                // only the list position, not the deposit object.
                activity.switchContentAddBackStack(CreateDepositFragment.newInstance("calculator","",  position));

            }
        });


        // Like the unit word and the rate check, the description reads only the first deposit
        // type, so a group needs at least one type or get(0) throws.
        viewHolder.description.setText(deposit.getDeposit_types().get(0).getAdditional_info());
        return item;
    }

    /**
     * Expands a view: it loads slide_down anew on each call, resets it, clears any animation still
     * running, starts it and then makes the view visible. Nothing happens when the animation or
     * the view is null.
     */
    private void slide_down(View view){


        Animation slide = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
        if (slide != null) {
            slide.reset();
            if(view !=null){
                view.clearAnimation();
                view.startAnimation(slide);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirrors slide_down with slide_up and ends with the view GONE. Visibility is set right after
     * the animation starts, so the next click already reads the collapsed state.
     */
    private void slide_up(View view){

        Animation slide = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
        if (slide != null) {
            slide.reset();
            if(view !=null){
                view.clearAnimation();
                view.startAnimation(slide);
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the row's views, found once in the constructor; the buttons have all-caps turned off
     * so their labels show as written.
     */
    private class ViewHolder{
        private TextView title,date_txt,percent_txt,min_amount,description;
        private ImageView icon;
        private RelativeLayout item_layout,expandable_layout;
        private Button create_btn, calculate_btn;


        public ViewHolder(View itemView) {
            item_layout     =   (RelativeLayout) itemView.findViewById(R.id.item_layout);
            title           =   (TextView) itemView.findViewById(R.id.title);
            icon            =   (ImageView) itemView.findViewById(R.id.icon);
            date_txt        =   (TextView) itemView.findViewById(R.id.date_txt);
            percent_txt     =   (TextView) itemView.findViewById(R.id.percent_txt);
            min_amount      =   (TextView) itemView.findViewById(R.id.min_amount);
            description     =   (TextView) itemView.findViewById(R.id.description);
            create_btn     =   (Button) itemView.findViewById(R.id.create_btn);
            calculate_btn     =   (Button) itemView.findViewById(R.id.calculate_btn);
            expandable_layout     =   (RelativeLayout) itemView.findViewById(R.id.expandable_layout);
            create_btn.setAllCaps(false);
            calculate_btn.setAllCaps(false);
        }
    }
}
