/*
 * Holds one credit group: its name, type, currency and flags as text, plus a list of
 * CreditProducts. SpinnerChooserAdapter reaches this data through Main, taking the group at
 * CreateCreditFragment's position and then a product's term type by row index.
 */
package com.example.asus.asaka_mobile_new.pages.credit.beans;

import java.util.ArrayList;

public class CreditGroupTypes {

    private String name;
    private String credit_group_type;
    private String currency;
    private String currency_name;
    private String type_info;
    /**
     * A flag kept as a String, not a boolean, so any test on it is a text comparison.
     */
    private String is_online;
    private ArrayList<CreditProducts> creditProducts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCredit_group_type() {
        return credit_group_type;
    }

    public void setCredit_group_type(String credit_group_type) {
        this.credit_group_type = credit_group_type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object; it is null until setCreditProducts is called.
     */
    public ArrayList<CreditProducts> getCreditProducts() {
        return creditProducts;
    }

    public void setCreditProducts(ArrayList<CreditProducts> creditProducts) {
        this.creditProducts = creditProducts;
    }
}
