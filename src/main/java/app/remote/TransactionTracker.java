package app.remote;

/**
 * Tracks the session service's transactions.
 */
public final class TransactionTracker {
}
