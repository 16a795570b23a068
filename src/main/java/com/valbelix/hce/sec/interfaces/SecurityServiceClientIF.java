package com.valbelix.hce.sec.interfaces;

/**
 * Reports security violations to the wallet server.
 */
public interface SecurityServiceClientIF {

    void reportDebug();

    void reportRooted();

    void reportIntegrity();
}
