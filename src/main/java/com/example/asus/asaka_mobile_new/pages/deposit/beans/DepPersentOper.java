/*
 * Has the same four string fields and accessors as DepOperHis (date, oper_sum, amount and
 * oper_name) but is a separate class, so one cannot be passed where the other is expected.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.beans;

public class DepPersentOper {
    private String date;
    /**
     * Sums stay text; any arithmetic needs the caller to parse them first.
     */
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
