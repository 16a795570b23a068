/*
 * Storage error carrying the transaction storage limit error code and the caller's message.
 */
package app.remote;

public class StorageLimitException extends StorageException {

    public StorageLimitException(String message) {
        super(message, ErrorCode.TRANSACTION_STORAGE_LIMIT_REACH);
    }

}
