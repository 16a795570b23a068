/*
 * Contactless rule set for M/Chip transactions. Channel and range checks go through the terminal
 * capabilities, the CVM decision is delegated to the CvmHandler, and the amount and transit checks
 * pass transaction fields and the wallet keys to EmvUtils. The wallet keys and the CVM flag are
 * read from the WalletTarget once, at construction, and kept in final fields.
 */
package app.remote;

public class EmvContactlessRules extends TransactionRules {

	public final boolean cvmEnabled;
	public final byte[] flags;
	public final byte[] cardholderKey;
	public final byte[] issuerKey;
	public final MchipData transaction;
	public final CvmHandler cvmHandler;
	public final TerminalCapabilities capabilities;

	public EmvContactlessRules(MchipData transaction, WalletTarget target, CvmHandler cvmHandler, byte[] cardholderKey,
	                           TerminalCapabilities terminalCapabilities) {

		this.transaction = transaction;

		// The field is filled from the target's key, not from the constructor parameter of the
		// same name; that parameter becomes flags below. An absent key leaves the field null
		// rather than failing.
		this.cardholderKey = target.getCardholderKey() != null ? target.getCardholderKey().getBytes() : null;

		this.cvmEnabled = target.isCvmEnabled();
		this.issuerKey = target.getIssuerKey() != null ? target.getIssuerKey().getBytes() : null;
		this.flags = cardholderKey;
		this.cvmHandler = cvmHandler;
		this.capabilities = terminalCapabilities;
	}

	@Override
	public final void notifyState() {
		switch (getState()) {
			default:
				break;
		}
	}

	@Override
	public final boolean isContactless() {
		return capabilities.supports(TerminalCapabilities.Channel.CONTACTLESS);
	}

	@Override
	public final boolean isContactlessRange(TransactionRange range) {
		return capabilities.supportsRange(range, TerminalCapabilities.Channel.CONTACTLESS);
	}

	@Override
	public final boolean requiresCvm() {
		// CVM is required exactly when the handler rejects the flag bytes, so the handler's answer
		// is inverted here.
		return !cvmHandler.check(flags);
	}

	@Override
	public boolean checkAmount() {
		return EmvUtils.isValidCondition(transaction.authorizedAmount, transaction.transactionCurrencyCode,
		                                 cardholderKey, issuerKey, cvmEnabled);
	}

	@Override
	public boolean checkType() {
		// Only the first byte of the transaction type array is passed on.
		return EmvUtils.isTransit(
				transaction.transactionType[0], transaction.merchantCategoryCode, transaction.authorizedAmount);
	}

	@Override
	public final boolean isHighValueDelegated(CvmAssessment outcome) {
		// True only when both hold: the range is HIGH_VALUE and the terminal has delegated CD-CVM.
		return outcome.transactionRange == TransactionRange.HIGH_VALUE && outcome.hasTerminalDelegatedCdCvm;
	}

	@Override
	public final void handleOutcome(CvmState state) {
		switch (state) {
			// Only a missing CD-CVM outcome reaches the handler; every other state is ignored.
			case MISSING_CD_CVM:
				cvmHandler.onMissingCdCvm();
				break;
			default:
				break;
		}
	}

}
