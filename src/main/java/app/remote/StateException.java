package app.remote;

/**
 * An operation asked for in the wrong state.
 */
public class StateException extends RuntimeException {

    public final ErrorCode errorCode;

    public StateException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
