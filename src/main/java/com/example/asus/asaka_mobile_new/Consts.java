/*
 * Fixed connection values, SMS center list and schema version that FidoApplication copies into
 * AppPreferences and MobileDBHelper at startup.
 */
package com.example.asus.asaka_mobile_new;

public class Consts {
    public static final String SERVER_ADDRESS_IP = "203.0.113.10";
    public static final String SERVER_ADDRESS_HOST = "203.0.113.10";
    public static final int SERVER_PORT = 7745;
    public static int DB_VERSION = 7;

    public static final String[] SMS_CENTERS = {"2800", "SmsCenter"};

}
