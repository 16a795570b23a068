/*
 * Holds one credit operation as seven String fields with getters and setters. is_allowed and
 * is_readonly are text, not booleans, so any test on them is a string comparison, and max_amount
 * stays unparsed text.
 */
package com.example.asus.asaka_mobile_new.pages.credit.beans;

public class CreditOperations {
    private String oper_id;
    private String name;
    private String is_allowed;
    private String oper_info;
    /**
     * Independent of is_allowed; setting one flag never changes the other.
     */
    private String is_readonly;
    private String operation_property;
    private String max_amount;

    /**
     * Returns the amount as text, so a value such as "1000.00" must be parsed before it can be
     * compared numerically.
     */
    public String getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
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

    public String getIs_allowed() {
        return is_allowed;
    }

    public void setIs_allowed(String is_allowed) {
        this.is_allowed = is_allowed;
    }

    public String getOper_info() {
        return oper_info;
    }

    public void setOper_info(String oper_info) {
        this.oper_info = oper_info;
    }

    public String getIs_readonly() {
        return is_readonly;
    }

    public void setIs_readonly(String is_readonly) {
        this.is_readonly = is_readonly;
    }

    public String getOperation_property() {
        return operation_property;
    }

    public void setOperation_property(String operation_property) {
        this.operation_property = operation_property;
    }
}
