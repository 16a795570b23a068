package app.remote;

import java.util.Map;

/**
 * The terminal's data in GENERATE AC (CDOL1), by EMV tag.
 */
public final class MchipData {

    public final byte[] authorizedAmount;
    public final byte[] transactionCurrencyCode;
    public final byte[] transactionType;
    public final byte[] merchantCategoryCode;
    public final byte[] cvmResults;
    public final byte[] terminalType;

    public MchipData(Map<String, byte[]> values) {
        authorizedAmount = values.get("9F02");
        transactionCurrencyCode = values.get("5F2A");
        transactionType = values.get("9C");
        merchantCategoryCode = values.get("9F15");
        cvmResults = values.get("9F34");
        terminalType = values.get("9F35");
    }

    /**
     * The BCD amount in minor units.
     */
    public long getAmount() {
        return Long.parseLong(HashUtil.toHex(authorizedAmount));
    }

    /**
     * The 3-digit numeric currency code, e.g. "860".
     */
    public String getCurrency() {
        return HashUtil.toHex(transactionCurrencyCode).substring(1);
    }
}
