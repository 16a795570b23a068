package app.remote;

import java.util.Arrays;

/**
 * The 3-byte counter that heads each message of the wallet server.
 */
public final class CmsCounter {

    private final byte[] message;

    public CmsCounter(byte[] message) {
        this.message = message;
    }

    public byte[] decode() {
        return Arrays.copyOfRange(message, 0, 3);
    }
}
