package com.example.asus.asaka_mobile_new.pages.news;

import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Bank;
import standin.bank.Client;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Bank news (job 73), from the bell on the home screen. */
@RunWith(DeviceRunner.class)
public class NewsTest {

    private Phone phone;

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void theNewsInTheAppsLanguageAreListedAndOneIsRead() throws Exception {
        Bank bank = new Bank();
        Client client = bank.addClient("100001", "Aliyev Vali", "998901234567");
        client.password = "secret12";
        bank.addCard(client, "8600130000000011", "1230", "UZS", "SV", "2500000.00").isDefault = "Y";
        phone = new Phone(bank).signIn("998901234567", "secret12", "1357");

        phone.tap(R.id.notification_id);
        phone.waitForScreen(NewsFragment.class);
        phone.waitForText("New transfer fees");
        assertTrue(phone.texts().contains("01.03.2024"));
        phone.tapText("New transfer fees");

        phone.waitForScreen(NewsDetailFragment.class);
        assertTrue(phone.texts().contains("From Monday, transfers between the bank's cards are free."));
    }
}
