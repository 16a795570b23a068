package com.quatalin.hce.internal.common;

import android.util.Log;

/**
 * Logcat logger with String.format messages.
 */
public class HCELogger {

    public static final String TAG = "HCE";

    public void e(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    public void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
