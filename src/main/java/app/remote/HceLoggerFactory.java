/*
 * Exposes the module's HCE logger to the Dagger graph by delegating each get call to
 * HceModule2.provideHceLogger, and rejects a null result.
 */
package app.remote;

import com.quatalin.hce.internal.common.HCELogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory over {@link HceModule2#provideHceLogger}.
 */
public final class HceLoggerFactory implements Factory<HCELogger> {
    public final HceModule2 module;

    public HceLoggerFactory(HceModule2 module) {
        this.module = module;
    }

    public static HceLoggerFactory create(HceModule2 module) {
        return new HceLoggerFactory(module);
    }

    @Override
    public HCELogger get() {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null, so a null logger surfaces here rather than later at its first use.
        return Preconditions.checkNotNull(module.provideHceLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
