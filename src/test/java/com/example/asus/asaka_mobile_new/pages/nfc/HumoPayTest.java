/*
 * Exercises HUMO Pay, where a HUMO card added to the phone pays a terminal by contactless tap.
 * signIn builds the bank by hand: a client with a default UZS card and two HUMO cards, a signed-in
 * phone, and a terminal on the same bank, so terminal charges show in the humo card's balance.
 * close shuts the phone after each test. The helpers compose: armedCard opens HUMO Pay, adds the
 * card, waits for the wallet server's push and sets the NFC PIN. After that the terminal can
 * charge the card.
 */
package com.example.asus.asaka_mobile_new.pages.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.example.asus.asaka_mobile_new.HumopPayWidget;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.nfc.ui.MakeNFCPaymentFragment;
import com.example.asus.asaka_mobile_new.pages.nfc.ui.NFCControllerFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.utils.AESUtils;

import io.paperdb.Paper;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import standin.bank.Bank;
import standin.bank.Card;
import standin.bank.Client;
import standin.host.DeviceRunner;
import standin.host.Phone;
import standin.host.Terminal;

/** HUMO Pay, the phone as a contactless HUMO card. */
@RunWith(DeviceRunner.class)
public class HumoPayTest {

    /**
     * Number of the HUMO card that the tests add and pay with. MASKED is how the HUMO Pay list
     * shows it, keeping the first six and last four digits.
     */
    private static final String NUMBER = "9860130000000022";
    private static final String MASKED = "986013******0022";

    private Bank bank;
    private Card humo;
    private Phone phone;
    private Terminal terminal;

    @Before
    public void signIn() throws Exception {
        bank = new Bank();
        Client client = bank.addClient("100001", "Aliyev Vali", "998901234567");
        client.password = "secret12";
        // The client's default card. setUpAddsTheHumoCardToThePhone uses its number to show that a
        // non-HUMO card is refused.
        bank.addCard(client, "8600130000000011", "1230", "UZS", "SV", "2500000.00").isDefault = "Y";
        // Kept as a field because payment tests check its balance, which is 750000.00 before any
        // tap.
        humo = bank.addCard(client, NUMBER, "0731", "UZS", "GL", "750000.00");
        bank.addCard(client, "9860130000000033", "1128", "UZS", "GL", "90000.00");
        // signIn takes the phone number, the password and a third code, and returns the signed-in
        // phone.
        phone = new Phone(bank).signIn("998901234567", "secret12", "1357");
        // The terminal shares the bank, so its charges land on the bank's cards.
        terminal = new Terminal(bank);
    }

    @After
    public void close() throws Exception {
        phone.close();
    }

    /** Home, the HUMO tab, HUMO Pay. */
    private void openHumoPay() {
        phone.waitForText("HUMO");
        // The tab is tapped through the parent of its HUMO label, the view that holds the label.
        phone.tap((View) phone.findText("HUMO").getParent());
        phone.tap(R.id.layout_humo_pay);
        phone.waitForScreen(NFCControllerFragment.class);
    }

