/*
 * Builds a three-byte status value under tag DF4B from lists of CvmReason values and encodes it as
 * TLV through toBytes. There are two builder families, fromOptions and fromReasons, each with for
 * and of aliases. Every setter writes only the second byte, so the first and third bytes stay
 * zero.
 */
package app.remote;

import java.util.List;

/**
 * POS status data object (tag DF4B) built from the reasons a transaction condition is not supported.
 */
public class PosStatusBits {
  public static final byte[] POSCII_TAG = {(byte) 0xDF, 0x4B};
  public static final int POSCII_LENGTH = 3;

  /**
   * Each setter ORs into flags[1], so flags accumulate and setting one twice has no further
   * effect.
   */
  public final byte[] flags = new byte[POSCII_LENGTH];

  /**
   * Sets the CVM required flag unless the CD CVM is missing, and the context mismatch flag
   * unless the transit is unsupported.
   */
  public static PosStatusBits fromOptions(boolean cvmRequired, List<CvmReason> unavailable) {
    PosStatusBits posStatus = new PosStatusBits();

    // Example: cvmRequired true with an empty list sets 0x10 in the second byte; listing
    // MISSING_CD_CVM suppresses it.
    if (cvmRequired && !unavailable.contains(CvmReason.MISSING_CD_CVM)) {
      posStatus.setCvmRequired();
    }

    final boolean unsupportedInterface = unavailable.contains(CvmReason.UNSUPPORTED_TRANSIT);
    // CONTEXT_NOT_MATCHING sets 0x08 only when UNSUPPORTED_TRANSIT is absent; no other reason sets
    // a bit in this builder.
    if (!unsupportedInterface) {
      if (unavailable.contains(CvmReason.CONTEXT_NOT_MATCHING)) {
        posStatus.setContextMismatch();
      }
    }

    return posStatus;
  }

  public static PosStatusBits forOptions(boolean cvmRequired, List<CvmReason> unavailable) {
    return fromOptions(cvmRequired, unavailable);
  }

  public static PosStatusBits ofOptions(boolean cvmRequired, List<CvmReason> unavailable) {
    return fromOptions(cvmRequired, unavailable);
  }

  /**
   * Returns null, unlike empty, none and blank, which return a value with all flags clear.
   */
  public static PosStatusBits unsetStatus() {
    return null;
  }

  public static PosStatusBits fromReasons(List<CvmReason> values) {
    PosStatusBits posStatus = new PosStatusBits();

    // Example: MISSING_CONSENT and CONTEXT_NOT_MATCHING give a second byte of 0x02 | 0x08 = 0x0A;
    // reasons without a case are skipped.
    for (CvmReason r : values) {
      switch (r) {
        case MISSING_CONSENT:
          posStatus.setMissingConsent();
          break;
        case MISSING_CD_CVM:
        case CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CVM:
          posStatus.setMissingCdCvm();
          break;
        case CONTEXT_NOT_MATCHING:
          posStatus.setContextMismatch();
          break;
      }
    }

    return posStatus;
  }

  public static PosStatusBits forReasons(List<CvmReason> values) {
    return fromReasons(values);
  }

  public static PosStatusBits ofReasons(List<CvmReason> values) {
    return fromReasons(values);
  }

  public static PosStatusBits none() {
    return empty();
  }

  public static PosStatusBits blank() {
    return empty();
  }

  public static PosStatusBits empty() {
    return new PosStatusBits();
  }

  /**
   * Byte 2, value 02.
   */
  public final void setMissingConsent() {
    flags[1] |= (1 << 1);
  }

  /**
   * Byte 2, value 01.
   */
  public final void setMissingCdCvm() {
    flags[1] |= (1 << 0);
  }

  /**
   * Byte 2, value 08.
   */
  public final void setContextMismatch() {
    flags[1] |= (1 << 3);
  }

  /**
   * Byte 2, value 10.
   */
  public final void setCvmRequired() {
    flags[1] |= (1 << 4);
  }

  public final byte[] toBytes() {
    return TlvEncoder.buildTlv(POSCII_TAG, flags);
  }

  /**
   * Adds CVM required 0x10 on top of the reason bits unless MISSING_CD_CVM is listed;
   * CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CVM alone sets 0x01 but does not suppress 0x10.
   */
  public static PosStatusBits fromReasons(boolean cvmRequired, List<CvmReason> values) {
    PosStatusBits posStatus = fromReasons(values);

    if (cvmRequired && !values.contains(CvmReason.MISSING_CD_CVM)) {
      posStatus.setCvmRequired();
    }

    return posStatus;
  }

  public static PosStatusBits forReasons(boolean cvmRequired, List<CvmReason> values) {
    return fromReasons(cvmRequired, values);
  }

  public static PosStatusBits ofReasons(boolean cvmRequired, List<CvmReason> values) {
    return fromReasons(cvmRequired, values);
  }
}
