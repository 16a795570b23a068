package app.remote;

/**
 * Processes the session service's transactions.
 */
public final class TransactionProcessor {
}
