/*
 * Dagger factory whose get builds a new TransactionProcessor on every call; create returns a new
 * factory each time it is called.
 */
package app.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link TransactionProcessor}.
 */
public final class TransactionProcessorFactory implements Factory<TransactionProcessor> {

    public static TransactionProcessorFactory create(Provider<ProfileStore> profileStore, Provider<TransactionTracker> tracker, Provider<SessionKeyManager> sessionKeys, Provider<TokenStore> tokenStore) {
        return new TransactionProcessorFactory();
    }

    @Override
    public TransactionProcessor get() {
        return new TransactionProcessor();
    }
}
