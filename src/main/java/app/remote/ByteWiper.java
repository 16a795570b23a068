package app.remote;

import java.util.Arrays;

/**
 * Overwrites secrets once they are no longer needed.
 */
public final class ByteWiper {

    public static void wipe(byte[] data) {
        if (data != null) Arrays.fill(data, (byte) 0);
    }
}
