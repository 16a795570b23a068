/*
 * Supplies an ErrorHandler to the Dagger graph; each get call returns a newly built handler, so
 * callers never share one instance through this factory.
 */
package app.remote;

import com.quatalin.hce.internal.common.HCELogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link ErrorHandler}.
 */
public final class ErrorHandlerFactory implements Factory<ErrorHandler> {

    public static ErrorHandlerFactory create(ServiceModule module, Provider<HCELogger> logger) {
        return new ErrorHandlerFactory();
    }

    @Override
    public ErrorHandler get() {
        return new ErrorHandler();
    }
}
