/*
 * Dagger factory that hands out a new, empty TokenStore on every get(). Its create method ignores
 * the module and data store it is given.
 */
package app.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link TokenStore}.
 */
public final class ProvideTokenStoreFactory implements Factory<TokenStore> {

    public static ProvideTokenStoreFactory create(HceModule2 module, Provider<DataStore> dataStore) {
        return new ProvideTokenStoreFactory();
    }

    @Override
    public TokenStore get() {
        return new TokenStore();
    }
}
