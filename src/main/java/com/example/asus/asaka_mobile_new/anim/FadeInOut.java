package com.example.asus.asaka_mobile_new.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A fade out and back in that repeats for as long as the view shows it.
 */
public class FadeInOut {

    public static Animation fadeInOut() {
        Animation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
