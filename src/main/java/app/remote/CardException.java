package app.remote;

/**
 * A card-side failure with its error category.
 */
public class CardException extends Exception {

    public final ErrorCode errorCode;

    public CardException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
