/*
 * Dagger factory that asks HceModule2 for the transaction consent provider on each get().
 */
package app.remote;

import com.quatalin.hce.listeners.TransactionConsentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory over {@link HceModule2#provideConsentProvider}.
 */
public final class ConsentProviderFactory implements Factory<TransactionConsentProvider> {
    public final HceModule2 module;

    public ConsentProviderFactory(HceModule2 module) {
        this.module = module;
    }

    public static ConsentProviderFactory create(HceModule2 module) {
        return new ConsentProviderFactory(module);
    }

    @Override
    public TransactionConsentProvider get() {
        // A null from the module becomes a NullPointerException with this message, since the
        // provides method is not marked nullable.
        return Preconditions.checkNotNull(module.provideConsentProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
