package com.example.asus.asaka_mobile_new;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.asus.asaka_mobile_new.network.NetworkHelper;

/**
 * Process-wide settings: the application context (FidoApplication hands it in at start) and the
 * one NetworkHelper that PipeLine and StartAppHandler use in turn.
 */
public class AppSettings {

    private static Context context;
    private static NetworkHelper networkHelper;

    public static void Create(Context context) {
        AppSettings.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized NetworkHelper getNetworkHelper() {
        if (networkHelper == null) {
            networkHelper = new NetworkHelper();
        }
        return networkHelper;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
