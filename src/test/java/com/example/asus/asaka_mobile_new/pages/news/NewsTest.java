/*
 * Signs a customer in and opens the news list from the home screen's bell. It checks that a
 * Russian item and its date are listed while the English title is not, then opens the item and
 * reads its body.
 */
package com.example.asus.asaka_mobile_new.pages.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Bank news, from the bell on the home screen. */
@RunWith(DeviceRunner.class)
public class NewsTest {

    @Rule
    public final Customer customer = new Customer();

    @Test
    public void theNewsInTheAppsLanguageAreListedAndOneIsRead() throws Exception {
        Phone phone = customer.signIn();

        phone.tap(R.id.notification_id);
        phone.waitForScreen(NewsFragment.class);
        phone.waitForText("Новые тарифы на переводы");
        assertTrue(phone.texts().contains("01.03.2024"));
        // The English title must be absent, so only the version in the app's language is listed.
        assertFalse(phone.texts().contains("New transfer fees"));
        phone.tapText("Новые тарифы на переводы");

        phone.waitForScreen(NewsDetailFragment.class);
        assertTrue(phone.texts().contains("С понедельника переводы между картами банка бесплатны."));
    }
}
