/*
 * Plain mutable bean for one service group: an icon name, four language variants of the name, an
 * order value and a group code, all stored as unparsed Strings. PaymentModel holds a list of these
 * in service_groups, and nothing here converts or validates a value.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class Group {
    private  String icon_name;
    private  String name_en;
    private  String name_ru;
    private  String name_uzc;
    private  String name_uzl;
    /**
     * order is text, so sorting by it compares strings unless a caller parses it first; for
     * example "10" sorts before "9" as text.
     */
    private  String order;
    private  String service_group_code;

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

    public String getService_group_code() {
        return service_group_code;
    }

    public void setService_group_code(String service_group_code) {
        this.service_group_code = service_group_code;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
