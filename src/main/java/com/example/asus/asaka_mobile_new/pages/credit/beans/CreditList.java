/*
 * Holds one credit as 26 String fields with getters and setters and no other logic. All of its
 * field names and accessors also exist in Credit, which adds further fields; neither class refers
 * to the other. Every field starts null and is stored as passed, so numbers and dates stay text
 * until a caller parses them.
 */
package com.example.asus.asaka_mobile_new.pages.credit.beans;

public class CreditList {
    /**
     * The first three fields here come last in Credit, so the two classes list their shared fields
     * in different orders.
     */
    private String product_id;
    private String product_name;
    private String error_msg;
    /**
     * Set independently of condition_name; this class does not keep the two in step.
     */
    private String condition;
    private String condition_name;
    private String contract_code;
    private String contract_date;
    private String summ_loan;
    private String open_date;
    private String close_date;
    private String guar_types;
    /**
     * The _curr and _arrear values are separate fields; no total is derived from them here.
     */
    private String dept_curr;
    private String dept_arrear;
    private String perc_curr;
    private String perc_arrear;
    /**
     * These acc_ fields line up by suffix with the four fields above, but each is stored on its
     * own.
     */
    private String acc_dept_curr;
    private String acc_dept_arrear;
    private String acc_perc_curr;
    private String acc_perc_arrear;
    /**
     * A separate value from acc_perc_arrear, with its own accessors.
     */
    private String acc_perc_arrear2;
    private String graph;
    private String loan_id;
    private String credit_arrear;
    private String credit_curr;
    /**
     * Text, so a rate such as "18.5" must be parsed before use in arithmetic.
     */
    private String perc_rate;
    private String curr_balance;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * Returns null until set; an empty string set here is returned unchanged.
     */
    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition_name() {
        return condition_name;
    }

    public void setCondition_name(String condition_name) {
        this.condition_name = condition_name;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public String getContract_date() {
        return contract_date;
    }

    public void setContract_date(String contract_date) {
        this.contract_date = contract_date;
    }

    public String getSumm_loan() {
        return summ_loan;
    }

    public void setSumm_loan(String summ_loan) {
        this.summ_loan = summ_loan;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getClose_date() {
        return close_date;
    }

    public void setClose_date(String close_date) {
        this.close_date = close_date;
    }

    public String getGuar_types() {
        return guar_types;
    }

    public void setGuar_types(String guar_types) {
        this.guar_types = guar_types;
    }

    public String getDept_curr() {
        return dept_curr;
    }

    public void setDept_curr(String dept_curr) {
        this.dept_curr = dept_curr;
    }

    public String getDept_arrear() {
        return dept_arrear;
    }

    public void setDept_arrear(String dept_arrear) {
        this.dept_arrear = dept_arrear;
    }

    public String getPerc_curr() {
        return perc_curr;
    }

    public void setPerc_curr(String perc_curr) {
        this.perc_curr = perc_curr;
    }

    public String getPerc_arrear() {
        return perc_arrear;
    }

    public void setPerc_arrear(String perc_arrear) {
        this.perc_arrear = perc_arrear;
    }

    public String getAcc_dept_curr() {
        return acc_dept_curr;
    }

    public void setAcc_dept_curr(String acc_dept_curr) {
        this.acc_dept_curr = acc_dept_curr;
    }

    public String getAcc_dept_arrear() {
        return acc_dept_arrear;
    }

    public void setAcc_dept_arrear(String acc_dept_arrear) {
        this.acc_dept_arrear = acc_dept_arrear;
    }

    public String getAcc_perc_curr() {
        return acc_perc_curr;
    }

    public void setAcc_perc_curr(String acc_perc_curr) {
        this.acc_perc_curr = acc_perc_curr;
    }

    public String getAcc_perc_arrear() {
        return acc_perc_arrear;
    }

    public void setAcc_perc_arrear(String acc_perc_arrear) {
        this.acc_perc_arrear = acc_perc_arrear;
    }

    public String getAcc_perc_arrear2() {
        return acc_perc_arrear2;
    }

    public void setAcc_perc_arrear2(String acc_perc_arrear2) {
        this.acc_perc_arrear2 = acc_perc_arrear2;
    }

    /**
     * Stored and returned as one string; this class gives it no structure.
     */
    public String getGraph() {
        return graph;
    }

    public void setGraph(String graph) {
        this.graph = graph;
    }

    public String getLoan_id() {
        return loan_id;
    }

    public void setLoan_id(String loan_id) {
        this.loan_id = loan_id;
    }

    public String getPerc_rate() {
        return perc_rate;
    }

    public void setPerc_rate(String perc_rate) {
        this.perc_rate = perc_rate;
    }

    public String getCurr_balance() {
        return curr_balance;
    }

    public void setCurr_balance(String curr_balance) {
        this.curr_balance = curr_balance;
    }

    /**
     * The last two pairs of accessors follow perc_rate and curr_balance, not the order in which
     * the fields are declared.
     */
    public String getCredit_arrear() {
        return credit_arrear;
    }

    public void setCredit_arrear(String credit_arrear) {
        this.credit_arrear = credit_arrear;
    }

    public String getCredit_curr() {
        return credit_curr;
    }

    public void setCredit_curr(String credit_curr) {
        this.credit_curr = credit_curr;
    }
}
