/*
 * Answers whether the wallet exists by passing NetworkSettings.isWalletCreated through unchanged.
 */
package com.valbelix.hce.sec.methods;

import android.content.Context;

import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

import app.remote.NetworkSettings;

/**
 * Tells whether the wallet server has registered this wallet.
 */
public final class IsWalletCreated {

    private final NetworkSettings walletManager;

    public IsWalletCreated(Context context, NetworkSettings walletManager, SecurityServiceClientIF securityClient) {
        this.walletManager = walletManager;
    }

    public boolean execute() {
        // Only reports the flag: it never throws and does not look at initialization.
        return walletManager.isWalletCreated();
    }
}
