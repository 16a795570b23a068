package app.remote;

import android.content.Context;

import com.quatalin.hce.internal.common.HCELogger;

/**
 * Locks the wallet (no new cards, no payments) and wipes its data.
 */
public final class WalletLockManager {

    private final HCELogger logger;
    private final CardRepository cardRepository;

    public WalletLockManager(HCELogger logger, CardRepository cardRepository) {
        this.logger = logger;
        this.cardRepository = cardRepository;
    }

    public boolean isLocked() {
        return cardRepository.cardStore.isLocked();
    }

    public void setLocked(boolean locked) {
        cardRepository.cardStore.setLocked(locked);
    }

    /**
     * Deletes the cards, their profiles and keys; with wallet also the wallet's registration.
     */
    public void wipe(Context context, boolean wallet) {
        logger.w("Wiping %s", wallet ? "the wallet" : "the cards");
        cardRepository.cardStore.profiles.clear();
        cardRepository.cardStore.clear(wallet);
        cardRepository.forgetCards();
    }
}
