/*
 * Builds a new CardRepository straight from HceModule2, with no other providers. The card store
 * comes from a fresh ProvideCardStoreFactory over the same module, and the logger comes from the
 * module directly.
 */
package app.remote;

import dagger.internal.Factory;

/**
 * Dagger factory of the {@link CardRepository}, from the module alone.
 */
public final class ProvideCardRepositoryFactory implements Factory<CardRepository> {
    private final HceModule2 module;

    public ProvideCardRepositoryFactory(HceModule2 module) {
        this.module = module;
    }

    public static ProvideCardRepositoryFactory create(HceModule2 module) {
        return new ProvideCardRepositoryFactory(module);
    }

    @Override
    public CardRepository get() {
        // Each call makes a new CardStore through the module as well, so two repositories built
        // here share a store only if the module's provideStorage returns a shared one.
        return new CardRepository(ProvideCardStoreFactory.create(module).get(), module.provideHceLogger());
    }
}
