package app.remote;

/**
 * The terminal's mobile support indicator (9F7E): bit 1 set when it supports mobile payments.
 */
public final class MobileSupportIndicator {

    private final byte value;

    public MobileSupportIndicator(byte value) {
        this.value = value;
    }

    public static MobileSupportIndicator parse(byte value) {
        return new MobileSupportIndicator(value);
    }

    /**
     * The first byte of the discretionary data.
     */
    public static MobileSupportIndicator fromDiscretionaryData(KeyCredential data) {
        return new MobileSupportIndicator(data.value.length > 0 ? data.value[0] : 0);
    }

    public boolean isSupported() {
        return (value & 0x01) != 0;
    }
}
