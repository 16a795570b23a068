/*
 * Callbacks for the outcome of a contactless payment: a refused card, completion, abort, failure
 * or stop. Every method has an empty default body, so an implementer overrides only the events it
 * needs, and each argument may be null.
 */
package com.example.asus.asaka_mobile_new.pages.nfc.listeners

import com.quatalin.hce.dao.CompletedTransactionOutcome
import com.quatalin.hce.dao.HCECard
import com.quatalin.hce.dao.Transaction
import com.quatalin.hce.dao.TransactionAbortReason
import com.quatalin.hce.listeners.CardNotAllowedReason

interface NFCPaymentListener {
    fun cardNotAllowed(cardNotAllowedReason: CardNotAllowedReason?) {}
    fun contactlessPaymentCompleted(hceCard: HCECard?, completedTransactionOutcome: CompletedTransactionOutcome?, transaction: Transaction?) {}
    fun contactlessPaymentAborted(hceCard: HCECard?, transactionAbortReason: TransactionAbortReason?, e: Exception?) {}
    fun contactlessPaymentFailed(hceCard: HCECard?, e: Exception?) {}
    fun transactionStopped() {}
}
