package app.remote;

import java.security.SecureRandom;

/**
 * Source of the device nonce that enters a session's authentication code.
 */
public class StatusHandler {

    private final SecureRandom random = new SecureRandom();

    public byte[] getRandomBytes() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return bytes;
    }
}
