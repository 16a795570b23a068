package com.quatalin.hce.dao;

/**
 * Whether a payment may go on.
 */
public enum TransactionAdvice {
    PROCEED,
    DECLINE
}
