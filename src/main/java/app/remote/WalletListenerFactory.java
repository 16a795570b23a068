/*
 * Dagger factory that hands out the module's wallet listener, asking HceModule2 again on every get
 * rather than keeping the first result.
 */
package app.remote;

import com.quatalin.hce.listeners.WalletListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory over {@link HceModule2#provideWalletListener}.
 */
public final class WalletListenerFactory implements Factory<WalletListener> {
    public final HceModule2 module;

    public WalletListenerFactory(HceModule2 module) {
        this.module = module;
    }

    public static WalletListenerFactory create(HceModule2 module) {
        return new WalletListenerFactory(module);
    }

    @Override
    public WalletListener get() {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so a null listener never reaches a caller.
        return Preconditions.checkNotNull(module.provideWalletListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
