/*
 * Tests LoginPasswordDBHelper against its SQLite tables. Values go in and out through the helper,
 * while stored reads the raw column, so the tests can show that what is on disk differs from what
 * the helper returns.
 */
package com.example.asus.asaka_mobile_new.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(standin.host.DeviceRunner.class)
public class LoginPasswordDBHelperTest {

    /**
     * Returns the first column of the table's first row, so the table must already hold a row. The
     * cursor is closed when the try block ends.
     */
    private static String stored(LoginPasswordDBHelper db, String table) {
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void thePinIsKeptEncryptedAndReadBackAsTyped() {
        LoginPasswordDBHelper db = new LoginPasswordDBHelper(RuntimeEnvironment.getApplication());
        db.insertPin("2580");

        assertNotEquals("2580", stored(db, "app_pin"));
        assertEquals("2580", db.getPin());
    }

    @Test
    public void valuesAnOlderBuildStoredInPlainTextAreReadAsTheyAreAndStoredAgainEncrypted() {
        LoginPasswordDBHelper db = new LoginPasswordDBHelper(RuntimeEnvironment.getApplication());
        // A 4-digit PIN, and a password made only of Base64 letters (it decodes, but is no ciphertext).
        String password = "Qwerty12345678Qwerty12345678Qwerty12345678ab";
        // Plain SQL bypasses the helper, so the values sit on disk as written.
        db.getWritableDatabase().execSQL("INSERT INTO app_pin (" + DatabaseHelper.PIN + ") VALUES (?)", new Object[]{"1234"});
        db.getWritableDatabase().execSQL("INSERT INTO app_password (" + DatabaseHelper.PASSWORD + ") VALUES (?)", new Object[]{password});

        assertEquals("1234", db.getPin());
        assertEquals(password, db.getPassword());
        // These checks come only after the reads above, so they prove that reading the plain
        // values stored them again in another form. The last two reads show that the new form
        // still returns the typed values.
        assertNotEquals("1234", stored(db, "app_pin"));
        assertNotEquals(password, stored(db, "app_password"));
        assertEquals("1234", db.getPin());
        assertEquals(password, db.getPassword());
    }
}
