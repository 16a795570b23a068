/*
 * Single callback carrying a filter's code, text and date as strings.
 */
package com.example.asus.asaka_mobile_new.interfaces;

public interface FilterInterface {
    void filter(String code, String text, String filterDate);
}
