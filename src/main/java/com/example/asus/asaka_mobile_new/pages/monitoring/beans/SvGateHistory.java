/*
 * Carries one card transaction as strings only, so dates, times and the amount stay text and any
 * parsing happens where they are read. Every field has a setter, but response, orgdev and street
 * have no getter, so they cannot be read back through this class. Gson reads and writes fields
 * directly, so those three still travel in the JSON to CheckFragment along with the rest.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.beans;

/**
 * One card history entry (UZCARD SV-Gate, HUMO or Visa history, or a receipt after a payment).
 * It travels to CheckFragment as Gson JSON. totalAmount, a day's total that the history screens
 * set, starts as "".
 */
public class SvGateHistory {
    private String unique_numIntrans;
    /**
     * The card number is held exactly as supplied; this class does no masking of its own.
     */
    private String hidden_cardnumber;
    private String transaction_time;
    private String transaction_date;
    private String bankDate;
    /**
     * The amount is text, and this class does no unit conversion or arithmetic on it.
     */
    private String amount_in_tiyn;
    private String response;
    /**
     * reversal and credit are kept as raw strings, and their meaning is decided by the code that
     * reads them.
     */
    private String reversal;
    private String orgdev;
    private String merchant;
    private String terminal;
    private String merchantName;
    private String street;
    private String city;
    private String credit;
    private String transaction_code;
    private String currency;
    /**
     * This field starts as an empty string rather than null, so getTotalAmount never returns null
     * before setTotalAmount is called. Gson builds the object with the implicit no-argument
     * constructor, so an entry parsed from JSON that lacks totalAmount still holds "".
     */
    private String totalAmount = "";

    public String getUnique_numIntrans() {
        return unique_numIntrans;
    }

    public void setUnique_numIntrans(String unique_numIntrans) {
        this.unique_numIntrans = unique_numIntrans;
    }

    public String getHidden_cardnumber() {
        return hidden_cardnumber;
    }

    public void setHidden_cardnumber(String hidden_cardnumber) {
        this.hidden_cardnumber = hidden_cardnumber;
    }

    public String getTransaction_time() {
        return transaction_time;
    }

    public void setTransaction_time(String transaction_time) {
        this.transaction_time = transaction_time;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getBankDate() {
        return bankDate;
    }

    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public String getAmount_in_tiyn() {
        return amount_in_tiyn;
    }

    public void setAmount_in_tiyn(String amount_in_tiyn) {
        this.amount_in_tiyn = amount_in_tiyn;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getReversal() {
        return reversal;
    }

    public void setReversal(String reversal) {
        this.reversal = reversal;
    }

    public void setOrgdev(String orgdev) {
        this.orgdev = orgdev;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getTransaction_code() {
        return transaction_code;
    }

    public void setTransaction_code(String transaction_code) {
        this.transaction_code = transaction_code;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
