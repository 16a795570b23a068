/*
 * Stores the app's login settings in a SQLite database named LoginData, with one small table per
 * setting: fingerprint state, password, PIN, pattern and the phone/SMS/card login record. Every
 * insert method deletes the table's rows before inserting one, so each table keeps at most one
 * row, and every getter reads only the first row and returns empty strings when there is none.
 * Password, PIN and pattern go through AESUtils.encrypt on write and AESUtils.decrypt on read.
 * When decryption throws, the getter returns the stored text unchanged and writes it back through
 * the insert method, which encrypts it.
 */
package com.example.asus.asaka_mobile_new.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.asus.asaka_mobile_new.db.beans.LoginData;
import com.example.asus.asaka_mobile_new.utils.AESUtils;
import com.example.asus.asaka_mobile_new.utils.Logger;

public class LoginPasswordDBHelper extends SQLiteOpenHelper {

    /**
     * Assigned only by createTables; every other method opens the database itself through
     * getWritableDatabase or getReadableDatabase.
     */
    private SQLiteDatabase db;

    public LoginPasswordDBHelper(Context context) {
        super(context, "LoginData", null, DatabaseHelper.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All five statements share one try, so an SQLException from one skips the tables after
        // it; the error is only printed, and createTables can later add whatever is missing.
        try {
            db.execSQL("create table if not exists fingerprint(" + DatabaseHelper.FINGERPRINT + " varchar(255));");
            db.execSQL("create table app_pin(" + DatabaseHelper.PIN + " varchar2(255));");
            db.execSQL("create table if not exists app_password(" + DatabaseHelper.PASSWORD + " varchar2(255));");
            db.execSQL("create table app_login_data(" + DatabaseHelper.TEL_NUMBER + " varchar2(255),"
                                                      + DatabaseHelper.SMS + " varchar2(255),"
                                                      + DatabaseHelper.IS_CARD + " varchar2(255));");
            db.execSQL("create table app_pattern(" + DatabaseHelper.PATTERN + " varchar2(255));");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each statement uses "if not exists", so on a database that already has some tables this
     * creates only the absent ones and keeps existing rows; errors are not caught and reach the
     * caller.
     */
    public void createTables(){
        db = getWritableDatabase();
        db.execSQL("create table if not exists fingerprint(" + DatabaseHelper.FINGERPRINT + " varchar(255));");
        db.execSQL("create table if not exists app_pin(" + DatabaseHelper.PIN + " varchar2(255));");
        db.execSQL("create table if not exists app_password(" + DatabaseHelper.PASSWORD + " varchar2(255));");
        db.execSQL("create table if not exists app_login_data(" + DatabaseHelper.TEL_NUMBER + " varchar2(255),"
                                                      + DatabaseHelper.SMS + " varchar2(255),"
                                                      + DatabaseHelper.IS_CARD + " varchar2(255));");
        db.execSQL("create table if not exists app_pattern(" + DatabaseHelper.PATTERN + " varchar2(255));");
    }

    /**
     * The delete and insert are separate statements with no transaction, so if the insert fails
     * the table is left empty and getFingerPrintState returns an empty string. A null state is
     * stored as the text "null" by String.valueOf.
     */
    public void changeFingerprintState(String state) {
        try {
            getWritableDatabase().execSQL("DELETE from fingerprint");
            String query = "INSERT INTO fingerprint (" + DatabaseHelper.FINGERPRINT +
                    ") VALUES(?);";
            getWritableDatabase().execSQL(query, new Object[]{String.valueOf(state)});
        } catch (SQLiteException ignored) {
        }

    }

    /**
     * Returns the first stored state, or an empty string when the table is empty or the query
     * raises an SQLiteException.
     */
    public String getFingerPrintState() {
        Cursor cursor = null;
        String state = "";
        try {
            cursor = getReadableDatabase().rawQuery("SELECT " + DatabaseHelper.FINGERPRINT + " FROM fingerprint", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                state = cursor.getString(cursor.getColumnIndex(DatabaseHelper.FINGERPRINT));
            }

        } catch (SQLiteException ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return state;
    }

    public void insertPassword(String password){
        try{
            getWritableDatabase().execSQL("DELETE from app_password");
            String query = "INSERT INTO app_password (" + DatabaseHelper.PASSWORD + ") VALUES(?);";
            // Encryption runs after the delete above, so if AESUtils.encrypt throws, the generic
            // catch logs it and the table is left with no password.
            getWritableDatabase().execSQL(query, new Object[]{String.valueOf(AESUtils.encrypt(password))});
        } catch (SQLiteException e) {
            Logger.writeLogError(e.getLocalizedMessage());
        } catch (Exception e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }
    }

    public String getPassword() {
        Cursor cursor = null;
        String password = "";
        String notDecryptedPassword = "";
        try {
            // An SQLiteException here is swallowed and leaves password as "", the same result as
            // an empty table.
            cursor = getReadableDatabase().rawQuery("SELECT " + DatabaseHelper.PASSWORD + " FROM app_password", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                notDecryptedPassword = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PASSWORD));
                password = AESUtils.decrypt(notDecryptedPassword);
            }

        } catch (SQLiteException ignored) {}
        catch (Exception e) {
            // stored value could not be decrypted: return it as is and store it again encrypted
            password = notDecryptedPassword;
            // insertPassword catches its own errors, so a failed rewrite still returns the raw
            // value.
            insertPassword(password);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return password;
    }

    /**
     * Follows the delete-then-insert order of insertPassword: a failure in encryption or in the
     * insert is logged and leaves app_pin empty, after which getPin returns an empty string.
     */
    public void insertPin(String pin){
        try {
            getWritableDatabase().execSQL("DELETE from app_pin");
            String query = "INSERT INTO app_pin (" + DatabaseHelper.PIN + ") VALUES(?);";
            getWritableDatabase().execSQL(query, new Object[]{String.valueOf(AESUtils.encrypt(pin))});
        } catch (SQLiteException e) {
            Logger.writeLogError(e.getLocalizedMessage());
        } catch (Exception e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }
    }

    /**
     * Same as insertPin but for app_pattern; a failure leaves the table empty, and getPattern then
     * returns an empty string.
     */
    public void insertPattern(String pattern){
        try {
            getWritableDatabase().execSQL("DELETE from app_pattern");
            String query = "INSERT INTO app_pattern (" + DatabaseHelper.PATTERN + ") VALUES(?);";
            getWritableDatabase().execSQL(query, new Object[]{String.valueOf(AESUtils.encrypt(pattern))});
        } catch (SQLiteException e) {
            Logger.writeLogError(e.getLocalizedMessage());
        } catch (Exception e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }
    }

    /**
     * Clearing the row makes getPin return an empty string until insertPin is called again.
     */
    public void deletePin(){
        try {
            getWritableDatabase().execSQL("DELETE from app_pin");
        } catch (SQLiteException ignored) {
        }
    }

    public void deletePattern(){
        try {
            getWritableDatabase().execSQL("DELETE from app_pattern");
        } catch (SQLiteException ignored) {
        }
    }

    public String getPin() {
        Cursor cursor = null;
        String pin = "";
        String notDecryptedPin = "";
        try {
            cursor = getReadableDatabase().rawQuery("SELECT " + DatabaseHelper.PIN + " FROM app_pin", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                notDecryptedPin = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PIN));
                pin = AESUtils.decrypt(notDecryptedPin);
            }

        } catch (SQLiteException ignored) {}
        catch (Exception e) {
            // Any non-SQLite exception lands here, including one from AESUtils.decrypt. The raw
            // column value is what gets re-encrypted and returned.
            Logger.writeLogError(e.getLocalizedMessage());
            // stored value could not be decrypted: store it again encrypted and return it as is
            try {
                // If the failure came before the column was read, notDecryptedPin is still "", so
                // an encrypted empty string is stored and "" is returned.
                insertPin(notDecryptedPin);
            } catch (Exception e1) {
                Logger.writeLogError(e1.getLocalizedMessage());
            }
            pin = notDecryptedPin;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pin;
    }

    /**
     * Mirrors getPin for app_pattern. The first row is decrypted, and "" comes back when the table
     * is empty or on an SQLiteException. On any other exception the raw value is re-stored through
     * insertPattern and returned.
     */
    public String getPattern() {
        Cursor cursor = null;
        String pattern = "";
        String notDecryptedPatter = "";
        try {
            cursor = getReadableDatabase().rawQuery("SELECT " + DatabaseHelper.PATTERN + " FROM app_pattern", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                notDecryptedPatter = cursor.getString(cursor.getColumnIndex(DatabaseHelper.PATTERN));
                pattern = AESUtils.decrypt(notDecryptedPatter);
            }

        } catch (SQLiteException ignored) {}
        catch (Exception e) {
            Logger.writeLogError(e.getLocalizedMessage());
            // stored value could not be decrypted: store it again encrypted and return it as is
            try {
                insertPattern(notDecryptedPatter);
            } catch (Exception e1) {
                Logger.writeLogError(e1.getLocalizedMessage());
            }
            pattern = notDecryptedPatter;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pattern;
    }

    /**
     * Unlike the other writers this has no try, so an SQLiteException from the delete or the
     * insert reaches the caller. The three values are stored as given without AESUtils, and a null
     * argument becomes the text "null".
     */
    public void insertLoginData(String telNumber, String sms, String isCard){
        deleteLoginData();
        String query = "INSERT INTO app_login_data("
                + DatabaseHelper.TEL_NUMBER +
                "," + DatabaseHelper.SMS +
                "," + DatabaseHelper.IS_CARD + ") " +
                "VALUES(?,?,?);";
        getWritableDatabase().execSQL(query, new Object[]{String.valueOf(telNumber),
                String.valueOf(sms),
                String.valueOf(isCard)});
    }

    public void deleteLoginData(){
        getWritableDatabase().execSQL("DELETE from app_login_data");
    }

    /**
     * There is only a finally block, so a query error propagates after the cursor is closed; with
     * an empty table the returned LoginData holds three empty strings.
     */
    public LoginData getLoginData() {
        Cursor cursor = null;
        String telNumber = "";
        String sms = "";
        String isCard = "";
        try {
            cursor = getReadableDatabase().rawQuery("SELECT "
                    + DatabaseHelper.TEL_NUMBER + ","
                    + DatabaseHelper.SMS + ","
                    + DatabaseHelper.IS_CARD + " FROM app_login_data", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                telNumber = cursor.getString(cursor.getColumnIndex(DatabaseHelper.TEL_NUMBER));
                sms = cursor.getString(cursor.getColumnIndex(DatabaseHelper.SMS));
                isCard = cursor.getString(cursor.getColumnIndex(DatabaseHelper.IS_CARD));
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return new LoginData(telNumber, sms, isCard);
    }


    /**
     * Drops only app_login_data, app_pin and app_pattern, losing their rows. Fingerprint and
     * app_password are kept because onCreate's "if not exists" statements skip them. The two
     * version arguments are not read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("drop table if exists app_login_data");
        db.execSQL("drop table if exists app_pin");
        db.execSQL("drop table if exists app_pattern");
        onCreate(db);
    }
}
