package com.example.asus.asaka_mobile_new.pages.money_transaction.beans;

import com.example.asus.asaka_mobile_new.pages.conversion.beans.CurrencyConver;

/**
 * The conversion of a remittance request ("conversion"): its rate and currencies, with both sums.
 */
public class RemConversion extends CurrencyConver {
    private String from_sum;
    private String to_sum;

    public void setFrom_sum(String from_sum) {
        this.from_sum = from_sum;
    }

    public void setTo_sum(String to_sum) {
        this.to_sum = to_sum;
    }
}
