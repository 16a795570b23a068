/*
 * Carries a card's state code and its readable state name as a plain pair, the same two values
 * Account keeps in sv_state and sv_state_name.
 */
package com.example.asus.asaka_mobile_new.pages.main.beans;

public class BlockCard {
    private String sv_state;
    private String sv_state_name;

    public String getSv_state() {
        return sv_state;
    }

    public void setSv_state(String sv_state) {
        this.sv_state = sv_state;
    }

    public String getSv_state_name() {
        return sv_state_name;
    }

    public void setSv_state_name(String sv_state_name) {
        this.sv_state_name = sv_state_name;
    }
}
