package com.example.asus.asaka_mobile_new.pages.payment.beans;

/**
 * A payment parameter sent to the server: its key, value and level position.
 */
public class KeyValue {
    private String key;
    private String value;
    private String level_position;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLevel_position() {
        return level_position;
    }

    public void setLevel_position(String level_position) {
        this.level_position = level_position;
    }
}
