/*
 * Shows the loan operation history held by the activity as a table with one row per entry:
 * operation name, date and amount. The rows are built in code when the view is created, from the
 * list the activity already holds, and an empty list adds no rows. Back leaves through the
 * activity.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditOperationsHistory;

import java.util.ArrayList;

public class CreditOperationHistoryFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;

    public static CreditOperationHistoryFragment newInstance() {
        Bundle args = new Bundle();
        CreditOperationHistoryFragment fragment = new CreditOperationHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_operation_history_fragment, container, false);
        init(view);

        return view;
    }

    private void init(View root) {
        back_btn = root.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);

        // The rows are added to the tlGridTable from the layout, so whatever that layout already
        // contains stays above them.
        if (activity.getCreditOperationsHistoriesArrayList().size() != 0) {

            TableLayout table = root.findViewById(R.id.tlGridTable);

            int size = activity.getCreditOperationsHistoriesArrayList().size();

            ArrayList<CreditOperationsHistory> creditOperationsHistoriesArrayList = activity.getCreditOperationsHistoriesArrayList();

            // Each row gets three centered cells with the border background, added in name, date,
            // amount order.
            for (int i = 0; i < size; i++) {
                TableRow row = new TableRow(activity);
                TextView cell1 = new TextView(activity);
                TextView cell2 = new TextView(activity);
                TextView cell3 = new TextView(activity);

                cell1.setGravity(Gravity.CENTER);
                cell2.setGravity(Gravity.CENTER);
                cell3.setGravity(Gravity.CENTER);

                cell1.setBackgroundResource(R.drawable.border);
                cell2.setBackgroundResource(R.drawable.border);
                cell3.setBackgroundResource(R.drawable.border);

                String oper_name = creditOperationsHistoriesArrayList.get(i).getOper_name();
                String date = creditOperationsHistoriesArrayList.get(i).getDate();
                // Spaces are stripped and a decimal comma becomes a dot before formatting, so "1
                // 250,75" reaches getDecimalFormattedString as "1250.75".
                String sum = creditOperationsHistoriesArrayList.get(i).getOper_sum().replaceAll(" ", "").replace(",", ".");
                sum = activity.getDecimalFormattedString(sum);

                cell1.setText(oper_name);
                cell2.setText(date);
                cell3.setText(sum);

                row.addView(cell1);
                row.addView(cell2);
                row.addView(cell3);

                table.addView(row);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                activity.onBackPressed();
                break;
            }
        }
    }
}
