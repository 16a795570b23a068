/*
 * Shows the limit repayment schedule as a four-column table built in code from the GraphLimitData
 * held by the host activity. The credit detail screen opens it after its limit-schedule request
 * answers. init runs from onViewCreated, wires the back button and adds one TableRow for each
 * schedule entry.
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

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.beans.GraphLimitData;

public class CreditGraphLimitInfoFragment extends BaseFragment {

    private ImageView back_btn;
    private TableLayout tlGridTable;
    private GraphLimitData data;

    /**
     * The bundle stays empty, because all the data comes from the activity rather than from
     * arguments.
     */
    public static CreditGraphLimitInfoFragment newInstance() {

        Bundle b = new Bundle();
        CreditGraphLimitInfoFragment fragment = new CreditGraphLimitInfoFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.graph_limit_layout, container, false);

        return view;
    }

    /**
     * Builds the table only after the layout has been inflated, so findViewById can find the table
     * and button.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init(view);
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        tlGridTable=view.findViewById(R.id.tlGridTable);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        // Read once per view creation; it must be non-null and already filled by the request that
        // opened this screen.
        data=activity.getData();

        // The num list sets the row count. The date, sum_limit and condition lists are read at the
        // same index, so each must be at least as long as num.
        for (int i=0;i<data.getNum().size();i++){
            TableRow tr = new TableRow(activity);
            tr.setGravity(Gravity.CENTER_HORIZONTAL);

            TextView num=new TextView(activity);
            TextView date=new TextView(activity);
            TextView summ=new TextView(activity);
            TextView status=new TextView(activity);

            num.setBackgroundResource(R.drawable.border);
            date.setBackgroundResource(R.drawable.border);
            summ.setBackgroundResource(R.drawable.border);
            status.setBackgroundResource(R.drawable.border);

            // Zero width with weights 0.15, 0.25, 0.3 and 0.3, which add up to 1, splits each row
            // by share. A 1000 px row gives columns of 150, 250, 300 and 300 px.
            TableRow.LayoutParams params  = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,0.15f);
            TableRow.LayoutParams params2  = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,0.25f);
            TableRow.LayoutParams params3  = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,0.3f);
            TableRow.LayoutParams params4  = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,0.3f);


            num.setLayoutParams(params);
            date.setLayoutParams(params2);
            summ.setLayoutParams(params3);
            status.setLayoutParams(params4);

            // setPadding takes raw pixels, so the padding is 15 px on every screen density.
            num.setPadding(15,15,15,15);
            summ.setPadding(15,15,15,15);
            date.setPadding(15,15,15,15);
            status.setPadding(15,15,15,15);

            num.setGravity(Gravity.CENTER);
            summ.setGravity(Gravity.CENTER);
            date.setGravity(Gravity.CENTER);
            status.setGravity(Gravity.CENTER);

            num.setText(data.getNum().get(i));
            date.setText(data.getDate().get(i));
            // Only the sum column goes through the activity's decimal formatting; the number, date
            // and status appear as received.
            summ.setText(activity.getDecimalFormattedString(data.getSum_limit().get(i)));
            status.setText(data.getCondition().get(i));
            tr.addView(num);
            tr.addView(date);
            tr.addView(summ);
            tr.addView(status);
            tlGridTable.addView(tr);
        }

    }
}
