/*
 * Supplies CardsDeletedListener to the Dagger graph by pairing the app's WalletListener and
 * CardListener. Each get call resolves both providers and builds a new listener; NetworkSettings
 * tasks reach the card listener through it to report provisioning and activation.
 */
package app.remote;

import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.WalletListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link CardsDeletedListener}.
 */
public final class NotificationHandlerFactory implements Factory<CardsDeletedListener> {
    private final Provider<WalletListener> walletListener;
    private final Provider<CardListener> cardListener;

    public NotificationHandlerFactory(Provider<WalletListener> walletListener, Provider<CardListener> cardListener) {
        this.walletListener = walletListener;
        this.cardListener = cardListener;
    }

    public static NotificationHandlerFactory create(Provider<WalletListener> walletListener, Provider<CardListener> cardListener) {
        return new NotificationHandlerFactory(walletListener, cardListener);
    }

    @Override
    public CardsDeletedListener get() {
        return new CardsDeletedListener(walletListener.get(), cardListener.get());
    }
}
