package com.example.asus.asaka_mobile_new.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.asus.asaka_mobile_new.pages.Main;

/**
 * Marks Main as having left the screen when it stops, so that its next onStart judges the time
 * away (Main.lock: the lock screen after 5 s, a new sign-in after 150 s). A stop for the contact
 * picker (Main.isPinLockView) is not a leave.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof Main && !((Main) activity).isPinLockView()) {
            ((Main) activity).setScreenPaused(true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
