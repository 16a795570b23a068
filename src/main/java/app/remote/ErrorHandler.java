package app.remote;

import com.quatalin.hce.internal.common.HCELogger;

/**
 * Error reporting of the network service.
 */
public final class ErrorHandler {

    public final HCELogger logger;

    public ErrorHandler(HCELogger logger) {
        this.logger = logger;
    }
}
