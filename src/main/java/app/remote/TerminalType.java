package app.remote;

/**
 * EMV terminal type (9F35): its second digit 1-3 is attended, 4-6 unattended.
 */
public enum TerminalType {
    ATTENDED,
    UNATTENDED;

    public static TerminalType of(byte[] terminalType) {
        return terminalType != null && terminalType.length > 0 && (terminalType[0] & 0x0F) > 3 ? UNATTENDED : ATTENDED;
    }
}
