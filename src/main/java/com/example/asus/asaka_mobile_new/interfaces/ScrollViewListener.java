/*
 * Callback getting the scrolled ScrollViewExt with its new and old x and y offsets.
 */
package com.example.asus.asaka_mobile_new.interfaces;

import com.example.asus.asaka_mobile_new.controls.ScrollViewExt;

public interface ScrollViewListener {
    void onScrollChanged(ScrollViewExt scrollView,
                         int x, int y, int oldX, int oldY);
}
