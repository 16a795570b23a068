package app.remote;

/**
 * Where cardholder verification stands.
 */
public enum CvmState {
    NOT_ASSESSED,
    MISSING_CD_CVM
}
