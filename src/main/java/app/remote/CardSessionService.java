/*
 * Plain holder of the session's collaborators, filled field by field by
 * CardSessionServiceMembersInjector rather than through a constructor.
 */
package app.remote;

/**
 * The card session service of {@link HceComponent}'s graph.
 */
public class CardSessionService {

    public SessionState sessionState;
    public ProfileStore profileStore;
    public CardManager cardManager;
    public TokenStore tokenStore;
    public SessionKeyManager sessionKeyManager;
    public CardReader cardReader;
    public TransactionProcessor transactionProcessor;
    public ServiceClient remoteClient;
}
