package com.quatalin.hce.dao;

/**
 * Why a started contactless payment ended without a cryptogram.
 */
public enum TransactionAbortReason {
    TERMINAL_LOST
}
