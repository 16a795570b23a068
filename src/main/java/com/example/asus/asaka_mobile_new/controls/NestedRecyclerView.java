package com.example.asus.asaka_mobile_new.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for lists inside another scrolling parent (a bottom sheet, a row of a vertical
 * list): while a drag goes the way this list can still scroll, the parent does not take it.
 */
public class NestedRecyclerView extends RecyclerView {
    private float startX, startY;

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
            float dx = event.getX() - startX;
            float dy = event.getY() - startY;
            boolean own = Math.abs(dx) > Math.abs(dy)
                    ? canScrollHorizontally(dx < 0 ? 1 : -1)
                    : canScrollVertically(dy < 0 ? 1 : -1);
            getParent().requestDisallowInterceptTouchEvent(own);
        }
        return super.dispatchTouchEvent(event);
    }
}
