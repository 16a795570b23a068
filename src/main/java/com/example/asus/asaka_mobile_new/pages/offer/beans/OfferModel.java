package com.example.asus.asaka_mobile_new.pages.offer.beans;

/**
 * A suggestion or complaint that the client sent (an online application, from "applications").
 */
public class OfferModel {
    private String fio;
    private String email;
    private String mobile_phone;
    private String theme;
    private String text;
    private String createdOn;

    public void setFio(String fio) {
        this.fio = fio;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }
}
