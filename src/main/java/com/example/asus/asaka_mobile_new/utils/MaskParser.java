/*
 * Turns a mask name or a plain length into a maximum input length and an input type code.
 */
package com.example.asus.asaka_mobile_new.utils;

public class MaskParser {
    private static final int TYPE_DATE = 1;
    private static final int TYPE_DECIMAL = 2;
    private static final int TYPE_NUMBER = 3;
    private static final int TYPE_TEXT = 4;
    private static final int TYPE_ANY = 5;
    private int maxLength;
    private int type;

    public MaskParser(String mask) {

        // Names are matched ignoring case; any other name leaves maxLength and type at 0.
        if (mask.equalsIgnoreCase("phone")) {
            maxLength = 13;
            type = TYPE_NUMBER;
        } else if (mask.equalsIgnoreCase("card_number")) {
            maxLength = 16;
            type = TYPE_NUMBER;
        } else if (mask.equalsIgnoreCase("date_expire")) {
            maxLength = 5;
            type = TYPE_NUMBER;
        }

    }
    public MaskParser(int maxLength) {
        // type stays 0, which matches none of the TYPE constants.
        this.maxLength = maxLength;
    }


    public int getMaxLength() {
        return maxLength;
    }

    public int getType() {
        return type;
    }
}
