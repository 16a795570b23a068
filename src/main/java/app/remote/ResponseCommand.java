/*
 * Holds a response APDU's bytes. The two-argument constructor appends the status word big-endian
 * after the data; data 01 with 0x9000 gives 01 90 00.
 */
package app.remote;

/**
 * A response APDU: data and status word.
 */
public final class ResponseCommand {

    private final byte[] bytes;

    /**
     * The bytes are kept as given, with no status word added. This is used to send a policy's
     * ready-made response.
     */
    public ResponseCommand(byte[] bytes) {
        this.bytes = bytes;
    }

    public ResponseCommand(byte[] data, char statusWord) {
        bytes = new byte[data.length + 2];
        System.arraycopy(data, 0, bytes, 0, data.length);
        bytes[data.length] = (byte) (statusWord >> 8);
        bytes[data.length + 1] = (byte) statusWord;
    }

    public ResponseCommand(char statusWord) {
        this(new byte[0], statusWord);
    }

    /**
     * Returns the held array itself.
     */
    public byte[] toBytes() {
        return bytes;
    }
}
