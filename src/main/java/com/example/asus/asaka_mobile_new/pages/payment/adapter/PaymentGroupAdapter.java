/*
 * Builds one ListView row per PaymentGroup, each with a caption, a group icon and the group's
 * services shown two ways. One is a horizontal RecyclerView fed by AdapterForServicesHorizontal;
 * the other is an expandable grid fed by PaymentServiceAdapter. A row starts collapsed, with the
 * horizontal strip visible. Tapping the group header swaps the strip for the grid and changes the
 * expand label, and a second tap swaps them back. Recycled rows are reset to collapsed before they
 * are bound again.
 */
package com.example.asus.asaka_mobile_new.pages.payment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.ExpandableHeightGridView;
import com.example.asus.asaka_mobile_new.controls.NestedRecyclerView;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentGroup;
import com.example.asus.asaka_mobile_new.utils.Logger;

import java.util.List;

public class PaymentGroupAdapter extends BaseAdapter {
    private Main activity;
    private List<PaymentGroup> groups;
    private String type;

    public PaymentGroupAdapter(Main activity, List<PaymentGroup> groups, String type) {
        this.activity = activity;
        this.groups = groups;
        this.type = type;
    }

    @Override
    public int getCount() {
        // groups must not be null; its size is the row count.
        return this.groups.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GridGroupHolder holder;
        PaymentGroup group = this.groups.get(position);

        // Fresh row: the holder, the horizontal layout manager and the header listener are set up
        // once here and reused whenever the view is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.group_item, parent, false);
            holder = new GridGroupHolder(convertView);

            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

            holder.horizontalListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            holder.horizontalListView.setLayoutManager(horizontalLayoutManager);
            convertView.setTag(holder);
            holder.serviceGroupId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View newView) {
                    // The listener finds the holder through the row's tag, two parents up from the
                    // tapped header, so the header must stay nested exactly two levels below the
                    // row's root view.
                    ExpandableHeightGridView grid = ((GridGroupHolder) ((View) newView.getParent().getParent()).getTag()).payments;
                    RecyclerView hListView = ((GridGroupHolder) ((View) newView.getParent().getParent()).getTag()).horizontalListView;
                    // A visible grid means the row is expanded, so the tap collapses it back to
                    // the strip; otherwise it expands.
                    if (grid.getVisibility() == View.VISIBLE) {
                        grid.setVisibility(View.GONE);
                        hListView.setVisibility(View.VISIBLE);
                        holder.expand.setText(activity.getString(R.string.else_title));
                    } else {
                        hListView.setVisibility(View.GONE);
                        grid.setVisibility(View.VISIBLE);
                        holder.expand.setText(activity.getString(R.string.hide_text));
                    }
                }
            });
        } else {
            // A recycled row may still be expanded from its previous group, so it is forced back
            // to collapsed before rebinding.
            holder = (GridGroupHolder) convertView.getTag();
            holder.payments.setVisibility(View.GONE);
            holder.horizontalListView.setVisibility(View.VISIBLE);
            holder.expand.setText(activity.getString(R.string.else_title));
        }

        holder.title.setText(group.getName());
        holder.title.setTag(position);

        // This default stands while the name is empty or has no matching drawable.
        int resourceId =  R.drawable.cell_payment;
        String icon_name = group.getIcon_name();
        // getIcon_name must not return null here, since isEmpty is called on it directly.
        if (!icon_name.isEmpty()) {
            try {
                if (icon_name.contains(".png")) {
                    // A name containing ".png" loses its last four characters before the drawable
                    // lookup, e.g. "taxes.png" becomes "taxes".
                    icon_name = icon_name.substring(0, icon_name.length() - 4).trim();
                }

                int foundId = activity.getResources().getIdentifier(icon_name, "drawable", activity.getPackageName());
                // getIdentifier returns 0 for an unknown name, which keeps the cell_payment
                // default.
                if (foundId != 0) {
                    resourceId = foundId;
                }

            } catch (StringIndexOutOfBoundsException e) {
                Logger.writeLogError(e.getMessage());
            }
        }

        holder.icon.setImageResource(resourceId);

        // Both adapters are built anew on every getView call and get the same service list, so the
        // grid and the strip show the same services.
        final PaymentServiceAdapter adapter = new PaymentServiceAdapter(this.activity, group.getService_list(), this.type);
        holder.payments.setAdapter(adapter);

        final AdapterForServicesHorizontal horizontalAdapter = new AdapterForServicesHorizontal(this.activity,group.getService_list(), this.type);
        holder.horizontalListView.setAdapter(horizontalAdapter);
        return convertView;
    }

    private class GridGroupHolder {
        private TextView expand;
        private TextView title;
        private ExpandableHeightGridView payments;
        private NestedRecyclerView horizontalListView;
        private LinearLayout serviceGroupId;
        private ImageView icon;

        public GridGroupHolder(View view) {
            title = (TextView) view.findViewById(R.id.id_caption);
            expand = (TextView) view.findViewById(R.id.expand);
            payments = (ExpandableHeightGridView) view.findViewById(R.id.id_payment_types);
            horizontalListView = (NestedRecyclerView) view.findViewById(R.id.horizontalList);
            serviceGroupId = (LinearLayout) view.findViewById(R.id.service_group_id);
            icon = (ImageView) view.findViewById(R.id.icon_groups);
        }
    }
}
