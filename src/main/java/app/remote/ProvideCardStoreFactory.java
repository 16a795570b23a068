/*
 * Builds the CardStore from HceModule2 alone, chaining the module's context, shared preferences
 * and storage providers.
 */
package app.remote;

import dagger.internal.Factory;

/**
 * Dagger factory of the {@link CardStore}, from the module alone.
 */
public final class ProvideCardStoreFactory implements Factory<CardStore> {
    private final HceModule2 module;

    public ProvideCardStoreFactory(HceModule2 module) {
        this.module = module;
    }

    public static ProvideCardStoreFactory create(HceModule2 module) {
        return new ProvideCardStoreFactory(module);
    }

    @Override
    public CardStore get() {
        // provideContext is called twice: once to get the shared preferences, which provideStorage
        // receives first, and once more as the storage's own context argument.
        return module.provideStorage(module.provideSharedPreferences(module.provideContext()), module.provideContext());
    }
}
