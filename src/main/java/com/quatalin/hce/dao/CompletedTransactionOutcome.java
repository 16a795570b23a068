package com.quatalin.hce.dao;

/**
 * Outcome of a contactless payment once the terminal has left.
 */
public enum CompletedTransactionOutcome {
    AUTHORIZE_ONLINE,
    AUTHENTICATE_OFFLINE,
    DECLINE_BY_CARD,
    DECLINE_BY_TERMINAL,
    WALLET_ACTION_REQUIRED
}
