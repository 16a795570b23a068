/*
 * Kinds of location, each mapped by hand to a fixed integer code from 1 to 4.
 */
package com.example.asus.asaka_mobile_new.enums;

public enum LocationTypes {

    FILIAL(1),
    BANKAMAT(2),
    MINI_BANK(3),
    INFO_KIOSK(4);

    private final int id;

    LocationTypes(int id) { this.id = id; }

    public int getValue() { return id; }

}
