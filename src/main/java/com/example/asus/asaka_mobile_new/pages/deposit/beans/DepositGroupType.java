/*
 * Describes one group of deposit products: its display name, two currency fields, type info, group
 * type, keeping time type and the list of DepositType entries. NewDepositAdapter renders each
 * group as one row.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.beans;

import java.util.List;

public class DepositGroupType {

    private String name;
    private String currency;
    private String type_info;
    /**
     * NewDepositAdapter compares currency_name with "UZS" to choose the sum suffix and to skip the
     * Visa card check, so a null value here makes that equals call throw.
     */
    private String currency_name;
    private String deposit_group_type;
    private String keeping_time_type;
    private List<DepositType> deposit_types;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public String getDeposit_group_type() {
        return deposit_group_type;
    }

    public void setDeposit_group_type(String deposit_group_type) {
        this.deposit_group_type = deposit_group_type;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this group. The adapter
     * needs the list to be non-empty.
     */
    public List<DepositType> getDeposit_types() {
        return deposit_types;
    }

    public void setDeposit_types(List<DepositType> deposit_types) {
        this.deposit_types = deposit_types;
    }

    public String getKeeping_time_type() {
        return keeping_time_type;
    }

    public void setKeeping_time_type(String keeping_time_type) {
        this.keeping_time_type = keeping_time_type;
    }
}
