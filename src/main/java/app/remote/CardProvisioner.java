package app.remote;

import com.quatalin.hce.internal.card.CardDetails;

/**
 * Adds a card to the wallet and asks its network to provision it, unless the wallet is locked.
 */
public final class CardProvisioner {

    private final WalletLockManager lock;

    public CardProvisioner(WalletLockManager lock) {
        this.lock = lock;
    }

    public void provision(CardRepository repository, CardDetails details) {
        if (lock.isLocked()) throw new IllegalStateException("Wallet is locked");
        repository.add(details);
        details.provision();
    }
}
