/*
 * Holds one currency conversion between cards as ten string fields that are set one by one and
 * read back through getters. No field is validated, converted or defaulted, so each one stays null
 * until its setter runs.
 */
package com.example.asus.asaka_mobile_new.pages.conversion.beans;

/**
 * One conversion from "conversion_histories". An empty message means it went through; date may be
 * absent (null).
 */
public class ConversionHisItem {
    /**
     * The amounts, currencies and rate are kept as text exactly as they were set, so any
     * arithmetic or formatting must parse them first.
     */
    private String val_amount;
    private String from_currency;
    private String to_currency;
    private String sum_amount;
    private String message;
    private String state;
    private String to_Card;
    private String from_Card;
    private String date;
    private String cur_rate;

    public void setVal_amount(String val_amount) {
        this.val_amount = val_amount;
    }

    public void setFrom_currency(String from_currency) {
        this.from_currency = from_currency;
    }

    public void setTo_currency(String to_currency) {
        this.to_currency = to_currency;
    }

    public String getSum_amount() {
        return sum_amount;
    }

    public void setSum_amount(String sum_amount) {
        this.sum_amount = sum_amount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTo_Card() {
        return to_Card;
    }

    public void setTo_Card(String to_Card) {
        this.to_Card = to_Card;
    }

    public String getFrom_Card() {
        return from_Card;
    }

    public void setFrom_Card(String from_Card) {
        this.from_Card = from_Card;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The rate is a string like the amounts, so it keeps whatever digits and separators it was
     * given.
     */
    public String getCur_rate() {
        return cur_rate;
    }

    public void setCur_rate(String cur_rate) {
        this.cur_rate = cur_rate;
    }
}
