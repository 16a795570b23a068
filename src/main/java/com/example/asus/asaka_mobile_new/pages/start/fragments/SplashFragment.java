/*
 * Picks the first screen after launch. With no network it shows NetworkCheckDialog and goes no
 * further. Otherwise it creates the database tables and, after a one-second delay, opens the PIN
 * lock if a PIN is saved, or else the pattern lock if a pattern is saved, or else the sign-in
 * screen. Before either lock screen it derives a key from a digest of the stored PIN or pattern
 * and gives it to AppPreferences.
 */
package com.example.asus.asaka_mobile_new.pages.start.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.AppSettings;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.dialogs.NetworkCheckDialog;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pattern_lock.PatternLockFragment;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;

public class SplashFragment extends BaseFragment {
    private boolean isPin = true;
    private LoginPasswordDBHelper dbHelper;

    public static SplashFragment newInstance() {

        Bundle args = new Bundle();

        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_splash, container, false);
        init();
        return view;
    }
    private void init() {
        // When the network is unavailable, no tables are created and no navigation is scheduled
        // from here.
        if (!AppSettings.isNetworkAvailable()) {
            NetworkCheckDialog networkCheckDialog = new NetworkCheckDialog(activity);
            networkCheckDialog.show();
        } else {
            dbHelper= new LoginPasswordDBHelper(activity);
            // Tables are created before the PIN and pattern are read.
            dbHelper.createTables();
            // A saved PIN takes precedence: the pattern is checked only when the PIN is empty.
            if(dbHelper.getPin().isEmpty()){
                if(dbHelper.getPattern().isEmpty()){
                    // The Handler is built on the calling thread, so the switch runs there one
                    // second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.switchContent(SignFragment.newInstance());
                        }
                    }, 1000);
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // ORs the light status-bar flag into the current flags so the flags
                        // already set are kept.
                        int flags = activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                    }
                    try {
                        // The key is the digest of the pattern bytes in the platform default
                        // charset; if it fails, the trace is printed and the pattern lock still
                        // opens.
                        AppPreferences.setKey(Digest.getDigest(dbHelper.getPattern().getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.switchContent(PatternLockFragment.newInstance("main"));
                        }
                    }, 1000);
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int flags = activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                }
                try {
                    // Same key derivation as for the pattern, using the PIN bytes instead.
                    AppPreferences.setKey(Digest.getDigest(dbHelper.getPin().getBytes()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.switchContent(PinLockFragment.newInstance("main"));
                    }
                }, 1000);
            }

        }
    }
}
