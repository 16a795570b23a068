/*
 * Dagger factory that builds a new CardRepository from the card store and logger on each get().
 * Each repository keeps its own card cache, so two instances from this factory can hold different
 * views of the stored cards until one reloads.
 */
package app.remote;

import com.quatalin.hce.internal.common.HCELogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link CardRepository}.
 */
public final class CardRepositoryFactory implements Factory<CardRepository> {
    private final Provider<CardStore> cardStore;
    private final Provider<HCELogger> logger;

    public CardRepositoryFactory(Provider<CardStore> cardStore, Provider<HCELogger> logger) {
        this.cardStore = cardStore;
        this.logger = logger;
    }

    public static CardRepositoryFactory create(Provider<CardStore> cardStore, Provider<HCELogger> logger) {
        return new CardRepositoryFactory(cardStore, logger);
    }

    @Override
    public CardRepository get() {
        return new CardRepository(cardStore.get(), logger.get());
    }
}
