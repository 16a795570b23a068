/*
 * Binds a list of online credit info records to rows, each showing a loan id, client name, filial
 * code and the loan sum formatted with the currency word. The adapter keeps the list reference it
 * is given and reads its size on every count, so changes to that list show after the adapter is
 * notified. Item ids and view types both equal the position, and holders are marked not
 * recyclable.
 */
package com.example.asus.asaka_mobile_new.pages.credit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.credit.beans.OnlineCreditInfo;

import java.util.List;

public class GetOnlineInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Main activity;
    private List<OnlineCreditInfo> list;

    public GetOnlineInfoAdapter(Main activity, List<OnlineCreditInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.online_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = ((ViewHolder) holder);

        viewHolder.loan_uid.setText(list.get(position).getLoan_uid());
        viewHolder.client_name.setText(list.get(position).getClient_name());
        viewHolder.filial_code.setText(list.get(position).getFilial_code());
        // The loan sum goes to the formatter exactly as stored, with no removal of spaces or
        // commas, and the currency word is appended after it.
        viewHolder.credit_sum.setText(activity.getDecimalFormattedString(list.get(position).getLoan_summ())+" "+activity.getResources().getString(R.string.sum_text));

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The id is the row position, so ids change whenever rows are inserted or removed before a
     * row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives every row its own type, so a holder is never
     * reused for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder{

        private TextView loan_uid;
        private TextView client_name;
        private TextView filial_code;
        private TextView credit_sum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Marking the holder as not recyclable keeps it out of the shared pool, so every bind
            // fills a holder created for that row.
            setIsRecyclable(false);
            loan_uid = itemView.findViewById(R.id.credit_id);
            client_name = itemView.findViewById(R.id.client_name);
            filial_code = itemView.findViewById(R.id.fillial_code);
            credit_sum = itemView.findViewById(R.id.credit_sum);
        }
    }
}
