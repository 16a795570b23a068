package app.remote;

import java.util.Arrays;

/**
 * A remote-management push message: 32 encrypted bytes, an 8-byte MAC over them, then the
 * message id (signature) that the session replies carry.
 */
public final class PushPayload {

    private final byte[] randomPart;
    private final byte[] macPart;
    private final byte[] signaturePart;

    public PushPayload(byte[] message) {
        randomPart = Arrays.copyOfRange(message, 0, 32);
        macPart = Arrays.copyOfRange(message, 32, 40);
        signaturePart = Arrays.copyOfRange(message, 40, message.length);
    }

    public byte[] getRandomPart() {
        return randomPart;
    }

    public byte[] getMacPart() {
        return macPart;
    }

    public byte[] getSignaturePart() {
        return signaturePart;
    }
}
