/*
 * Carries four text values for an online credit: a loan sum, a loan uid, a client name and a
 * filial code. Each starts as null and is only read or replaced through its plain getter and
 * setter.
 */
package com.example.asus.asaka_mobile_new.pages.credit.beans;

public class OnlineCreditInfo {
    /**
     * The sum is text, so a caller doing arithmetic must parse it first.
     */
    private String loan_summ;
    private String loan_uid;
    private String client_name;
    private String filial_code;

    public String getLoan_summ() {
        return loan_summ;
    }

    public void setLoan_summ(String loan_summ) {
        this.loan_summ = loan_summ;
    }

    public String getLoan_uid() {
        return loan_uid;
    }

    public void setLoan_uid(String loan_uid) {
        this.loan_uid = loan_uid;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getFilial_code() {
        return filial_code;
    }

    public void setFilial_code(String filial_code) {
        this.filial_code = filial_code;
    }
}
