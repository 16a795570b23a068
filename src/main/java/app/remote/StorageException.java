package app.remote;

/**
 * A failure of the wallet's storage.
 */
public class StorageException extends RuntimeException {

    public final ErrorCode errorCode;

    public StorageException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
