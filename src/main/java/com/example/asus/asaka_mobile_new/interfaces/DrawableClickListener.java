/*
 * Callback told which side of a view, as a DrawablePosition, was clicked.
 */
package com.example.asus.asaka_mobile_new.interfaces;

public interface DrawableClickListener {

    public static enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };
    public void onClick(DrawablePosition target);
}
