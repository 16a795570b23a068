/*
 * Lists P2pAvailableBanks entries, one row each, showing the bank logo through Glide, the percent
 * with a "%" sign and the bank name. Rows are for display only and have no click handling.
 */
package com.example.asus.asaka_mobile_new.pages.payment.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.payment.beans.P2pAvailableBanks;

import java.util.ArrayList;

public class AvailableAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<P2pAvailableBanks> list;
    private Main activity;

    public AvailableAdapter(Main activity, ArrayList<P2pAvailableBanks> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.available_item, parent, false);
        return new AvailableAdapter.ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        P2pAvailableBanks item = list.get(position);
        AvailableAdapter.ViewHolder viewHolder = (AvailableAdapter.ViewHolder) holder;
        Glide.with(activity)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(Integer.valueOf(item.getBank_logo()))
                .into(viewHolder.imageView);
        // The percent is shown as given with "%" appended, e.g. "1.5" becomes "1.5%".
        viewHolder.tvPercent.setText( item.getPercent() + "%");
        viewHolder.tvName.setText(item.getBank_name());
    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null, since its size is read directly.
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so no row reuses another row's
        // holder.
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPercent;
        private TextView tvName;
        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            tvPercent = (TextView) view.findViewById(R.id.tvPercent);
            tvName = (TextView) view.findViewById(R.id.tvName);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            // A non-recyclable holder is not put back in the pool after it leaves the screen, so
            // returning rows bind into fresh holders.
            setIsRecyclable(false);
        }
    }
}
