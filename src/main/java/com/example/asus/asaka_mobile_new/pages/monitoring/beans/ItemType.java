/*
 * Integer view-type codes for Model: Post is 1 and Header is 2.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.beans;

public class ItemType {
    public static final Integer Post = 1;
    public static final Integer Header = 2;
}
