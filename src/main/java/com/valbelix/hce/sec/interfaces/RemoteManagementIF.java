package com.valbelix.hce.sec.interfaces;

/**
 * Runs the remote-management session a push message asks for.
 */
public interface RemoteManagementIF {

    void processPushNotification(String hexPayload);
}
