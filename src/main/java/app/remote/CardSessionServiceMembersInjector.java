/*
 * Field injection for CardSessionService: each static method writes one public field with no
 * checks, so a field stays null until its method is called and a later call replaces the earlier
 * value.
 */
package app.remote;

/**
 * Members injection of {@link CardSessionService}.
 */
public final class CardSessionServiceMembersInjector {

    /**
     * Takes the service as first argument so generated code can call these without an injector
     * instance.
     */
    public static void injectSessionState(CardSessionService service, SessionState value) {
        service.sessionState = value;
    }

    public static void injectProfileStore(CardSessionService service, ProfileStore value) {
        service.profileStore = value;
    }

    public static void injectCardManager(CardSessionService service, CardManager value) {
        service.cardManager = value;
    }

    public static void injectTokenStore(CardSessionService service, TokenStore value) {
        service.tokenStore = value;
    }

    public static void injectSessionKeyManager(CardSessionService service, SessionKeyManager value) {
        service.sessionKeyManager = value;
    }

    public static void injectCardReader(CardSessionService service, CardReader value) {
        service.cardReader = value;
    }

    public static void injectTransactionProcessor(CardSessionService service, TransactionProcessor value) {
        service.transactionProcessor = value;
    }

    public static void injectRemoteClient(CardSessionService service, ServiceClient value) {
        service.remoteClient = value;
    }
}
