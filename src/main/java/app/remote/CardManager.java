package app.remote;

/**
 * Manages the cards of the session service.
 */
public final class CardManager {
}
