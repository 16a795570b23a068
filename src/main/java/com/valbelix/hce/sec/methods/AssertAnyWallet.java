/*
 * Checks that the wallet is usable. execute asks NetworkSettings whether the wallet was created
 * and then whether it is initialized, and throws IllegalStateException at the first check that
 * fails.
 */
package com.valbelix.hce.sec.methods;

import android.content.Context;

import com.valbelix.hce.sec.interfaces.KeyRolloverWrapper;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

import app.remote.NetworkSettings;

/**
 * Fails unless a wallet has been created and initialized.
 */
public final class AssertAnyWallet {

    private final NetworkSettings walletManager;

    public AssertAnyWallet(Context context, NetworkSettings walletManager, KeyRolloverWrapper keyRollover, SecurityServiceClientIF securityClient) {
        this.walletManager = walletManager;
    }

    public void execute() {
        // Creation is tested first, so a wallet that is neither created nor initialized reports
        // that it is not created.
        if (!walletManager.isWalletCreated()) throw new IllegalStateException("Wallet is not created");
        if (!walletManager.isInitialized()) throw new IllegalStateException("Wallet is not initialized");
    }
}
