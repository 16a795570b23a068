package com.example.asus.asaka_mobile_new.pages.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.asus.asaka_mobile_new.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Ordering a plastic card: the home screen's button opens the bank's order page. */
@RunWith(DeviceRunner.class)
public class OrderCardTest {

    @Rule
    public final Customer customer = new Customer();

    @Test
    public void orderCardOpensTheOrderPageFromTheCatalogue() throws Exception {
        Phone phone = customer.signIn();

        phone.tap(R.id.order_card_id);

        Intent page = shadowOf(phone.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page in the app's language (Russian on this phone), from the catalogue the sign-in downloaded.
        assertEquals("https://bank.example/ru/cards/order", page.getDataString());
    }
}
