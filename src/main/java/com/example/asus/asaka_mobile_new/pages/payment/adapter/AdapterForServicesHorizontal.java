/*
 * Shows a horizontal strip of payment services, one cell per service, and opens the next screen
 * when a cell is tapped. onBindViewHolder hands each item to setPaymentIcon, which looks up a
 * drawable by the service's icon name on a background thread. Back on the UI thread it shows
 * either that image through Glide or the service name as a text label. Taps pass a shared
 * one-second debounce, then open TransferFragment for the CARD_TO_CARD code or PaymentFillFragment
 * for any other code, through the Main activity's back stack.
 */
package com.example.asus.asaka_mobile_new.pages.payment.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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

public class AdapterForServicesHorizontal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Main activity;
    private List<PaymentService> services;
    private String type;
    private int notFinalPosition;
    /**
     * Shared by every cell of this adapter, so an accepted tap on one service blocks taps on all
     * services for the next second.
     */
    private long mLastClickTime = 0;



    public AdapterForServicesHorizontal(Main activity, List<PaymentService> services, String type) {
        this.activity = activity;
        this.services = services;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself; the
        // parent only supplies layout parameters.
        View view = LayoutInflater.from(activity).inflate(R.layout.group_icon_item, parent, false);
        return new HorizontalServiceHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.notFinalPosition = position;
        final HorizontalServiceHolder viewHolder = (HorizontalServiceHolder) holder;
        PaymentService item = services.get(position);
        final PaymentService itemFinal = item;
        setPaymentIcon(itemFinal, viewHolder);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a tap accepted at 5000 ms, a tap at 5600 ms (600 < 1000) is dropped, while
                // one at 6100 ms passes; dropped taps do not move mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                activity.hideKeyboard();

                // The service is read again by the position captured at bind time, and its payment
                // detail code must be non-null here. Only the exact CARD_TO_CARD code opens the
                // transfer screen, which receives just the type.
                if (services.get(position).getPayment_detail_code().equals("CARD_TO_CARD"))
                    activity.switchContentAddBackStack(TransferFragment.newInstance(type));
                else
                    activity.switchContentAddBackStack(PaymentFillFragment.newInstance(services.get(position).getPayment_detail_code(), services.get(position).getNameIndex(), services.get(position).getContract_id(), type, services.get(position).getIcon_name()));
            }
        });
    }

    private void setPaymentIcon(final PaymentService target, final HorizontalServiceHolder viewHolder) {
        // doInBackground only resolves the resource id; every view change waits for onPostExecute,
        // which runs on the UI thread.
        new AsyncTask() {
            String iconName = target.getIcon_name();
            String icon = "";
            int resourceId = 0;

            @Override
            protected Object doInBackground(Object[] objects) {
                // A null or empty name leaves icon as "", which getIdentifier cannot match, so
                // resourceId stays 0 and the text label is shown.
                if (iconName != null && !iconName.isEmpty()) {
                    if (iconName.contains(".png")) {
                        // Any name containing ".png" loses its last four characters, e.g.
                        // "water.png" (9 chars) becomes substring(0, 5) = "water".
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
                if (resourceId != 0) {
                    // RESOURCE caches the decoded image on disk rather than the source data.
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(activity)
                            .applyDefaultRequestOptions(options)
                            .load(resourceId)
                            .listener(new RequestListener<Drawable>() {
                                // Returning false from both callbacks leaves Glide's normal
                                // handling in place, so a loaded image is still set into the view.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Makes the icon fully opaque once the image is ready, before
                                    // the cross-fade draws it.
                                    viewHolder.icon.setAlpha(1.0f);
                                    return false;
                                }
                            })
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.icon);
                    // When an image is found it replaces the text label, and the name still
                    // appears in payment_name.
                    viewHolder.icon.setVisibility(View.VISIBLE);
                    viewHolder.text.setVisibility(View.GONE);
                    viewHolder.payment_name.setText(target.getNameIndex());

                } else {
                    viewHolder.text.setText(target.getNameIndex());
                    // INVISIBLE rather than GONE keeps the icon's space in the cell layout while
                    // the text label is shown.
                    viewHolder.icon.setVisibility(View.INVISIBLE);
                    viewHolder.text.setVisibility(View.VISIBLE);
                    viewHolder.payment_name.setText(target.getNameIndex());
                }
                super.onPostExecute(o);
            }
        }.execute();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return services != null ? services.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position and
        // onCreateViewHolder runs for each new position.
        return position;
    }

    /**
     * Caches the three views of one cell: the image, the fallback text label and the name line.
     */
    private class HorizontalServiceHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;
        private TextView payment_name;

        public HorizontalServiceHolder(View view) {
            super(view);

            icon = (ImageView) view.findViewById(R.id.grid_item_image);
            text = (TextView) view.findViewById(R.id.grid_item_label);
            payment_name = (TextView) view.findViewById(R.id.name_payment);
        }
    }
}
