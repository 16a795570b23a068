/*
 * Mutable holder for a card number and the in, out and balance amounts, each kept as a String with
 * no parsing or checking, so callers convert the amounts themselves.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class CreatePayment {
    /**
     * All four fields start null until their setters run.
     */
    private String cardNumber;
    private String in_sum;
    private String out_sum;
    private String balance;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getIn_sum() {
        return in_sum;
    }

    public void setIn_sum(String in_sum) {
        this.in_sum = in_sum;
    }

    public String getOut_sum() {
        return out_sum;
    }

    public void setOut_sum(String out_sum) {
        this.out_sum = out_sum;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

}
