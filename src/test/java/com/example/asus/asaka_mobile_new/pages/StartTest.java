package com.example.asus.asaka_mobile_new.pages;

import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Bank;
import standin.host.DeviceRunner;
import standin.host.Phone;

@RunWith(DeviceRunner.class)
public class StartTest {

    @Test
    public void launchGoesFromTheSplashToSignIn() throws Exception {
        Phone phone = new Phone(new Bank()).launch();
        try {
            phone.waitForScreen(SignFragment.class);
            assertTrue(phone.texts().contains("Войти"));
        } finally {
            phone.close();
        }
    }
}
