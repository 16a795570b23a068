/*
 * Keeps saved transaction receipts in a SQLite database named Checks, spread over three tables
 * linked by the utrnno column: saved_checks for full summaries, saved_checks_payment for shorter
 * payment summaries, and saved_checks_detailed for the name/value lines of a receipt. The
 * constructor creates the tables through createTables rather than onCreate, which is empty, and
 * that call also caches the writable database in a field that several methods share. The two
 * saveCheck overloads insert a summary only when its utrnno is not yet in that table.
 * insertCheckList and getCheckList write and read the lines for one utrnno. getAllChecks merges
 * both summary tables into one list, and deleteCheck removes a utrnno from all three.
 */
package com.example.asus.asaka_mobile_new.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.asus.asaka_mobile_new.db.beans.Checks;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.CheckPrint;
import com.example.asus.asaka_mobile_new.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SavedDbHelper extends SQLiteOpenHelper {

    /**
     * Set once by createTables during construction. insertCheckList, createTable, deleteCheck and
     * the nine-argument saveCheck write through it; the other methods call getReadableDatabase or
     * getWritableDatabase each time.
     */
    private SQLiteDatabase database;

    public SavedDbHelper(Context context) {
        super(context, "Checks", null, DatabaseHelper.DB_VERSION);
        // Runs in the constructor so that the tables exist, and the database field is set, before
        // any other method is called.
        createTables();
    }

    /**
     * Left empty because createTables builds every table with "if not exists" on each
     * construction, which also adds any table missing from an existing database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    private void createTables() {
        // The database is opened outside the try, so a failure to open reaches the constructor's
        // caller; only errors from the create statements are caught and printed.
        database = getWritableDatabase();
        try {
            database.execSQL("create table if not exists " + DatabaseHelper.CHECK_SAVED_CHECKS + "("
                    + DatabaseHelper.CHECK_UTRNO + " varchar2(255),"
                    + DatabaseHelper.CHECK_MERCHANT_NAME + " varchar2(255),"
                    + DatabaseHelper.CHECK_MERCHANT + " varchar2(255),"
                    + DatabaseHelper.CHECK_UTIME + " varchar2(255),"
                    + DatabaseHelper.CHECK_REQAMT + " varchar2(255),"
                    + DatabaseHelper.CHECK_TERMINAL + " varchar2(255),"
                    + DatabaseHelper.CHECK_UDATE + " varchar2(255),"
                    + DatabaseHelper.CHECK_HPAN + " varchar2(255),"
                    + DatabaseHelper.CREDIT + " varchar2(255));");
            database.execSQL("create table if not exists " + DatabaseHelper.CHECK_SAVED_CHECKS_DETAILED + "("
                    + DatabaseHelper.CHECK_NAME + " varchar2(255),"
                    + DatabaseHelper.CHECK_UTRNO + " varchar2(255),"
                    + DatabaseHelper.CHECK_VALUE + " varchar2(255),"
                    + DatabaseHelper.CHECK_CODE + " varchar2(255),"
                    + DatabaseHelper.CHECK_ICON + " varchar2(255));");
            database.execSQL("create table if not exists " + DatabaseHelper.CHECK_SAVED_CHECKS_PAYMENT+ "("
                    + DatabaseHelper.CHECK_UTRNO + " varchar2(255),"
                    + DatabaseHelper.CHECK_MERCHANT_NAME + " varchar2(255),"
                    + DatabaseHelper.CHECK_UTIME + " varchar2(255),"
                    + DatabaseHelper.CHECK_UDATE + " varchar2(255));");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, so raising DB_VERSION leaves all three tables and their rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    /**
     * Creates only saved_checks_detailed, with the same columns as in createTables; nothing is
     * caught, so SQL errors go to the caller.
     */
    public void createTable() {
        database.execSQL("create table if not exists " + DatabaseHelper.CHECK_SAVED_CHECKS_DETAILED + "("
                + DatabaseHelper.CHECK_NAME + " varchar2(255),"
                + DatabaseHelper.CHECK_UTRNO + " varchar2(255),"
                + DatabaseHelper.CHECK_VALUE + " varchar2(255),"
                + DatabaseHelper.CHECK_CODE + " varchar2(255),"
                + DatabaseHelper.CHECK_ICON + " varchar2(255));");
    }

    /**
     * Inserts one saved_checks_detailed row per list element, each tagged with the given utrnno.
     * No duplicate check is made, so calling it twice for the same utrnno stores every line twice.
     * A null list throws from size(), and null fields are stored as the text "null".
     */
    public void insertCheckList(List<CheckPrint> checkList, String utrnno) {
        if (checkList.size() != 0) {
            for (int i = 0; i < checkList.size(); i++) {
                try {
                    String insertQuery = "INSERT INTO saved_checks_detailed ("
                            + DatabaseHelper.CHECK_NAME + ","
                            + DatabaseHelper.CHECK_UTRNO + ","
                            + DatabaseHelper.CHECK_VALUE + ","
                            + DatabaseHelper.CHECK_CODE + ","
                            + DatabaseHelper.CHECK_ICON + ") " +
                            "VALUES(?,?,?,?,?);";
                    database.execSQL(insertQuery, new Object[]{String.valueOf(checkList.get(i).getName()),
                            String.valueOf(utrnno),
                            String.valueOf(checkList.get(i).getValue()),
                            String.valueOf(checkList.get(i).getCode()),
                            String.valueOf(checkList.get(i).getIcon())});
                } catch (Exception e) {
                    // A failed row is skipped without logging and the loop continues, so some
                    // lines of a receipt may be stored and others not.
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Returns a new list of the lines for one utrnno, each with name, value, code and icon set but
     * no utrnno; the list is empty when nothing matches. No ORDER BY is given, so the order is
     * whatever SQLite returns.
     */
    public ArrayList<CheckPrint> getCheckList(String utrnno) throws java.sql.SQLException {
        ArrayList<CheckPrint> checkList = new ArrayList<>();
        String searchQuery = "select * from " + DatabaseHelper.CHECK_SAVED_CHECKS_DETAILED + " where " + DatabaseHelper.CHECK_UTRNO + " = ? ";
        Cursor cursor = this.getReadableDatabase().rawQuery(searchQuery, new String[]{String.valueOf(utrnno)});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                // Column positions are looked up once before the loop because they are the same
                // for every row of this cursor.
                int checkNameColumnIndex = cursor.getColumnIndex(DatabaseHelper.CHECK_NAME);
                int checkValueColumnIndex = cursor.getColumnIndex(DatabaseHelper.CHECK_VALUE);
                int checkCodeColumnIndex = cursor.getColumnIndex(DatabaseHelper.CHECK_CODE);
                int checkIconColumnIndex = cursor.getColumnIndex(DatabaseHelper.CHECK_ICON);

                do {
                    CheckPrint check = new CheckPrint();

                    check.setName(cursor.getString(checkNameColumnIndex));
                    check.setValue(cursor.getString(checkValueColumnIndex));
                    check.setCode(cursor.getString(checkCodeColumnIndex));
                    check.setIcon(cursor.getString(checkIconColumnIndex));

                    checkList.add(check);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return checkList;
    }

    /**
     * Returns true only when a new row is inserted. The existence check reads saved_checks alone,
     * so a utrnno already held in saved_checks_payment is still inserted here, and getAllChecks
     * will then list it twice.
     */
    public boolean saveCheck(String utrnno, String merchantName, String merchant, String utime,
                             String reqamt, String terminal, String udate, String hpan, String credit) {
        try {
            String selectQuery = "SELECT utrnno FROM saved_checks WHERE utrnno = ?";

            String existingUtrno = null;
            Cursor cursor = getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(utrnno)});
            // The loop keeps the last matching value, but any match at all makes existingUtrno
            // non-null and turns the call into a no-op that returns false.
            if (cursor.moveToFirst()) {
                do {
                    existingUtrno = cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_UTRNO));
                } while (cursor.moveToNext());
            }
            cursor.close();

            if (existingUtrno == null) {
                String query = "INSERT INTO " + DatabaseHelper.CHECK_SAVED_CHECKS + " ("
                        + DatabaseHelper.CHECK_UTRNO + ","
                        + DatabaseHelper.CHECK_MERCHANT_NAME + ","
                        + DatabaseHelper.CHECK_MERCHANT + ","
                        + DatabaseHelper.CHECK_UTIME + ","
                        + DatabaseHelper.CHECK_REQAMT + ","
                        + DatabaseHelper.CHECK_TERMINAL + ","
                        + DatabaseHelper.CHECK_UDATE + ","
                        + DatabaseHelper.CHECK_HPAN + ","
                        + DatabaseHelper.CREDIT + ")" +
                        "VALUES(?,?,?,?,?,?,?,?,?);";

                database.execSQL(query, new Object[]{String.valueOf(utrnno),
                        String.valueOf(merchantName),
                        String.valueOf(merchant),
                        String.valueOf(utime),
                        String.valueOf(reqamt),
                        String.valueOf(terminal),
                        String.valueOf(udate),
                        String.valueOf(hpan),
                        String.valueOf(credit)});
                return true;
            } else {
                return false;
            }
        } catch (SQLiteException e) {
            // An SQLiteException from the lookup or the insert is logged and reported as false,
            // the same result as a duplicate, so callers cannot tell the two apart.
            Logger.writeLogError(DatabaseHelper.CHECK_SAVED_CHECKS + " ERROR" + e.getMessage());
            return false;
        }
    }

    /**
     * Four-field variant for saved_checks_payment with the same rule. It inserts and returns true
     * when the utrnno is new in that table, and returns false when it already exists or on an
     * SQLiteException.
     */
    public boolean saveCheck(String utrnno, String merchantName, String utime, String udate) {
        try {
            String selectQuery = "SELECT utrnno FROM saved_checks_payment WHERE utrnno = ?";

            String existingUtrno = null;
            Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(utrnno)});
            if (cursor.moveToFirst()) {
                do {
                    existingUtrno = cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_UTRNO));
                } while (cursor.moveToNext());
            }
            cursor.close();

            if (existingUtrno == null) {
                String query = "INSERT INTO " + DatabaseHelper.CHECK_SAVED_CHECKS_PAYMENT + " ("
                        + DatabaseHelper.CHECK_UTRNO + ","
                        + DatabaseHelper.CHECK_MERCHANT_NAME + ","
                        + DatabaseHelper.CHECK_UTIME + ","
                        + DatabaseHelper.CHECK_UDATE + ")" +
                        "VALUES(?,?,?,?);";

                this.getWritableDatabase().execSQL(query, new Object[]{String.valueOf(utrnno),
                        String.valueOf(merchantName),
                        String.valueOf(utime),
                        String.valueOf(udate)});
                return true;
            } else {
                return false;
            }
        } catch (SQLiteException e) {
            Logger.writeLogError(DatabaseHelper.CHECK_SAVED_CHECKS + " ERROR" + e.getMessage());
            return false;
        }
    }

    /**
     * Clears both summary tables and the lines in saved_checks_detailed. Returns true even
     * when no row matched; false only on a SQLite error.
     */
    public boolean deleteCheck(String utrno) {
        try {
            // The three deletes run without a transaction, so an SQLiteException after the first
            // one leaves the rows in the later tables in place.
            database.delete(DatabaseHelper.CHECK_SAVED_CHECKS,
                    DatabaseHelper.CHECK_UTRNO + " = ?", new String[]{utrno});
            database.delete(DatabaseHelper.CHECK_SAVED_CHECKS_PAYMENT,
                    DatabaseHelper.CHECK_UTRNO + " = ?", new String[]{utrno});
            database.delete(DatabaseHelper.CHECK_SAVED_CHECKS_DETAILED,
                    DatabaseHelper.CHECK_UTRNO + " = ?", new String[]{utrno});
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * Reads every saved_checks row first and then every saved_checks_payment row into one list, so
     * full summaries come before payment ones. For example, two full rows and one payment row give
     * a three-element list whose last element has empty merchant, reqamt, terminal, hpan and
     * credit fields.
     */
    public List<Checks> getAllChecks() {
        try {
            List<Checks> checks = new ArrayList<>();
            // Select All Query
            Cursor cursor = this.getReadableDatabase().rawQuery("SELECT  * FROM " + DatabaseHelper.CHECK_SAVED_CHECKS, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Checks check = new Checks();
                    check.setUtrnno(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_UTRNO)));
                    check.setUdate(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_UDATE)));
                    check.setMerchantName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_MERCHANT_NAME)));
                    check.setMerchant(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_MERCHANT)));
                    check.setUtime(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_UTIME)));
                    check.setReqamt(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_REQAMT)));
                    check.setTerminal(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_TERMINAL)));
                    check.setHpan(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHECK_HPAN)));
                    check.setCredit(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CREDIT)));
                    // Adding check to list
                    checks.add(check);
                } while (cursor.moveToNext());
            }
            cursor.close();

            // Select check payment
            Cursor cursor1 = this.getReadableDatabase().rawQuery("SELECT  * FROM " + DatabaseHelper.CHECK_SAVED_CHECKS_PAYMENT, null);

            // looping through all rows and adding to list
            if (cursor1.moveToFirst()) {
                do {
                    Checks check = new Checks();
                    check.setUtrnno(cursor1.getString(cursor1.getColumnIndex(DatabaseHelper.CHECK_UTRNO)));
                    check.setUdate(cursor1.getString(cursor1.getColumnIndex(DatabaseHelper.CHECK_UDATE)));
                    check.setMerchantName(cursor1.getString(cursor1.getColumnIndex(DatabaseHelper.CHECK_MERCHANT_NAME)));
                    // saved_checks_payment has no such columns, so these fields are filled with
                    // empty strings rather than left null.
                    check.setMerchant("");
                    check.setUtime(cursor1.getString(cursor1.getColumnIndex(DatabaseHelper.CHECK_UTIME)));
                    check.setReqamt("");
                    check.setTerminal("");
                    check.setHpan("");
                    check.setCredit("");
                    // Adding check to list
                    checks.add(check);
                } while (cursor1.moveToNext());
            }
            cursor1.close();
            return checks;
        } catch (SQLiteException e) {
        }
        // Reached only after an SQLiteException, so callers receive null rather than an empty
        // list.
        return null;
    }
}
