/*
 * Immutable snapshot of a contactless transaction's terminal setting, built by one of two
 * factories. The magstripe factory reads the mobile support indicator and the terminal risk data
 * from MagstripeData. The M/Chip factory derives both from the discretionary data credential and
 * combines the indicator with the transaction's CVM results. Each factory fixes the terminal
 * technology and computes the context status and the CD-CVM support, and toString renders every
 * field for logging.
 */
package app.remote;

public class TransactionContext {

    public final TerminalTechnology terminalTechnology;
    public final KeyCredential discretionaryData;
    public final KeyCredential extraData;
    public final TriState contextStatus;
    public final CdCvmSupport cvmSupport;
    public final TerminalType terminalType;

    public TransactionContext(TerminalType terminalType, TerminalTechnology terminalTechnology, TriState contextStatus, CdCvmSupport cvmSupport, KeyCredential discretionaryData, KeyCredential extraData) {

        this.terminalType = terminalType;
        this.terminalTechnology = terminalTechnology;
        this.contextStatus = contextStatus;
        this.cvmSupport = cvmSupport;
        this.discretionaryData = discretionaryData;
        this.extraData = extraData;
    }

    /**
     * The indicator is parsed once and reused for both the context status and the CD-CVM support,
     * so both reflect the same decoded value.
     */
    public static TransactionContext fromMagstripe(MagstripeData magstripeData, KeyCredential discretionaryData, KeyCredential extraData) {

        MobileSupportIndicator mobileSupportIndicator = MobileSupportIndicator.parse(magstripeData.mobileSupportIndicator);
        RiskManagementData tvrData = RiskManagementData.parse(magstripeData.terminalRiskManagementData);

        return new TransactionContext(TerminalType.of(magstripeData.terminalType),
                                      TerminalTechnology.CONTACTLESS_MAGSTRIPE,
                                      TriState.forMagstripe(mobileSupportIndicator),
                                      CdCvmSupport.forMagstripe(mobileSupportIndicator, tvrData),
                                      discretionaryData,
                                      extraData);
    }

    /**
     * Unlike the magstripe path, the indicator and risk data come from the discretionary data
     * credential, not from the transaction record. Only the terminal type and the CVM results are
     * read from mchipData.
     */
    public static TransactionContext fromContactless(MchipData mchipData, KeyCredential discretionaryData, KeyCredential extraData) {

        RiskManagementData tvrData = RiskManagementData.fromDiscretionaryData(discretionaryData);
        MobileSupportIndicator mobileSupportIndicator = MobileSupportIndicator.fromDiscretionaryData(discretionaryData);
        // The CVM results are interpreted together with the mobile support indicator before CD-CVM
        // support is decided.
        CvmResults tsi = CvmResults.of(mchipData.cvmResults, mobileSupportIndicator);
        return new TransactionContext(TerminalType.of(mchipData.terminalType),
                                      TerminalTechnology.CONTACTLESS_EMV,
                                      TriState.forMchip(mobileSupportIndicator),
                                      CdCvmSupport.forMchip(tsi, tvrData),
                                      discretionaryData,
                                      extraData);
    }

    public TerminalTechnology getTechnology() {
        return terminalTechnology;
    }

    public TriState getContextStatus() {
        return contextStatus;
    }

    public CdCvmSupport getCvmSupport() {
        return cvmSupport;
    }

    public String toString() {
        // Class.toString() prints "class " followed by the fully qualified name, and that forms
        // the first line.
        StringBuilder sb = new StringBuilder(TransactionContext.class.toString()).append("\n");
        sb.append("  Terminal Type: ").append(terminalType).append("\n");
        sb.append("  Terminal Technology: ").append(terminalTechnology).append("\n");
        sb.append("  Persistent Transaction Context: ").append(contextStatus).append("\n");
        sb.append("  CD-CVM Support: ").append(cvmSupport).append("\n");
        sb.append("  Discretionary Data [TAG|VALUE] HEX: ").append("\n");

        // A null credential is simply left out, so the hex heading can appear with nothing under
        // it.
        if (discretionaryData != null)
            sb.append(discretionaryData.toString());

        if (extraData != null)
            sb.append(extraData.toString());

        sb.append("\n");
        return sb.toString();
    }

}
