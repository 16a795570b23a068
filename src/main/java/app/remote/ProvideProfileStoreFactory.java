/*
 * Supplies ProfileStore to the Dagger graph; create and get build new instances, and every get
 * call returns a new, separate ProfileStore.
 */
package app.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link ProfileStore}.
 */
public final class ProvideProfileStoreFactory implements Factory<ProfileStore> {

    public static ProvideProfileStoreFactory create(HceModule2 module, Provider<DataStore> dataStore) {
        return new ProvideProfileStoreFactory();
    }

    @Override
    public ProfileStore get() {
        return new ProfileStore();
    }
}
