/*
 * Abstract base for one payment mode's cardholder-verification checks: subclasses decide
 * contactless support, covered ranges, whether CVM is required and whether amount and type pass,
 * and take the assessed outcome.
 */
package app.remote;

/**
 * The cardholder-verification rules of one payment mode.
 */
public abstract class TransactionRules {

    private CvmState state = CvmState.NOT_ASSESSED;

    public CvmState getState() {
        return state;
    }

    public abstract void notifyState();

    public abstract boolean isContactless();

    public abstract boolean isContactlessRange(TransactionRange range);

    public abstract boolean requiresCvm();

    public abstract boolean checkAmount();

    public abstract boolean checkType();

    public abstract boolean isHighValueDelegated(CvmAssessment outcome);

    public abstract void handleOutcome(CvmState state);
}
