/*
 * Dagger factory that leaves CardStore creation to HceModule2.provideStorage, passing it the
 * preferences and context supplied by its providers.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory over {@link HceModule2#provideStorage}.
 */
public final class CardStoreFactory implements Factory<CardStore> {
    private final HceModule2 module;
    private final Provider<SharedPreferences> preferences;
    private final Provider<Context> context;

    public CardStoreFactory(HceModule2 module, Provider<SharedPreferences> preferences, Provider<Context> context) {
        this.module = module;
        this.preferences = preferences;
        this.context = context;
    }

    public static CardStoreFactory create(HceModule2 module, Provider<SharedPreferences> preferences, Provider<Context> context) {
        return new CardStoreFactory(module, preferences, context);
    }

    @Override
    public CardStore get() {
        // Both providers are resolved inside each call, preferences first and then context, before
        // the module method runs.
        return module.provideStorage(preferences.get(), context.get());
    }
}
