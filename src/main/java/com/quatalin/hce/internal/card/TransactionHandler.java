package com.quatalin.hce.internal.card;

/**
 * A card's contactless payment session.
 */
public interface TransactionHandler {
}
