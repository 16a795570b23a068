package com.example.asus.asaka_mobile_new.pages.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.asus.asaka_mobile_new.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Bank;
import standin.bank.Client;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Ordering a plastic card (job 75): the home screen's button opens the bank's order page. */
@RunWith(DeviceRunner.class)
public class OrderCardTest {

    private Phone phone;

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void orderCardOpensTheOrderPageFromTheCatalogue() throws Exception {
        Bank bank = new Bank();
        Client client = bank.addClient("100001", "Aliyev Vali", "998901234567");
        client.password = "secret12";
        bank.addCard(client, "8600130000000011", "1230", "UZS", "SV", "2500000.00").isDefault = "Y";
        phone = new Phone(bank).signIn("998901234567", "secret12", "1357");

        phone.tap(R.id.order_card_id);

        Intent page = shadowOf(phone.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page in the app's language (English on this phone), from the catalogue the sign-in downloaded.
        assertEquals("https://bank.example/en/cards/order", page.getDataString());
    }
}
