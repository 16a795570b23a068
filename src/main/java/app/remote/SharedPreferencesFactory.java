/*
 * Dagger factory that delegates to HceModule2.provideSharedPreferences with the Context from its
 * provider.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory over {@link HceModule2#provideSharedPreferences}.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final HceModule2 module;
    private final Provider<Context> context;

    public SharedPreferencesFactory(HceModule2 module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static SharedPreferencesFactory create(HceModule2 module, Provider<Context> context) {
        return new SharedPreferencesFactory(module, context);
    }

    @Override
    public SharedPreferences get() {
        // The Context is resolved only when get() runs, and the module method is called again on
        // each call, with no caching here.
        return module.provideSharedPreferences(context.get());
    }
}
