/*
 * Message encodings JSON, XML and custom, with fixed integer codes 1 to 3.
 */
package com.example.asus.asaka_mobile_new.enums;

public enum MessageFormat {

    JSON(1),
    XML(2),
    CUSTOM(3);

    private final int id;

    MessageFormat(int id) { this.id = id; }

    public int getValue() { return id; }

}
