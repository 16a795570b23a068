package com.example.asus.asaka_mobile_new.pages.offer;

import static org.junit.Assert.assertEquals;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.offer.fragments.CreateOfferFragment;
import com.example.asus.asaka_mobile_new.pages.offer.fragments.OfferFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Bank;
import standin.bank.Client;
import standin.bank.Info;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Suggestions and complaints (job 74), from the drawer. */
@RunWith(DeviceRunner.class)
public class OfferTest {

    private Phone phone;

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void aSuggestionSentIsListed() throws Exception {
        Bank bank = new Bank();
        Client client = bank.addClient("100001", "Aliyev Vali", "998901234567");
        client.password = "secret12";
        bank.addCard(client, "8600130000000011", "1230", "UZS", "SV", "2500000.00").isDefault = "Y";
        phone = new Phone(bank).signIn("998901234567", "secret12", "1357");
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.offer_id);
        phone.waitForScreen(OfferFragment.class);
        phone.waitUntil("the empty list", () -> phone.view(R.id.empty_layout).isShown());

        phone.tap(R.id.create_btn);
        phone.waitForScreen(CreateOfferFragment.class);
        phone.type(R.id.et_name, "Aliyev Vali");
        phone.type(R.id.et_email, "vali@mail.example");
        phone.type(R.id.et_text, "Please add a dark theme");
        phone.tap(R.id.create_btn);
        phone.waitForText("Операция выполнена успешно");
        phone.tapText("Ok");

        phone.waitForScreen(OfferFragment.class);
        phone.waitForText("Please add a dark theme");
        Info.Application sent = bank.info.applicationsOf(client).get(0);
        assertEquals("998901234567", sent.phone);
        assertEquals("vali@mail.example", sent.email);
    }
}
