/*
 * Checks the drawer and settings routes to the bank's information and to support. The about screen
 * must show its version text, and the support entries must start a view intent, start a dial
 * intent and copy to the clipboard. Each effect is read back through Robolectric's shadows without
 * leaving the app.
 */
package com.example.asus.asaka_mobile_new.pages.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.example.asus.asaka_mobile_new.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** About the app and contacting support, from the drawer. */
@RunWith(DeviceRunner.class)
public class AboutAndSupportTest {

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = customer.signIn();
    }

    @Test
    public void aboutShowsTheVersion() {
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.setting_id);
        phone.waitForScreen(SettingsFragment.class);
        phone.tap(R.id.info_btn);

        phone.waitForScreen(AboutBankFragment.class);
        phone.waitForText("Версия 1.5.13");
    }

    @Test
    public void supportIsReachedByTelegramPhoneAndEmail() {
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.telegram_support_id);
        // getNextStartedActivity takes the activity's started intents in order, so each call here
        // consumes one.
        Intent telegram = shadowOf(phone.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://telegram.me/example_support", telegram.getDataString());

        phone.tap(R.id.menu_btn);

        phone.tap(R.id.setting_id);
        phone.waitForScreen(SettingsFragment.class);
        phone.tap(R.id.phone_number);
        Intent dial = shadowOf(phone.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1000", dial.getDataString());

        // Copying must show a toast and put the address as the first item of the primary clip.
        phone.tap(R.id.email_id);
        assertEquals("Скопировано", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) phone.main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("office@bank.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
