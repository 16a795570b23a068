/*
 * Dagger component that builds the object graph from three modules, then hands out instances or
 * injects members into HceSecurityApi, CardTarget and WalletTarget. initialize creates every
 * provider in dependency order. Most providers are wrapped in DoubleCheck, so each one creates its
 * instance lazily and at most once per component, while the plain factory fields are not memoized
 * here. Builder requires HceModule2 and creates default AppModule and ServiceModule instances when
 * they are absent. The injection methods pull from these providers, so the first inject call
 * builds the whole dependency chain it touches.
 */
package app.remote;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.valbelix.hce.sec.interfaces.KeyRolloverWrapper;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;
import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.TransactionConsentProvider;
import com.quatalin.hce.listeners.TransactionListener;
import com.quatalin.hce.listeners.WalletListener;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component wiring {@link HceModule2}, {@link AppModule} and {@link ServiceModule} together.
 */
public final class HceComponent2 implements AppComponent {
    /**
     * Memoized version string, resolved through HceModule2 from the package manager.
     */
    public Provider<String> versionNameProvider;
    public Provider<Context> contextProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<CardStore> cardStoreProvider;
    public Provider<HCELogger> loggerProvider;
    public Provider<CardRepository> cardRepositoryProvider;
    public Provider<SecureStorage> secureStorageProvider;
    /**
     * Despite its name, this field supplies the WalletLockManager. That object is injected as the
     * wallet cleaner and is also passed to the session, card API, sync, payment and transaction
     * factories.
     */
    public Provider<WalletLockManager> securityServiceProvider;
    public Provider<KeyRolloverWrapper> keyRolloverWrapperProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<HTTPClient> httpClientProvider;
    public Provider<ServiceClient> httpServiceProvider;
    public Provider<WalletListener> walletListenerProvider;
    public Provider<CardListener> cardListenerProvider;
    /**
     * This field and the other plain factory fields are not wrapped in DoubleCheck, so nothing
     * they produce is memoized by this component.
     */
    public NotificationHandlerFactory notificationHandlerFactory;
    public CardsApiClientFactory cardsApiClientFactory;
    /**
     * Memoized ResponseHandler built by CardsApiFactory; it is also injected into HceSecurityApi
     * as the wallet creator.
     */
    public Provider<ResponseHandler> cardsApiProvider;
    public CardEventHandlerFactory cardEventHandlerFactory;
    public ErrorHandlerFactory errorHandlerFactory;
    public DeviceInfoFactory deviceInfoFactory;
    /**
     * Memoized RemoteManagementService, injected into HceSecurityApi as its notification handler.
     */
    public Provider<RemoteManagementService> syncManagerProvider;
    public Provider<SecurityServiceClientIF> securityServiceClientProvider;
    public Provider<Application> applicationProvider;
    public Provider<TransactionConsentProvider> consentProviderProvider;
    public Provider<TransactionListener> transactionListenerProvider;
    public PaymentHandlerFactory paymentHandlerFactory;
    /**
     * Memoized CardReader built by TransactionManagerFactory; HceService and HceSecurityApi both
     * receive it.
     */
    public Provider<CardReader> transactionManagerProvider;
    public Provider<HceService> hceServiceProvider;

