package app.remote;

/**
 * Storage of profiles and tokens over device and secure storage.
 */
public final class DataStore {
}
