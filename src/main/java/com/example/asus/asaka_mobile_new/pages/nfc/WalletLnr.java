/*
 * Relays the HCE SDK's wallet lifecycle callbacks as WalletEvt values on a PublishRelay. As in
 * CardLnr, a failure's exception is stored on the enum constant, so it is shared and replaced by
 * the next failure.
 */
package com.example.asus.asaka_mobile_new.pages.nfc;

import com.quatalin.hce.listeners.WalletListener;
import com.jakewharton.rxrelay2.PublishRelay;

public class WalletLnr implements WalletListener {

    public PublishRelay<WalletEvt> events = PublishRelay.create();


    @Override
    public void walletCreated() {
        events.accept(WalletEvt.WALLET_CREATED);
    }

    @Override
    public void walletCreationFailed(Exception e) {
        // The exception is set before accept, so a subscriber that reads it on delivery sees this
        // failure.
        WalletEvt.WALLET_CREATION_FAILED.exception = e;
        events.accept(WalletEvt.WALLET_CREATION_FAILED);
    }

    @Override
    public void cardsDeleted() {
        events.accept(WalletEvt.CARDS_DELETED);
    }

    @Override
    public void walletDeleted() {
        events.accept(WalletEvt.WALLET_DELETED);
    }

    public enum WalletEvt {

        WALLET_CREATED,
        WALLET_DELETE_START,
        WALLET_DELETED,
        CARDS_DELETED,
        WALLET_CREATION_FAILED;

        public Exception exception;
    }
}
