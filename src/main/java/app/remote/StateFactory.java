/*
 * Dagger factory with one shared instance; each get call constructs a new CryptoProvider, so
 * results are never reused.
 */
package app.remote;

import dagger.internal.Factory;

public final class StateFactory implements Factory<CryptoProvider> {

	public static final StateFactory INSTANCE = new StateFactory();

	@Override
	public CryptoProvider get() {
		return create();
	}

	public static StateFactory getInstance() {
		return INSTANCE;
	}

	public static CryptoProvider create() {
		return new CryptoProvider();
	}

}
