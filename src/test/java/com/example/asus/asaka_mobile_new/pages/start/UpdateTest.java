package com.example.asus.asaka_mobile_new.pages.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Keeping the app up to date: the bank's answer to the app's version at the handshake. */
@RunWith(DeviceRunner.class)
public class UpdateTest {

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // The phone is made but not launched, so each test can set the server's version fields
        // before the app first talks to it.
        phone = customer.phone();
    }

    /**
     * Shared by both tests: the server's version field must be set before this runs, because the
     * prompt is waited for here.
     */
    private void signInTapped() {
        phone.launch().waitForScreen(SignFragment.class);
        phone.type(R.id.et_phone, "+" + Customer.PHONE);
        phone.type(R.id.et_password, Customer.PASSWORD);
        phone.tap(R.id.sign_btn);
        phone.waitForText("Доступна новая версия приложения. Обновите приложение");
    }

    @Test
    public void aNewerVersionIsOfferedAndSigningInGoesOnToHome() {
        // Only the latest version is raised; the test expects the prompt to come with a cancel
        // button that lets sign-in go on.
        phone.server.latestAppVersion = 54;
        signInTapped();
        // Cancelling the prompt lets sign-in continue to the SMS screen as usual.
        phone.tapText("Отмена");

        phone.waitForScreen(SmsConfirmFragment.class);
        phone.smsCode(phone.bank.lastSms(Customer.PHONE));
        phone.tap(R.id.confirm_btn);
        phone.waitForScreen(PinLockFragment.class);
        phone.keypad("1357");
        phone.keypad("1357");
        // The home screen asks Play for an in-app update, which offline fails quietly.
        phone.waitForScreen(MainFragment.class);
    }

    @Test
    public void anUnsupportedVersionCanOnlyGoToTheStore() {
        // A raised minimum version makes the prompt offer no way past it.
        phone.server.minAppVersion = 54;
        signInTapped();
        assertFalse(phone.texts().contains("Отмена"));
        phone.tapText("Обновление");

        // getNextStartedActivity returns the intent that Main started, so no store has to be
        // present on the device.
        Intent store = shadowOf(phone.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.asus.asaka_mobile_new", store.getDataString());
    }
}
