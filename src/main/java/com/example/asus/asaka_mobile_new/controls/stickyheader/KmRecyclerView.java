/*
 * A RecyclerView that adds a KmHeaderItemDecoration whenever it is given an adapter implementing
 * KmStickyListener, passing that adapter to the decoration; other adapters get no decoration.
 */
package com.example.asus.asaka_mobile_new.controls.stickyheader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.interfaces.KmStickyListener;

public class KmRecyclerView extends RecyclerView {
    public KmRecyclerView(Context context) {
        super(context);
    }

    public KmRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KmRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // The check reads getAdapter() after super.setAdapter, so it sees the adapter just set,
        // and the cast in setStickyItemDecoration cannot fail; a null adapter fails instanceof and
        // adds nothing.
        if (getAdapter() instanceof KmStickyListener) {
            setStickyItemDecoration();
        }
    }

    private void setStickyItemDecoration() {
        addItemDecoration(new KmHeaderItemDecoration((KmStickyListener) getAdapter()));
    }
}
