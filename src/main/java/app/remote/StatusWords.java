/*
 * ISO 7816 status words held as chars, so each keeps both bytes unsigned; ResponseCommand splits
 * them high byte first.
 */
package app.remote;

/**
 * ISO 7816 status words the card answers with.
 */
public final class StatusWords {

    public static final char OK = 0x9000;
    public static final char WRONG_LENGTH = 0x6700;
    public static final char CONDITIONS_OF_USE_NOT_SATISFIED = 0x6985;
    public static final char FILE_NOT_FOUND = 0x6A82;
    public static final char RECORD_NOT_FOUND = 0x6A83;
    public static final char INS_NOT_SUPPORTED = 0x6D00;
    public static final char UNKNOWN_ERROR = 0x6F00;

    /**
     * Gives 6985 on its own as bytes through ByteCodec, for use as a complete response with no
     * data.
     */
    public static byte[] conditionsOfUseNotSatisfied() {
        return ByteCodec.of(CONDITIONS_OF_USE_NOT_SATISFIED);
    }
}
