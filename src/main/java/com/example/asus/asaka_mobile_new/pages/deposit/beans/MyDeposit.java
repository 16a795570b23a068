/*
 * Holds one of the user's deposits as text: ids, name, state, amounts, dates, accounts, currency
 * and rate, each a String with a getter and setter. Nothing is parsed, rounded or checked, so null
 * and empty values stay as given. Callers must convert amounts and dates themselves.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.beans;

public class MyDeposit {
    private String dep_id;
    private String name;
    /**
     * state_id and state_name are stored independently; setting one does not update the other.
     */
    private String state_id;
    private String state_name;
    private String deposit_info;
    /**
     * current_amount, percent_amount and start_sum are separate strings; no total or relation
     * among them is computed here.
     */
    private String current_amount;
    private String percent_amount;
    private String start_sum;
    /**
     * end_date, crated_date, closed_date and closed_day are all free text, with no format enforced
     * by this class.
     */
    private String end_date;
    private String crated_date;
    private String closed_date;
    /**
     * percent_account and main_account are stored exactly as given, with no link checked between
     * them.
     */
    private String percent_account;
    private String cashbox_type;
    /**
     * currency and currency_name are kept side by side, with no consistency enforced between them.
     */
    private String currency;
    private String currency_name;
    /**
     * percent is text; unlike the adapter's rate display, no scaling to two places happens here.
     */
    private String percent;
    private String main_account;
    private String closed_day;

    public String getClosed_day() {
        return closed_day;
    }

    public void setClosed_day(String closed_day) {
        this.closed_day = closed_day;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getMain_account() {
        return main_account;
    }

    public void setMain_account(String main_account) {
        this.main_account = main_account;
    }

    public String getDeposit_info() {
        return deposit_info;
    }

    public void setDeposit_info(String deposit_info) {
        this.deposit_info = deposit_info;
    }

    public String getPercent_amount() {
        return percent_amount;
    }

    public void setPercent_amount(String percent_amount) {
        this.percent_amount = percent_amount;
    }

    public String getCashbox_type() {
        return cashbox_type;
    }

    public void setCashbox_type(String cashbox_type) {
        this.cashbox_type = cashbox_type;
    }

    public String getCrated_date() {
        return crated_date;
    }

    public void setCrated_date(String crated_date) {
        this.crated_date = crated_date;
    }

    public String getClosed_date() {
        return closed_date;
    }

    public void setClosed_date(String closed_date) {
        this.closed_date = closed_date;
    }

    public String getPercent_account() {
        return percent_account;
    }

    public void setPercent_account(String percent_account) {
        this.percent_account = percent_account;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStart_sum() {
        return start_sum;
    }

    public void setStart_sum(String start_sum) {
        this.start_sum = start_sum;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }
}
