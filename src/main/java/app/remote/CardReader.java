/*
 * Starts and cancels a contactless payment by arming a WalletTarget and storing it as the
 * session's current target; CardTarget reads that target back through SessionManager when the
 * terminal sends commands. The reported state is derived on each call, never stored: no target
 * means IDLE, otherwise the target's own state decides between ARMED and TRANSACTION. setData must
 * come before start for the value to reach the target, and start consumes it, so each payment
 * needs its own setData call.
 */
package app.remote;

import com.quatalin.hce.internal.card.CardDetails;
import com.quatalin.hce.listeners.TransactionListener;

import javax.inject.Provider;

/**
 * Starts and stops contactless payments: a started payment waits (ARMED) for the terminal, and is
 * in TRANSACTION while the terminal talks to it.
 */
public final class CardReader {

    public enum TransactionState {IDLE, ARMED, TRANSACTION}

    private final SessionManager sessionManager;
    private final WalletLockManager lock;
    private final Provider<WalletTarget> targets;
    private final TransactionListener transactionListener;
    private String data;

    public CardReader(SessionManager sessionManager, WalletLockManager lock, Provider<WalletTarget> targets, TransactionListener transactionListener) {
        this.sessionManager = sessionManager;
        this.lock = lock;
        this.targets = targets;
        this.transactionListener = transactionListener;
    }

    public TransactionState getState() {
        WalletTarget target = sessionManager.getTarget();
        if (target == null) return TransactionState.IDLE;
        // Any target state other than ARMED counts as TRANSACTION.
        return target.getState() == WalletTarget.State.ARMED ? TransactionState.ARMED : TransactionState.TRANSACTION;
    }

    public WalletTarget getTarget() {
        return sessionManager.getTarget();
    }

    /**
     * The cardholder's PIN for the next payment.
     */
    public void setData(String data) {
        this.data = data;
    }

    public void start(CardDetails details) {
        if (lock.isLocked()) throw new IllegalStateException("Wallet is locked");
        // A fresh target from the provider for each payment, so state from an earlier payment is
        // not reused.
        WalletTarget target = targets.get();
        target.arm(details, data);
        // Cleared right after arming, so a later start without a new setData arms with null.
        data = null;
        sessionManager.setTarget(target);
    }

    public void cancelTransaction() {
        sessionManager.clear();
        transactionListener.transactionStopped();
    }
}
