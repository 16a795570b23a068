package com.valbelix.hce.sec;

import android.app.Application;
import android.os.Debug;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;
import com.quatalin.hce.listeners.WalletListener;

import java.io.File;

/**
 * Base of the HCE API: holds the app's listeners and checks the device before sensitive calls.
 */
public abstract class HCEAPISecurity {

    public final CardListener cardListener;
    public final WalletListener walletListener;
    public final String hostAppId;
    public final String appName;

    public HCEAPISecurity(Application application, HTTPClient httpClient, TransactionConsentProvider consentProvider,
                          TransactionListener transactionListener, CardListener cardListener, WalletListener walletListener,
                          String hostAppId, String appName) {
        this.cardListener = cardListener;
        this.walletListener = walletListener;
        this.hostAppId = hostAppId;
        this.appName = appName;
    }

    /**
     * Hands a debugger or a su binary to the handlers below.
     */
    public void checkSecurity() {
        if (Debug.isDebuggerConnected()) handleDebugging();
        if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()) handleRooted();
    }

    public void handleDebugging() {
    }

    public void handleRooted() {
    }
}
