/*
 * Holds one deposit operation: id, name, sum, info, property and the two flags is_readonly and
 * is_allowed. Every value is a String, so the flags are text and callers decide what counts as
 * set. The class neither checks nor converts anything.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.beans;

public class DepositOper {
    private String oper_id;
    private String name;
    /**
     * The sum is text too; parsing and formatting are left to callers.
     */
    private String sum;
    private String is_readonly;
    private String oper_info;
    private String is_allowed;
    private String oper_property;

    public String getOper_property() {
        return oper_property;
    }

    public void setOper_property(String oper_property) {
        this.oper_property = oper_property;
    }

    public String getOper_id() {
        return oper_id;
    }

    public void setOper_id(String oper_id) {
        this.oper_id = oper_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getIs_readonly() {
        return is_readonly;
    }

    public void setIs_readonly(String is_readonly) {
        this.is_readonly = is_readonly;
    }

    public String getOper_info() {
        return oper_info;
    }

    public void setOper_info(String oper_info) {
        this.oper_info = oper_info;
    }

    public String getIs_allowed() {
        return is_allowed;
    }

    public void setIs_allowed(String is_allowed) {
        this.is_allowed = is_allowed;
    }
}
