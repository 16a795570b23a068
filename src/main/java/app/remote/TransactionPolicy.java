package app.remote;

/**
 * What a payment session allows and how it answers the terminal.
 */
public interface TransactionPolicy {

    byte[] rejectConditions(MagstripeData data);

    byte[] rejectConditions(MchipData data);

    void finishTransaction();

    boolean isRestricted();

    boolean isLocked();

    boolean supportsTransaction();

    boolean isActive();

    byte[] handleRequest(RequestCommand packet);

    byte[] handleResponse(ResponseCommand packet);
}
