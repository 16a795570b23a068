package app.remote;

/**
 * The device's plain storage.
 */
public final class DeviceStorage {
}
