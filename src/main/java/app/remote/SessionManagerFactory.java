/*
 * Dagger factory that makes a new SessionManager, with no target, on every get(). create ignores
 * the module, CardStore and lock it is given.
 */
package app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link SessionManager}.
 */
public final class SessionManagerFactory implements Factory<SessionManager> {

    public static SessionManagerFactory create(AppModule module, Provider<CardStore> cardStore, Provider<WalletLockManager> lock) {
        return new SessionManagerFactory();
    }

    @Override
    public SessionManager get() {
        return new SessionManager();
    }
}
