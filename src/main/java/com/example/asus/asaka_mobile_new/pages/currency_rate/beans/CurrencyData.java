/*
 * Plain holder for one currency's entry. The codes and the three rates are kept as raw strings,
 * and the adapter parses the rates after turning commas into dots.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate.beans;

public class CurrencyData {
    private String currency_code;
    private String currency_char;
    private String selling_rate;
    private String buying_rate;
    private String sb_course;
    /**
     * New entries are visible by default; the bottom sheet lists only entries whose flag is still
     * true.
     */
    private boolean show = true;
    /**
     * Defaults to 0 until set; nothing in this class reads it.
     */
    private int order;

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_char() {
        return currency_char;
    }

    public void setCurrency_char(String currency_char) {
        this.currency_char = currency_char;
    }

    public String getSelling_rate() {
        return selling_rate;
    }

    public void setSelling_rate(String selling_rate) {
        this.selling_rate = selling_rate;
    }

    public String getBuying_rate() {
        return buying_rate;
    }

    public void setBuying_rate(String buying_rate) {
        this.buying_rate = buying_rate;
    }

    public String getSb_course() {
        return sb_course;
    }

    public void setSb_course(String sb_course) {
        this.sb_course = sb_course;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
