/*
 * List-row contract with HEADER, ITEM and CUSTOM_HEADER type codes, a position and an attached
 * object.
 */
package com.example.asus.asaka_mobile_new.interfaces;

public interface Section {

    int HEADER = 0;
    int ITEM = 1;
    int CUSTOM_HEADER = 2;

    int type();

    long getType();

    int sectionPosition();

    Object sectionObject();
}
