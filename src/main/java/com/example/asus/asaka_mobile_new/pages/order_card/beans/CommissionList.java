/*
 * Holds one commission entry as three strings, comission_code, comission_name and price, each read
 * and written through its own getter and setter; price is text, so callers must parse it before
 * any arithmetic.
 */
package com.example.asus.asaka_mobile_new.pages.order_card.beans;

public class CommissionList {
    String  comission_code,comission_name,price;

    public String getComission_code() {
        return comission_code;
    }

    public void setComission_code(String comission_code) {
        this.comission_code = comission_code;
    }

    public String getComission_name() {
        return comission_name;
    }

    public void setComission_name(String comission_name) {
        this.comission_name = comission_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
