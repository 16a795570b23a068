/*
 * Dagger factory that builds a new CardReader on every get, from the wallet lock manager, session
 * manager, transaction listener and payment handler factory it was created with. create takes the
 * service module's whole list of providers and passes lock, sessionManager, transactionListener
 * and paymentHandler on to the constructor. The three providers are resolved only when get runs,
 * so building the factory asks for no instances.
 */
package app.remote;

import android.app.Application;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the payments' {@link CardReader}.
 */
public final class TransactionManagerFactory implements Factory<CardReader> {
    private final Provider<WalletLockManager> lock;
    private final Provider<SessionManager> sessionManager;
    private final Provider<TransactionListener> transactionListener;
    /**
     * Held as the factory itself rather than a Provider, and handed to CardReader unresolved.
     */
    private final PaymentHandlerFactory paymentHandler;

    public TransactionManagerFactory(Provider<WalletLockManager> lock, Provider<SessionManager> sessionManager,
                                     Provider<TransactionListener> transactionListener, PaymentHandlerFactory paymentHandler) {
        this.lock = lock;
        this.sessionManager = sessionManager;
        this.transactionListener = transactionListener;
        this.paymentHandler = paymentHandler;
    }

    public static TransactionManagerFactory create(ServiceModule module, Provider<Application> application, Provider<CardRepository> cardRepository,
                                                   Provider<CardStore> cardStore, Provider<WalletLockManager> lock, Provider<HCELogger> logger,
                                                   Provider<SessionManager> sessionManager, Provider<TransactionConsentProvider> consentProvider,
                                                   Provider<TransactionListener> transactionListener, Provider<CardListener> cardListener,
                                                   Provider<ServiceClient> httpService, Provider<HTTPClient> httpClient,
                                                   PaymentHandlerFactory paymentHandler, Provider<SecureStorage> secureStorage) {
        return new TransactionManagerFactory(lock, sessionManager, transactionListener, paymentHandler);
    }

    @Override
    public CardReader get() {
        // Each call resolves the providers again, so every reader gets whatever instances they
        // return at that moment; CardReader takes the session manager first and the lock second,
        // the reverse of this constructor's order.
        return new CardReader(sessionManager.get(), lock.get(), paymentHandler, transactionListener.get());
    }
}
