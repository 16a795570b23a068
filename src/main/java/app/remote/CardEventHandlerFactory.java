/*
 * Dagger factory that builds a new ProvisionHandler on each get() from the card store, card
 * listener and logger providers, resolving every provider at that moment.
 */
package app.remote;

import com.quatalin.hce.internal.common.HCELogger;
import com.quatalin.hce.listeners.CardListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link ProvisionHandler}.
 */
public final class CardEventHandlerFactory implements Factory<ProvisionHandler> {
    private final Provider<CardStore> cardStore;
    private final Provider<CardListener> cardListener;
    private final Provider<HCELogger> logger;

    public CardEventHandlerFactory(Provider<CardStore> cardStore, Provider<CardListener> cardListener, Provider<HCELogger> logger) {
        this.cardStore = cardStore;
        this.cardListener = cardListener;
        this.logger = logger;
    }

    public static CardEventHandlerFactory create(ServiceModule module, Provider<WalletLockManager> lock, Provider<CardStore> cardStore,
                                                 Provider<CardListener> cardListener, Provider<HCELogger> logger) {
        return new CardEventHandlerFactory(cardStore, cardListener, logger);
    }

    @Override
    public ProvisionHandler get() {
        // Each call constructs a fresh handler and calls get() on all three providers, so nothing
        // is cached at this level.
        return new ProvisionHandler(cardStore.get(), cardListener.get(), logger.get());
    }
}
