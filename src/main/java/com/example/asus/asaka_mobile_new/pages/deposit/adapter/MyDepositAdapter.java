/*
 * Binds the user's deposits to mydeposit_item rows showing name, end date, current amount and
 * interest amount, each amount followed by the currency name. Tapping a row aligns the activity's
 * deposit list with the adapter's, clears the activity's operation list and shows progress. It
 * then starts a task that requests that deposit's operations by its dep_id, with the result routed
 * through activity.responseCredit with id 0 and the tapped position.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.MyDeposit;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class MyDepositAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int curPos = 0;
    private Main activity;
    private List<MyDeposit> list;
    private String type;

    public MyDepositAdapter(Main activity, List<MyDeposit> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.mydeposit_item, viewGroup, false);
        return new MyDepositAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        ViewHolder holder = (ViewHolder) viewHolder;
        holder.title.setText(list.get(position).getName());
        holder.date_txt.setText(list.get(position).getEnd_date());
        String string = list.get(position).getCurrent_amount();
        // Spaces are stripped and the raw string goes straight to the formatter, with no
        // BigDecimal step; for example "12 500" is formatted from "12500" and then followed by a
        // space and the currency name.
        holder.amount_txt.setText(activity.getDecimalFormattedString(string.replaceAll(" ", "")) + " " + list.get(position).getCurrency_name());
        holder.percent_txt.setText(activity.getDecimalFormattedString(list.get(position).getPercent_amount().replaceAll(" ", "")) + " " + list.get(position).getCurrency_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Синхронизируем список депозитов активности со списком адаптера, если их размеры различаются
                if (activity.getMyDeposits().size() != list.size()){
                    activity.getMyDeposits().clear();
                    activity.setMyDeposits(list);
                }

                final List<String> infoList = new ArrayList<>();
                // Operations of any previously opened deposit are dropped before the new request
                // starts.
                activity.getDepositOperList().clear();
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // position is the value captured at bind time, and it also picks the
                        // dep_id sent in the request.
                        DbApi dbApi = new DbApi(activity, activity.responseCredit(DB_TYPES.GET_DEPOSIT_OPERATIONS, 0, infoList, position));
                        dbApi.getDepositOperations(list.get(position).getDep_id());
                    }
                });
                activity.customStaticAsyncTask.execute();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are pooled per position and each row
        // gets its own holder instead of reusing one from another row.
        return position;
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
     * Looks up the row's four text views once, when the holder is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView amount_txt;
        private TextView percent_txt;
        private TextView date_txt;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            amount_txt = itemView.findViewById(R.id.amount_txt);
            percent_txt = itemView.findViewById(R.id.percent_txt);
            date_txt = itemView.findViewById(R.id.date_txt);
        }
    }
}
