/*
 * Generated data-binding id table holding only the catch-all id zero.
 */
package com.example.asus.asaka_mobile_new;

public class BR {
    public static final int _all = 0;
}
