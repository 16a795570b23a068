/*
 * Card exception that carries a status word; constructors without an explicit word use
 * StatusWords.UNKNOWN_ERROR, and a null error code becomes INTERNAL_ERROR.
 */
package app.remote;

public class StatusWordException extends CardException {

  /**
   * Held as a char, which fits a 16-bit status word exactly; statusBytes converts it through
   * ByteCodec.
   */
  public final char statusWord;

  public final byte[] statusBytes() {
    return ByteCodec.of(statusWord);
  }

  public StatusWordException(String message) {
    super(message, ErrorCode.INTERNAL_ERROR);
    statusWord = StatusWords.UNKNOWN_ERROR;
  }

  public StatusWordException(String message, ErrorCode errorCode) {
    super(message, errorCode != null ? errorCode : ErrorCode.INTERNAL_ERROR);
    statusWord = StatusWords.UNKNOWN_ERROR;
  }

  /**
   * Custom Status Word for errors handling.
   */
  public StatusWordException(String message, ErrorCode errorCode, char statusWord) {
    super(message, errorCode != null ? errorCode : ErrorCode.INTERNAL_ERROR);
    this.statusWord = statusWord;
  }
}
