package app.remote;

/**
 * The terminal's CVM results (9F34), read with its mobile support.
 */
public final class CvmResults {

    public final byte[] value;
    public final boolean mobileSupported;

    public CvmResults(byte[] value, boolean mobileSupported) {
        this.value = value;
        this.mobileSupported = mobileSupported;
    }

    public static CvmResults of(byte[] value, MobileSupportIndicator indicator) {
        return new CvmResults(value, indicator.isSupported());
    }
}
