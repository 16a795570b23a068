package app.remote;

/**
 * Big-endian byte forms of numbers.
 */
public final class ByteCodec {

    public static byte[] of(char value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
