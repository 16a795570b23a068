package app.remote;

/**
 * The terminal's view on cardholder verification for a payment.
 */
public final class CvmAssessment {

    public TransactionRange transactionRange;
    public boolean hasTerminalDelegatedCdCvm;
}
