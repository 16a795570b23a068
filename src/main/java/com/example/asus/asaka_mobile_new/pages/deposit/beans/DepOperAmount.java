/*
 * Holds an amount and an is_edit_amount flag, both kept as strings and null until their setters
 * run.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.beans;

public class DepOperAmount {
    private String amount;
    private String is_edit_amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIs_edit_amount() {
        return is_edit_amount;
    }

    public void setIs_edit_amount(String is_edit_amount) {
        this.is_edit_amount = is_edit_amount;
    }
}
