package app.remote;

import java.util.Arrays;

public class ContactlessRules extends TransactionRules {

	public final boolean cvmEnabled;
	public final byte[] flags;
	public final byte[] cardholderKey;
	public final byte[] countryCode;
	public final byte[] issuerKey;
	public final MagstripeData transactionData;
	public final TerminalCapabilities terminalCapabilities;

	public ContactlessRules(MagstripeData transactionData, WalletTarget target, byte[] cardholderKey, byte[] countryCode, TerminalCapabilities terminalCapabilities) {

		this.transactionData = transactionData;

		// This field takes the target's key bytes, or null when the target has none.
		this.cardholderKey = target.getCardholderKey() != null ? target.getCardholderKey().getBytes() : null;

		this.cvmEnabled = target.isCvmEnabled();
		this.issuerKey = target.getIssuerKey() != null ? target.getIssuerKey().getBytes() : null;
		// flags holds the cardholderKey constructor argument, not the target key stored in the
		// cardholderKey field.
		this.flags = cardholderKey;
		this.countryCode = countryCode;
		this.terminalCapabilities = terminalCapabilities;
	}

	@Override
	public final void notifyState() {
		// Every state falls to default, so this currently takes no action.
		switch (getState()) {
			default:
				break;
		}
	}

	@Override
	public final boolean isContactless() {
		return terminalCapabilities.supports(TerminalCapabilities.Channel.CONTACTLESS);
	}

	@Override
	public final boolean isContactlessRange(TransactionRange range) {
		return terminalCapabilities.supportsRange(range, TerminalCapabilities.Channel.CONTACTLESS);
	}

	@Override
	public final boolean requiresCvm() {
		// When the terminal country matches, mask 0x02 decides; otherwise mask 0x04. A clear bit
		// means CVM is required. flags must be non-null and non-empty.
		return isCountryMatch() ? isBit2Clear() : isBit4Clear();
	}

	@Override
	public boolean checkAmount() {
		return EmvUtils.isValidCondition(transactionData.authorizedAmount, transactionData.transactionCurrencyCode,
		                                 cardholderKey, issuerKey, cvmEnabled);
	}

	@Override
	public boolean checkType() {
		return EmvUtils.isTransit(
				transactionData.transactionType, transactionData.merchantCategoryCode, transactionData.authorizedAmount);
	}

	@Override
	public final boolean isHighValueDelegated(CvmAssessment outcome) {
		// True only for high-value transactions where the terminal has delegated CD-CVM.
		return outcome.transactionRange == TransactionRange.HIGH_VALUE && outcome.hasTerminalDelegatedCdCvm;
	}

	@Override
	public final void handleOutcome(CvmState state) {
		// Every outcome falls to default, so this currently takes no action.
		switch (state) {
			default:
				break;
		}
	}

	/**
	 * Checks whether bit 2 of the first flag byte is clear.
	 *
	 * @return true if bit 2 is clear, otherwise false.
	 */
	public final boolean isBit2Clear() {
		return (flags[0] & 0x02) != 0x02;
	}

	/**
	 * Checks whether bit 4 of the first flag byte is clear.
	 *
	 * @return true if bit 4 is clear, otherwise false.
	 */
	public final boolean isBit4Clear() {
		return (flags[0] & 0x04) != 0x04;
	}

	/**
	 * Checks if the terminal country code matches the stored country code.
	 *
	 * @return true if the country codes match, otherwise false.
	 */
	public final boolean isCountryMatch() {
		// Arrays.equals treats two nulls as a match, and null against non-null as a mismatch.
		return Arrays.equals(countryCode, transactionData.terminalCountryCode);
	}

}
