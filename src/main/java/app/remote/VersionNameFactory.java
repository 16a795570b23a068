/*
 * Dagger factory for a string: each get resolves the context provider again and returns what
 * HceModule2.provideVersionName gives for that context.
 */
package app.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory over {@link HceModule2#provideVersionName}.
 */
public final class VersionNameFactory implements Factory<String> {
    private final HceModule2 module;
    private final Provider<Context> context;

    public VersionNameFactory(HceModule2 module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static VersionNameFactory create(HceModule2 module, Provider<Context> context) {
        return new VersionNameFactory(module, context);
    }

    @Override
    public String get() {
        // Unlike the listener factories, the result is passed through without a null check.
        return module.provideVersionName(context.get());
    }
}
