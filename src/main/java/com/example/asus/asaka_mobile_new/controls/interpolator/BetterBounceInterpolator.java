package com.example.asus.asaka_mobile_new.controls.interpolator;

import android.view.animation.Interpolator;

/**
 * Reaches the end, then bounces back from it the given number of times, each bounce smaller;
 * with 0 bounces it only slows down into the end. 0 maps to 0 and 1 to 1.
 */
public class BetterBounceInterpolator implements Interpolator {
    private final int bounces;

    public BetterBounceInterpolator(int bounces) {
        this.bounces = bounces;
    }

    @Override
    public float getInterpolation(float t) {
        double amplitude = (1 - t) * (1 - t);
        return (float) (1 - Math.abs(Math.cos(t * Math.PI * (bounces + 0.5))) * amplitude);
    }
}
