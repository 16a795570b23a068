package com.quatalin.hce.dao;

/**
 * Reasons for asking the cardholder to tap again; this wallet raises none.
 */
public enum TransactionRepeatReason {
}
