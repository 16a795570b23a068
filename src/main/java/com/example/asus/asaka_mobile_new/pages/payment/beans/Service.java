/*
 * Mutable bean for one service: icon name, four language names, contract id, payment detail code,
 * payment type, order, amount limits, info and a group code, all Strings. PaymentModel holds a
 * list of these in service_list. No value is parsed or checked here, so min_amount and max_amount
 * stay text, and a caller comparing them with an amount must convert them and handle null.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class Service {
    private String icon_name;
    private String name_uzl;
    private String name_uzc;
    private String name_ru;
    private String name_en;
    /**
     * contract_id is a String here, while PaymentService stores an int, so copying between them
     * needs a conversion that fails on non-numeric text.
     */
    private String contract_id;
    private String payment_detail_code;
    private String payment_type;
    private String order;
    /**
     * The amount limits are text, so comparing them as Strings would put "100" before "99";
     * convert them to numbers before any range check.
     */
    private String max_amount;
    private String min_amount;
    private String info;
    private String service_group_code;

    public String getService_group_code() {
        return service_group_code;
    }

    public void setService_group_code(String service_group_code) {
        this.service_group_code = service_group_code;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getName_ru() {
        return name_ru;
    }

    public void setName_ru(String name_ru) {
        this.name_ru = name_ru;
    }

    public String getName_uzl() {
        return name_uzl;
    }

    public void setName_uzl(String name_uzl) {
        this.name_uzl = name_uzl;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_uzc() {
        return name_uzc;
    }

    public void setName_uzc(String name_uzc) {
        this.name_uzc = name_uzc;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getPayment_detail_code() {
        return payment_detail_code;
    }

    public void setPayment_detail_code(String payment_detail_code) {
        this.payment_detail_code = payment_detail_code;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


}
