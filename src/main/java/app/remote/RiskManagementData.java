package app.remote;

import java.util.Arrays;

/**
 * The terminal's risk management data (9F1D).
 */
public final class RiskManagementData {

    public final byte[] value;

    public RiskManagementData(byte[] value) {
        this.value = value;
    }

    public static RiskManagementData parse(byte[] value) {
        return new RiskManagementData(value);
    }

    /**
     * The eight bytes after the first of the discretionary data.
     */
    public static RiskManagementData fromDiscretionaryData(KeyCredential data) {
        return new RiskManagementData(Arrays.copyOfRange(data.value, Math.min(1, data.value.length), Math.min(9, data.value.length)));
    }
}
