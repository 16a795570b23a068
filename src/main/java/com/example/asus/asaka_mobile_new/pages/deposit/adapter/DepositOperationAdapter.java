/*
 * Turns a list of deposit operation records into rows of the deposit_oper_item layout, showing
 * name, sum, date and balance. getView reuses recycled rows through a Holder kept in the view's
 * tag. It normalises each numeric string by removing spaces, parsing it with BigDecimal and
 * passing the result to the activity's decimal formatter.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepOperHis;

import java.math.BigDecimal;
import java.util.List;

public class DepositOperationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<DepOperHis> depositOperList;
    private Main activity;

    /**
     * Keeps the caller's list itself rather than a copy, so getCount and getView read whatever it
     * holds at call time.
     */
    public DepositOperationAdapter(Main mainActivity, List<DepOperHis> list){
        activity = mainActivity;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        depositOperList = list;
    }

    @Override
    public int getCount() {
        return depositOperList.size();
    }

    @Override
    public Object getItem(int position) {
        return depositOperList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder;
        // A fresh row is inflated and its four text views are looked up once; a recycled row
        // returns its Holder from the tag, so every field must be set again below.
        if (view == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.deposit_oper_item, viewGroup, false);
            holder.name = (TextView) view.findViewById(R.id.depsit_oper_name);
            holder.amount = (TextView) view.findViewById(R.id.deposit_oper_amount);
            holder.date = (TextView) view.findViewById(R.id.deposit_oper_date);
            holder.balance = (TextView) view.findViewById(R.id.deposit_oper_balance);

            view.setTag(holder);
        } else
            holder = (Holder) view.getTag();

        holder.name.setText(depositOperList.get(position).getOper_name());

        // When the sum is empty, the amount text is cleared, so a recycled row does not keep the
        // text it showed before.
        if (!depositOperList.get(position).getOper_sum().isEmpty()){
            String amount = depositOperList.get(position).getOper_sum().replaceAll(" ", "");
            // For example "1 500.75" becomes "1500.75" and parses unchanged; text that is not a
            // number once spaces are removed throws NumberFormatException.
            amount = new BigDecimal(amount).toString();
            amount = activity.getDecimalFormattedString(amount);
            holder.amount.setText(amount);
        } else {
            holder.amount.setText("");
        }

        holder.date.setText(depositOperList.get(position).getDate());

        // The balance follows the same rules as the sum: empty clears the text, spaces are
        // stripped before parsing.
        if (!depositOperList.get(position).getAmount().isEmpty()){
            String balance = depositOperList.get(position).getAmount().replaceAll(" ", "");
            balance = new BigDecimal(balance).toString();
            balance = activity.getDecimalFormattedString(balance);
            holder.balance.setText(balance);
        } else {
            holder.balance.setText("");
        }
        return view;
    }

    /**
     * Caches the row's text views so getView skips findViewById on recycled rows.
     */
    class Holder {
        public TextView name;
        public TextView amount;
        public TextView date;
        public TextView balance;
    }
}
