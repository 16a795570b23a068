package app.remote;

/**
 * Discretionary data of a payment, as bytes.
 */
public final class KeyCredential {

    public final byte[] value;

    public KeyCredential(byte[] value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return HashUtil.toHex(value);
    }
}
