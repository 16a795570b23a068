/*
 * Turns server and resource data into text for the user. It decodes an error string from bytes,
 * formats string resources with arguments (optionally colored red), and maps known negative error
 * codes to localized messages.
 */
package com.example.asus.asaka_mobile_new.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.example.asus.asaka_mobile_new.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class MessageUtil {

    public static String getErrorText(byte[] byteArr) {
        try {
            if (byteArr.length > 0) {
                ByteArrayInputStream baos = new ByteArrayInputStream(byteArr);
                DataInputStream dis = new DataInputStream(baos);
                // readUTF expects a two-byte length followed by modified UTF-8, as written by
                // DataOutputStream.writeUTF. Bytes in any other form raise an IOException, and the
                // method then returns an empty string.
                String fileName = dis.readUTF();
                dis.close();
                baos.close();
                return fileName;
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static SpannableStringBuilder getValidationText(Context context, int resId, Object... object) {
        int red = context.getResources().getColor(R.color.red);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(red);

        String message = "";
        // A varargs call with no extra arguments passes an empty array, not null, so this branch
        // still runs and formats the string with no arguments; only an explicit null skips
        // formatting.
        if (object != null) {
            message = String.format(context.getString(resId), object);
        } else {
            message = context.getString(resId);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        builder.setSpan(foregroundSpan, 0, message.length(), 0);
        return builder;
    }


    public static String formatString(Context context, int resId, Object... object) {
        String message = "";
        if (object != null) {
            message = String.format(context.getString(resId), object);
        } else {
            message = context.getString(resId);
        }

        return message;
    }

    public static String getErrorStringFromCode(Context context, int code) {

        switch (code) {
            // Only codes -20020 through -20014 have messages; any other code yields an empty
            // string.
            case -20020:
                return context.getString(R.string.error_code_20020);
            case -20019:
                return context.getString(R.string.error_code_20019);
            case -20018:
                return context.getString(R.string.error_code_20018);
            case -20017:
                return context.getString(R.string.error_code_20017);
            case -20016:
                return context.getString(R.string.error_code_20016);
            case -20015:
                return context.getString(R.string.error_code_20015);
            case -20014:
                return context.getString(R.string.error_code_20014);

            default:
                return "";

        }
    }


}
