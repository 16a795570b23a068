package app.remote;

/**
 * Checks the card's CVM flags and learns of a missing on-device verification.
 */
public interface CvmHandler {

    boolean check(byte[] flags);

    void onMissingCdCvm();
}
