/*
 * Holds one calculated row as six String fields with plain getters and setters; all start null and
 * are stored exactly as passed.
 */
package com.example.asus.asaka_mobile_new.pages.credit.beans;

public class CreditCalculatedInfo {
    private String oper_date;
    private String saldo_dept;
    private String sum_all;
    private String sum_percent;
    private String sum_dept;
    /**
     * Text like the rest, so rows compared by this value as strings put "10" before "9"; numeric
     * ordering requires parsing it first.
     */
    private String month_number;

    public String getOper_date() {
        return oper_date;
    }

    public void setOper_date(String oper_date) {
        this.oper_date = oper_date;
    }

    public String getSaldo_dept() {
        return saldo_dept;
    }

    public void setSaldo_dept(String saldo_dept) {
        this.saldo_dept = saldo_dept;
    }

    public String getSum_all() {
        return sum_all;
    }

    public void setSum_all(String sum_all) {
        this.sum_all = sum_all;
    }

    public String getSum_percent() {
        return sum_percent;
    }

    public void setSum_percent(String sum_percent) {
        this.sum_percent = sum_percent;
    }

    public String getSum_dept() {
        return sum_dept;
    }

    public void setSum_dept(String sum_dept) {
        this.sum_dept = sum_dept;
    }

    public String getMonth_number() {
        return month_number;
    }

    public void setMonth_number(String month_number) {
        this.month_number = month_number;
    }
}
