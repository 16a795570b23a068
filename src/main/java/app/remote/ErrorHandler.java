package app.remote;

/**
 * Error reporting of the network service.
 */
public final class ErrorHandler {
}
