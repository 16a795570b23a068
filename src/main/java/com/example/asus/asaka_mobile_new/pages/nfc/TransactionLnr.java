/*
 * Forwards the HCE SDK's contactless transaction callbacks, one to one, to an NFCPaymentListener
 * that the UI registers through setListenerForUI. setListenerForUI must be called before a
 * transaction reports back. Every forwarding method except cardNotAllowed calls the listener
 * without a null check, so an unset listener makes them throw a NullPointerException back into the
 * SDK.
 */
package com.example.asus.asaka_mobile_new.pages.nfc;

import com.quatalin.hce.dao.CompletedTransactionOutcome;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.dao.Transaction;
import com.quatalin.hce.dao.TransactionAbortReason;
import com.quatalin.hce.listeners.CardNotAllowedReason;
import com.quatalin.hce.listeners.TransactionListener;
import com.example.asus.asaka_mobile_new.pages.nfc.listeners.NFCPaymentListener;

public class TransactionLnr implements TransactionListener {

    private NFCPaymentListener nfcPaymentListener;

    /**
     * Only one listener is held; setting a new one redirects every later callback to it.
     */
    public void setListenerForUI(NFCPaymentListener  nfcPaymentListener) {
        this.nfcPaymentListener = nfcPaymentListener;
    }

    @Override
    public void contactlessPaymentCompleted(HCECard hceCard, CompletedTransactionOutcome completedTransactionOutcome, Transaction transaction) {

        nfcPaymentListener.contactlessPaymentCompleted(hceCard, completedTransactionOutcome, transaction);

    }

    @Override
    public void contactlessPaymentFailed(HCECard hceCard, Exception e) {
        nfcPaymentListener.contactlessPaymentFailed(hceCard, e );
    }

    @Override
    public void contactlessPaymentAborted(HCECard hceCard, TransactionAbortReason transactionAbortReason, Exception e) {
        nfcPaymentListener.contactlessPaymentAborted(hceCard, transactionAbortReason, e);

    }

    @Override
    public void transactionStopped() {
        nfcPaymentListener.transactionStopped();
    }

    @Override
    public void cardNotAllowed(CardNotAllowedReason cardNotAllowedReason) {

        // Any exception here, including one from an unset listener, is swallowed, so
        // cardNotAllowed never propagates an error back to the SDK.
        try {
            nfcPaymentListener.cardNotAllowed(cardNotAllowedReason);
        }catch (Exception e){
        }


    }
}
