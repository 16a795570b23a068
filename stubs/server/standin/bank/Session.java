package standin.bank;

import com.example.asus.asaka_mobile_new.network.MBMessage;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the bank-server stand-in: one session of the app, from the handshake on. Its key starts
 * as Digest(K + rand) and rotates once a request arrives under the armed key (Digest(SMS code) or
 * Digest(PIN)) of the command that it was armed for.
 */
class Session {

    /** A key that the next request of one command may use instead of the session's key. */
    static final class Armed {
        final byte[] key;
        final int command;
        final Client client;
        final boolean smsCode;
        int failures;

        Armed(byte[] key, int command, Client client, boolean smsCode) {
            this.key = key;
            this.command = command;
            this.client = client;
            this.smsCode = smsCode;
        }
    }

    final String id;
    final String deviceId;
    byte[] key;
    long lastUsed = System.currentTimeMillis();
    Armed armed;
    /** The signed-in client; null until SIGN_IN (or the registration or reset that signs in). */
    Client client;
    /** The reply sent for each request_id, sent again when the app resends a request. */
    final Map<String, MBMessage> replies = new HashMap<>();

    Session(String id, byte[] key, String deviceId) {
        this.id = id;
        this.key = key;
        this.deviceId = deviceId;
    }

    /**
     * Lets the next request of the command be encrypted with Digest(secret), proving the client's SMS
     * code (smsCode: wrong tries answer frame -5, the third ends the code) or PIN.
     */
    void arm(String secret, int command, Client client, boolean smsCode) {
        armed = new Armed(Digest.getDigest(secret.getBytes(StandardCharsets.UTF_8)), command, client, smsCode);
    }
}
