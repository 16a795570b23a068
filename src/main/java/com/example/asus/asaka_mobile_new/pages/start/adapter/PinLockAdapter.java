/*
 * Feeds a grid of pin-pad keys, one cell per entry of the key array, and styles each cell by its
 * key string. Ordinary keys show their text, and the "delete" key shows only a delete icon. The
 * "image" key is drawn according to the pinlock mode given at construction: a fingerprint icon in
 * one of three drawables, a cancel label that goes back, or nothing visible. Every cell is rebuilt
 * from scratch in getView, so the single mode string applies to every "image" cell the adapter
 * produces.
 */
package com.example.asus.asaka_mobile_new.pages.start.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;

public class PinLockAdapter extends BaseAdapter {
    /**
     * Used to inflate cells, read strings, and back out of or close the screen from the label
     * click handlers.
     */
    private Activity context;
    /**
     * Points at the icon view of the most recently built cell; getView reassigns it on each call,
     * so it keeps nothing from earlier cells.
     */
    private ImageView imageView;
    /**
     * Key labels in grid order; its length is the cell count, and the literal entries "delete" and
     * "image" mark the two special cells.
     */
    private final String[] mThumbIds;
    /**
     * Mode string that decides how the "image" cell looks and reacts. It must be non-null whenever
     * the array holds an "image" entry, because a Java switch on a null String throws
     * NullPointerException.
     */
    private String pinlock;

    public PinLockAdapter(Activity localContext, String[] mThumbIds, String pinlock) {
        context = localContext;
        this.mThumbIds = mThumbIds;
        this.pinlock = pinlock;
    }

    public int getCount() {
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        return mThumbIds[position];
    }

    public long getItemId(int position) {
        // The position serves as the id; the adapter keeps no other identity for a key.
        return position;
    }

    // inflates a new grid cell for each key of the pin pad
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not used, so no visibility or
        // listener set for another key carries over into this one.
        View gridView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.grid_item, null);
        TextView textView = gridView.findViewById(R.id.textView);
        TextView numView = gridView.findViewById(R.id.numView);
        ImageView deleteBtn = gridView.findViewById(R.id.delete_btn);
        imageView = gridView.findViewById(R.id.imageView);

        // Every cell first gets its key text; the "image" branch below blanks it again.
        numView.setText(mThumbIds[position]);

        final RelativeLayout backImage = gridView.findViewById(R.id.back_image);
        // The delete cell hides both labels and the fingerprint container, leaving only the delete
        // icon visible.
        if (mThumbIds[position].equals("delete")) {
            numView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            backImage.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);
        }
        if (mThumbIds[position].equals("image")) {
            numView.setText("");
            // Example: with pinlock "success", the image cell shows the container with the success
            // fingerprint drawable. With "change", it instead shows a cancel label whose tap calls
            // onBackPressed on the activity.
            switch (pinlock) {
                case "error":
                    numView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    backImage.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.drawable.ic_fingerprint_error);
                    break;
                case "success":
                    numView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    backImage.setVisibility(View.VISIBLE);
                    imageView.setBackgroundResource(R.drawable.ic_fingerprint_success);
                    break;
                case "change":
                    numView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    backImage.setVisibility(View.GONE);
                    textView.setText(context.getString(R.string.cancel));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.onBackPressed();
                        }
                    });
                    break;
                // "empty" and "emptyS" hide every view of the cell; their label handlers differ,
                // finish() ending this activity versus finishAffinity() ending it and the
                // activities below it with the same affinity.
                case "empty":
                    numView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    backImage.setVisibility(View.GONE);
                    textView.setText(context.getString(R.string.exit_title));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.finish();
                        }
                    });
                    break;
                case "emptyS":
                    numView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    backImage.setVisibility(View.GONE);
                    textView.setText(context.getString(R.string.exit_title));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.finishAffinity();
                        }
                    });
                    break;
                // Registration mode leaves the image cell with nothing shown.
                case "register":
                    numView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    backImage.setVisibility(View.GONE);
                    break;
                // "main" and any unrecognised mode show the plain fingerprint icon, with the
                // container disabled and not clickable so the container itself takes no taps.
                case "main":
                    numView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    backImage.setVisibility(View.VISIBLE);
                    backImage.setEnabled(false);
                    backImage.setClickable(false);
                    imageView.setBackgroundResource(R.drawable.ic_fingerprint_vec);
                    break;
                default:
                    numView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    backImage.setVisibility(View.VISIBLE);
                    backImage.setEnabled(false);
                    backImage.setClickable(false);
                    imageView.setBackgroundResource(R.drawable.ic_fingerprint_vec);
                    break;
            }
        }

        return gridView;
    }
}
