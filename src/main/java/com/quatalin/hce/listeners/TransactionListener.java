package com.quatalin.hce.listeners;

import com.quatalin.hce.dao.CompletedTransactionOutcome;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.dao.Transaction;
import com.quatalin.hce.dao.TransactionAbortReason;

/**
 * The app's listener for contactless payments.
 */
public interface TransactionListener {

    void contactlessPaymentCompleted(HCECard card, CompletedTransactionOutcome outcome, Transaction transaction);

    void contactlessPaymentFailed(HCECard card, Exception e);

    void contactlessPaymentAborted(HCECard card, TransactionAbortReason reason, Exception e);

    void transactionStopped();

    void cardNotAllowed(CardNotAllowedReason reason);
}
