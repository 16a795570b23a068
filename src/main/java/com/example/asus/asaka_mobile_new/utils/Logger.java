/*
 * Writes log messages to logcat when the condition flag is set, and always adds them as
 * Crashlytics breadcrumbs so they appear with crash reports. A private helper can also append a
 * message to a text file in external storage.
 */
package com.example.asus.asaka_mobile_new.utils;

import android.os.Environment;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Logger {
    private static String TAG = "ASAKA_MOBILE";
    /**
     * Logcat output is printed only while this is true, and it starts false.
     */
    private static boolean condition;

    public static void writeLog(String message) {
        if (condition) {
            Log.i(TAG, "Logger=========================" + message);
        }
        FirebaseCrashlytics.getInstance().log("message " + message);
    }

    public static void writeLogByKey(String key, String message) {
        if (condition) {
            // The key appears only in logcat; the Crashlytics entry holds just the message.
            Log.i(TAG, "Logger==" + key + "=======================" + message);
        }
        FirebaseCrashlytics.getInstance().log("message " + message);
    }

    public static void writeLogError(String message) {
        if (condition) {
            Log.e(TAG, "Logger=========================" + message);
        }
        FirebaseCrashlytics.getInstance().log("message " + message);
    }


    private static void writeLogToFile(String message) {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AsakaMobile/Log";
            boolean success = true;
            File dir = new File(path);
            // The directory is created on first use. If mkdirs fails, the IOException below is
            // caught and only logged, so the message is dropped.
            if (!dir.exists()) {
                success = dir.mkdirs();
            }
            if (success) {
                File file = new File(dir, "log.txt");
                // Opened in append mode, so each message adds a line to the existing file.
                FileWriter fwriter = new FileWriter(file, true);
                fwriter.write(message);
                fwriter.write("\n");
                fwriter.close();
            } else {
                throw new IOException("Path to file could not be created.");
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
