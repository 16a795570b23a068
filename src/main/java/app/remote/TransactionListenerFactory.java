/*
 * Dagger factory that hands out the module's transaction listener, asking HceModule2 again on
 * every get rather than keeping the first result.
 */
package app.remote;

import com.quatalin.hce.listeners.TransactionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory over {@link HceModule2#provideTransactionListener}.
 */
public final class TransactionListenerFactory implements Factory<TransactionListener> {
    public final HceModule2 module;

    public TransactionListenerFactory(HceModule2 module) {
        this.module = module;
    }

    public static TransactionListenerFactory create(HceModule2 module) {
        return new TransactionListenerFactory(module);
    }

    @Override
    public TransactionListener get() {
        // Dagger's checkNotNull throws NullPointerException with this message if the module
        // returns null, so callers never receive a null listener.
        return Preconditions.checkNotNull(module.provideTransactionListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
