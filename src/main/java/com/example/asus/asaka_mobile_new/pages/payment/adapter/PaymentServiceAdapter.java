/*
 * Shows a grid of payment services, and opens a payment screen when a cell is tapped. Each cell
 * shows a drawable icon looked up from the service's icon name, or a text label when no drawable
 * matches. getView inflates a cell or reuses one, binds its icon through setPaymentIcon, then sets
 * the click listener. setPaymentIcon resolves the resource id on a background thread and updates
 * the holder's views back on the main thread. Taps go to the hosting Main activity, which pushes
 * TransferFragment or PaymentFillFragment onto its back stack; the adapter's type string is passed
 * on unchanged to either fragment.
 */
package com.example.asus.asaka_mobile_new.pages.payment.adapter;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentService;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentFillFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.TransferFragment;

import java.util.List;

public class PaymentServiceAdapter extends BaseAdapter {


    /**
     * May be null; getCount then reports zero rows, so getItem is never asked for a position.
     */
    private List<PaymentService> services;
    private Main activity;
    private String type;
    /**
     * Shared by every cell's listener, so a tap on any cell blocks taps on all cells for the next
     * second.
     */
    private long mLastClickTime = 0;

    public PaymentServiceAdapter(Main main, List<PaymentService> data, String type) {
        activity = main;
        services = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        if (services != null) {
            return services.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position; no stable ids come from the service objects.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final PaymentService service = getService(position);

        GridServiceHolder viewHolder;

        // A new cell gets a holder stored in its tag; a recycled cell takes its holder back from
        // that tag, so the views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.group_icon_item, parent, false);
            viewHolder = new GridServiceHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridServiceHolder) convertView.getTag();
        }

        setPaymentIcon(service, viewHolder);

        // The listener is replaced on every bind so it captures the service now shown in this
        // cell, not the one the recycled view showed before.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at 5000 ms is taken; one at 5600 ms is dropped (600 < 1000); one
                // at 6000 ms is taken again, since 1000 is not below 1000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                activity.hideKeyboard();
                // Requires a non-null payment detail code, since equals is called on it. The
                // card-to-card code opens TransferFragment with only the type; any other code
                // opens PaymentFillFragment with the code, name, contract id, type and icon name.
                if (service.getPayment_detail_code().equals("CARD_TO_CARD")) {
                    activity.switchContentAddBackStack(
                            TransferFragment.newInstance(type));
                } else {
                    activity.switchContentAddBackStack(
                            PaymentFillFragment.newInstance(service.getPayment_detail_code(),
                                    service.getNameIndex(), service.getContract_id(), type,
                                    service.getIcon_name()));
                }
            }
        });

        return convertView;
    }

    private void setPaymentIcon(PaymentService service, final GridServiceHolder viewHolder) {
        // The task's fields are set when it is created on the main thread; doInBackground fills
        // icon and resourceId, and onPostExecute reads them afterwards.
        AsyncTask mAsyncTask = new AsyncTask() {

            String iconName = service.getIcon_name();
            String icon = "";
            int resourceId = 0;

            @Override
            protected Object doInBackground(Object[] objects) {

                // Strips a trailing four-character extension when the name contains ".png".
                // Example: "mobile.png" becomes "mobile", while "mobile" is used as is; a null or
                // empty name leaves icon empty.
                if (iconName != null && !iconName.isEmpty()) {
                    if (!iconName.contains(".png")) {
                        icon = iconName;
                    } else {
                        icon = iconName.substring(0, iconName.length() - 4).trim();
                    }
                }
                // getIdentifier returns 0 when no drawable has that name, which selects the text
                // fallback below.
                resourceId = activity.getResources().getIdentifier(
                        icon, "drawable", activity.getPackageName());

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {

                if (resourceId != 0) {
                    // Glide loads the local drawable with a cross-fade and caches the decoded
                    // resource on disk.
                    Glide.with(activity)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .load(resourceId)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                               DataSource dataSource, boolean b) {
                                    // Returning false lets Glide still put the drawable into the
                                    // ImageView itself; the listener only restores full opacity.
                                    viewHolder.icon.setAlpha(1.0f);
                                    return false;
                                }
                            })
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.icon);

                    viewHolder.icon.setVisibility(View.VISIBLE);
                    viewHolder.text.setVisibility(View.GONE);
                    viewHolder.payment_name.setText(service.getNameIndex());

                } else {
                    viewHolder.text.setText(service.getNameIndex());
                    // INVISIBLE rather than GONE keeps the icon's space in the cell, so cells with
                    // and without icons line up.
                    viewHolder.icon.setVisibility(View.INVISIBLE);
                    viewHolder.text.setVisibility(View.VISIBLE);
                    viewHolder.payment_name.setText(service.getNameIndex());
                }

                super.onPostExecute(o);
            }
        };

        mAsyncTask.execute();
    }

    private PaymentService getService(int position) {
        return (PaymentService) getItem(position);
    }

    private class GridServiceHolder {

        private TextView text;
        private ImageView icon;
        private TextView payment_name;
        private RelativeLayout item;

        GridServiceHolder(View convertView) {
            text = convertView.findViewById(R.id.grid_item_label);
            icon = convertView.findViewById(R.id.grid_item_image);
            payment_name = convertView.findViewById(R.id.name_payment);
            item = convertView.findViewById(R.id.item);
        }
    }
}
