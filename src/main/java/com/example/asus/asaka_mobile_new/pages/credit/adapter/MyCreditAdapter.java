/*
 * Lists the user's credits, grouped by their type strings "application", "online" and "offline",
 * and starts a fetch of credit operations when a row is tapped. The first row bound for each type
 * gets a section heading and records its position in applicationPos, onlinePos or offlinePos.
 * Later rows of that type hide the heading unless their holder carries a tag. A tap works out the
 * row's index inside its group by subtracting the group's first position and sends it, with a
 * two-item list of loan id and type, to the activity's credit response. Online and offline rows
 * show the loan sum rounded up to a whole number; other rows show the claim sum divided by 100.
 */
package com.example.asus.asaka_mobile_new.pages.credit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.credit.beans.Credit;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MyCreditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Main activity;
    private ArrayList<Credit> list;
    private BaseFragment fragment;
    /**
     * Written on every tap: online and offline taps store the credit's loan id, and other taps
     * store "".
     */
    private String loan_id = "";
    /**
     * Each flag is true until the first row of its type is bound and is never set back in this
     * class, so each heading is assigned once per adapter instance.
     */
    private boolean isApplication = true;
    private boolean isOnline = true;
    private boolean isOffline = true;

    /**
     * onlinePos, offlinePos and applicationPos hold the first bound position of each group and are
     * the bases for the in-group index sent on a tap.
     */
    private int currentPosition = 0;
    private int onlinePos=0;
    private int offlinePos=0;
    private int applicationPos=0;

    public MyCreditAdapter(Main activity,BaseFragment fragment, ArrayList<Credit> list) {
        this.activity = activity;
        this.fragment = fragment;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.mycredit_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = ((ViewHolder) holder);
        final Credit credit = list.get(position);

        // getType() must not be null, since equals is called on it. A type that matches none of
        // the three strings gets no heading handling here and falls into the else branch below.
        if(credit.getType().equals("application")){
            if (isApplication){
                applicationPos = position;
                viewHolder.type.setText(activity.getString(R.string.application_title));
                viewHolder.type.setTag("apllication");
                isApplication = false;
            }else{
                // A holder that showed a heading keeps its tag and stays visible, and an untagged
                // holder hides the label. Because every row has its own view type, holders are not
                // shared across positions.
                if (viewHolder.type.getTag()==null){
                    viewHolder.type.setVisibility(View.GONE);
                }else{
                    viewHolder.type.setVisibility(View.VISIBLE);
                }
            }
        }
        if(credit.getType().equals("online")) {
            if (isOnline) {
                onlinePos = position;
                viewHolder.type.setText(activity.getString(R.string.online_credit_title));
                viewHolder.type.setTag("online");
                isOnline = false;
            } else {
                if (viewHolder.type.getTag() == null) {
                    viewHolder.type.setVisibility(View.GONE);
                } else {
                    viewHolder.type.setVisibility(View.VISIBLE);
                }
            }
        }
        if(credit.getType().equals("offline")){
            if (isOffline){
                offlinePos = position;
                viewHolder.type.setText(activity.getString(R.string.offline_credit_title));
                viewHolder.type.setTag("offline");
                isOffline = false;
            }else{
                if (viewHolder.type.getTag()==null){
                    viewHolder.type.setVisibility(View.GONE);
                }else{
                    viewHolder.type.setVisibility(View.VISIBLE);
                }
            }
        }


        if(credit.getType().equals("online") || credit.getType().equals("offline")){

            viewHolder.dep_name.setText(credit.getProduct_name());
            viewHolder.dep_state.setText(credit.getCondition_name());

            // The rate is set only when it is non-null and non-empty; otherwise the view keeps
            // whatever text it already has.
            if(credit.getPerc_rate()!=null && credit.getPerc_rate().length()>0)
            viewHolder.percent.setText(credit.getPerc_rate()+"%");

            if(credit.getSumm_loan().length()>0) {
                // Spaces are stripped and a decimal comma becomes a point, so "1 250 000,50"
                // parses as 1250000.50; text that is still not numeric throws
                // NumberFormatException.
                BigDecimal bigDecimal = new BigDecimal(credit.getSumm_loan().replaceAll(" ","").replaceAll(",","."));
                // Rounds up in two steps, for example 1250000.501 becomes 1250000.51 and then
                // 1250001, while a whole 1250000 stays 1250000.
                bigDecimal = bigDecimal.setScale(2, RoundingMode.CEILING);
                bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_UP);
                viewHolder.dep_amount.setText(activity.getDecimalFormattedString(bigDecimal.toString())+" "+activity.getString(R.string.sum_text));

            }else{
                viewHolder.dep_amount.setText("0"+" "+activity.getString(R.string.sum_text));
            }

        // For online and offline rows the listener sits on item_layout, whereas application rows
        // listen on the whole itemView.
        viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final List<String> strings = new ArrayList<>();

                // loan_id and currentPosition are copied into locals when tapped, so a second tap
                // before the task runs does not change what is sent.
                loan_id = credit.getLoan_id();
                final String loanId = loan_id;
                strings.add(loan_id);
                strings.add(credit.getType());

                if(credit.getType().equals("online")){
                    // Example: if the first online row was bound at position 3, a tap on position
                    // 5 sends index 2. Every non-online row in this branch uses offlinePos.
                    currentPosition = position - onlinePos;
                }else {
                    currentPosition = position - offlinePos;
                }
                final int clickPosition = currentPosition;


                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // The request uses the credit's product id and the loan id copied at tap
                        // time, and the response carries code 0 with the strings and in-group
                        // index.
                        new DbApi(activity, activity.responseCredit(DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS, 0, strings,clickPosition)).getMobileCreditOperations(credit.getProduct_id(), loanId);
                    }
                });
                activity.customStaticAsyncTask.execute();
            }
        });
        }else {
            // Reached for "application" and for any type that is not "online" or "offline"; the
            // state shown comes from getStatus() rather than getCondition_name().
            viewHolder.dep_name.setText(credit.getProduct_name());
            viewHolder.dep_state.setText(credit.getStatus());

            if(!credit.getSumm_claim().isEmpty()){
            BigDecimal bigDecimal = new BigDecimal(credit.getSumm_claim().replaceAll(" ","").replaceAll(",","."));
            // Dividing by 100 always ends in a finite decimal, so divide without a MathContext
            // does not throw; for example "250 075" gives 2500.75.
            bigDecimal = bigDecimal.divide(new BigDecimal(100)).setScale(2,RoundingMode.CEILING);
            viewHolder.dep_amount.setText(activity.getDecimalFormattedString(bigDecimal.toString()) + " " + activity.getString(R.string.sum_text));

            }else{
                viewHolder.dep_amount.setText("0"+ " " + activity.getString(R.string.sum_text));
            }
            // Unlike the online branch there is no empty check, so an empty rate still shows " %".
            viewHolder.percent.setText(credit.getPerc_rate()+" %");

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final List<String> strings = new ArrayList<>();
                    // These rows send an empty loan id in the list, while the request itself uses
                    // getCredit_id().
                    loan_id = "";
                    strings.add(loan_id);
                    strings.add(credit.getType());
                    // The index is counted from the first application row bound, in the same way
                    // as onlinePos above.
                    currentPosition = position - applicationPos;
                    final int clickPosition = currentPosition;


                    activity.progressVisibility(0);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            new DbApi(activity, activity.responseCredit(DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS, 0, strings,clickPosition)).getMobileCreditOperations(credit.getProduct_id(), credit.getCredit_id());
                        }
                    });
                    activity.customStaticAsyncTask.execute();

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, which the heading tag logic above depends on.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        private TextView dep_name;
        private TextView dep_amount;
        private TextView dep_state;
        private TextView percent;
        private TextView type;
        private LinearLayout item_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            type = itemView.findViewById(R.id.type);
            dep_name = itemView.findViewById(R.id.dep_name_id);
            dep_amount = itemView.findViewById(R.id.dep_amount_id);
            dep_state = itemView.findViewById(R.id.dep_status_id);
            percent = itemView.findViewById(R.id.dep_persent_id);
            item_layout = itemView.findViewById(R.id.itemLayout);
        }
    }


}
