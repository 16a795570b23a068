package com.example.asus.asaka_mobile_new.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView that interfaces.ScrollViewListener names; no screen uses it.
 */
public class ScrollViewExt extends ScrollView {

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
