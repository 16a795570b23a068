/*
 * Builds a new WalletTarget for each get call, the object that carries out a contactless payment
 * for the wallet. The target is made from the card store's profile store plus the app's
 * transaction and card listeners; then the consent provider and session manager are injected into
 * it. Every provider is resolved on each call, so each payment gets its own target wired to the
 * current instances the graph returns. The injection must come after construction, because
 * WalletTargetInjector sets these collaborators on an already-built target.
 */
package app.remote;

import android.app.Application;
import android.content.Context;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of a new {@link WalletTarget} for each payment.
 */
public final class PaymentHandlerFactory implements Factory<WalletTarget> {
    private final Provider<TransactionConsentProvider> consentProvider;
    private final Provider<TransactionListener> transactionListener;
    private final Provider<CardListener> cardListener;
    private final Provider<CardStore> cardStore;
    private final Provider<SessionManager> sessionManager;

    public PaymentHandlerFactory(Provider<TransactionConsentProvider> consentProvider, Provider<TransactionListener> transactionListener,
                                 Provider<CardListener> cardListener, Provider<CardStore> cardStore, Provider<SessionManager> sessionManager) {
        this.consentProvider = consentProvider;
        this.transactionListener = transactionListener;
        this.cardListener = cardListener;
        this.cardStore = cardStore;
        this.sessionManager = sessionManager;
    }

    public static PaymentHandlerFactory create(ServiceModule module, Provider<Application> application, Provider<CardRepository> cardRepository,
                                               Provider<WalletLockManager> lock, Provider<HCELogger> logger,
                                               Provider<TransactionConsentProvider> consentProvider, Provider<TransactionListener> transactionListener,
                                               Provider<CardListener> cardListener, Provider<Context> context, Provider<SessionManager> sessionManager,
                                               Provider<CardStore> cardStore, Provider<HTTPClient> httpClient) {
        return new PaymentHandlerFactory(consentProvider, transactionListener, cardListener, cardStore, sessionManager);
    }

    @Override
    public WalletTarget get() {
        // The profile store is read from the card store at this moment, so the target works
        // against whatever profiles the store holds at the start of the payment.
        WalletTarget target = new WalletTarget(cardStore.get().profiles, transactionListener.get(), cardListener.get());
        WalletTargetInjector.injectConsentProvider(target, consentProvider.get());
        WalletTargetInjector.injectSessionManager(target, sessionManager.get());
        // Both collaborators are injected before the target is returned, so callers never see a
        // WalletTarget lacking its consent provider or session manager.
        return target;
    }
}
