/*
 * Both touch entry points short-circuit on one flag: while it is false the pager never starts a
 * drag and never takes touches away from the views on its pages.
 */
package com.example.asus.asaka_mobile_new.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off. Paging is on until setPagingEnabled(false);
 * setCurrentItem still works while it is off.
 */
public class DisableSwipeViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public DisableSwipeViewPager(Context context) {
        super(context);
    }

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is off, super is never called, and returning false tells the parent the
        // event went unused.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves every event, swipes included, to the page's own children.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /**
     * Reports the same flag that setPagingEnabled writes.
     */
    public boolean enableCondition() {
        return pagingEnabled;
    }
}
