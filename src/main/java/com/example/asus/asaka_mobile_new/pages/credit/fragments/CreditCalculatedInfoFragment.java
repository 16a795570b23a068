/*
 * Builds a repayment-schedule view as three side-by-side TableLayouts from the list returned by
 * activity.getCreditCalculatedInfoArrayList(). init reads "type" (and "loan_id" when type is
 * "graph") from the arguments, then posts function() with a 200 ms delay. function fills the
 * tables with one row per entry plus a final total row: month number and date, then debt sums,
 * then saldo, percent and total sums. The saldo column is hidden in "graph" mode. getResponse with
 * num 0 runs the same fill again after 100 ms.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditCalculatedInfo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CreditCalculatedInfoFragment extends BaseFragment implements View.OnClickListener {

    private View view;

    private ImageView back_btn;
    private TextView saldo_textView;

    /**
     * Starts as "" until init overwrites it from the arguments; both init and function compare it
     * with "graph".
     */
    private String type = "";
    private String loan_id;

    private Handler handler;

    /**
     * Stores only "type"; loan_id stays null, and init reads "loan_id" only when type is "graph".
     */
    public static CreditCalculatedInfoFragment newInstance(String type) {
        Bundle args = new Bundle();
        CreditCalculatedInfoFragment fragment = new CreditCalculatedInfoFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public static CreditCalculatedInfoFragment newInstance(String type, String loan_id) {
        Bundle args = new Bundle();
        CreditCalculatedInfoFragment fragment = new CreditCalculatedInfoFragment();
        args.putString("type", type);
        args.putString("loan_id", loan_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because init and the delayed function() both look up child views through
        // it.
        view = inflater.inflate(R.layout.credit_calculated_info_fragment, container, false);
        init();
        return view;
    }

    private void init() {

        back_btn = view.findViewById(R.id.back_btn);
        saldo_textView = view.findViewById(R.id.saldo_textView);

        // Requires arguments set by one of the newInstance methods with a non-null "type", since
        // the equals call below dereferences it.
        type = getArguments().getString("type");

        if (type.equals("graph"))
            loan_id = getArguments().getString("loan_id");

        // Held in a field so onDestroyView can drop the pending function() call if the view goes
        // away within the 200 ms delay.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                function();
            }
        }, 200);

        back_btn.setOnClickListener(this);

    }

    private void function() {

        // Progress is shown for the whole build and hidden at the end, even when the list is empty
        // and no rows are added.
        activity.progressVisibility(View.VISIBLE);

        // With an empty list, all three tables stay untouched.
        if (activity.getCreditCalculatedInfoArrayList().size() != 0) {

            TableLayout tlProdut = view.findViewById(R.id.tlGridTable);
            TableLayout tlProdut2 = view.findViewById(R.id.tab2);
            TableLayout tlProdut3 = view.findViewById(R.id.tab3);

            int rowCount = activity.getCreditCalculatedInfoArrayList().size();

            ArrayList<CreditCalculatedInfo> creditCalculatedInfoArrayList =
                    activity.getCreditCalculatedInfoArrayList();

            // Runs rowCount + 1 times; the extra pass, where i == rowCount, is the total row. For
            // example, 12 entries give 13 rows, and index 12 shows the total title.
            for (int i = 0; i < rowCount + 1; i++) {

                TableRow row = new TableRow(activity);

                TextView no_row = new TextView(activity);
                TextView oper_date = new TextView(activity);

                no_row.setBackgroundResource(R.drawable.border);
                oper_date.setBackgroundResource(R.drawable.border);

                no_row.setPadding(15, 15, 15, 15);
                oper_date.setPadding(15, 15, 15, 15);

                if (i != rowCount) {
                    no_row.setText(creditCalculatedInfoArrayList.get(i).getMonth_number());
                    oper_date.setText(creditCalculatedInfoArrayList.get(i).getOper_date());

                } else {
                    no_row.setText("" + getString(R.string.total_title));
                    // A blank cell keeps the total row at two cells, like the data rows.
                    oper_date.setText(" ");
                }
                row.addView(no_row);
                row.addView(oper_date);
                tlProdut.addView(row);

                no_row.setGravity(Gravity.CENTER);
                oper_date.setGravity(Gravity.CENTER);

            }

            // Debt sums are added up before the second table is built, so its last row can show
            // the total inside the same loop.
            BigDecimal sum_dept_after = new BigDecimal(0);

            for (int i = 0; i < rowCount; i++) {
                // Values are normalised by removing spaces and turning commas into points, so "1
                // 250,50" becomes 1250.50; an empty string counts as 0.
                sum_dept_after = sum_dept_after.add(
                        new BigDecimal(
                                creditCalculatedInfoArrayList.get(i).getSum_dept().isEmpty() ? "0"
                                        : creditCalculatedInfoArrayList.get(i).getSum_dept().replaceAll(" ", "").replaceAll(",", ".")
                        )
                );

            }

            for (int i = 0; i < rowCount + 1; i++) {

                TableRow row2 = new TableRow(activity);

                TextView sum_dept = new TextView(activity);
                sum_dept.setGravity(Gravity.CENTER);
                sum_dept.setPadding(15, 15, 15, 15);

                sum_dept.setBackgroundResource(R.drawable.border);

                if (i != rowCount) {

                    // An empty debt value is shown as "0" without being parsed.
                    if (!creditCalculatedInfoArrayList.get(i).getSum_dept().isEmpty()) {

                        sum_dept.setText(activity.getDecimalFormattedString(
                                new BigDecimal(creditCalculatedInfoArrayList.get(i).getSum_dept().replaceAll(" ", "").replace(",", ".")).toString()));

                    } else
                        sum_dept.setText("0");

                    row2.addView(sum_dept);
                    tlProdut2.addView(row2);

                } else {

                    // Cuts the total to two decimals by trimming the string, not by rounding. For
                    // "1250.567", the point is at index 4 and the length is 8, so 4 <= 5 and
                    // substring(0, 7) gives "1250.56". For "1250.5", 4 <= 3 fails and the value
                    // stays as it is.
                    if (String.valueOf(sum_dept_after).contains(".") &&
                            String.valueOf(sum_dept_after).indexOf(".") <= String.valueOf(sum_dept_after).length() - 3)
                        sum_dept_after = new BigDecimal(
                                sum_dept_after.toString().substring(0, String.valueOf(sum_dept_after).indexOf(".") + 3)); // remove additional decimal places after the point

                    sum_dept.setText(activity.getDecimalFormattedString(sum_dept_after.toString()));
                    row2.addView(sum_dept);
                    tlProdut2.addView(row2);

                }
            }

            BigDecimal sum_all_after = new BigDecimal(0);
            BigDecimal sum_percent_after = new BigDecimal(0);

            // Percent and total sums are added up inside this loop. The total row, built last,
            // shows the sums from all earlier passes.
            for (int i = 0; i < rowCount + 1; i++) {

                TableRow row3 = new TableRow(activity);
                TextView sum_all = new TextView(activity);
                TextView sum_percent = new TextView(activity);

                sum_all.setPadding(15, 15, 15, 15);
                sum_percent.setPadding(15, 15, 15, 15);

                TextView saldo_dept;

                // In "graph" mode, the saldo header and every saldo cell are set to GONE; the cell
                // is still added to the row but takes no space.
                if (type.equals("graph")) {

                    saldo_dept = new TextView(activity);
                    saldo_dept.setGravity(Gravity.CENTER);

                    saldo_dept.setBackgroundResource(R.drawable.border);
                    saldo_dept.setPadding(15, 15, 15, 15);

                    saldo_textView.setVisibility(View.GONE);
                    saldo_dept.setVisibility(View.GONE);

                    row3.addView(saldo_dept);

                } else {

                    saldo_dept = new TextView(activity);
                    saldo_dept.setGravity(Gravity.CENTER);
                    saldo_dept.setPadding(15, 15, 15, 15);

                    saldo_dept.setBackgroundResource(R.drawable.border);

                    if (i != rowCount) {

                        if (!creditCalculatedInfoArrayList.get(i).getSaldo_dept().isEmpty()) {

                            saldo_dept.setText(activity.getDecimalFormattedString(
                                    new BigDecimal(creditCalculatedInfoArrayList.get(i).getSaldo_dept().replaceAll(" ", "").replace(",", ".")).toString()));

                        } else
                            saldo_dept.setText("0");

                    } else {
                        // The total row's saldo cell shows "0", not a sum.
                        saldo_dept.setText("0");
                    }
                    row3.addView(saldo_dept);
                }

                sum_all.setGravity(Gravity.CENTER);
                sum_percent.setGravity(Gravity.CENTER);


                sum_all.setBackgroundResource(R.drawable.border);
                sum_percent.setBackgroundResource(R.drawable.border);

                if (i != rowCount) {

                    String sumAll = creditCalculatedInfoArrayList.get(i).getSum_all().isEmpty()
                            ? "0" : creditCalculatedInfoArrayList.get(i).getSum_all();

                    String sumPercent = creditCalculatedInfoArrayList.get(i).getSum_percent().isEmpty()
                            ? "0" : creditCalculatedInfoArrayList.get(i).getSum_percent();

                    // A value that starts with a point gets a leading zero, so ".75" becomes
                    // "0.75" before spaces and commas are normalised.
                    if (sumAll.matches("\\..*"))
                        sumAll = "0" + sumAll;

                    if (sumPercent.matches("\\..*"))
                        sumPercent = "0" + sumPercent;

                    BigDecimal bdSumAll = new BigDecimal(sumAll.replaceAll(" ", "").replaceAll(",", "."));
                    BigDecimal bdSumPercent = new BigDecimal(sumPercent.replaceAll(" ", "").replaceAll(",", "."));

                    sum_all_after = sum_all_after.add(bdSumAll);
                    sum_percent_after = sum_percent_after.add(bdSumPercent);

                    // Running sums are trimmed to two decimals after each addition, so the total
                    // is built from trimmed partial sums. For example, 0.005 + 0.005 gives 0.005,
                    // which is trimmed to 0.00; adding 0.005 again gives 0.005, trimmed back to
                    // 0.00.
                    if (String.valueOf(sum_all_after).contains(".") &&
                            String.valueOf(sum_all_after).indexOf(".") <= String.valueOf(sum_all_after).length() - 3)
                        sum_all_after = new BigDecimal(String.valueOf(sum_all_after).substring(0, String.valueOf(sum_all_after).indexOf(".") + 3)); // remove additional decimal places after the point

                    if (String.valueOf(sum_percent_after).contains(".") &&
                            String.valueOf(sum_percent_after).indexOf(".") <= String.valueOf(sum_percent_after).length() - 3)
                        sum_percent_after = new BigDecimal(String.valueOf(sum_percent_after).substring(0, String.valueOf(sum_percent_after).indexOf(".") + 3)); // remove additional decimal places after the point

                    // The row cells show the entry's own untrimmed values; only the running sums
                    // are trimmed.
                    sum_all.setText(activity.getDecimalFormattedString(bdSumAll.toString()));
                    sum_percent.setText(activity.getDecimalFormattedString(bdSumPercent.toString()));

                } else {

                    sum_all.setText(activity.getDecimalFormattedString(sum_all_after.toString()));
                    sum_percent.setText(activity.getDecimalFormattedString(sum_percent_after.toString()));

                }

                // Percent is added before total, so each row reads saldo (if visible), percent,
                // total, matching the header order in the layout.
                row3.addView(sum_percent);
                row3.addView(sum_all);
                tlProdut3.addView(row3);

            }
        }

        activity.progressVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        // Only the back button is registered with this listener; it hands navigation to the
        // activity's back handling.
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;

        }

    }

    @Override
    public void onDestroyView() {
        // Removes the delayed function() posted in init so it cannot run against views that have
        // been torn down.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void getResponse(int num) {
        super.getResponse(num);

        // Only num 0 triggers a rebuild, delayed 100 ms; other values are handled only by the
        // superclass.
        if (num == 0)
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    function();
                }
            }, 100);

    }

}
