/*
 * Bean for one bank entry, with a prefix, a percent and a bank name as Strings and bank_logo as an
 * int.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class P2pAvailableBanks {
    private String prefix;
    private String percent;
    private String     bank_name;
    /**
     * bank_logo is a primitive int, so an unset instance reports 0 rather than null.
     */
    private int bank_logo;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(int bank_logo) {
        this.bank_logo = bank_logo;
    }
}
