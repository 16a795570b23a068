/*
 * Builds one BER-TLV data object from the tag bytes as given, a length field, then the value
 * bytes.
 */
package app.remote;

import java.io.ByteArrayOutputStream;

/**
 * BER-TLV encoding (EMV data objects).
 */
public final class TlvEncoder {

    public static byte[] buildTlv(byte[] tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag, 0, tag.length);
        // Lengths up to 127 take one byte, up to 255 take 81 plus one byte, and larger ones take
        // 82 plus two bytes: 300 gives 82 01 2C and 200 gives 81 C8.
        if (value.length > 0xFF) {
            out.write(0x82);
            out.write(value.length >> 8);
        } else if (value.length > 0x7F) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }
}
