/*
 * Drives one full mobile payment, then checks what the home screen offers afterwards. The payment
 * passes through the mobile payment, confirmation and success screens in order, and each tap waits
 * for its screen first. Back home, the rating prompt is awaited with waitForText, so it may appear
 * after the home screen itself. Choosing to rate starts a store view intent for the app's own
 * package and leaves the value read by isRated at "0".
 */
package com.example.asus.asaka_mobile_new.pages.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.mobile_payment.MobilePaymentFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Rating the app: the home screen after the first payment asks for it. */
@RunWith(DeviceRunner.class)
public class RateAppTest {

    @Rule
    public final Customer customer = new Customer();

    @Test
    public void theHomeScreenAfterAPaymentAsksForARatingInTheStore() throws Exception {
        Phone phone = customer.signIn();
        phone.tap(R.id.mobile_id);
        phone.waitForScreen(MobilePaymentFragment.class);
        phone.type(R.id.et_phone, "+998901112233");
        phone.type(R.id.et_amount, "15000");
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        phone.tap(R.id.back_to_main);

        phone.waitForScreen(MainFragment.class);
        phone.waitForText("Вам нравится приложение? Оцените его");
        phone.tapText("Оценить");

        // Rating starts another activity instead of changing screens, so the intent is read from
        // the main activity's shadow.
        Intent store = shadowOf(phone.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.asus.asaka_mobile_new", store.getDataString());
        assertEquals("0", AppPreferences.isRated());
    }
}
