/*
 * Dagger factory that builds a ResponseHandler from the card store, a ServiceClient and the wallet
 * listener on each get().
 */
package app.remote;

import com.quatalin.hce.listeners.WalletListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the wallet creator, {@link ResponseHandler}.
 */
public final class CardsApiFactory implements Factory<ResponseHandler> {
    private final Provider<CardStore> cardStore;
    private final Provider<ServiceClient> client;
    private final Provider<WalletListener> walletListener;

    public CardsApiFactory(Provider<CardStore> cardStore, Provider<ServiceClient> client, Provider<WalletListener> walletListener) {
        this.cardStore = cardStore;
        this.client = client;
        this.walletListener = walletListener;
    }

    /**
     * The client argument is the concrete CardsApiClientFactory, which also serves as the
     * Provider<ServiceClient> here, so each handler gets its own freshly built ServiceClient.
     */
    public static CardsApiFactory create(Provider<CardStore> cardStore, Provider<WalletLockManager> lock, CardsApiClientFactory client,
                                         Provider<WalletListener> walletListener, Provider<CardRepository> cardRepository) {
        return new CardsApiFactory(cardStore, client, walletListener);
    }

    @Override
    public ResponseHandler get() {
        return new ResponseHandler(cardStore.get(), client.get(), walletListener.get());
    }
}
