package com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.utils;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

public class ResourceUtils {

    public static float getDimensionInPx(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
