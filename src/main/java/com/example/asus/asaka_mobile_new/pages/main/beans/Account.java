/*
 * Holds one bank account or card record as string fields with getters and setters, filled by one
 * of three constructors or read from a DataInputStream. fromInputStream and toFullString cover the
 * same six fields in the same order: client ID, account ID, filial code, external account,
 * currency letter code and saldo. The joined string therefore mirrors what was read. toString
 * picks a display label from the account ID: an ordinary ID, the marker "empty", or none.
 */
package com.example.asus.asaka_mobile_new.pages.main.beans;

import java.io.DataInputStream;
import java.io.IOException;

public class Account {

    /**
     * Public, and no constructor or method of this class assigns it, so it stays null unless set
     * directly.
     */
    public String fio;
    /**
     * Static, so it belongs to no instance; getSerialVersionUID is its only reader here.
     */
    private static final long serialVersionUID = -6874435259223209027L;
    private short no;
    private String background;
    private String filial_code;
    private String account_external;
    private String currency_char_code;
    /**
     * The balance is kept as text exactly as received; this class does no parsing or arithmetic on
     * it.
     */
    private String saldo;
    private String owerdraft_limit;
    private String currency_code;
    private String pinct;
    private String account_id;
    private String account_name;
    private String client_id;
    private String status;
    private String card_number;
    private String date_expiry;
    private String processing_server_status;
    private String sv_state;
    private String sv_state_name;
    private String card_type;
    private String in_sum;
    private String out_sum;
    private String default_is;

    public String getSv_state_name() {
        return sv_state_name;
    }

    public void setSv_state_name(String sv_state_name) {
        this.sv_state_name = sv_state_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }


    public String getIn_sum() {
        return in_sum;
    }

    public void setIn_sum(String in_sum) {
        this.in_sum = in_sum;
    }

    public String getOut_sum() {
        return out_sum;
    }

    public void setOut_sum(String out_sum) {
        this.out_sum = out_sum;
    }

    public String getDefault_is() {
        return default_is;
    }

    public void setDefault_is(String default_is) {
        this.default_is = default_is;
    }

    /**
     * The owner's name goes into account_name, not fio; every field not passed stays null and no
     * stays 0.
     */
    public Account(String cardOwnersName, String cardNumbers, String currentAmount, String background, String currency_char_code) {

        this.setAccount_name(cardOwnersName);
        this.setCard_number(cardNumbers);
        this.setSaldo(currentAmount);
        this.setBackground(background);
        this.setCurrency_char_code(currency_char_code);
    }


    /**
     * Assigns the three fields directly; the result matches calling the setters, which only store
     * the value.
     */
    public Account(String card_number, String date_expiry,String saldo){
        this.card_number=card_number;
        this.date_expiry=date_expiry;
        this.saldo=saldo;
    }

    /**
     * Leaves every field null and no at 0, for records filled afterwards, for example by
     * fromInputStream.
     */
    public Account(){}

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getDate_expiry() {
        return date_expiry;
    }

    public void setDate_expiry(String date_expiry) {
        this.date_expiry = date_expiry;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getSv_state() {
        return sv_state;
    }

    public void setSv_state(String sv_state) {
        this.sv_state = sv_state;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public short getNo() {
        return no;
    }

    public void setNo(short no) {
        this.no = no;
    }

    public String getFilial_code() {
        return filial_code;
    }

    public void setFilial_code(String filial_code) {
        this.filial_code = filial_code;
    }

    public String getAccount_external() {
        return account_external;
    }

    public void setAccount_external(String account_external) {
        this.account_external = account_external;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public String getCurrency_char_code() {
        return currency_char_code;
    }

    public void setCurrency_char_code(String currency_char_code) {
        this.currency_char_code = currency_char_code;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getProcessing_server_status() {
        return processing_server_status;
    }

    public void setProcessing_server_status(String processing_server_status) {
        this.processing_server_status = processing_server_status;
    }

    /**
     * Reads six modified-UTF strings in a fixed order, so the stream must have been written with
     * writeUTF in exactly that order. A stream that ends early makes readUTF throw, leaving the
     * fields read before the failure already set. Returns this so the call can be chained onto new
     * Account().
     */
    public Account fromInputStream(DataInputStream in) throws IOException {
        this.setClient_id(in.readUTF());
        this.setAccount_id(in.readUTF());
        this.setFilial_code(in.readUTF());
        this.setAccount_external(in.readUTF());
        this.setCurrency_char_code(in.readUTF());
        this.setSaldo(in.readUTF());
        return this;
    }

    /**
     * Joins the same six fields with ":", e.g. client "7", account "12", filial "01", external
     * "A1", currency "USD", saldo "5.00" gives "7:12:01:A1:USD:5.00"; a null field appears as
     * "null" and colons inside values are not escaped.
     */
    public String toFullString() {
        return this.getClient_id() + ":" + this.getAccount_id() + ":" + this.getFilial_code() + ":" + this.getAccount_external() + ":" + this.getCurrency_char_code() + ":" + this.getSaldo();
    }

    public String toString() {
        // Any account ID other than "empty" gives "filial - external", e.g. "01 - A1"; the ID
        // "empty" gives the external account alone; a null ID gives the fixed label "Все счета".
        // equals is case-sensitive, so "EMPTY" takes the first branch.
        if(this.getAccount_id()!= null && !this.getAccount_id().equals("empty"))
            return this.getFilial_code() + " - " + this.getAccount_external();
        else if(this.getAccount_id()!= null && this.getAccount_id().equals("empty"))
            return this.getAccount_external();
        else
            return "Все счета";
    }


    public String getOwerdraft_limit() {
        return owerdraft_limit;
    }

    public void setOwerdraft_limit(String owerdraft_limit) {
        this.owerdraft_limit = owerdraft_limit;
    }

    public String getPinct() {
        return pinct;
    }

    public void setPinct(String pinct) {
        this.pinct = pinct;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
