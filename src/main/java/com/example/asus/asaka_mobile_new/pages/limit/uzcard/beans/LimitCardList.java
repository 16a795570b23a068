package com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans;

/**
 * A card linked to a main card for SV-Gate limits.
 */
public class LimitCardList {
    private String card_number;
    private String card_name;

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }
}
