/*
 * Immutable holder for a login phone number, SMS code and card flag, all passed to the constructor
 * as strings and read through getters.
 */
package com.example.asus.asaka_mobile_new.db.beans;

public class LoginData {
    String phoneNumber;
    String sms;
    String is_card;

    public LoginData(String phoneNumber, String sms, String is_card) {
        this.phoneNumber = phoneNumber;
        this.sms = sms;
        this.is_card = is_card;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSms() {
        return sms;
    }

    public String getIs_card() {
        return is_card;
    }
}
