package com.quatalin.hce.dao;

import com.valbelix.cbp.dao.profile.ExternalCard;

/**
 * Card details as the card's network reports them.
 */
public final class HCECardDetails {

    public final ExternalCard externalCard;

    public HCECardDetails(ExternalCard externalCard) {
        this.externalCard = externalCard;
    }
}
