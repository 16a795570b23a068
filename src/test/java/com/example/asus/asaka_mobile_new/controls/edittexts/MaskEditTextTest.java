/*
 * Tests MaskEditText under Robolectric. Two tests build fields in code or from an XML attribute
 * set, type through the helper, and compare the masked text with getRawText. A third lays the
 * field out and taps it to check that a tap on the right drawable reaches the listener.
 */
package com.example.asus.asaka_mobile_new.controls.edittexts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.DrawableClickListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(standin.host.DeviceRunner.class)
public class MaskEditTextTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Appends one character at a time, so the field reacts to each keystroke as in typing rather
     * than to one pasted string.
     */
    private static void type(MaskEditText field, String keys) {
        for (char key : keys.toCharArray()) {
            field.getText().append(key);
        }
    }

    @Test
    public void phoneFieldFromXmlShowsTheMaskAndReadsThirteenCharactersWithThePlus() {
        MaskEditText phone = new MaskEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mask, "+### ## ### ## ##")
                .addAttribute(android.R.attr.text, "+998")
                .build());

        // Nine digits follow the +998 given as text and fill the 17-place mask with its
        // separators. The raw text is the plus and 12 digits, 13 characters.
        type(phone, "901234567");

        assertEquals("+998 90 123 45 67", phone.getText().toString());
        assertEquals("+998901234567", phone.getRawText());
    }

    @Test
    public void separatorsLeaveTheRawTextAndTheMaxLengthCountsTypedCharactersOnly() {
        MaskEditText expiry = new MaskEditText(activity);
        expiry.setMask("##/##");
        // Five digits for a mask that holds four: the fifth is not kept.
        type(expiry, "12255");
        assertEquals("12/25", expiry.getText().toString());
        assertEquals("1225", expiry.getRawText());

        // The payment form sets the parameter's length before the mask.
        MaskEditText phone = new MaskEditText(activity);
        phone.setMaxLength(9);
        phone.setMask("## ### ## ##");
        // Ten digits against a maximum of nine: the last is dropped. The nine that are kept fill
        // the 12-place mask, because its three spaces do not count toward the limit.
        phone.setText("9012345678");
        assertEquals("90 123 45 67", phone.getText().toString());
        assertEquals("901234567", phone.getRawText());
    }

    @Test
    public void aTapOnTheRightDrawableReachesTheDrawableClickListener() {
        MaskEditText phone = new MaskEditText(activity);
        ShapeDrawable contact = new ShapeDrawable();
        contact.setIntrinsicWidth(40);
        contact.setIntrinsicHeight(40);
        phone.setCompoundDrawablesWithIntrinsicBounds(null, null, contact, null);
        List<DrawableClickListener.DrawablePosition> clicks = new ArrayList<>();
        phone.setDrawableClickListener(clicks::add);
        phone.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        phone.layout(0, 0, 400, 100);

        // The field is 400 wide and the 40-wide drawable sits at its right edge, so x = 100 misses
        // it and x = 390 hits it. Exactly one RIGHT click is expected.
        tap(phone, 100);
        tap(phone, 390);

        assertEquals(List.of(DrawableClickListener.DrawablePosition.RIGHT), clicks);
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Each tap is a down and an up at the same point, 50 ms apart, dispatched straight to the
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 50, 0));
    }
}
