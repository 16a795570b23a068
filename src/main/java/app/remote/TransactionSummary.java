/*
 * Holds a card's decision together with a primary and a secondary application id, all set once at
 * construction; WalletTarget builds it with the selected AID as primary and null as secondary.
 */
package app.remote;

/**
 * The card's decision on a payment and the application that made it.
 */
public final class TransactionSummary {

    private final ContextAction decision;
    private final HexBytes primaryId;
    private final HexBytes secondaryId;

    public TransactionSummary(ContextAction decision, HexBytes primaryId, HexBytes secondaryId) {
        this.decision = decision;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    public ContextAction getDecision() {
        return decision;
    }

    public HexBytes getPrimaryId() {
        return primaryId;
    }

    public HexBytes getSecondaryId() {
        return secondaryId;
    }
}
