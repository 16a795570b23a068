/*
 * Launches the app on the phone of the Customer rule, waits until SignFragment shows, and checks
 * that the Войти label is among its texts.
 */
package com.example.asus.asaka_mobile_new.pages;

import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

@RunWith(DeviceRunner.class)
public class StartTest {

    @Rule
    public final Customer customer = new Customer();

    @Test
    public void launchGoesFromTheSplashToSignIn() throws Exception {
        Phone phone = customer.phone().launch();
        // Waiting for the screen first makes texts() read the sign-in screen rather than the
        // splash.
        phone.waitForScreen(SignFragment.class);
        assertTrue(phone.texts().contains("Войти"));
    }
}
