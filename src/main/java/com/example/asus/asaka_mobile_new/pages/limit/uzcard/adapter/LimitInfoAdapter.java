/*
 * Builds one ViewPager page per CardSvGateLimits entry, showing the amount, end date and formatted
 * card number in EditText fields. Each page has a button that opens SetLimitFragment in update
 * mode for that page's limit. Page titles come from a separate list matched by index, so it must
 * be at least as long as limits. Each page is a plain view that serves as its own key, and no
 * pager state is saved. getItemPosition makes the pager rebuild every page whenever the data set
 * is reported changed.
 */
package com.example.asus.asaka_mobile_new.pages.limit.uzcard.adapter;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.CardSvGateLimits;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.fragments.SetLimitFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LimitInfoAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private List<CardSvGateLimits> limits;
    private List<String> mFragmentTitleList = new ArrayList<>();
    private Main activity;
    private String main_card_number;

    public LimitInfoAdapter(List<CardSvGateLimits> limits,
                          List<String> mFragmentTitleList,
                          Main activity, String main_card_number) {
        this.limits = limits;
        this.activity = activity;
        this.mFragmentTitleList = mFragmentTitleList;
        inflater = LayoutInflater.from(activity);
        this.main_card_number = main_card_number;

    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }


    @Override
    public int getCount() {
        return limits.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This holds because instantiateItem returns the inflated view itself as the page key.
        return view.equals(o);
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null, and ignoring restoreState, means pages are always rebuilt from limits
        // and never restored.
        return null;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.limit_info_item, container, false);
        com.example.asus.asaka_mobile_new.pages.limit.uzcard.adapter.LimitInfoAdapter.ViewHolder holder = new com.example.asus.asaka_mobile_new.pages.limit.uzcard.adapter.LimitInfoAdapter.ViewHolder(itemView);
        // The amount is stored as a whole number and shown divided by 100 with two decimals,
        // rounding toward positive infinity; for example, 150050 becomes 1500.50.
        BigDecimal bigDecimal = new BigDecimal(limits.get(position).getLimit_amount());
        bigDecimal = bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_CEILING);
        holder.limit_amount.setText(activity.getDecimalFormattedString(bigDecimal.toString()) + " " + activity.getString(R.string.sum_text));

        // Only the text before the first T is kept; this trimmed value is both shown and passed on
        // by the edit button.
        String date = substrString(limits.get(position).getDate(), "T");
        holder.end_date.setText(date);
        holder.card_number.setText(activity.formatCard(limits.get(position).getCard_number()));

        holder.edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from instantiateItem, so each page's button edits its own
                // limit; the raw amount and identifier are passed unchanged.
                activity.switchContentAddBackStack(SetLimitFragment.newInstance("update", limits.get(position).getCard_number(), main_card_number, date, limits.get(position).getLimit_identifier(), limits.get(position).getLimit_amount()));
            }
        });


        container.addView(itemView, 0);
        return itemView;
    }

    private String substrString(String full_date, String word_) {
        String res= "";
        // Returns the prefix before the first occurrence of word_, or an empty string when word_
        // is absent; a value of the form dayTtime yields day, and a null full_date throws
        // NullPointerException.
        int indexOfIt = full_date.indexOf(word_);
        if(indexOfIt == -1 )
            res = "";
        else
            res = full_date.substring(0, indexOfIt);

        return res;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys and
        // re-instantiates all pages instead of keeping old ones.
        return POSITION_NONE;
    }


    private class ViewHolder {

        private EditText card_number, limit_amount, end_date, period;
        private Button edit_btn;

        public ViewHolder(View v) {
            limit_amount = (EditText) v.findViewById(R.id.limit_amount);
            period = (EditText) v.findViewById(R.id.limit_period);
            end_date = (EditText) v.findViewById(R.id.limit_enddate);
            card_number = (EditText) v.findViewById(R.id.card_number);
            edit_btn = (Button) v.findViewById(R.id.change_limit);

        }
    }

}
