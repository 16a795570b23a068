/*
 * Holds one payment service entry: icon name, contract id, payment detail code, payment type,
 * order and a name index, with String constants naming the service_types table and its columns.
 * PaymentGroup keeps a list of these, and values are stored as given with no parsing; contract_id
 * is already an int.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class PaymentService {

    public static final String TABLE_NAME = "service_types";
    public static final String SERVICE_GROUP_CODE = "service_group_code";
    public static final String INDEX_NAME_UL = "name_uzl";
    public static final String INDEX_NAME_UC = "name_uzc";
    public static final String INDEX_NAME_RU = "name_ru";
    public static final String INDEX_NAME_EN = "name_en";
    public static final String ICON_NAME = "icon_name";
    /**
     * ORDER is the column name ord, matching the ord field.
     */
    public static final String ORDER = "ord";
    public String ord;
    public String icon_name;
    /**
     * nameIndex holds one name string, while the table columns named by the INDEX_NAME_* constants
     * hold one per language.
     */
    public String nameIndex;
    public String payment_detail_code;
    public String payment_type;
    /**
     * contract_id is an int here but a String in Service, so moving a value between the two needs
     * Integer.parseInt or String.valueOf.
     */
    public int contract_id;

    /**
     * Arguments come in a different order from the field declarations; contract_id is the only
     * int, and the four Strings after it are easy to swap unnoticed.
     */
    public PaymentService(String icon_name, int contract_id, String payment_detail_code, String payment_type, String ord, String nameIndex) {
        this.icon_name = icon_name;
        this.contract_id = contract_id;
        this.payment_detail_code = payment_detail_code;
        this.payment_type = payment_type;
        this.ord = ord;
        this.nameIndex = nameIndex;
    }

    public PaymentService(String icon_name, int contract_id, String payment_detail_code, String payment_type, String ord, String nameIndex, String service_group_code, String service_group_code_id) {
        this.icon_name = icon_name;
        this.contract_id = contract_id;
        this.payment_detail_code = payment_detail_code;
        this.payment_type = payment_type;
        this.ord = ord;
        this.nameIndex = nameIndex;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public int getContract_id() {
        return contract_id;
    }

    public void setContract_id(int contract_id) {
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

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public String getNameIndex() {
        return nameIndex;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }
}
