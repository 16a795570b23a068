package app.remote;

/**
 * The device's secure key storage.
 */
public final class SecureStorage {
}
