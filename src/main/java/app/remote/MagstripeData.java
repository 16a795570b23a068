package app.remote;

/**
 * The terminal's data in a magnetic-stripe mode payment.
 */
public final class MagstripeData {

    public byte[] authorizedAmount;
    public byte[] transactionCurrencyCode;
    public byte transactionType;
    public byte[] merchantCategoryCode;
    public byte[] terminalCountryCode;
    public byte mobileSupportIndicator;
    public byte[] terminalRiskManagementData;
    public byte[] terminalType;
}
