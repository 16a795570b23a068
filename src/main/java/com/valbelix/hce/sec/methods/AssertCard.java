/*
 * Resolves the HCECard given at construction to the wallet's CardDetails by looking up its
 * external id in the CardRepository, and either returns that record or throws
 * IllegalArgumentException.
 */
package com.valbelix.hce.sec.methods;

import android.content.Context;

import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.internal.card.CardDetails;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

import app.remote.CardRepository;

/**
 * Finds the wallet's record of a card, or fails.
 */
public final class AssertCard {

    private final HCECard card;
    private final CardRepository repository;

    public AssertCard(Context context, HCECard card, CardRepository repository, SecurityServiceClientIF securityClient) {
        this.card = card;
        this.repository = repository;
    }

    public CardDetails execute() {
        // A null card skips the lookup, so a null card and an id the repository does not know end
        // in the same exception.
        CardDetails details = card == null ? null : repository.findByExternalId(card.getExternalId());
        if (details == null) throw new IllegalArgumentException("Card is not in the wallet");
        return details;
    }
}
