/*
 * Single callback passing an overdraft's available amount, limit and currency code as strings.
 */
package com.example.asus.asaka_mobile_new.interfaces;

public interface ViewPagerScrollListenerInterface {
    void getOverdraftAvailable(String available, String limit, String currencyCode);
}
