/*
 * Converts between byte arrays and hex text, two characters per byte with the high nibble first.
 * Encoding emits uppercase digits; decoding accepts either case and rejects odd-length or non-hex
 * input.
 */
package app.remote;

/**
 * Hex encoding of byte arrays.
 */
public final class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static char[] encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift undoes sign extension: byte 0xA5 is -91, -91 >> 4 is -6
            // (0xFFFFFFFA), and & 0x0F leaves 10, giving 'A'.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return out;
    }

    public static byte[] decode(char[] hex) throws InvalidHexException {
        // Odd lengths cannot map to whole bytes, so "ABC" is rejected at once; an empty array
        // decodes to an empty result.
        if (hex.length % 2 != 0) throw new InvalidHexException();
        byte[] out = new byte[hex.length / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex[2 * i], 16);
            int low = Character.digit(hex[2 * i + 1], 16);
            // Character.digit returns -1 for a character that is not a hex digit, e.g. 'G'; "7f"
            // decodes to 0x7F.
            if (high < 0 || low < 0) throw new InvalidHexException();
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
