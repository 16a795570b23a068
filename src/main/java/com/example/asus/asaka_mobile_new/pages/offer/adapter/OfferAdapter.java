/*
 * Binds OfferModel items to rows and opens OfferDetailFragment for a tapped row. The adapter keeps
 * the reference to the caller's list, so getItemCount and each binding read that same list.
 */
package com.example.asus.asaka_mobile_new.pages.offer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.offer.beans.OfferModel;
import com.example.asus.asaka_mobile_new.pages.offer.fragments.OfferDetailFragment;

import java.util.List;

/**
 * Rows of the offer list: the application's text and its creation date; a tap opens it.
 */
public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Main activity;
    private List<OfferModel> list;

    public OfferAdapter(Main activity, List<OfferModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the activity's context and without attaching, since
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.offer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OfferModel model = list.get(position);
        // This cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder hold = (ViewHolder) holder;

        // Every application has the same fixed theme, so the row shows its text.
        hold.title.setText(model.getText());
        hold.date_txt.setText(model.getCreatedOn());

        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row index captured at bind time is passed to
                // OfferDetailFragment.newInstance.
                activity.switchContentAddBackStack(OfferDetailFragment.newInstance(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder looks up the two TextViews once, so binding a row does no view search.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView date_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            date_txt = itemView.findViewById(R.id.date_txt);
        }
    }
}
