package app.remote;

/**
 * Payment conditions shared by the contactless rules.
 */
public final class EmvUtils {

    /**
     * A payment may be authorized when the terminal gave an amount and currency, a single-use key
     * is at hand and the cardholder was verified on the device.
     */
    public static boolean isValidCondition(byte[] amount, byte[] currency, byte[] cardholderKey, byte[] issuerKey, boolean cvmEnabled) {
        return amount != null && currency != null && issuerKey != null && issuerKey.length > 0
                && cvmEnabled && cardholderKey != null && cardholderKey.length > 0;
    }

    /**
     * A purchase at a transit merchant (MCC 4111, 4112 or 4131).
     */
    public static boolean isTransit(byte type, byte[] merchantCategoryCode, byte[] amount) {
        if (type != 0x00 || merchantCategoryCode == null) return false;
        String mcc = HashUtil.toHex(merchantCategoryCode);
        return mcc.equals("4111") || mcc.equals("4112") || mcc.equals("4131");
    }
}
