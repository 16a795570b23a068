package com.example.asus.asaka_mobile_new.pages.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.ChangePasswordFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.ForgotPasswordFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.OffertaFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.RegisterFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Client;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Signing in, registering, a forgotten password; and a wrong password or SMS code. */
@RunWith(DeviceRunner.class)
public class SignInTest {

    /**
     * The rule client's phone number, without "+": the fields get it with "+", while Phone.signIn
     * and Bank.lastSms take it bare.
     */
    private static final String USER = Customer.PHONE;
    /**
     * The newcomer's number in the same bare form as USER; only setUp's client record and the
     * registration test use it.
     */
    private static final String NEWCOMER = "998907654321";

    /**
     * A fresh bank, client and card for every test; the rule's after() closes the phone that
     * phone() made.
     */
    @Rule
    public final Customer customer = new Customer();
    private Client newcomer;
    private Phone phone;
    /** MMYY two years from now: a card that registration accepts. */
    private final String expiry = String.format("12%02d", (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100);

    /**
     * The newcomer and the card must be in the bank before launch, because the app's requests go
     * to this bank from the first screen on.
     */
    @Before
    public void setUp() throws Exception {
        newcomer = customer.bank.addClient("100002", "Karimova Lola", NEWCOMER);
        // The card's expiry is the same expiry string that the registration test types, so the
        // bank's card and the typed one agree.
        customer.bank.addCard(newcomer, "8600130000000033", expiry, "UZS", "SV", "1200000.00");
        // launch starts Main as the launcher would; waitForScreen returns once SignFragment is
        // resumed and the progress animation is gone.
        phone = customer.phone().launch();
        phone.waitForScreen(SignFragment.class);
    }

    @Test
    public void signInWithPasswordSmsAndNewPinShowsTheCards() {
        // Types phone and password, enters the SMS code the bank sent, then types 1357 twice as
        // the new PIN, and returns on the home screen.
        phone.signIn(USER, Customer.PASSWORD, "1357");

        // The card shows masked with its last four digits, and the balance 2500000.00 shows with
        // space grouping and "сум".
        assertTrue(phone.texts().contains("8600 13** **** 0011"));
        assertTrue(phone.texts().contains("2 500 000.00 сум"));
        // The PIN typed at sign-in is read back from the app's local storage, through the helper
        // built on the Main activity.
        assertEquals("1357", new LoginPasswordDBHelper(phone.main).getPin());
    }

    @Test
    public void registrationWithCardPhoneAndPasswordEndsHomeWithThePrimaryCard() {
        // Registration first passes the offer screen: the acceptance box must be ticked before
        // confirm_btn leads on.
        phone.tap(R.id.register_btn);
        phone.waitForScreen(OffertaFragment.class);
        phone.tap(R.id.acceptance);
        phone.tap(R.id.confirm_btn);
        phone.waitForScreen(RegisterFragment.class);
        // Card number and expiry match the card that setUp added for the newcomer; the phone is
        // typed with "+" as on the sign-in screen.
        phone.type(R.id.et_card_number, "8600130000000033");
        phone.type(R.id.et_expire_date, expiry);
        phone.type(R.id.et_phone, "+" + NEWCOMER);
        phone.type(R.id.et_password, "newpass1");
        phone.type(R.id.et_confirm_password, "newpass1");
        phone.tap(R.id.register_btn);
        phone.waitForScreen(SmsConfirmFragment.class);
        // lastSms gives the code the bank sent to the newcomer's number at register_btn.
        phone.smsCode(phone.bank.lastSms(NEWCOMER));
        phone.tap(R.id.confirm_btn);
        phone.waitForScreen(PinLockFragment.class);
        // The same four digits twice: the first sets the PIN and the second confirms it, after
        // which home shows.
        phone.keypad("2468");
        phone.keypad("2468");
        phone.waitForScreen(MainFragment.class);

        assertTrue(phone.texts().contains("8600 13** **** 0033"));
        assertTrue(phone.texts().contains("Основная"));
        // Registration sets the password on the bank's own client record, which the test reads
        // directly.
        assertEquals("newpass1", newcomer.password);
    }

    @Test
    public void aForgottenPasswordIsReplacedAfterTheSmsCode() {
        // The reset asks for the customer's card number and phone; the bank sends the SMS code to
        // USER.
        phone.tap(R.id.forgot_btn);
        phone.waitForScreen(ForgotPasswordFragment.class);
        phone.type(R.id.et_card_number, "8600130000000011");
        phone.type(R.id.et_phone, "+" + USER);
        phone.tap(R.id.send_btn);
        phone.waitForScreen(SmsConfirmFragment.class);
        phone.smsCode(phone.bank.lastSms(USER));
        phone.tap(R.id.confirm_btn);
        phone.waitForScreen(ChangePasswordFragment.class);
        phone.type(R.id.et_password, "fresh123");
        phone.type(R.id.et_confirm_password, "fresh123");
        phone.tap(R.id.save_btn);
        phone.waitForScreen(PinLockFragment.class);
        phone.keypad("1111");
        phone.keypad("1111");
        phone.waitForScreen(MainFragment.class);

        // The bank's record of the rule's client now holds the new password.
        assertEquals("fresh123", customer.client.password);
        assertTrue(phone.texts().contains("8600 13** **** 0011"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithoutAnSms() {
        // No launch is needed here, because setUp already waits on the sign-in screen.
        phone.type(R.id.et_phone, "+" + USER);
        phone.type(R.id.et_password, "guess123");
        phone.tap(R.id.sign_btn);

        phone.waitForText("Wrong phone number or password");
        // A null lastSms means the bank sent no code to USER for this attempt.
        assertNull(phone.bank.lastSms(USER));
        // The app stays on the sign-in screen after the error.
        assertTrue(phone.main.baseFragment instanceof SignFragment);
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheRightOneStillSignsIn() {
        phone.type(R.id.et_phone, "+" + USER);
        phone.type(R.id.et_password, Customer.PASSWORD);
        phone.tap(R.id.sign_btn);
        phone.waitForScreen(SmsConfirmFragment.class);
        String code = phone.bank.lastSms(USER);
        // A code that surely differs from the real one: a real "11111" gives "22222", and any
        // other real code, such as "48213", gives "11111".
        phone.smsCode(code.equals("11111") ? "22222" : "11111");
        phone.tap(R.id.confirm_btn);

        // The error text comes from the app's string resources, so the test does not depend on its
        // wording.
        phone.waitForText(phone.main.getString(R.string.error_sms));
        // Dismisses the error dialog by its button's text, so the SMS cells can take input again.
        phone.tapText("\u041eK");
        // The real code still works after a refused one; the cells are overwritten one digit each.
        phone.smsCode(code);
        phone.tap(R.id.confirm_btn);
        phone.waitForScreen(PinLockFragment.class);
    }
}
