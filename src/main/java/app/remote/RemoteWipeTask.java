package app.remote;

import com.quatalin.hce.internal.common.HCELogger;

/**
 * Task run on a remote wipe request: releases the wallet lock and reports the cards as deleted.
 */
public final class RemoteWipeTask extends WalletTask {

  public final WalletLockManager walletCleaner;

  public RemoteWipeTask(HCELogger logger, WalletLockManager walletCleaner) {
    super(logger);
    this.walletCleaner = walletCleaner;
  }

  @Override
  public void execute(CardsDeletedListener cardsListener) throws Exception {
    // Unlocks before reporting, so if unlocking throws, cardsDeleted() is never called.
    walletCleaner.setLocked(false);
    cardsListener.cardsDeleted();
  }

  @Override
  public void onRemoteWipe() {
    // Only logs; the unlock itself happens in execute().
    logger.d("Remote wipe wallet requested");
  }
}
