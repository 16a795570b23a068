/*
 * Fetches the CardsNetworkAPIIF that NetworkSettings holds for the given CardNetwork. execute
 * returns it only when present and otherwise throws IllegalStateException, so callers never
 * receive null.
 */
package com.valbelix.hce.sec.methods;

import android.content.Context;

import com.quatalin.hce.dao.CardNetwork;
import com.valbelix.hce.sec.interfaces.CardsNetworkAPIIF;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

import app.remote.NetworkSettings;

/**
 * Returns the API of a card network, or fails when the wallet has none for it.
 */
public final class AssertNetworkWallet {

    private final CardNetwork network;
    private final NetworkSettings walletManager;

    public AssertNetworkWallet(Context context, CardNetwork network, NetworkSettings walletManager, SecurityServiceClientIF securityClient) {
        this.network = network;
        this.walletManager = walletManager;
    }

    public CardsNetworkAPIIF execute() {
        CardsNetworkAPIIF api = walletManager.getNetworkApi(network);
        // String concatenation renders the network through its toString, or as null when there is
        // none.
        if (api == null) throw new IllegalStateException("No wallet for network " + network);
        return api;
    }
}
