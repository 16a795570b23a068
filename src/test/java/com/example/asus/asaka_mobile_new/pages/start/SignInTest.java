package com.example.asus.asaka_mobile_new.pages.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Bank;
import standin.bank.Client;
import standin.host.DeviceRunner;
import standin.host.Phone;

@RunWith(DeviceRunner.class)
public class SignInTest {

    private Bank bank;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        bank = new Bank();
        Client client = bank.addClient("100001", "Aliyev Vali", "998901234567");
        client.password = "secret12";
        bank.addCard(client, "8600130000000011", "1230", "UZS", "SV", "2500000.00").isDefault = "Y";
        phone = new Phone(bank).launch();
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void signInWithPasswordSmsAndNewPinShowsTheCards() {
        phone.signIn("998901234567", "secret12", "1357");
        assertTrue(phone.texts().contains("8600 13** **** 0011"));
        assertTrue(phone.texts().contains("2 500 000.00 сум"));
        assertEquals("1357", new LoginPasswordDBHelper(phone.main).getPin());
    }
}
