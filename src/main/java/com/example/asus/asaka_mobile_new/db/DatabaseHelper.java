/*
 * Collects the table names, column names and schema version shared by the two SQLite helpers in
 * this package. Those helpers splice these strings straight into their SQL, so changing a value
 * changes the column name on disk, and rows written under the old name can no longer be read.
 */
package com.example.asus.asaka_mobile_new.db;

public class DatabaseHelper {

    public static final String CHECK_SAVED_CHECKS = "saved_checks";
    public static final String CHECK_SAVED_CHECKS_DETAILED = "saved_checks_detailed";
    public static final String CHECK_SAVED_CHECKS_PAYMENT = "saved_checks_payment";

    //saved_checks value
    public static final String CHECK_UTRNO = "utrnno";
    public static final String CHECK_MERCHANT_NAME = "merchantName";
    public static final String CHECK_MERCHANT = "merchant";
    public static final String CHECK_UTIME = "utime";
    public static final String CHECK_REQAMT = "reqamt";
    public static final String CHECK_TERMINAL = "terminal";
    public static final String CHECK_UDATE = "udate";
    public static final String CHECK_HPAN = "hpan";
    public static final String CREDIT = "credit";

    //saved_checks_detailed value
    public static final String CHECK_NAME = "check_name";
    public static final String CHECK_VALUE = "check_value";
    public static final String CHECK_CODE = "check_code";
    public static final String CHECK_ICON = "icon";


    //login data value
    public static final String TEL_NUMBER = "tel_number";
    public static final String SMS = "sms";
    public static final String  IS_CARD = "is_card";


    public static final String PIN = "pin";
    public static final String PATTERN = "pattern";
    public static final String PASSWORD = "password";
    public static final String FINGERPRINT = "state";

    /**
     * Passed to both helpers as the schema version. Raising it runs
     * LoginPasswordDBHelper.onUpgrade, which drops and recreates some tables, while
     * SavedDbHelper.onUpgrade does nothing.
     */
    public static final int DB_VERSION = 2;

}
