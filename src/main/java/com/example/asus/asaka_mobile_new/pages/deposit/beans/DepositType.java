/*
 * Describes one deposit product variant: terms, rates, minimum sums, and replenishment, withdrawal
 * and prolongation settings, all held as strings with plain getters and setters. NewDepositAdapter
 * reads keeping_time, percent, min_sum and additional_info from these entries to build a group's
 * row. The other fields are not read there.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.beans;

public class DepositType {
    private String deposit_type;
    private String deposit_type_name;
    /**
     * The first type's additional_info becomes the row's expandable description.
     */
    private String additional_info;
    private String replenishement;
    private String prolongation;
    private String has_replenishment;
    private String has_partial_withdrawal;
    private String periodicity;
    /**
     * The adapter checks keeping_time with contains for "D", "M" and "Y" to choose the unit word.
     * With none of them it shows the unlimited title, and a null value throws there.
     */
    private String keeping_time;
    private String allow_shoot;
    private String allowed_shoot_type;
    /**
     * Rates appear only if the first type's percent matches [0-9.]*. Values with a dot are parsed
     * by new BigDecimal, which throws NumberFormatException on text it cannot read, such as two
     * dots.
     */
    private String percent;
    /**
     * min_sum is shown formatted with a currency suffix when Main.stringContainsNumber accepts it,
     * and as raw text otherwise.
     */
    private String min_sum;
    private String min_expense;
    private String min_sum_deposit;
    private String periodicity_type;
    /**
     * percent_txt is kept apart from percent; the adapter builds its rate text from percent alone.
     */
    private String percent_txt;

    public String getDeposit_type() {
        return deposit_type;
    }

    public void setDeposit_type(String deposit_type) {
        this.deposit_type = deposit_type;
    }

    public String getProlongation() {
        return prolongation;
    }

    public void setProlongation(String prolongation) {
        this.prolongation = prolongation;
    }

    public String getMin_sum() {
        return min_sum;
    }

    public void setMin_sum(String min_sum) {
        this.min_sum = min_sum;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getHas_partial_withdrawal() {
        return has_partial_withdrawal;
    }

    public void setHas_partial_withdrawal(String has_partial_withdrawal) {
        this.has_partial_withdrawal = has_partial_withdrawal;
    }

    public String getDeposit_type_name() {
        return deposit_type_name;
    }

    public void setDeposit_type_name(String deposit_type_name) {
        this.deposit_type_name = deposit_type_name;
    }

    public String getHas_replenishment() {
        return has_replenishment;
    }

    public void setHas_replenishment(String has_replenishment) {
        this.has_replenishment = has_replenishment;
    }

    public String getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    public String getKeeping_time() {
        return keeping_time;
    }

    public void setKeeping_time(String keeping_time) {
        this.keeping_time = keeping_time;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    public String getReplenishement() {
        return replenishement;
    }

    public void setReplenishement(String replenishement) {
        this.replenishement = replenishement;
    }

    public String getPeriodicity_type() {
        return periodicity_type;
    }

    public void setPeriodicity_type(String periodicity_type) {
        this.periodicity_type = periodicity_type;
    }

    public String getAllow_shoot() {
        return allow_shoot;
    }

    public void setAllow_shoot(String allow_shoot) {
        this.allow_shoot = allow_shoot;
    }

    public String getAllowed_shoot_type() {
        return allowed_shoot_type;
    }

    public void setAllowed_shoot_type(String allowed_shoot_type) {
        this.allowed_shoot_type = allowed_shoot_type;
    }

    public String getMin_sum_deposit() {
        return min_sum_deposit;
    }

    public void setMin_sum_deposit(String min_sum_deposit) {
        this.min_sum_deposit = min_sum_deposit;
    }

    public String getPercent_txt() {
        return percent_txt;
    }

    public void setPercent_txt(String percent_txt) {
        this.percent_txt = percent_txt;
    }

    public String getMin_expense() {
        return min_expense;
    }

    public void setMin_expense(String min_expense) {
        this.min_expense = min_expense;
    }
}
