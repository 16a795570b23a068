package com.valbelix.hce.sec.interfaces;

/**
 * Rolls the wallet's keys over.
 */
public interface KeyRolloverWrapper {
}
