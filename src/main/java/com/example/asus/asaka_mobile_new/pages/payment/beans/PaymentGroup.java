/*
 * Describes one service group and the services in it, along with String constants that name a
 * table and its columns. The constructor fills the code, name, icon and order but not
 * service_list, which stays null until setService_list is called, so readers of getService_list
 * must handle null.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

import java.util.ArrayList;

public class PaymentGroup implements Cloneable {
    public static final String TABLE_NAME = "service_groups";
    public static final String SERVICE_GROUP_CODE = "service_group_code";
    public static final String INDEX_NAME_RU = "name_ru";
    public static final String INDEX_NAME_EN = "name_en";
    public static final String INDEX_NAME_UL = "name_uzl";
    public static final String INDEX_NAME_UC = "name_uzc";
    /**
     * ORDER maps to the column ord, not to the spelling of the order field below.
     */
    public static final String ORDER = "ord";
    public static final String CONTRACT_ID = "contract_id";
    /**
     * PAYMENT_TYPE and PAYMENT_DETAIL_CODE hold the same column name, so both refer to one column.
     */
    public static final String PAYMENT_TYPE = "payment_detail_code";
    public static final String INFO = "info";
    public static final String MIN = "min_amount";
    public static final String MAX = "max_amount";
    public static final String PAYMENT_DETAIL_CODE = "payment_detail_code";
    public static final String ICON_NAME = "icon_name";
    public String icon_name;
    public ArrayList<PaymentService> service_list;
    public String group_code;
    public String name;
    public String order;

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    /**
     * Uses Object.clone, which copies field references, so the clone and the original share one
     * service_list and changes to that list show in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PaymentGroup(String group_code, String name, String icon_name, String order) {
        this.group_code = group_code;
        this.name = name;
        this.icon_name = icon_name;
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getGroup_code() {
        return group_code;
    }

    public String getName() {
        return name;
    }

    public void setService_list(ArrayList<PaymentService> service_list) {
        this.service_list = service_list;
    }

    public ArrayList<PaymentService> getService_list() {
        return this.service_list;
    }
}
