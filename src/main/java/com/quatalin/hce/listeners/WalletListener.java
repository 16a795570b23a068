package com.quatalin.hce.listeners;

/**
 * The app's listener for wallet events.
 */
public interface WalletListener {

    void walletCreated();

    void walletCreationFailed(Exception e);

    void cardsDeleted();

    void walletDeleted();
}
