/*
 * Dagger factory that makes a new, empty SecureStorage on each get(). Both create overloads ignore
 * their argument and return an equivalent factory.
 */
package app.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link SecureStorage}.
 */
public final class SecureStorageFactory implements Factory<SecureStorage> {

    public static SecureStorageFactory create(AppModule module) {
        return new SecureStorageFactory();
    }

    public static SecureStorageFactory create(Provider<Context> context) {
        return new SecureStorageFactory();
    }

    @Override
    public SecureStorage get() {
        return new SecureStorage();
    }
}
