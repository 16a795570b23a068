/*
 * Abstract wallet task: subclasses implement execute, which may throw and is given a cards-deleted
 * listener, and onRemoteWipe; getResult returns null unless overridden.
 */
package app.remote;

import com.quatalin.hce.internal.common.HCELogger;

/**
 * Base class for tasks performed on the wallet
 */
public abstract class WalletTask {

  public final HCELogger logger;

  public WalletTask(HCELogger logger) {
    this.logger = logger;
  }

  public abstract void execute(CardsDeletedListener cardsListener) throws Exception;

  public abstract void onRemoteWipe();

  public Object getResult() {
    return null;
  }
}
