package app.remote;

/**
 * Store of single-use keys.
 */
public final class TokenStore {
}
