package com.valbelix.hce.sec.methods;

import android.content.Context;

import com.quatalin.hce.dao.CardNetwork;
import com.quatalin.hce.internal.card.CardDetails;
import com.quatalin.hce.internal.common.HCELogger;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

import app.remote.CardProvisioner;
import app.remote.CardRepository;

/**
 * Adds a card to the wallet and asks its network to provision it.
 */
public final class AddCard {

    private final HCELogger logger;
    private final CardRepository repository;
    private final CardProvisioner provisioner;

    public AddCard(Context context, HCELogger logger, CardRepository repository, CardProvisioner provisioner, SecurityServiceClientIF securityClient) {
        this.logger = logger;
        this.repository = repository;
        this.provisioner = provisioner;
    }

    public void execute(String externalId, String panMasked, String expiryDate, String holderName, String holderSurname,
                        String locale, String cardName, CardNetwork network) {
        if (repository.findByExternalId(externalId) != null) {
            throw new IllegalArgumentException("Card " + externalId + " is already in the wallet");
        }
        CardDetails details = repository.newCard(externalId, network, panMasked, expiryDate, holderName, holderSurname, locale, cardName);
        logger.d("Adding card %s", externalId);
        provisioner.provision(repository, details);
    }
}
