/*
 * WalletTask whose execute and remote-wipe handlers both do nothing.
 */
package app.remote;

import com.quatalin.hce.internal.common.HCELogger;

public class NoOpSessionListener extends WalletTask {

	public NoOpSessionListener(HCELogger logger) {
		super(logger);
	}

	@Override
	public void execute(CardsDeletedListener cardsDeletedListener) throws Exception {
		//do nothing
	}

	@Override
	public void onRemoteWipe() {
		//do nothing
	}

}
