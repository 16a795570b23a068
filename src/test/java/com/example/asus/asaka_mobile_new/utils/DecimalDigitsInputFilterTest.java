/*
 * Checks DecimalDigitsInputFilter(2) on an EditText: a third decimal is refused, grouping spaces
 * and the digits before the separator are not counted, and a comma serves as the separator too.
 */
package com.example.asus.asaka_mobile_new.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(standin.host.DeviceRunner.class)
public class DecimalDigitsInputFilterTest {

    @Test
    public void anAmountKeepsAtMostTwoDecimalsWhateverItsGroupingSpaces() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        amount.setText("1 234.5");
        amount.append("6");
        assertEquals("1 234.56", amount.getText().toString());
        amount.append("7");
        assertEquals("1 234.56", amount.getText().toString());
        // Digits before the point are not counted.
        amount.getText().insert(0, "9");
        assertEquals("91 234.56", amount.getText().toString());

        // A comma counts as the separator: "12,34" already has two decimals, so the appended "5"
        // is refused.
        amount.setText("12,34");
        amount.append("5");
        assertEquals("12,34", amount.getText().toString());
    }
}
