package com.quatalin.hce.dao;

/**
 * A contactless payment as the terminal asked for it: amount in minor units and the 3-digit
 * numeric currency code.
 */
public final class Transaction {

    private final long amount;
    private final String currency;

    public Transaction(long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
