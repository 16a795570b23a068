/*
 * Holds the description of one credit product as sixteen text fields, each with a plain getter and
 * setter and no logic between them. Amounts, rates, percentages, periods and the online flag are
 * all kept as String, so any caller that compares or calculates with them must parse them first
 * and handle a failed parse. Every field is null until its setter is called, and the setters
 * accept any string, including an empty one.
 */
package com.example.asus.asaka_mobile_new.pages.credit.beans;

public class CreditProducts {
    /**
     * The identifier is text, so equality is string equality: "01" and "1" do not match.
     */
    private String product_id;
    private String credit_product_name;
    private String additional_info;
    /**
     * min_sum and max_sum are separate strings, and this class does not check that the minimum is
     * not above the maximum.
     */
    private String min_sum;
    private String max_sum;
    private String period_months_max;
    private String first_pay_percent_max;
    /**
     * The percent_rate_* fields are independent strings that this class never relates to each
     * other.
     */
    private String percent_rate_max;
    private String purpose_name;
    /**
     * The online flag is stored as a String rather than a boolean, so any test of it has to
     * compare its text.
     */
    private String is_online;
    private String percent_rate_dlo;
    private String grace_period_max;
    private String delivery_form_name;
    private String term_type;
    private String percent_rate_osn;
    /**
     * max_term sits beside period_months_max with no link between them here; each is set and read
     * on its own.
     */
    private String max_term;

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCredit_product_name() {
        return credit_product_name;
    }

    public void setCredit_product_name(String credit_product_name) {
        this.credit_product_name = credit_product_name;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    public String getMin_sum() {
        return min_sum;
    }

    public void setMin_sum(String min_sum) {
        this.min_sum = min_sum;
    }

    public String getMax_sum() {
        return max_sum;
    }

    public void setMax_sum(String max_sum) {
        this.max_sum = max_sum;
    }

    public String getPeriod_months_max() {
        return period_months_max;
    }

    public void setPeriod_months_max(String period_months_max) {
        this.period_months_max = period_months_max;
    }

    public String getFirst_pay_percent_max() {
        return first_pay_percent_max;
    }

    public void setFirst_pay_percent_max(String first_pay_percent_max) {
        this.first_pay_percent_max = first_pay_percent_max;
    }

    public String getPercent_rate_max() {
        return percent_rate_max;
    }

    public void setPercent_rate_max(String percent_rate_max) {
        this.percent_rate_max = percent_rate_max;
    }

    public String getPurpose_name() {
        return purpose_name;
    }

    public void setPurpose_name(String purpose_name) {
        this.purpose_name = purpose_name;
    }

    public String getPercent_rate_dlo() {
        return percent_rate_dlo;
    }

    public void setPercent_rate_dlo(String percent_rate_dlo) {
        this.percent_rate_dlo = percent_rate_dlo;
    }

    public String getGrace_period_max() {
        return grace_period_max;
    }

    public void setGrace_period_max(String grace_period_max) {
        this.grace_period_max = grace_period_max;
    }

    public String getDelivery_form_name() {
        return delivery_form_name;
    }

    public void setDelivery_form_name(String delivery_form_name) {
        this.delivery_form_name = delivery_form_name;
    }

    public String getTerm_type() {
        return term_type;
    }

    public void setTerm_type(String term_type) {
        this.term_type = term_type;
    }

    public String getPercent_rate_osn() {
        return percent_rate_osn;
    }

    public void setPercent_rate_osn(String percent_rate_osn) {
        this.percent_rate_osn = percent_rate_osn;
    }

    public String getMax_term() {
        return max_term;
    }

    public void setMax_term(String max_term) {
        this.max_term = max_term;
    }
}