    /**
     * The constructor runs initialize at once, so the Builder must already hold all three modules,
     * which build guarantees.
     */
    public HceComponent2(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each factory receives the current value of the provider fields it
     * depends on, so creating a provider before its dependencies would hand it a null field.
     */
    public final void initialize(Builder builder) {
        // Context and SharedPreferences come first because the card store, and through it most
        // later providers, depend on them.
        contextProvider = DoubleCheck.provider(ContextFactory.create(builder.hceModule2));
        sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.hceModule2, contextProvider));
        cardStoreProvider = DoubleCheck.provider(CardStoreFactory.create(builder.hceModule2, sharedPreferencesProvider, contextProvider));
        loggerProvider = DoubleCheck.provider(HceLoggerFactory.create(builder.hceModule2));
        cardRepositoryProvider = DoubleCheck.provider(CardRepositoryFactory.create(cardStoreProvider, loggerProvider));
        // The AppModule-based secure storage feeds the security service, which in turn feeds
        // session management and most later providers.
        secureStorageProvider = DoubleCheck.provider(SecureStorageFactory.create(builder.appModule));
        securityServiceProvider = DoubleCheck.provider(SecurityServiceFactory.create(builder.appModule, contextProvider,
                loggerProvider, secureStorageProvider, cardRepositoryProvider));
        keyRolloverWrapperProvider = DoubleCheck.provider(KeyRolloverWrapperFactory.create(builder.serviceModule));
        sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(builder.appModule, cardStoreProvider,
                securityServiceProvider));
        // A single memoized HTTPClient, the module's filtering proxy, is shared by every
        // network-facing provider below.
        httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.hceModule2));
        httpServiceProvider = DoubleCheck.provider(HttpServiceFactory.create(httpClientProvider, loggerProvider));
        walletListenerProvider = DoubleCheck.provider(WalletListenerFactory.create(builder.hceModule2));
        cardListenerProvider = DoubleCheck.provider(CardListenerFactory.create(builder.hceModule2));
        // Built from the wallet and card listener providers and passed only to the sync manager
        // factory.
        notificationHandlerFactory = NotificationHandlerFactory.create(walletListenerProvider, cardListenerProvider);
        cardsApiClientFactory = CardsApiClientFactory.create(httpClientProvider, cardStoreProvider, loggerProvider);
        cardsApiProvider = DoubleCheck.provider(CardsApiFactory.create(cardStoreProvider, securityServiceProvider,
                cardsApiClientFactory, walletListenerProvider, cardRepositoryProvider));
        cardEventHandlerFactory = CardEventHandlerFactory.create(builder.serviceModule, securityServiceProvider,
                cardStoreProvider, cardListenerProvider, loggerProvider);
        errorHandlerFactory = ErrorHandlerFactory.create(builder.serviceModule, loggerProvider);
        deviceInfoFactory = DeviceInfoFactory.create(contextProvider, cardStoreProvider);
        // The sync manager takes the largest set of collaborators, so it is created only after all
        // of them exist.
        syncManagerProvider = DoubleCheck.provider(SyncManagerFactory.create(contextProvider, cardStoreProvider,
                securityServiceProvider, httpClientProvider, loggerProvider, notificationHandlerFactory, cardsApiProvider,
                cardEventHandlerFactory, errorHandlerFactory, deviceInfoFactory, cardRepositoryProvider));
        securityServiceClientProvider = DoubleCheck.provider(SecurityServiceClientFactory.create(builder.appModule,
                httpClientProvider, loggerProvider, cardStoreProvider, contextProvider));
        // These three wrap objects the caller passed into HceModule2, so memoizing them simply
        // keeps returning the same instances.
        applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.hceModule2));
        consentProviderProvider = DoubleCheck.provider(ConsentProviderFactory.create(builder.hceModule2));
        transactionListenerProvider = DoubleCheck.provider(TransactionListenerFactory.create(builder.hceModule2));
        paymentHandlerFactory = PaymentHandlerFactory.create(builder.serviceModule, applicationProvider,
                cardRepositoryProvider, securityServiceProvider, loggerProvider, consentProviderProvider,
                transactionListenerProvider, cardListenerProvider, contextProvider, sessionManagerProvider,
                cardStoreProvider, httpClientProvider);
        // The transaction manager needs paymentHandlerFactory, so it comes after it; HceService
        // below needs the transaction manager in turn.
        transactionManagerProvider = DoubleCheck.provider(TransactionManagerFactory.create(builder.serviceModule,
                applicationProvider, cardRepositoryProvider, cardStoreProvider, securityServiceProvider, loggerProvider,
                sessionManagerProvider, consentProviderProvider, transactionListenerProvider, cardListenerProvider,
                httpServiceProvider, httpClientProvider, paymentHandlerFactory, secureStorageProvider));
        // The final argument is a lambda that reads the card repository's statusListener only when
        // it is invoked, not when the graph is built. The module itself is passed as a
        // fixed-instance factory.
        hceServiceProvider = DoubleCheck.provider(HceServiceFactory.create(builder.serviceModule, applicationProvider,
                LoggingFactory.create(cardStoreProvider, loggerProvider), cardStoreProvider, cardRepositoryProvider, loggerProvider,
                transactionManagerProvider, consentProviderProvider, transactionListenerProvider, cardListenerProvider,
                errorHandlerFactory, httpClientProvider, InstanceFactory.create(builder.hceModule2),
                () -> cardRepositoryProvider.get().statusListener));
        // Created last because nothing else in this graph depends on it.
        versionNameProvider = DoubleCheck.provider(VersionNameFactory.create(builder.hceModule2, contextProvider));
    }

    /**
     * Not memoized: each call wraps the memoized security service in a new CardProvisioner.
     */
    public final CardProvisioner getSecurityHelper() {
        return SecurityHelperFactory.newInstance(securityServiceProvider.get());
    }

    public final NetworkSettings getWalletManager() {
        // Not memoized: each call builds a new NetworkSettings over the singleton dependencies.
        return LoggingFactory.provideInstance(cardStoreProvider, loggerProvider);
    }

    /**
     * Fills every HceSecurityApi dependency. The card provisioner and wallet manager are built
     * fresh for each injection, while the rest are the memoized instances. The first call forces
     * creation of HceService, the transaction manager and the sync manager, along with everything
     * they depend on.
     */
    public final HceSecurityApi injectHceSecurityApi(HceSecurityApi hceSecurityApi) {
        HceApiMembersInjector.injectContext(hceSecurityApi, contextProvider.get());
        HceApiMembersInjector.injectCardStore(hceSecurityApi, cardStoreProvider.get());
        HceApiMembersInjector.injectLogger(hceSecurityApi, loggerProvider.get());
        HceApiMembersInjector.injectCardRepository(hceSecurityApi, cardRepositoryProvider.get());
        HceApiMembersInjector.injectWalletCleaner(hceSecurityApi, securityServiceProvider.get());
        HceApiMembersInjector.injectCardProvisioner(hceSecurityApi, getSecurityHelper());
        HceApiMembersInjector.injectKeyRollover(hceSecurityApi, keyRolloverWrapperProvider.get());
        HceApiMembersInjector.injectHceService(hceSecurityApi, hceServiceProvider.get());
        HceApiMembersInjector.injectWalletManager(hceSecurityApi, getWalletManager());
        HceApiMembersInjector.injectNotificationHandler(hceSecurityApi, syncManagerProvider.get());
        HceApiMembersInjector.injectWalletCreator(hceSecurityApi, cardsApiProvider.get());
        HceApiMembersInjector.injectSecurityClient(hceSecurityApi, securityServiceClientProvider.get());
        HceApiMembersInjector.injectTransactionManager(hceSecurityApi, transactionManagerProvider.get());
        return hceSecurityApi;
    }

    /**
     * CardTarget receives only the transaction listener and the session manager.
     */
    public final CardTarget injectCardTarget(CardTarget cardTarget) {
        CardTargetInjector.injectTransactionListener(cardTarget, transactionListenerProvider.get());
        CardTargetInjector.injectSessionManager(cardTarget, sessionManagerProvider.get());
        return cardTarget;
    }

    /**
     * WalletTarget receives the consent provider and the same memoized session manager that
     * CardTarget gets.
     */
    public final WalletTarget injectWalletTarget(WalletTarget walletTarget) {
        WalletTargetInjector.injectConsentProvider(walletTarget, consentProviderProvider.get());
        WalletTargetInjector.injectSessionManager(walletTarget, sessionManagerProvider.get());
        return walletTarget;
    }

    /**
     * The interface inject methods delegate to the typed helpers and discard the returned object.
     */
    @Override
    public void inject(HceSecurityApi hceSecurityApi) {
        injectHceSecurityApi(hceSecurityApi);
    }

    @Override
    public void inject(CardTarget cardTarget) {
        injectCardTarget(cardTarget);
    }

    @Override
    public void inject(WalletTarget walletTarget) {
        injectWalletTarget(walletTarget);
    }

    /**
     * Returns the memoized string, so the package lookup runs at most once per component.
     */
    @Override
    public String getVersionName() {
        return versionNameProvider.get();
    }

    /**
     * Collects the modules before build. Only HceModule2 has a setter; the other two are public
     * fields that build fills with defaults when they are left unset.
     */
    public static final class Builder {
        public HceModule2 hceModule2;
        public AppModule appModule;
        public ServiceModule serviceModule;

        public Builder() {}

        /**
         * Fails fast with IllegalStateException when HceModule2 is missing, since it carries the
         * caller-supplied application, listeners and HTTP client; the other two modules fall back
         * to new instances.
         */
        public AppComponent build() {
            if (hceModule2 == null) {
                throw new IllegalStateException(HceModule2.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (serviceModule == null) {
                serviceModule = new ServiceModule();
            }
            return new HceComponent2(this);
        }

        public Builder hceModule2(HceModule2 module) {
            // Rejects a null module immediately rather than waiting for build.
            hceModule2 = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
