/*
 * Supplies DataStore instances to the Dagger graph; each get call builds a new, empty DataStore
 * rather than handing back a shared one.
 */
package app.remote;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link DataStore}.
 */
public final class DataStoreFactory implements Factory<DataStore> {

    public static DataStoreFactory create(Provider<DeviceStorage> deviceStorage, Provider<SecureStorage> secureStorage) {
        return new DataStoreFactory();
    }

    @Override
    public DataStore get() {
        return new DataStore();
    }
}
