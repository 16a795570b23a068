/*
 * Fills deposit_oper_item rows for a list of interest operation records. Name and date are shown
 * as given, while sum and balance are stripped of spaces, parsed with BigDecimal when non-empty
 * and formatted by the activity. Each getView call inflates a new row, and the balance is prefixed
 * with the remainder label.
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
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepPersentOper;

import java.math.BigDecimal;
import java.util.List;

public class DepositOperationPercentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<DepPersentOper> depPersentOperArrayList;
    private Main activity;

    /**
     * The list is stored as passed, not copied, so later changes to it show up in getCount and
     * getView.
     */
    public DepositOperationPercentAdapter(Main mainActivity, List<DepPersentOper> depPersentOperList){
        inflater = (LayoutInflater)mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        depPersentOperArrayList = depPersentOperList;
        activity = mainActivity;
    }

    @Override
    public int getCount() {
        return depPersentOperArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return depPersentOperArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = inflater.inflate(R.layout.deposit_oper_item, viewGroup, false);

        TextView name = (TextView) rowView.findViewById(R.id.depsit_oper_name);
        TextView amount = (TextView) rowView.findViewById(R.id.deposit_oper_amount);
        TextView date = (TextView) rowView.findViewById(R.id.deposit_oper_date);
        TextView balance = (TextView) rowView.findViewById(R.id.deposit_oper_balance);

        name.setText(depPersentOperArrayList.get(i).getOper_name());
        date.setText(depPersentOperArrayList.get(i).getDate());

        // An empty sum is shown as is. A non-numeric sum, after spaces are removed,
        // makes BigDecimal throw.
        String amountStr = depPersentOperArrayList.get(i).getOper_sum().replaceAll(" ", "");
        if (!amountStr.isEmpty()) {
            // Spaces are removed before the emptiness check, so a sum made only of spaces counts
            // as empty and is shown as an empty string.
            amountStr = new BigDecimal(amountStr).toString();
            amountStr = activity.getDecimalFormattedString(amountStr);
        }
        amount.setText(amountStr);

        String balanceStr = depPersentOperArrayList.get(i).getAmount().replaceAll(" ", "");
        if (!balanceStr.isEmpty()) {
            balanceStr = new BigDecimal(balanceStr).toString();
            balanceStr = activity.getDecimalFormattedString(balanceStr);
        }
        // The label and the balance are joined by two spaces; an empty balance leaves the label
        // followed only by those spaces, and a balance of "2 000" shows as the label, two spaces
        // and the formatted 2000.
        balanceStr = activity.getString(R.string.remainder_title) + "  " + balanceStr;
        balance.setText(balanceStr);

        return rowView;
    }
}
