package standin.bank;

import com.example.asus.asaka_mobile_new.network.MBMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Part of the bank-server stand-in: an error frame (protocol.md §5.3), sent instead of a reply. Its
 * id is -3 (session unknown or expired), -4 (version) or -5 (general, or a wrong SMS key) and its
 * body the writeUTF of a text, not encrypted.
 */
class ErrorFrame extends Exception {

    static final byte SESSION = MBMessage.ERROR_SESSION_TIMEOUT;
    static final byte VERSION = MBMessage.ERROR_VERSION;
    static final byte GENERAL = MBMessage.ERROR_GENERAL_CODE;

    private final byte id;

    ErrorFrame(byte id, String text) {
        super(text);
        this.id = id;
    }

    MBMessage toMessage(MBMessage request) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            new DataOutputStream(buffer).writeUTF(getMessage());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MBMessage(id, request.getVersion(), buffer.toByteArray());
    }
}
