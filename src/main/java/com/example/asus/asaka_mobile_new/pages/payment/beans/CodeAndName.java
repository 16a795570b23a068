package com.example.asus.asaka_mobile_new.pages.payment.beans;

/**
 * A choice in a list sheet: its code, name, and temp_id (a template id, or a price).
 */
public class CodeAndName {
    private String code;
    private String name;
    private String temp_id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemp_id() {
        return temp_id;
    }

    public void setTemp_id(String temp_id) {
        this.temp_id = temp_id;
    }
}
