/*
 * Builds a DeviceInfo for the Dagger graph from the Android context and the card store's session
 * id. Both providers are resolved anew on each get call, so every DeviceInfo reflects the session
 * id current at that moment.
 */
package app.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link DeviceInfo}, with the wallet id.
 */
public final class DeviceInfoFactory implements Factory<DeviceInfo> {
    private final Provider<Context> context;
    private final Provider<CardStore> cardStore;

    public DeviceInfoFactory(Provider<Context> context, Provider<CardStore> cardStore) {
        this.context = context;
        this.cardStore = cardStore;
    }

    public static DeviceInfoFactory create(Provider<Context> context, Provider<CardStore> cardStore) {
        return new DeviceInfoFactory(context, cardStore);
    }

    @Override
    public DeviceInfo get() {
        // The id is read at call time, so a DeviceInfo made before the wallet exists carries a
        // null id, since NetworkSettings treats a null session id as no wallet.
        return new DeviceInfo(context.get(), cardStore.get().getSessionId());
    }
}
