/*
 * WalletTask for a reset request. execute wipes the wallet through WalletLockManager, passing
 * false, then reports the deletion; onRemoteWipe only logs.
 */
package app.remote;

import android.content.Context;

import com.quatalin.hce.internal.common.HCELogger;

/**
 * Task run on a reset request: deletes the cards, keeps the wallet's registration.
 */
public final class ResetMpaTask extends WalletTask {

    private final WalletLockManager walletCleaner;
    private final Context context;

    public ResetMpaTask(HCELogger logger, WalletLockManager walletCleaner, Context context) {
        super(logger);
        this.walletCleaner = walletCleaner;
        this.context = context;
    }

    @Override
    public void execute(CardsDeletedListener cardsListener) {
        // The wipe runs first, so cardsDeleted is called only after wipe returns. If wipe throws,
        // the listener is not told.
        walletCleaner.wipe(context, false);
        cardsListener.cardsDeleted();
    }

    @Override
    public void onRemoteWipe() {
        logger.d("Wallet reset requested");
    }
}
