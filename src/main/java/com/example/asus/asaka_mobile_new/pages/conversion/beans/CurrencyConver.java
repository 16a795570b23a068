package com.example.asus.asaka_mobile_new.pages.conversion.beans;

/**
 * A conversion rate from one currency code to another, as the server sends it in "currency_rates"
 * (the conversion rates, and the rates of the transfer parameters).
 */
public class CurrencyConver {
    private String rate;
    private String from_currency;
    private String to_currency;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFrom_currency() {
        return from_currency;
    }

    public void setFrom_currency(String from_currency) {
        this.from_currency = from_currency;
    }

    public String getTo_currency() {
        return to_currency;
    }

    public void setTo_currency(String to_currency) {
        this.to_currency = to_currency;
    }
}
