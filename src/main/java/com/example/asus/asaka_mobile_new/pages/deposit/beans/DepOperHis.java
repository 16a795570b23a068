/*
 * Holds one operation record as four strings: date, oper_sum, amount and oper_name. Setters store
 * values unchanged and getters return them as stored.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.beans;

public class DepOperHis {

    /**
     * The date is plain text; no format is parsed or checked here.
     */
    private String date;
    private String oper_sum;
    private String amount;
    private String oper_name;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOper_sum() {
        return oper_sum;
    }

    public void setOper_sum(String oper_sum) {
        this.oper_sum = oper_sum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOper_name() {
        return oper_name;
    }

    public void setOper_name(String oper_name) {
        this.oper_name = oper_name;
    }
}
