/*
 * Holds one entry as seven String fields with plain getters and setters and no conversion.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.beans;

public class MonitoringCurrencyCard {

    /**
     * These fields have package access, so classes in this package can read and write them
     * directly without the setters. Each starts as null, and every value, amount included, is kept
     * as text.
     */
    String filial_code, card_number, amount, oper_date, abvr_name, accnt_ccy, type;

    public String getFilial_code() {
        return filial_code;
    }

    public void setFilial_code(String filial_code) {
        this.filial_code = filial_code;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOper_date() {
        return oper_date;
    }

    public void setOper_date(String oper_date) {
        this.oper_date = oper_date;
    }

    public String getAbvr_name() {
        return abvr_name;
    }

    public void setAbvr_name(String abvr_name) {
        this.abvr_name = abvr_name;
    }

    public String getAccnt_ccy() {
        return accnt_ccy;
    }

    public void setAccnt_ccy(String accnt_ccy) {
        this.accnt_ccy = accnt_ccy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
