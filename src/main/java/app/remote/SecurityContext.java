package app.remote;

/**
 * Security context of the card side.
 */
public final class SecurityContext {
}
