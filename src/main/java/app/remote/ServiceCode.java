package app.remote;

/**
 * Services the wallet server asks for in a remote-management session.
 */
public enum ServiceCode {
    GETDEVICEINFORMATION,
    REMOTEWIPE,
    RESETMPA,
    DESTKNKEYCHANGE,
    DESTKNSTATUS,
    DESREPRESO,
    PROVISIONCP,
    PROVISIONSUK
}
