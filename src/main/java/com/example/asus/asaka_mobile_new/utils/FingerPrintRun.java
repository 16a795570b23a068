package com.example.asus.asaka_mobile_new.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.interfaces.FingerPrintInterface;

/**
 * Starts the fingerprint scan of a lock screen: runFingerPrint when the screen opens, run again
 * after a cancel (a pause, a failed sign-in). The outcome reaches the screen through its
 * FingerprintHandler. No crypto object is bound: the screens use the stored PIN, not a key.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerPrintRun {

    private final FingerprintManager fingerprintManager;
    private final FingerprintHandler fingerprintHandler;

    public FingerPrintRun(FingerPrintInterface fragment, Context activity, LoginPasswordDBHelper dbHelper, FingerprintHandler fingerprintHandler) {
        this.fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        this.fingerprintHandler = fingerprintHandler;
    }

    public void runFingerPrint() {
        run();
    }

    public void run() {
        fingerprintHandler.startAuth(fingerprintManager, null);
    }
}
