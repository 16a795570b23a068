package com.example.asus.asaka_mobile_new.pages.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentFillFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentMainFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.template.fragment.DeleteTemplateFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;

import standin.bank.Bank;
import standin.bank.Card;
import standin.bank.Client;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Jobs 38, 39 and 40: a payment template made, paid with, edited and deleted. */
@RunWith(DeviceRunner.class)
public class TemplateTest {

    private Card card;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Bank bank = new Bank();
        Client client = bank.addClient("100001", "Aliyev Vali", "998901234567");
        client.password = "secret12";
        card = bank.addCard(client, "8600130000000011", "1230", "UZS", "SV", "2500000.00");
        card.isDefault = "Y";
        phone = new Phone(bank).signIn("998901234567", "secret12", "1357");
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void aPaymentIsKeptAsATemplateFromItsSuccessScreen() {
        phone.tap(R.id.payment_btn);
        phone.waitForScreen(PaymentMainFragment.class);
        beeline("901234567", "5000", R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        phone.tapText("Сохранить как шаблон");
        phone.waitForText("Операция выполнена успешно");
        phone.tapText("Ok");
        phone.waitForScreen(MainFragment.class);
        phone.waitForText("Позже");
        phone.tapText("Позже");
        phone.tap(R.id.template_id);
        phone.waitForScreen(TemplateMainFragment.class);
        phone.waitForText("90 123 45 67");
        assertTrue(phone.texts().contains("5000.0 сум"));
    }

    @Test
    public void aTemplatePaysWithItsSavedNumberAndAmount() {
        makeTemplate("901234567", "5000");
        phone.tapText("90 123 45 67");
        phone.waitForScreen(PaymentFillFragment.class);
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        assertTrue(phone.texts().contains("+998 90 123 45 67"));
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertEquals(new BigDecimal("2495000.00"), card.balance);
    }

    @Test
    public void anEditedTemplateTakesThePlaceOfTheOldOne() {
        makeTemplate("901234567", "5000");
        phone.tap(R.id.arrow);
        phone.tap(R.id.editLayout);
        phone.waitForScreen(PaymentFillFragment.class);
        fill("AMOUNT", "7000");
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(TemplateMainFragment.class);
        phone.waitForText("7000.0 сум");
        assertFalse(phone.texts().contains("5000.0 сум"));
    }

    @Test
    public void aDeletedTemplateLeavesTheList() {
        makeTemplate("901234567", "5000");
        phone.tap(R.id.arrow);
        phone.tap(R.id.deleteLayout);
        phone.waitForScreen(DeleteTemplateFragment.class);
        phone.tap(R.id.delete_btn);
        phone.waitForScreen(TemplateMainFragment.class);
        assertTrue(phone.view(R.id.empty_layout).isShown());
        assertFalse(phone.texts().contains("90 123 45 67"));
    }

    /** Job 38 from the template screen: a Beeline top-up kept as a template, back on the list. */
    private void makeTemplate(String number, String amount) {
        phone.tap(R.id.template_id);
        phone.waitForScreen(TemplateMainFragment.class);
        phone.tap(R.id.create_btn);
        phone.waitForScreen(PaymentMainFragment.class);
        beeline(number, amount, R.id.continue_btn);
        phone.waitForText("Шаблон сохранён");
        phone.tapText("Ok");
        phone.waitForScreen(TemplateMainFragment.class);
        phone.waitForText("90 123 45 67");
    }

    private void beeline(String number, String amount, int button) {
        phone.waitForText("Beeline");
        phone.tapText("Beeline");
        phone.waitForScreen(PaymentFillFragment.class);
        fill("PROVIDER_ACC", number);
        fill("AMOUNT", amount);
        phone.tap(button);
    }

    private void fill(String code, String text) {
        EditText field = phone.screen().findViewWithTag(code);
        field.requestFocus();
        field.setText(text);
        phone.idle();
    }
}
