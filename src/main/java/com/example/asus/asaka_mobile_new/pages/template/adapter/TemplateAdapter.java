/*
 * Binds payment templates to list rows in a RecyclerView, one row per TemplatePaymentList. Each
 * row shows a name split into number and amount parts, and an icon resolved by name from the app's
 * drawables on a background AsyncTask and then loaded with Glide. Tapping the row's arrow opens a
 * bottom sheet for that template. Tapping the row itself runs an async DbApi request for the
 * template and passes the row's displayed values along, together with the row position.
 */
package com.example.asus.asaka_mobile_new.pages.template.adapter;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.payment.beans.TemplatePaymentList;
import com.example.asus.asaka_mobile_new.pages.template.bottomsheet.BottomSheetTemplate;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Main activity;
    private List<TemplatePaymentList> list;
    public TemplateAdapter(Main activity, List<TemplatePaymentList> list){
        this.activity=activity;
        this.list=list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.template_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Starts the icon lookup before the text is set. The icon arrives later, when the
        // background task finishes.
        setPaymentIcon(list.get(position), viewHolder);

        // The name is split on "/". For "901234567/5000", phone_number shows "901234567" and
        // amount_txt shows "5000" followed by the sum_text string.
        String[] split = list.get(position).getName().split("/");
        viewHolder.phone_number.setText(split[0]);
        // With no "/", amount_txt keeps whatever text it already has.
        if(split.length > 1){
            viewHolder.amount_txt.setText(split[1]+" "+activity.getString(R.string.sum_text));
        }

        viewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom sheet gets the template id and the adapter position.
                BottomSheetTemplate template = BottomSheetTemplate.newInstance(list.get(position).getTemp_id(), position);
                // The sheet is shown on the activity's current baseFragment child manager, with
                // the activity and fragment passed along.
                template.show(activity.baseFragment.getChildFragmentManager(), template.getTag(), activity, activity.baseFragment);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the three values later read by index as response.get(0), get(1) and
                // get(2): phone text, amount and icon name.
                final List<String> strings=new ArrayList<>();
                strings.add(viewHolder.phone_number.getText().toString());
                // Removes the currency suffix added in onBindViewHolder, so "5000 " plus sum_text
                // becomes "5000". An empty amount text yields "".
                strings.add(viewHolder.amount_txt.getText().toString().split(" "+activity.getString(R.string.sum_text))[0]);
                // For contract id "-7" the fixed name "ic_razoviy_platej" is sent instead of the
                // template's icon name.
                if (list.get(position).getContract_id().equals("-7"))
                    strings.add("ic_razoviy_platej");
                else
                    strings.add(list.get(position).getIcon_name());
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // The response code 1 here matches the "saved" branch in
                        // TemplateMainFragment.responseFromCredit, and position lets that handler
                        // find the same template.
                        new DbApi(activity,activity.responseCredit(DB_TYPES.GET_PAYMENT_TEMPLATE, 1,strings, position)).getPaymentTemplate(list.get(position).getTemp_id());
                    }
                });
                activity.customStaticAsyncTask.execute();
            }
        });
    }
    private void setPaymentIcon(TemplatePaymentList service, ViewHolder viewHolder){
        // The resource id lookup runs in doInBackground, and the Glide load runs in onPostExecute
        // on the main thread.
        new AsyncTask<Void, Void, Void>() {
            String iconName = service.getIcon_name();
            String icon = "";
            int resourceId = 0;
            @Override
            protected Void doInBackground(Void... voids) {
                if (null != iconName && !iconName.isEmpty()) {
                    // Any name containing ".png" loses its last four characters and is trimmed, so
                    // "card.png" becomes "card". A name without it is used unchanged.
                    if (iconName.contains(".png")) {
                        icon = iconName.substring(0, iconName.length() - 4).trim();
                    } else
                        icon = iconName;
                }
                // getIdentifier returns 0 when no drawable matches, including when icon is still
                // "" because iconName was null or empty.
                resourceId = activity.getResources().getIdentifier(icon, "drawable", activity.getPackageName());
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // When no resource is found, nothing is loaded and the row keeps its current icon.
                if (resourceId != 0) {
                    // Caches transformed resources on disk and cross-fades the drawable into the
                    // icon view.
                    Glide.with(activity).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(resourceId).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Restores full opacity once the drawable is ready. Both listener
                            // methods return false, so Glide still sets the image or failure state
                            // itself.
                            viewHolder.icon.setAlpha(1.0f);
                            return false;
                        }
                    }).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.icon);
                }
                super.onPostExecute(aVoid);
            }
        }.execute();
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they identify a row only while the list order is unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. RecyclerView therefore reuses a holder only for
        // the same position, which keeps a row's leftover amount_txt from showing up on a
        // different row.
        return position;
    }

    /**
     * Holds the row's icon, arrow, number and amount views, looked up once per created row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon, more;
        private TextView phone_number;
        private TextView amount_txt;
        public ViewHolder(View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.group_icon);
            phone_number=itemView.findViewById(R.id.phone_number);
            amount_txt=itemView.findViewById(R.id.amount_txt);
            more=itemView.findViewById(R.id.arrow);
        }
    }
}
