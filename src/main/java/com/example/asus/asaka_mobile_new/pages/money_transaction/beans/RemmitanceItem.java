/*
 * Carries the fields of one remittance request as strings, plus an optional conversion. Most
 * fields have both a getter and a setter. remittance_id, operation_id, operation_name,
 * remittance_type_img_name, modified_date, client_phone and conversion have only setters, so they
 * can be filled but not read back through this class. Amounts and dates stay text, so any parsing
 * or formatting happens in the code that reads them.
 */
package com.example.asus.asaka_mobile_new.pages.money_transaction.beans;

/**
 * One remittance request from "client_requests". conversion is null when the request has none.
 */
public class RemmitanceItem {
    private String remittance_id;
    private String operation_id;
    private String operation_name;
    private String remittance_type_name;
    private String remittance_type_img_name;
    /**
     * The amount is kept as text, so no rounding or number parsing happens in this class.
     */
    private String remittance_amount;
    private String modified_date;
    private String client_phone;
    private String card_number;
    /**
     * The state is held twice, as state_id and as state_name, and nothing here keeps the two
     * consistent.
     */
    private String state_id;
    /**
     * Both created_date and modified_date are stored exactly as set; this class applies no date
     * format.
     */
    private String created_date;
    private String state_name;
    private String fio;
    private String message;
    private String country;
    private String currency_name;
    /**
     * The type is RemConversion, which extends CurrencyConver with from_sum and to_sum. Without a
     * getter, the only way in is setConversion.
     */
    private RemConversion conversion;

    public void setRemittance_id(String remittance_id) {
        this.remittance_id = remittance_id;
    }

    public void setOperation_id(String operation_id) {
        this.operation_id = operation_id;
    }

    public void setOperation_name(String operation_name) {
        this.operation_name = operation_name;
    }

    public String getRemittance_type_name() {
        return remittance_type_name;
    }

    public void setRemittance_type_name(String remittance_type_name) {
        this.remittance_type_name = remittance_type_name;
    }

    public void setRemittance_type_img_name(String remittance_type_img_name) {
        this.remittance_type_img_name = remittance_type_img_name;
    }

    public String getRemittance_amount() {
        return remittance_amount;
    }

    public void setRemittance_amount(String remittance_amount) {
        this.remittance_amount = remittance_amount;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public void setConversion(RemConversion conversion) {
        this.conversion = conversion;
    }
}
