/*
 * Plain data holder for one limit on a card: its name, card number, identifier, amount, used
 * amount and date. Each field has a getter and a setter with no checks. The pager adapter uses
 * limit_name as a tab title and displays limit_amount divided by 100.
 */
package com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans;

public class CardSvGateLimits {
    private String limit_name;
    private String card_number;
    private int plastic_cardOfthiscard;
    private int limit_identifier;
    /**
     * Kept as a long; LimitInfoAdapter displays it divided by 100 with two decimals and passes it
     * unchanged to SetLimitFragment.
     */
    private long limit_amount;
    private int amount_used;
    /**
     * Read as a T-separated value; only the part before the first T is displayed.
     */
    private String date;


    public String getLimit_name() {
        return limit_name;
    }

    public void setLimit_name(String limit_name) {
        this.limit_name = limit_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public int getPlastic_cardOfthiscard() {
        return plastic_cardOfthiscard;
    }

    public void setPlastic_cardOfthiscard(int plastic_cardOfthiscard) {
        this.plastic_cardOfthiscard = plastic_cardOfthiscard;
    }

    public int getLimit_identifier() {
        return limit_identifier;
    }

    public void setLimit_identifier(int limit_identifier) {
        this.limit_identifier = limit_identifier;
    }

    public long getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(long limit_amount) {
        this.limit_amount = limit_amount;
    }

    public int getAmount_used() {
        return amount_used;
    }

    public void setAmount_used(int amount_used) {
        this.amount_used = amount_used;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
