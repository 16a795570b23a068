package com.example.asus.asaka_mobile_new.pages.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.mobile_payment.MobilePaymentFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentFillFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentMainFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.template.fragment.DeleteTemplateFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** A payment template made, paid with, edited and deleted. */
@RunWith(DeviceRunner.class)
public class TemplateTest {

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // signIn returns on the home screen with the PIN set, so every test starts from
        // MainFragment.
        phone = customer.signIn();
    }

    @Test
    public void aPaymentIsKeptAsATemplateFromItsSuccessScreen() {
        phone.tap(R.id.payment_btn);
        phone.waitForScreen(PaymentMainFragment.class);
        // Fills the Beeline form and continues; coming from the payment catalogue, this leads to
        // the confirm screen.
        beeline();
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        keepAsTemplateFromTheSuccessScreen();
        // In the list the template shows its number grouped as "90 123 45 67" and its amount as
        // "5000.0 сум".
        phone.waitForText("90 123 45 67");
        assertTrue(phone.texts().contains("5000.0 сум"));
    }

    @Test
    public void aMobileTopUpFromHomeIsKeptAsATemplateThatPays() {
        phone.tap(R.id.mobile_id);
        phone.waitForScreen(MobilePaymentFragment.class);
        // Typed with the country code; this template is listed with it, as "+998 90 111 22 33".
        phone.type(R.id.et_phone, "+998901112233");
        phone.type(R.id.et_amount, "15000");
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        keepAsTemplateFromTheSuccessScreen();
        phone.waitForText("+998 90 111 22 33");
        assertTrue(phone.texts().contains("15000 сум"));
        // Tapping the template opens the fill form with its saved number and amount, so only
        // continue is needed.
        phone.tapText("+998 90 111 22 33");
        phone.waitForScreen(PaymentFillFragment.class);
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        // Two top-ups of 15000 were paid: 2 500 000 − 15 000 − 15 000 = 2 470 000.00.
        // BigDecimal.equals compares the scale too, so the expected value keeps its two decimals.
        assertEquals(new BigDecimal("2470000.00"), customer.card.balance);
    }

    @Test
    public void aTemplatePaysWithItsSavedNumberAndAmount() {
        // makeTemplate pays nothing, so the one payment below leaves 2 500 000 − 5 000 = 2 495
        // 000.00.
        makeTemplate();
        phone.tapText("90 123 45 67");
        phone.waitForScreen(PaymentFillFragment.class);
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        // The confirm screen shows the saved number with its country code, which the list leaves
        // out.
        assertTrue(phone.texts().contains("+998 90 123 45 67"));
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertEquals(new BigDecimal("2495000.00"), customer.card.balance);
    }

    @Test
    public void anEditedTemplateTakesThePlaceOfTheOldOne() {
        makeTemplate();
        // The arrow opens the row's actions; editLayout and deleteLayout are tapped after it.
        phone.tap(R.id.arrow);
        phone.tap(R.id.editLayout);
        phone.waitForScreen(PaymentFillFragment.class);
        // AMOUNT is the tag of the amount field in the form built from the catalogue.
        phone.type("AMOUNT", "7000");
        phone.tap(R.id.continue_btn);
        // An edit returns to the list instead of going to the confirm screen.
        phone.waitForScreen(TemplateMainFragment.class);
        phone.waitForText("7000.0 сум");
        // The old amount is gone, so the edit replaced the template rather than adding a second
        // one.
        assertFalse(phone.texts().contains("5000.0 сум"));
    }

    @Test
    public void aDeletedTemplateLeavesTheList() {
        makeTemplate();
        phone.tap(R.id.arrow);
        phone.tap(R.id.deleteLayout);
        phone.waitForScreen(DeleteTemplateFragment.class);
        phone.tap(R.id.delete_btn);
        phone.waitForScreen(TemplateMainFragment.class);
        // The empty state shows once the only template is deleted.
        assertTrue(phone.view(R.id.empty_layout).isShown());
        assertFalse(phone.texts().contains("90 123 45 67"));
    }

    /** On the payment's success screen: keeps it as a template, then opens the templates from home. */
    private void keepAsTemplateFromTheSuccessScreen() {
        phone.waitForScreen(PaymentSuccessFragment.class);
        // The success screen's button saves the template, and a dialog confirms it with "Ok".
        phone.tapText("Сохранить как шаблон");
        phone.waitForText("Операция выполнена успешно");
        phone.tapText("Ok");
        phone.waitForScreen(MainFragment.class);
        // A prompt on the return to home is dismissed with "Позже" before the templates button is
        // tapped.
        phone.tapText("Позже");
        phone.tap(R.id.template_id);
        phone.waitForScreen(TemplateMainFragment.class);
    }

    /** Making a template from the template screen: a Beeline top-up kept as a template, back on the list. */
    private void makeTemplate() {
        phone.tap(R.id.template_id);
        phone.waitForScreen(TemplateMainFragment.class);
        phone.tap(R.id.create_btn);
        phone.waitForScreen(PaymentMainFragment.class);
        beeline();
        // From the template screen, continue saves the template directly, with "Шаблон сохранён",
        // instead of opening the confirm screen.
        phone.waitForText("Шаблон сохранён");
        phone.tapText("Ok");
        phone.waitForScreen(TemplateMainFragment.class);
        phone.waitForText("90 123 45 67");
    }

    /** Beeline from the catalogue: the number 90 123 45 67 topped up with 5000 sum, and on. */
    private void beeline() {
        phone.tapText("Beeline");
        phone.waitForScreen(PaymentFillFragment.class);
        // The provider account is typed without the country code; the catalogue's form tags the
        // field PROVIDER_ACC.
        phone.type("PROVIDER_ACC", "901234567");
        phone.type("AMOUNT", "5000");
        phone.tap(R.id.continue_btn);
    }
}
