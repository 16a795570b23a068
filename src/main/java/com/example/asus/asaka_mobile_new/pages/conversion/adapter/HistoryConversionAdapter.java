/*
 * Binds ConversionHisItem entries to history rows showing the amount in sum, the state text
 * coloured by whether a message is present, and the date. Tapping a row opens
 * HistoryDetailFragment for that row's index, added to the back stack through Main.
 */
package com.example.asus.asaka_mobile_new.pages.conversion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.ConversionHisItem;
import com.example.asus.asaka_mobile_new.pages.conversion.fragments.HistoryDetailFragment;

import java.util.List;

public class HistoryConversionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ConversionHisItem> list;
    private Main activity;

    public HistoryConversionAdapter(Main activity, List<ConversionHisItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.history_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);

         // Spaces are stripped before formatting, so "1 250 000" is passed on as "1250000". An
         // empty amount skips formatting and shows "0" with the sum_text suffix.
         if(!list.get(position).getSum_amount().isEmpty()){
             viewHolder.amount_txt.setText(activity.getDecimalFormattedString(list.get(position).getSum_amount().replaceAll(" ","")) + " "+activity.getString(R.string.sum_text));
         }else{
             viewHolder.amount_txt.setText("0 "+activity.getString(R.string.sum_text));
         }
        viewHolder.status_txt.setText(list.get(position).getState());
        // The displayed state comes from getState, while its colour depends only on the message:
        // empty means green and any text means red.
        if(list.get(position).getMessage().isEmpty()){
            viewHolder.status_txt.setTextColor(activity.getResources().getColor(R.color.green));
        }else{
            viewHolder.status_txt.setTextColor(activity.getResources().getColor(R.color.red));
        }

        viewHolder.date_txt.setText(list.get(position).getDate());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is handed over, so the detail fragment must resolve it against
                // data in the same order as this list.
                activity.switchContentAddBackStack(HistoryDetailFragment.newInstance(position));
            }
        });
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
     * Each position gets its own view type, though onCreateViewHolder inflates the same
     * history_item layout regardless.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView amount_txt;
        private TextView status_txt;
        private TextView date_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            amount_txt = itemView.findViewById(R.id.amount_txt);
            status_txt = itemView.findViewById(R.id.status_text);
            date_txt = itemView.findViewById(R.id.date_txt);


        }
    }
}
