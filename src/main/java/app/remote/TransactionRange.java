package app.remote;

/**
 * Amount range of a payment against the terminal's CVM limit.
 */
public enum TransactionRange {
    HIGH_VALUE
}
