package com.quatalin.hce.dao;

/**
 * Payment networks whose cards the wallet can hold.
 */
public enum CardNetwork {
    HUMO
}
