/*
 * Empty class with no members or behavior.
 */
package com.example.asus.asaka_mobile_new;

public class DataBindingInfo {
}
