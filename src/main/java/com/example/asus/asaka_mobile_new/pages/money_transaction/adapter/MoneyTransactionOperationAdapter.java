/*
 * Binds a list of RemittanceItem transfers into rows of money_transaction_operation_item, filling
 * in the card number, name, country, transfer type, date and status for each row. Rows whose state
 * id is "4" show a reason text and a red status in place of the amount. All other rows show the
 * formatted amount followed by the currency name.
 */
package com.example.asus.asaka_mobile_new.pages.money_transaction.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemmitanceItem;

import java.util.ArrayList;

public class MoneyTransactionOperationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<RemmitanceItem> list;
    private Main activity;

    /**
     * Keeps the caller's list object itself rather than a copy, so getItemCount and binding read
     * whatever that list holds at the time. A null list makes getItemCount throw.
     */
    public MoneyTransactionOperationAdapter(Main activity, ArrayList<RemmitanceItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.money_transaction_operation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder holders = (ViewHolder) holder;
        RemmitanceItem model = list.get(position);
        holders.tvCardNumber.setText(model.getCard_number());
        holders.tvFio.setText(model.getFio());
        holders.tvCountry.setText(model.getCountry());
        holders.tvType.setText(model.getRemittance_type_name());
        holders.end_date.setText(model.getCreated_date());
        // getState_id must be non-null here. Holders are marked non-recyclable, so a row never
        // inherits the visibility or colour set for a state-4 item, and the else branch has no
        // reset step. If holders became recyclable, it would need to restore linearReason,
        // linearAmount and the status colour.
        if (model.getState_id().equals("4")) {
            holders.linearReason.setVisibility(View.VISIBLE);
            holders.tvStatus.setTextColor(activity.getResources().getColor(R.color.red));
            holders.tvReason.setText(model.getMessage());
            holders.linearAmount.setVisibility(View.GONE);
        } else {
            holders.tvAmount.setText(activity.getDecimalFormattedString(model.getRemittance_amount()) + " "
                    + model.getCurrency_name());
        }
        holders.tvStatus.setText(list.get(position).getState_name());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAmount;
        private LinearLayout linearAmount;
        private TextView tvFio;
        private TextView tvCardNumber;
        private TextView tvCountry;
        private TextView tvType;
        private TextView end_date;
        private TextView tvStatus;
        private TextView tvReason;
        private LinearLayout linearReason;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            linearAmount = itemView.findViewById(R.id.linearAmount);
            tvFio = itemView.findViewById(R.id.tvFio);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvCountry = itemView.findViewById(R.id.tvCountry);
            tvType = itemView.findViewById(R.id.tvType);
            end_date = itemView.findViewById(R.id.end_date);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvReason = itemView.findViewById(R.id.tvReason);
            linearReason = itemView.findViewById(R.id.linearReason);
            // Turns off recycling for every holder, so rows that scroll off are not reused for
            // other items.
            setIsRecyclable(false);
        }
    }

}
