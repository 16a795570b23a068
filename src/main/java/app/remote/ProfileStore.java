package app.remote;

/**
 * Store of card profiles.
 */
public final class ProfileStore {
}
