/*
 * Writes WalletTarget's two injected fields directly; both must be set before the target checks
 * consent or completes a payment.
 */
package app.remote;

import com.quatalin.hce.listeners.TransactionConsentProvider;

/**
 * Members injection of {@link WalletTarget}.
 */
public final class WalletTargetInjector {

    public static void injectConsentProvider(WalletTarget target, TransactionConsentProvider consentProvider) {
        target.consentProvider = consentProvider;
    }

    public static void injectSessionManager(WalletTarget target, SessionManager sessionManager) {
        target.sessionManager = sessionManager;
    }
}
