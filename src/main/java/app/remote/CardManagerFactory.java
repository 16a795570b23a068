/*
 * Dagger factory that hands out a new CardManager on each get(); the factory itself holds no
 * state.
 */
package app.remote;

import com.quatalin.hce.listeners.CardListener;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link CardManager}.
 */
public final class CardManagerFactory implements Factory<CardManager> {

    public static CardManagerFactory create(Provider<TokenStore> tokenStore, Provider<ServiceClient> remoteClient, Provider<CardStore> cardStore, Provider<CardListener> cardListener, Provider<CardRepository> cardRepository) {
        return new CardManagerFactory();
    }

    @Override
    public CardManager get() {
        // CardManager has no members, so every instance behaves the same.
        return new CardManager();
    }
}
