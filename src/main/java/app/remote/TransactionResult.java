/*
 * Outcome of a completed transaction. It is either given directly, or derived from a
 * TransactionSummary together with the primary, secondary and selected card identifiers.
 * getSelectedName returns the selected identifier as hex, or an empty string when none is set.
 */
package app.remote;

import com.quatalin.hce.dao.CompletedTransactionOutcome;

public class TransactionResult {

	public final HexBytes selectedCard;
	public final HexBytes primaryCard;
	public final HexBytes secondaryCard;
	public final CompletedTransactionOutcome outcome;

	public TransactionResult(CompletedTransactionOutcome outcome) {

		primaryCard = null;
		secondaryCard = null;
		selectedCard = null;
		this.outcome = outcome;
	}

	public TransactionResult(TransactionSummary result, HexBytes selectedId) {

		primaryCard = result.getPrimaryId();
		secondaryCard = result.getSecondaryId();
		outcome = mapOutcome(result);
		selectedCard = selectedId;
	}

	public HexBytes getPrimary() {
		return primaryCard;
	}

	public HexBytes getSecondary() {
		return secondaryCard;
	}

	public CompletedTransactionOutcome getOutcome() {
		return outcome;
	}

	public String getSelectedName() {
		return selectedCard == null ? "" : selectedCard.toHex();
	}

	/**
	 * A missing decision counts as a decline by the card. Online authorization and online
	 * authentication both map to AUTHORIZE_ONLINE. A context conflict, a decline and an
	 * unknown-context abort all count as card declines. A persistent-context abort asks for wallet
	 * action, and any other decision becomes a decline by the terminal.
	 */
	public final CompletedTransactionOutcome mapOutcome(TransactionSummary result) {

		if (result.getDecision() == null)
			return CompletedTransactionOutcome.DECLINE_BY_CARD;

		switch (result.getDecision()) {
			case AUTHORIZE_ONLINE:
			case AUTHENTICATE_ONLINE:
				return CompletedTransactionOutcome.AUTHORIZE_ONLINE;
			case ERROR_CONTEXT_CONFLICT:
			case DECLINE:
			case ABORT_UNKNOWN_CONTEXT:
				return CompletedTransactionOutcome.DECLINE_BY_CARD;
			case ABORT_PERSISTENT_CONTEXT:
				return CompletedTransactionOutcome.WALLET_ACTION_REQUIRED;
			default:
				return CompletedTransactionOutcome.DECLINE_BY_TERMINAL;
		}

	}

}
