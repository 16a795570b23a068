package com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans;

/**
 * An SV-Gate limit kind or cycle type: its id and name.
 */
public class LimitParams {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
