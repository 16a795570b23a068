/*
 * Supplies DeviceStorage to the Dagger graph; create and get build new instances and keep no state
 * between calls.
 */
package app.remote;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link DeviceStorage}.
 */
public final class DeviceStorageFactory implements Factory<DeviceStorage> {

    public static DeviceStorageFactory create(Provider<Context> context) {
        return new DeviceStorageFactory();
    }

    @Override
    public DeviceStorage get() {
        return new DeviceStorage();
    }
}
