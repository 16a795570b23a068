package app.remote;

import java.util.Arrays;

/**
 * A command APDU from the terminal: CLA INS P1 P2 [Lc data] [Le].
 */
public final class RequestCommand {

    private final byte[] apdu;

    public RequestCommand(byte[] apdu) {
        this.apdu = apdu;
    }

    public int getIns() {
        return apdu.length < 4 ? -1 : apdu[1] & 0xFF;
    }

    public int getP1() {
        return apdu[2] & 0xFF;
    }

    public int getP2() {
        return apdu[3] & 0xFF;
    }

    /**
     * The command data, empty when there is none, null when Lc does not fit the APDU.
     */
    public byte[] getData() {
        if (apdu.length <= 5) return new byte[0];
        int lc = apdu[4] & 0xFF;
        return apdu.length < 5 + lc ? null : Arrays.copyOfRange(apdu, 5, 5 + lc);
    }
}
