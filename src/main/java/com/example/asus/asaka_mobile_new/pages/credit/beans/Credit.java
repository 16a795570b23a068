/*
 * Holds one credit record as text fields, each with a getter and a setter. Every field is a String
 * except the boolean isAddPage, which starts false; the String fields start null until set.
 * Setters store the value as passed, with no parsing, trimming or checks, so amounts, rates and
 * dates stay text and any conversion is left to the caller. Every field of CreditList also appears
 * here under the same name and accessor, alongside further fields such as the claim, status and
 * term values.
 */
package com.example.asus.asaka_mobile_new.pages.credit.beans;

public class Credit {
    /**
     * Set independently of condition_name below; nothing in this class keeps the two consistent.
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
     * The _curr and _arrear fields in this block are separate values; this class never derives one
     * from the other or sums them.
     */
    private String dept_curr;

    private String dept_arrear;

    private String perc_curr;

    private String perc_arrear;

    /**
     * These acc_ fields line up by suffix with the four fields above, but each is set and read on
     * its own.
     */
    private String acc_dept_curr;

    private String acc_dept_arrear;

    private String acc_perc_curr;

    private String acc_perc_arrear;

    /**
     * A field of its own with separate accessors; setting acc_perc_arrear does not touch it.
     */
    private String acc_perc_arrear2;

    private String graph;

    private String loan_id;

    private String credit_arrear;

    private String credit_curr;

    /**
     * Free text; this class defines no fixed set of values for it.
     */
    private String type;

    private String perc_rate;

    private String curr_balance;

    /**
     * From here on, fields are declared in a different order from the accessors below, which begin
     * with product_id.
     */
    private String product_id;
    private String product_name;
    private String error_msg;
    private String claim_num;
    private String claim_date;
    private String summ_claim;
    private String mfo;
    private String credit_id;
    private String credit_name;
    /**
     * The only non-String field. Because its accessors are isAddPage and setAddPage,
     * JavaBeans-style introspection sees a property named addPage, not isAddPage.
     */
    private boolean isAddPage=false;
    private String credit_total_sum;
    private String credit_type;
    private String fio;
    private String credit_pay_sum;
    private String credit_left_day;
    private String credit_left_sum;
    private String credit_left_date;
    /**
     * Kept as text, so a value such as "12" must be parsed before it can be used as a number.
     */
    private String loan_term;
    /**
     * Separate from guar_types declared earlier; setting one leaves the other unchanged.
     */
    private String guar_type;
    private String status;
    private String initiation_date;
    private String description;
    private String operation_code;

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
     * Returns null until a message is set; an empty string set here is returned as an empty
     * string, not as null.
     */
    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getClaim_num() {
        return claim_num;
    }

    public void setClaim_num(String claim_num) {
        this.claim_num = claim_num;
    }

    public String getClaim_date() {
        return claim_date;
    }

    public void setClaim_date(String claim_date) {
        this.claim_date = claim_date;
    }

    public String getSumm_claim() {
        return summ_claim;
    }

    public void setSumm_claim(String summ_claim) {
        this.summ_claim = summ_claim;
    }

    public String getMfo() {
        return mfo;
    }

    public void setMfo(String mfo) {
        this.mfo = mfo;
    }

    public String getCredit_name() {
        return credit_name;
    }

    public void setCredit_name(String credit_name) {
        this.credit_name = credit_name;
    }

    public String getCredit_id() {
        return credit_id;
    }

    public void setCredit_id(String credit_id) {
        this.credit_id = credit_id;
    }

    /**
     * Returns false on a fresh object until setAddPage(true) is called.
     */
    public boolean isAddPage() {
        return isAddPage;
    }

    public void setAddPage(boolean addPage) {
        isAddPage = addPage;
    }

    public String getCredit_total_sum() {
        return credit_total_sum;
    }

    public void setCredit_total_sum(String credit_total_sum) {
        this.credit_total_sum = credit_total_sum;
    }

    public String getCredit_type() {
        return credit_type;
    }

    public void setCredit_type(String credit_type) {
        this.credit_type = credit_type;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getCredit_pay_sum() {
        return credit_pay_sum;
    }

    public void setCredit_pay_sum(String credit_pay_sum) {
        this.credit_pay_sum = credit_pay_sum;
    }

    public String getCredit_left_day() {
        return credit_left_day;
    }

    public void setCredit_left_day(String credit_left_day) {
        this.credit_left_day = credit_left_day;
    }

    public String getCredit_left_sum() {
        return credit_left_sum;
    }

    public void setCredit_left_sum(String credit_left_sum) {
        this.credit_left_sum = credit_left_sum;
    }

    public String getCredit_left_date() {
        return credit_left_date;
    }

    public void setCredit_left_date(String credit_left_date) {
        this.credit_left_date = credit_left_date;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public void setLoan_term(String loan_term) {
        this.loan_term = loan_term;
    }

    public String getGuar_type() {
        return guar_type;
    }

    public void setGuar_type(String guar_type) {
        this.guar_type = guar_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInitiation_date() {
        return initiation_date;
    }

    public void setInitiation_date(String initiation_date) {
        this.initiation_date = initiation_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returned exactly as stored; a rate such as "18.5" stays text and needs parsing before any
     * arithmetic.
     */
    public String getPerc_rate() {
        return perc_rate;
    }

    public void setPerc_rate(String perc_rate) {
        this.perc_rate = perc_rate;
    }

    /**
     * Returns whatever text was last set; no value is computed from the debt or percent fields.
     */
    public String getCurr_balance() {
        return curr_balance;
    }

    public void setCurr_balance(String curr_balance) {
        this.curr_balance = curr_balance;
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

    /**
     * Plural counterpart of getGuar_type; the two accessors read different fields.
     */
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

    /**
     * Reads only acc_perc_arrear2, not acc_perc_arrear.
     */
    public String getAcc_perc_arrear2() {
        return acc_perc_arrear2;
    }

    public void setAcc_perc_arrear2(String acc_perc_arrear2) {
        this.acc_perc_arrear2 = acc_perc_arrear2;
    }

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

    /**
     * Returns the free-text type with no check against any set of allowed values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Last field with accessors; like the rest, it is null until set.
     */
    public String getOperation_code() {
        return operation_code;
    }

    public void setOperation_code(String operation_code) {
        this.operation_code = operation_code;
    }
}