    /** Adds a HUMO card on the HUMO Pay screen; the wallet server's push brings it to the phone. */
    private void addCard(String number, String expiry, String masked) throws Exception {
        submitCard(number, expiry);
        // The card appears only once a push arrives, so the count from receivePushes is polled
        // until it is positive. The lambda cannot throw the checked InterruptedException, so it is
        // rethrown as an AssertionError that fails the test.
        phone.waitUntil("the wallet server's push", () -> {
            try {
                return phone.receivePushes() > 0;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        phone.waitForText(masked);
    }

    private void submitCard(String number, String expiry) {
        phone.type(R.id.et_card_number, number);
        phone.type(R.id.et_expire_date, expiry);
        phone.tap(R.id.add_card_btn);
    }

    /** The app is closed; the HUMO Pay widget on the home screen starts it again. */
    private void fromTheWidget() {
        // The activity is run down through pause, stop and destroy before the widget starts it
        // again.
        phone.controller.pause().stop().destroy();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // The widget is created from HumopPayWidget and its layout, then clicked on main_layout.
        // The started intent is taken from the application's shadow because no activity is alive.
        int widget = widgets.createWidget(HumopPayWidget.class, R.layout.humop_pay_widget);
        widgets.getViewFor(widget).findViewById(R.id.main_layout).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        phone.launch(start);
    }

    /** The row of the card list that shows this card. */
    private View row(String masked) {
        // Each masked number's parent is its row, so a row's own buttons can be found by id inside
        // it.
        return (View) phone.findText(masked).getParent();
    }

    /** The card's operations sheet, from the options of its row (the first). */
    private void cardOperations() {
        // The sheet counts as open once its Удалить entry shows.
        phone.tap(R.id.image_options);
        phone.waitForText("Удалить");
    }

    /** Pays for the first time: the NFC PIN is set on the way, and the app becomes the default payment app. */
    private void armFirstTime(String pin) {
        phone.waitForText("Придумайте ПИН-код для HUMO Pay");
        // The new PIN is typed twice, the second time to confirm it.
        // theNfcPinIsTypedTwiceAndKeptEncrypted covers a mismatch.
        phone.keypad(pin);
        phone.keypad(pin);
        phone.waitForScreen(MakeNFCPaymentFragment.class);
        phone.allowDefaultPaymentService();
    }

    /** HUMO Pay with the card, paid with for the first time (the row's Pay button): the card is armed. */
    private void armedCard() throws Exception {
        openHumoPay();
        addCard(NUMBER, "07/31", MASKED);
        phone.tapText("Оплатить");
        armFirstTime("2580");
    }

    @Test
    public void setUpAddsTheHumoCardToThePhone() throws Exception {
        openHumoPay();
        // Only a HUMO card of the client's can be added
        submitCard("8600130000000011", "12/30");
        // 8600130000000011 is the client's UZS card, not a HUMO one, so this error appears.
        // button1, the dialog's positive button, closes it.
        phone.waitForText("You have no HUMO card with this number");
        phone.tap(android.R.id.button1);

        addCard(NUMBER, "07/31", MASKED);

        // The card is active: its sheet offers to pay with it
        cardOperations();
        assertTrue(phone.texts().contains("Оплатить"));
    }

    /** The system recreates the screen (a rotation) while a card's sheet is open: restoring it crashes nothing. */
    @Test
    public void aCardsSheetOpenAsTheScreenIsRecreatedCrashesNothing() throws Exception {
        openHumoPay();
        addCard(NUMBER, "07/31", MASKED);
        cardOperations();
        // There is no assertion: the test fails only if recreating the activity throws.
        phone.recreate();
    }

    @Test
    public void theNfcPinIsTypedTwiceAndKeptEncrypted() throws Exception {
        openHumoPay();
        addCard(NUMBER, "07/31", MASKED);
        phone.tapText("Оплатить");
        phone.waitForText("Придумайте ПИН-код для HUMO Pay");

        phone.keypad("2580");
        phone.keypad("2581");
        // A mismatch is reported by a toast, and nothing is written under nfc_pin in Paper's
        // default book.
        assertEquals("ПИН-коды не совпадают", ShadowToast.getTextOfLatestToast());
        assertNull(Paper.book().read("nfc_pin"));
        // After the dialog closes, the PIN is typed twice again.
        phone.tap(android.R.id.button1);

        phone.keypad("2580");
        phone.keypad("2580");
        phone.waitForScreen(MakeNFCPaymentFragment.class);
        String stored = Paper.book().read("nfc_pin");
        // The stored value is not the PIN itself, but AESUtils.decrypt turns it back into 2580.
        assertNotEquals("2580", stored);
        assertEquals("2580", AESUtils.decrypt(stored));
    }

    @Test
    public void aTapPaysTheTerminalFromTheCard() throws Exception {
        openHumoPay();
        addCard(NUMBER, "07/31", MASKED);
        cardOperations();
        phone.tap(R.id.layout_pay);
        armFirstTime("2580");

        // pay takes the amount in hundredths of a sum. 1500000 becomes 15 000 UZS on screen and
        // takes the card from 750000.00 to 735000.00.
        assertTrue(terminal.pay(1500000));
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().contains("Оплачено"));
        assertTrue(phone.texts().contains("15 000 UZS"));
        assertEquals(new BigDecimal("735000.00"), humo.balance);
    }

    @Test
    public void aCardIsMadeDefaultOrRemoved() throws Exception {
        openHumoPay();
        addCard(NUMBER, "07/31", MASKED);
        addCard("9860130000000033", "11/28", "986013******0033");

        // Options buttons and default markers are looked up inside each card's row, so every check
        // is for one card.
        phone.tap(row("986013******0033").findViewById(R.id.image_options));
        phone.tap(R.id.layout_make_default);
        assertTrue(row("986013******0033").findViewById(R.id.image_default).isShown());
        // Making the second card default clears the marker on the first.
        assertFalse(row(MASKED).findViewById(R.id.image_default).isShown());

        phone.tap(row(MASKED).findViewById(R.id.image_options));
        phone.tap(R.id.layout_remove);
        // Removal is done once the masked number no longer shows, and the other card stays listed.
        phone.waitUntil("the card to go", () -> phone.findText(MASKED) == null);
        assertTrue(phone.texts().contains("986013******0033"));
    }

    @Test
    public void aCardsMenuClosedWithoutAChoiceLeavesPayToTheDefaultCard() throws Exception {
        openHumoPay();
        addCard(NUMBER, "07/31", MASKED);
        addCard("9860130000000033", "11/28", "986013******0033");
        phone.tap(row("986013******0033").findViewById(R.id.image_options));
        // touch_outside closes the options sheet without choosing anything.
        phone.tap(R.id.touch_outside);
        // This Pay button is on the second card's row.
        phone.tap(row("986013******0033").findViewById(R.id.button_pay));
        armFirstTime("2580");

        assertTrue(terminal.pay(100000));
        // 100000 hundredths is 1000 sum. It comes off the first card added, taking it from
        // 750000.00 to 749000.00, not off the card whose row was tapped.
        assertEquals(new BigDecimal("749000.00"), humo.balance);
    }

    @Test
    public void theWidgetOpensHumoPayBehindTheNfcPin() throws Exception {
        armedCard();
        fromTheWidget();

        // Started from the widget, the app asks for the NFC PIN set in armedCard before showing
        // the payment screen.
        phone.waitForScreen(PinLockFragment.class);
        assertTrue(phone.texts().contains("Введите ПИН-код HUMO Pay"));
        phone.keypad("2580");
        phone.waitForScreen(MakeNFCPaymentFragment.class);
        // 990000 hundredths shows as 9 900 UZS.
        assertTrue(terminal.pay(990000));
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().contains("9 900 UZS"));
    }

    @Test
    public void aWrongNfcPinArmsNothingAndATapWithNoArmedCardPaysNothing() throws Exception {
        armedCard();
        phone.tap(R.id.back_btn);
        phone.waitForText("Добавить карту");
        // After leaving the payment screen, a tap is refused.
        assertFalse(terminal.pay(100000));

        phone.tapText("Оплатить");
        phone.waitForText("Введите ПИН-код HUMO Pay");
        phone.keypad("1111");
        // A wrong PIN reports the attempts left, which is 4 after the first error.
        assertTrue(phone.texts().contains("Неверный ПИН-код. Осталось попыток: 4"));
        phone.tap(android.R.id.button1);
        assertFalse(terminal.pay(100000));
        // Neither refused tap charged anything, and armedCard paid nothing, so the balance is
        // still 750000.00.
        assertEquals(new BigDecimal("750000.00"), humo.balance);

        // The correct PIN, typed after the error dialog closes, arms the card again.
        phone.keypad("2580");
        phone.waitForScreen(MakeNFCPaymentFragment.class);
        assertTrue(terminal.pay(100000));
    }

    @Test
    public void aPaymentAboveTheAppsLimitIsDeclinedByTheCard() throws Exception {
        armedCard();

        // 25000001 hundredths is 250000.01 sum. The terminal reports failure, and the app toasts
        // the card's decline.
        assertFalse(terminal.pay(25000001));
        // The toast is polled because it can come after pay has returned.
        phone.waitUntil("the card's decline", () -> "Transaction outcome was DECLINE_BY_CARD".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("750000.00"), humo.balance);
    }

    @Test
    public void commandsOutOfOrderLeaveTheCardArmedForTheNextTap() throws Exception {
        armedCard();

        // GET PROCESSING OPTIONS before the application is selected
        assertEquals("6985", terminal.send("80A8000002830000"));
        // leave ends the exchange. After the phone idles, the payment screen must still be
        // showing.
        terminal.leave();
        phone.idle();
        assertTrue(phone.main.baseFragment instanceof MakeNFCPaymentFragment);

        assertTrue(terminal.pay(100000));
        phone.waitForScreen(PaymentSuccessFragment.class);
    }

    @Test
    public void aCardWithItsKeysUsedUpPaysAgainOnceTheWalletServerSendsMore() throws Exception {
        // The wallet server gives each card a single key, which the first payment uses up.
        bank.wallet.keysPerCard = 1;
        armedCard();
        assertTrue(terminal.pay(100000));
        phone.waitForScreen(PaymentSuccessFragment.class);

        // Later, from the widget: the card has no key left
        fromTheWidget();
        // With no key left, the app toasts that the card is not active.
        phone.waitUntil("the card's refusal", () -> "Карта не активна".equals(ShadowToast.getTextOfLatestToast()));

        // The wallet server's refill arrives as exactly one push.
        assertEquals(1, phone.receivePushes());
        phone.tapText("Оплатить");
        phone.waitForText("Введите ПИН-код HUMO Pay");
        phone.keypad("2580");
        phone.waitForScreen(MakeNFCPaymentFragment.class);
        assertTrue(terminal.pay(100000));
        // Two payments of 100000 hundredths, 1000 sum each, take the balance from 750000.00 to
        // 748000.00.
        assertEquals(new BigDecimal("748000.00"), humo.balance);
    }
}
