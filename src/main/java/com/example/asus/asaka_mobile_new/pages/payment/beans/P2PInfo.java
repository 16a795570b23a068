/*
 * Mutable bean with a holder, a limit, an interbank value, a percent and a receiver card expiry,
 * each an unparsed String that starts null.
 */
package com.example.asus.asaka_mobile_new.pages.payment.beans;

public class P2PInfo {
    private String  holder;
    private String  limit;
    private String  interbank;
    /**
     * percent stays text, so a caller doing arithmetic must parse it and handle null or
     * non-numeric input itself.
     */
    private String  percent;
    private String cardReceiverExpire;

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getInterbank() {
        return interbank;
    }

    public void setInterbank(String interbank) {
        this.interbank = interbank;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCardReceiverExpire() {
        return cardReceiverExpire;
    }

    public void setCardReceiverExpire(String cardReceiverExpire) {
        this.cardReceiverExpire = cardReceiverExpire;
    }

}
