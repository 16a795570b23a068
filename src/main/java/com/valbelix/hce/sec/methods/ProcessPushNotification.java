/*
 * Dispatches a push payload. execute hands the text after the wallet prefix to
 * RemoteManagementService.processPushNotification; any other payload is only logged as a warning
 * and reaches no handler.
 */
package com.valbelix.hce.sec.methods;

import android.content.Context;

import com.quatalin.hce.internal.common.HCELogger;
import com.valbelix.hce.sec.interfaces.SecurityServiceClientIF;

import app.remote.CardRepository;
import app.remote.NetworkSettings;
import app.remote.RemoteManagementService;

/**
 * Routes a push message by its prefix: "D8WLT" + hex starts a remote-management session; other
 * prefixes belong to networks this wallet does not hold.
 */
public final class ProcessPushNotification {

    /**
     * The prefix's length, not a fixed number, decides where the forwarded text begins.
     */
    public static final String WALLET_PREFIX = "D8WLT";

    private final String payload;
    private final RemoteManagementService remoteManagement;
    private final HCELogger logger;

    public ProcessPushNotification(Context context, String payload, RemoteManagementService remoteManagement, NetworkSettings walletManager,
                                   CardRepository repository, HCELogger logger, SecurityServiceClientIF securityClient) {
        this.payload = payload;
        this.remoteManagement = remoteManagement;
        this.logger = logger;
    }

    public void execute() {
        // A null payload fails this test and is logged, never forwarded.
        if (payload != null && payload.startsWith(WALLET_PREFIX)) {
            // Only the part after the prefix is passed on: D8WLT followed by 0A1B forwards 0A1B,
            // and the prefix alone forwards an empty string.
            remoteManagement.processPushNotification(payload.substring(WALLET_PREFIX.length()));
        } else {
            logger.w("No card network of this wallet handles push message %s", payload);
        }
    }
}
