package app.remote;

/**
 * Whether the terminal accepts on-device cardholder verification.
 */
public enum CdCvmSupport {
    SUPPORTED,
    NOT_SUPPORTED;

    public static CdCvmSupport forMagstripe(MobileSupportIndicator indicator, RiskManagementData riskData) {
        return indicator.isSupported() ? SUPPORTED : NOT_SUPPORTED;
    }

    /**
     * CVM results method code 1F (no CVM) with mobile support means the device verified.
     */
    public static CdCvmSupport forMchip(CvmResults results, RiskManagementData riskData) {
        return results.mobileSupported && results.value != null && results.value.length > 0 && (results.value[0] & 0x3F) == 0x1F
                ? SUPPORTED : NOT_SUPPORTED;
    }
}
