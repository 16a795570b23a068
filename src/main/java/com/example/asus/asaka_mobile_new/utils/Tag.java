package com.example.asus.asaka_mobile_new.utils;

/**
 * A view tag that marks a field as required (Main.getRequiredViews reads it).
 */
public class Tag {
    private final boolean required;

    public Tag(boolean required) {
        this.required = required;
    }

    public boolean isRequired() {
        return required;
    }
}
