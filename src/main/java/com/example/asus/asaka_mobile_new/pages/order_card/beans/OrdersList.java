/*
 * Carries one order record as nineteen private string fields, each reached only through its own
 * getter and setter pair. No setter checks or converts anything: a getter returns exactly what its
 * setter last received, null included, and a field that was never set stays null. Amounts, dates,
 * identifiers and states are all kept as text, so any parsing, comparison or arithmetic falls to
 * the code that reads the object.
 */
package com.example.asus.asaka_mobile_new.pages.order_card.beans;

public class OrdersList {
    /**
     * Every field is a String with no default, so a freshly built instance returns null from all
     * nineteen getters until something fills it.
     */
    private String client_id;
    private String order_type;
    private String background;
    /**
     * order_date and modified_date hold dates as plain text; no format is enforced here, so
     * sorting or comparing them depends on the format the producer used.
     */
    private String order_date;
    private String state;
    private String card_type;
    private String contract_id;
    /**
     * pay_amount is text too, so a value such as "150000.00" must be parsed before any sum or
     * comparison, and a malformed value only shows up at that point.
     */
    private String pay_amount;
    private String trans_id;
    private String modified_date;
    private String bank_user_id;
    private String client_address;
    private String fio;
    private String contact;
    /**
     * delivery_state is kept apart from state, and nothing in this class ties one to the other, so
     * the two can change independently.
     */
    private String delivery_state;
    private String filial_code;
    private String pay_purpose;
    private String reg_code;
    private String description;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public void setTrans_id(String trans_id) {
        this.trans_id = trans_id;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getBank_user_id() {
        return bank_user_id;
    }

    public void setBank_user_id(String bank_user_id) {
        this.bank_user_id = bank_user_id;
    }

    public String getClient_address() {
        return client_address;
    }

    public void setClient_address(String client_address) {
        this.client_address = client_address;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * The accessors for filial_code come before those for delivery_state, unlike the field order;
     * the order has no effect on behaviour.
     */
    public String getFilial_code() {
        return filial_code;
    }

    public void setFilial_code(String filial_code) {
        this.filial_code = filial_code;
    }

    public String getDelivery_state() {
        return delivery_state;
    }

    public void setDelivery_state(String delivery_state) {
        this.delivery_state = delivery_state;
    }

    public String getPay_purpose() {
        return pay_purpose;
    }

    public void setPay_purpose(String pay_purpose) {
        this.pay_purpose = pay_purpose;
    }

    public String getReg_code() {
        return reg_code;
    }

    public void setReg_code(String reg_code) {
        this.reg_code = reg_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
