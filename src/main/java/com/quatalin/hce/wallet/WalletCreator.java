package com.quatalin.hce.wallet;

/**
 * Registers a new wallet with the wallet server.
 */
public interface WalletCreator {

    void createWallet();
}
