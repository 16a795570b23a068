/*
 * Pays from a signed-in customer's card along each route of the payments area and checks both the
 * screens and the card balance held by the bank. Each success case ends on the success screen with
 * a balance of 2 500 000.00 less the amount paid, while the wrong-code case expects that starting
 * figure unchanged. requisites() fills the one-time payment form for both SMS cases, and
 * amountError() reads the limit message under the amount field.
 */
package com.example.asus.asaka_mobile_new.pages.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.pages.mobile_payment.MobilePaymentFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentFillFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentMainFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Payments (a service from the catalogue, mobile top-up, requisites, loan), the catalogue, and their rules. */
@RunWith(DeviceRunner.class)
public class PaymentTest {

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = customer.signIn();
    }

    @Test
    public void payElectricityFromTheCatalogueThatSignInDownloaded() {
        // Sign-in itself must have stored the bank's catalogue: the local database version already
        // equals the bank's before the payments screen is opened.
        assertEquals(phone.bank.catalogueVersion, (int) new MobileDBHelper(phone.main).getVersionId());
        phone.tap(R.id.payment_btn);
        phone.waitForScreen(PaymentMainFragment.class);
        assertTrue(phone.texts().contains("Коммунальные платежи"));
        phone.tapText("Электроэнергия");
        phone.waitForScreen(PaymentFillFragment.class);
        phone.type("ABONENT_ID", "1002003001");
        phone.tap(R.id.continue_btn);
        // The first Continue looks the account number up; waiting for the owner's short name makes
        // sure the reply arrived before the second Continue.
        phone.waitForText("Каримова Д.");
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        assertTrue(phone.texts().contains("84 500.00 сум"));
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().containsAll(Arrays.asList("Оплачено", "84 500.00 сум")));
        // 2 500 000.00 − 84 500.00 = 2 415 500.00.
        assertEquals(new BigDecimal("2415500.00"), customer.card.balance);
    }

    @Test
    public void topUpAMobileFromHome() {
        phone.tap(R.id.mobile_id);
        phone.waitForScreen(MobilePaymentFragment.class);
        phone.type(R.id.et_phone, "+998901112233");
        phone.type(R.id.et_amount, "15000");
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        assertTrue(phone.texts().containsAll(Arrays.asList("Beeline", "+998 90 111 22 33")));
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().contains("15 000.00 сум"));
        // 2 500 000.00 − 15 000.00 = 2 485 000.00; the number typed as +998901112233 is shown
        // grouped on the confirmation.
        assertEquals(new BigDecimal("2485000.00"), customer.card.balance);
    }

    @Test
    public void payByRequisitesWithTheSmsCode() {
        requisites("1500000");
        phone.waitForScreen(SmsConfirmFragment.class);
        // The code typed is the last one the bank sent to the account's phone, so it is correct by
        // construction.
        phone.smsCode(phone.bank.lastSms(Customer.PHONE));
        phone.tap(R.id.confirm_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().contains("1 500 000.00 сум"));
        // 2 500 000.00 − 1 500 000.00 = 1 000 000.00.
        assertEquals(new BigDecimal("1000000.00"), customer.card.balance);
    }

    @Test
    public void repayALoan() {
        phone.tap(R.id.pogash_btn);
        phone.waitForScreen(PaymentFillFragment.class);
        phone.type("LOANS_ID", "5001000123");
        phone.tap(R.id.continue_btn);
        // The looked-up figure must appear before continuing; the amount then paid is 350 000.00,
        // so 2 500 000.00 − 350 000.00 = 2 150 000.00.
        phone.waitForText("3500000.00");
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().contains("350 000.00 сум"));
        assertEquals(new BigDecimal("2150000.00"), customer.card.balance);
    }

    @Test
    public void anAmountOutsideTheServiceLimitsIsRefusedOnTheForm() {
        phone.tap(R.id.one_time_payment_btn);
        phone.waitForScreen(PaymentFillFragment.class);
        // 999 is one below the 1000 minimum and 50000001 is one above the 50000000 maximum; each
        // must set the field's message and keep Continue disabled.
        phone.type("AMOUNT", "999");
        assertEquals("Минимальная сумма 1000 сум", amountError());
        assertFalse(phone.view(R.id.continue_btn).isEnabled());
        phone.type("AMOUNT", "50000001");
        assertEquals("Максимальная сумма 50000000 сум", amountError());
        assertFalse(phone.view(R.id.continue_btn).isEnabled());
    }

    @Test
    public void aLoneDotAsTheAmountLeavesContinueDisabled() {
        phone.tap(R.id.one_time_payment_btn);
        phone.waitForScreen(PaymentFillFragment.class);
        // A dot alone is no amount at all, and Continue must stay disabled for it.
        phone.type("AMOUNT", ".");
        assertFalse(phone.view(R.id.continue_btn).isEnabled());
    }

    @Test
    public void aWrongSmsCodeLeavesTheCardAsItWas() {
        requisites("1500000");
        phone.waitForScreen(SmsConfirmFragment.class);
        String code = phone.bank.lastSms(Customer.PHONE);
        // Picking between two fixed codes guarantees a wrong one: if the bank sent 11111, 22222 is
        // typed, otherwise 11111.
        phone.smsCode(code.equals("11111") ? "22222" : "11111");
        phone.tap(R.id.confirm_btn);
        // The wrong code is not refused on the SMS screen; the refusal only comes when paying.
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        phone.waitForText("Неверный SMS-код");
        // The card keeps its full 2 500 000.00.
        assertEquals(new BigDecimal("2500000.00"), customer.card.balance);
    }

    /** Home, one-time payment, the requisites and the amount, Continue. */
    private void requisites(String amount) {
        // The requisite fields are addressed by key strings, as ABONENT_ID and LOANS_ID are in the
        // other tests; the amount goes last, then Continue.
        phone.tap(R.id.one_time_payment_btn);
        phone.waitForScreen(PaymentFillFragment.class);
        phone.type("RECEIVER_NAME", "OOO Qurilish");
        phone.type("INN", "301234567");
        phone.type("ACCOUNT", "20208000900123456001");
        phone.type("MFO", "00873");
        phone.type("PURPOSE", "Payment under contract 12");
        phone.type("AMOUNT", amount);
        phone.tap(R.id.continue_btn);
    }

    /**
     * The error belongs to the TextInputLayout around the field, so the loop climbs parents up to
     * the first ancestor of that type; String.valueOf turns an absent error into the text null.
     */
    private String amountError() {
        View field = phone.view("AMOUNT");
        while (!(field instanceof TextInputLayout)) {
            field = (View) field.getParent();
        }
        return String.valueOf(((TextInputLayout) field).getError());
    }
}
