package com.example.asus.asaka_mobile_new.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would leave more than the given number of digits after the decimal point
 * ('.' or ','). Grouping spaces are allowed anywhere and are not counted.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int digitsAfterDecimal;

    public DecimalDigitsInputFilter(int digitsAfterDecimal) {
        this.digitsAfterDecimal = digitsAfterDecimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point < 0) {
            point = result.indexOf(',');
        }
        if (point >= 0 && result.substring(point + 1).replace(" ", "").length() > digitsAfterDecimal) {
            return "";
        }
        return null;
    }
}
