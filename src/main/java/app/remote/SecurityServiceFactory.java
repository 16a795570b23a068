/*
 * Dagger factory that builds a WalletLockManager from the logger and card repository providers,
 * resolving both on every get().
 */
package app.remote;

import android.content.Context;

import com.quatalin.hce.internal.common.HCELogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the wallet's {@link WalletLockManager}.
 */
public final class SecurityServiceFactory implements Factory<WalletLockManager> {
    private final Provider<HCELogger> logger;
    private final Provider<CardRepository> cardRepository;

    public SecurityServiceFactory(Provider<HCELogger> logger, Provider<CardRepository> cardRepository) {
        this.logger = logger;
        this.cardRepository = cardRepository;
    }

    /**
     * The module, Context and SecureStorage arguments are dropped; only the logger and repository
     * providers are kept.
     */
    public static SecurityServiceFactory create(AppModule module, Provider<Context> context, Provider<HCELogger> logger,
                                                Provider<SecureStorage> secureStorage, Provider<CardRepository> cardRepository) {
        return new SecurityServiceFactory(logger, cardRepository);
    }

    @Override
    public WalletLockManager get() {
        // A new WalletLockManager is constructed on each call; nothing is cached here.
        return new WalletLockManager(logger.get(), cardRepository.get());
    }
}
