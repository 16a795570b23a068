/*
 * Static setters that generated injection code uses to fill CardTarget's two public fields, each
 * overwriting the previous value.
 */
package app.remote;

import com.quatalin.hce.listeners.TransactionListener;

/**
 * Members injection of {@link CardTarget}.
 */
public final class CardTargetInjector {

    public static void injectTransactionListener(CardTarget target, TransactionListener transactionListener) {
        target.transactionListener = transactionListener;
    }

    public static void injectSessionManager(CardTarget target, SessionManager sessionManager) {
        target.sessionManager = sessionManager;
    }
}
