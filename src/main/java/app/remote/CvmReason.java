package app.remote;

/**
 * Why a payment condition is not met.
 */
public enum CvmReason {
    MISSING_CD_CVM,
    UNSUPPORTED_TRANSIT,
    CONTEXT_NOT_MATCHING,
    MISSING_CONSENT,
    CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CVM
}
