/*
 * Dagger factory that assembles a RemoteManagementService on each get(). The wallet creator, error
 * handler and device info arguments of create are dropped before the constructor. One
 * ProvisionHandler from the card event factory fills two constructor parameters. It handles status
 * requests through handle and, as the SessionFactory2, builds key-change tasks through
 * createSession. A new StatusHandler and a new NetworkSettings are built per call rather than
 * injected.
 */
package app.remote;

import android.content.Context;

import com.quatalin.hce.http.HTTPClient;
import com.quatalin.hce.internal.common.HCELogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link RemoteManagementService}; the card event handler also handles key
 * changes.
 */
public final class SyncManagerFactory implements Factory<RemoteManagementService> {
    private final Provider<Context> context;
    private final Provider<CardStore> cardStore;
    private final Provider<WalletLockManager> lock;
    private final Provider<HTTPClient> httpClient;
    private final Provider<HCELogger> logger;
    /**
     * Kept as its factory type, not a Provider; only its get() is used.
     */
    private final NotificationHandlerFactory notificationHandler;
    private final CardEventHandlerFactory cardEventHandler;
    private final Provider<CardRepository> cardRepository;

    public SyncManagerFactory(Provider<Context> context, Provider<CardStore> cardStore, Provider<WalletLockManager> lock, Provider<HTTPClient> httpClient,
                              Provider<HCELogger> logger, NotificationHandlerFactory notificationHandler, CardEventHandlerFactory cardEventHandler,
                              Provider<CardRepository> cardRepository) {
        this.context = context;
        this.cardStore = cardStore;
        this.lock = lock;
        this.httpClient = httpClient;
        this.logger = logger;
        this.notificationHandler = notificationHandler;
        this.cardEventHandler = cardEventHandler;
        this.cardRepository = cardRepository;
    }

    public static SyncManagerFactory create(Provider<Context> context, Provider<CardStore> cardStore, Provider<WalletLockManager> lock,
                                            Provider<HTTPClient> httpClient, Provider<HCELogger> logger, NotificationHandlerFactory notificationHandler,
                                            Provider<ResponseHandler> walletCreator, CardEventHandlerFactory cardEventHandler,
                                            ErrorHandlerFactory errorHandler, DeviceInfoFactory deviceInfo, Provider<CardRepository> cardRepository) {
        return new SyncManagerFactory(context, cardStore, lock, httpClient, logger, notificationHandler, cardEventHandler, cardRepository);
    }

    @Override
    public RemoteManagementService get() {
        // Fetched once and reused, so both parameters receive the same instance instead of two
        // from separate get() calls.
        ProvisionHandler provisionHandler = cardEventHandler.get();
        // cardStore.get() and logger.get() are each called twice, once more for NetworkSettings.
        // Whether both calls give the same instance depends on how those providers are scoped.
        return new RemoteManagementService(context.get(), cardStore.get(), cardRepository.get(), httpClient.get(), logger.get(),
                notificationHandler.get(), lock.get(), provisionHandler, provisionHandler, new StatusHandler(),
                new NetworkSettings(cardStore.get(), logger.get()));
    }
}
