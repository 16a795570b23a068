/*
 * Dagger factory returning HceModule2's Context on each get(), failing with a NullPointerException
 * when the module gives null.
 */
package app.remote;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory over {@link HceModule2#provideContext}.
 */
public final class ContextFactory implements Factory<Context> {
    public final HceModule2 module;

    public ContextFactory(HceModule2 module) {
        this.module = module;
    }

    public static ContextFactory create(HceModule2 module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
