/*
 * Holds one remittance type as plain strings for id, name, description and image name, plus its
 * list of CurrencyRate entries, exposed through getters and setters that do no checks.
 */
package com.example.asus.asaka_mobile_new.pages.money_transaction.beans;

import com.example.asus.asaka_mobile_new.pages.conversion.beans.CurrencyRate;

import java.util.ArrayList;

public class RemittanceType {

    /**
     * The fields are package-private, so classes in this package may read or assign them directly
     * and bypass the setters. Fields that are never set stay null.
     */
    String remittance_type_id;
    String remittance_type_name;
    String remittance_descript;
    String remittance_image_name;
    ArrayList<CurrencyRate> currencyRates;

    public ArrayList<CurrencyRate> getCurrencyRates() {
        return currencyRates;
    }

    public void setCurrencyRates(ArrayList<CurrencyRate> currencyRates) {
        this.currencyRates = currencyRates;
    }

    public String getRemittance_type_name() {
        return remittance_type_name;
    }

    public void setRemittance_type_name(String remittance_type_name) {
        this.remittance_type_name = remittance_type_name;
    }

    /**
     * MoneyTransactionFragment copies this id, together with the name, into its transfer-system
     * picker.
     */
    public String getRemittance_type_id() {
        return remittance_type_id;
    }

    public void setRemittance_type_id(String remittance_type_id) {
        this.remittance_type_id = remittance_type_id;
    }

    public String getRemittance_descript() {
        return remittance_descript;
    }

    public void setRemittance_descript(String remittance_descript) {
        this.remittance_descript = remittance_descript;
    }

    public String getRemittance_image_name() {
        return remittance_image_name;
    }

    public void setRemittance_image_name(String remittance_image_name) {
        this.remittance_image_name = remittance_image_name;
    }
}
