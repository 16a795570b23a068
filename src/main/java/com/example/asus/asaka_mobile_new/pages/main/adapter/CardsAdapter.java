/*
 * Builds one ViewPager page per entry of a drawable-name array, each page a card_item layout whose
 * text fields are blanked and whose three controls are hidden, so pages differ only in background.
 * instantiateItem inflates the page, adds it to the pager and returns the same view as the page
 * key, which isViewFromObject compares and destroyItem removes. The background is resolved off the
 * main thread by setBackground, which maps a name such as "visa.png" to a drawable resource and
 * applies it once the lookup finishes.
 */
package com.example.asus.asaka_mobile_new.pages.main.adapter;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;

public class CardsAdapter extends PagerAdapter {

    private BaseFragment activity;
    /**
     * Drawable names, one per page; the array length is the page count.
     */
    private String[] images;


    public CardsAdapter(BaseFragment activity,String[] images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // is enough.
        return view == ((CardView)o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity.getContext());
        // attachToRoot is false because the pager receives the view through addView below;
        // attaching here too would make addView fail, since the view would already have a parent.
        View view = layoutInflater.inflate(R.layout.card_item, container,false);

        TextView name = (TextView)view.findViewById(R.id.name);
        TextView primaryCard = (TextView)view.findViewById(R.id.primary_card);
        TextView amount_txt = (TextView)view.findViewById(R.id.amount_txt);
        TextView card_number = (TextView)view.findViewById(R.id.card_number);
        RelativeLayout settings_btn = (RelativeLayout)view.findViewById(R.id.settings_btn);
        ImageView char_value = (ImageView)view.findViewById(R.id.char_value);
        RelativeLayout cardBack = (RelativeLayout)view.findViewById(R.id.cardBack);
        ImageView reload_btn = (ImageView)view.findViewById(R.id.reload_btn);

        // Every page starts the same way, whatever its position: texts cleared and the settings,
        // char and reload controls hidden.
        name.setText("");
        primaryCard.setText("");
        amount_txt.setText("");
        card_number.setText("");

        settings_btn.setVisibility(View.GONE);
        char_value.setVisibility(View.GONE);
        reload_btn.setVisibility(View.GONE);

        // The background arrives asynchronously, so until the task finishes the page shows the
        // layout's own background.
        setBackground(images[position], cardBack);

        ViewPager viewPager = (ViewPager)container;
        viewPager.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager viewPager = (ViewPager)container;
        CardView cardView = (CardView)object;
        viewPager.removeView(cardView);
    }

    /**
     * doInBackground turns the name into a drawable ID on a worker thread, and onPostExecute
     * applies it on the main thread; the anonymous task's fields carry the result between the two
     * steps.
     */
    private void setBackground(final String service, final RelativeLayout viewHolder){
        new AsyncTask<Object, Object, Object>() {
            final String iconName = service;
            String icon = "";
            int resID = 0;

            @Override
            protected Object doInBackground(Object[] objects) {

                if (iconName != null && !iconName.isEmpty()) {
                    // Drops the last four characters whenever ".png" appears, e.g. "visa.png"
                    // becomes "visa"; a null or empty name leaves icon at its initial value.
                    if (iconName.contains(".png")) {
                        icon = iconName.substring(0, iconName.length() - 4).trim();
                    } else {
                        icon = iconName;
                    }
                }

                // getIdentifier returns 0 when no drawable has that name in this package.
                resID = viewHolder.getContext().getResources().getIdentifier(icon, "drawable", viewHolder.getContext().getPackageName());

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // A zero ID means no match, so the layout's existing background is kept.
                if (resID != 0) {
                    viewHolder.setBackgroundResource(resID);
                }
                super.onPostExecute(o);
            }
        }.execute();
    }
}
