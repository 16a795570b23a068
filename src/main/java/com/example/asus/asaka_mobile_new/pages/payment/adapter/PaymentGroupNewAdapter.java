/*
 * Shows payment groups in a RecyclerView, each row with a caption, an icon resolved off the main
 * thread and the group's services. Groups with more than three services start collapsed on a
 * horizontal strip and expand to a grid when the header is tapped. Smaller groups show only the
 * grid, and their header is disabled. Rows are read from mFilteredList, which setFilter replaces,
 * so counting, binding and filtering all go through that one list.
 */
package com.example.asus.asaka_mobile_new.pages.payment.adapter;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.ExpandableHeightGridView;
import com.example.asus.asaka_mobile_new.controls.NestedRecyclerView;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentGroup;

import java.util.ArrayList;
import java.util.List;

public class PaymentGroupNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Main activity;
    private List<PaymentGroup> groups;
    private String type;

    /**
     * Starts as the very list passed in as groups; setFilter swaps in a copy, and groups itself is
     * left untouched.
     */
    private List<PaymentGroup> mFilteredList;



    public PaymentGroupNewAdapter(Main activity, List<PaymentGroup> groups, String type) {
        this.activity = activity;
        this.groups = groups;
        this.mFilteredList = groups;
        this.type = type;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.group_item, parent, false);
        return new GridGroupHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final PaymentGroup group = this.mFilteredList.get(position);
        final GridGroupHolder viewHolder = (GridGroupHolder) holder;


        // A new horizontal layout manager is attached on every bind, replacing the one from any
        // earlier bind of this holder.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        viewHolder.horizontalListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewHolder.horizontalListView.setLayoutManager(horizontalLayoutManager);
        viewHolder.horizontalListView.setNestedScrollingEnabled(false);

        viewHolder.itemView.setTag(viewHolder);

        // The listener is replaced on each bind and works directly on the captured holder's views,
        // toggling between the strip and the grid.
        viewHolder.serviceGroupId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View newView) {

                if (viewHolder.payments.getVisibility() == View.VISIBLE) {
                    viewHolder.payments.setVisibility(View.GONE);
                    viewHolder.horizontalListView.setVisibility(View.VISIBLE);
                    viewHolder.expand.setText(activity.getString(R.string.else_title));
                } else {
                    viewHolder.horizontalListView.setVisibility(View.GONE);
                    viewHolder.payments.setVisibility(View.VISIBLE);
                    viewHolder.expand.setText(activity.getString(R.string.hide_text));
                }
            }
        });

        viewHolder.title.setText(group.getName());

        // The icon lookup is asynchronous, so the icon can appear after the rest of the row is
        // already drawn.
        setPaymentIcon(this.mFilteredList.get(position),viewHolder);

        // A group with 4 services gets the strip, the expand label and an enabled header; a group
        // with 3 or fewer shows all its services in the grid and the header is disabled.
        if (group.getService_list().size() > 3) {

            final AdapterForServicesHorizontal horizontalAdapter = new AdapterForServicesHorizontal(this.activity,group.getService_list(), this.type);
            viewHolder.horizontalListView.setAdapter(horizontalAdapter);
            viewHolder.payments.setVisibility(View.GONE);
            viewHolder.horizontalListView.setVisibility(View.VISIBLE);
            viewHolder.expand.setVisibility(View.VISIBLE);
            viewHolder.serviceGroupId.setEnabled(true);

            // payments was just hidden, so each bind leaves a large group collapsed with the
            // else_title label, whatever state the row had before.
            if (viewHolder.payments.getVisibility() != View.VISIBLE) {
                viewHolder.payments.setVisibility(View.GONE);
                viewHolder.horizontalListView.setVisibility(View.VISIBLE);
                viewHolder.expand.setText(activity.getString(R.string.else_title));
            } else {
                viewHolder.horizontalListView.setVisibility(View.GONE);
                viewHolder.payments.setVisibility(View.VISIBLE);
                viewHolder.expand.setText(activity.getString(R.string.hide_text));
            }
        } else {
            viewHolder.payments.setVisibility(View.VISIBLE);
            viewHolder.horizontalListView.setVisibility(View.GONE);
            // With the expand label removed and the header disabled, a small group cannot be
            // toggled.
            viewHolder.expand.setVisibility(View.GONE);
            viewHolder.serviceGroupId.setEnabled(false);
        }

        // The grid adapter is set in both cases, so expanding a large group needs no further
        // binding.
        final PaymentServiceAdapter adapter = new PaymentServiceAdapter(this.activity, group.getService_list(), this.type);
        viewHolder.payments.setAdapter(adapter);
    }

    /**
     * Resolves the group icon off the main thread. When no drawable matches, the icon view is
     * hidden.
     */
    private void setPaymentIcon(final PaymentGroup target, final GridGroupHolder viewHolder) {
        new AsyncTask() {
            String iconName = target.getIcon_name();
            String icon = "";
            int resourceId = 0;

            @Override
            protected Object doInBackground(Object[] objects) {
                // A null or empty name leaves icon as "", which getIdentifier cannot match, so
                // resourceId stays 0.
                if (iconName != null && !iconName.isEmpty()) {
                    if (iconName.contains(".png")) {
                        // E.g. "cards.png" (9 chars) becomes substring(0, 5) = "cards"; names
                        // without ".png" are looked up as given.
                        icon = iconName.substring(0, iconName.length() - 4).trim();
                    } else {
                        icon = iconName;
                    }
                }

                resourceId =  activity.getResources().getIdentifier(icon, "drawable", activity.getPackageName());
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // Runs on the UI thread after doInBackground, so the holder's views are changed
                // only here.
                if (resourceId != 0) {
                    viewHolder.icon.setImageResource(resourceId);
                    viewHolder.icon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.icon.setVisibility(View.GONE);
                }
                super.onPostExecute(o);
            }
        }.execute();
    }

    @Override
    public int getItemCount()  {
        // Counts the filtered list, so groups outside the current filter get no rows.
        return mFilteredList.size();
    }

    /**
     * Copies the given list into a new one, so later changes to the caller's list do not reach the
     * adapter, and the refresh runs on the UI thread through runOnUiThread. E.g. filtering 10
     * groups down to 2 makes getItemCount return 2 and rebinds rows 0 and 1.
     */
    public void setFilter(List<PaymentGroup> list){
        mFilteredList = new ArrayList<PaymentGroup>();
        mFilteredList.addAll(list);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder only ever binds the same position
        // again.
        return position;
    }

    /**
     * Holds the views of one group_item row, looked up by the same ids that PaymentGroupAdapter
     * uses for that layout.
     */
    private class GridGroupHolder extends  RecyclerView.ViewHolder{
        private TextView title;
        private TextView expand;
        private NestedRecyclerView horizontalListView;
        private ExpandableHeightGridView payments;

        private LinearLayout serviceGroupId;
        private ImageView icon;

        GridGroupHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.id_caption);
            expand = (TextView) view.findViewById(R.id.expand);
            payments = (ExpandableHeightGridView) view.findViewById(R.id.id_payment_types);
            horizontalListView = (NestedRecyclerView) view.findViewById(R.id.horizontalList);
            serviceGroupId = (LinearLayout) view.findViewById(R.id.service_group_id);
            icon = (ImageView) view.findViewById(R.id.icon_groups);
        }
    }
}
