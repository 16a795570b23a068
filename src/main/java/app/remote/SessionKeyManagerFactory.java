/*
 * Dagger factory that gives a new, empty SessionKeyManager on each get(). create ignores the
 * Context and TokenStore providers it receives.
 */
package app.remote;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link SessionKeyManager}.
 */
public final class SessionKeyManagerFactory implements Factory<SessionKeyManager> {

    public static SessionKeyManagerFactory create(Provider<Context> context, Provider<TokenStore> tokenStore) {
        return new SessionKeyManagerFactory();
    }

    @Override
    public SessionKeyManager get() {
        return new SessionKeyManager();
    }
}
