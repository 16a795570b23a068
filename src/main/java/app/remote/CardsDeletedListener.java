package app.remote;

import com.quatalin.hce.listeners.CardListener;
import com.quatalin.hce.listeners.WalletListener;

/**
 * Hands the results of remote-management tasks to the app's wallet and card listeners.
 */
public class CardsDeletedListener {

    public final WalletListener walletListener;
    public final CardListener cardListener;

    public CardsDeletedListener(WalletListener walletListener, CardListener cardListener) {
        this.walletListener = walletListener;
        this.cardListener = cardListener;
    }

    public void cardsDeleted() {
        walletListener.cardsDeleted();
    }
}
