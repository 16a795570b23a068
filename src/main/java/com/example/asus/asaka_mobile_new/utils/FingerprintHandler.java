package com.example.asus.asaka_mobile_new.utils;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.example.asus.asaka_mobile_new.interfaces.FingerPrintInterface;

/**
 * Listens for one fingerprint scan and tells the lock screen the outcome: changeState(true, ..)
 * for a known finger, changeState(false, "cancel") when the scan was cancelled (cancel() here),
 * changeState(false, message) for a finger that did not match or an error.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private final FingerPrintInterface host;
    private CancellationSignal cancellationSignal;

    public FingerprintHandler(FingerPrintInterface host) {
        this.host = host;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        host.changeState(false, errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED ? "cancel" : String.valueOf(errString));
    }

    @Override
    public void onAuthenticationFailed() {
        host.changeState(false, "failed");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        host.changeState(true, "success");
    }
}
