package com.quatalin.hce.listeners;

/**
 * Why a terminal's tap was refused.
 */
public enum CardNotAllowedReason {
    PAYMENT_NOT_STARTED
}
