/*
 * Exposes the ServiceModule's KeyRolloverWrapper to the Dagger graph by delegating every get call
 * to provideKeyRolloverWrapper.
 */
package app.remote;

import com.valbelix.hce.sec.interfaces.KeyRolloverWrapper;

import dagger.internal.Factory;

/**
 * Dagger factory over {@link ServiceModule#provideKeyRolloverWrapper}.
 */
public final class KeyRolloverWrapperFactory implements Factory<KeyRolloverWrapper> {
    private final ServiceModule module;

    public KeyRolloverWrapperFactory(ServiceModule module) {
        this.module = module;
    }

    public static KeyRolloverWrapperFactory create(ServiceModule module) {
        return new KeyRolloverWrapperFactory(module);
    }

    @Override
    public KeyRolloverWrapper get() {
        // Unlike HceLoggerFactory, no null check is applied; the module's result is returned as it
        // comes.
        return module.provideKeyRolloverWrapper();
    }
}
