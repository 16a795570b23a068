package app.remote;

/**
 * Session keys of the session service.
 */
public final class SessionKeyManager {
}
