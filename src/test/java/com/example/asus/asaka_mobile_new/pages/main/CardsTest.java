package com.example.asus.asaka_mobile_new.pages.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.main.fragments.AddCardFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.ChangeBackgroundFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DeleteCardFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DetailCardInfoFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.MakePrimaryCardFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.RenameFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.SmsInfoControlFragment;
import com.example.asus.asaka_mobile_new.pages.settings.SettingsFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.bank.Card;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** The home screen's card pager, adding a card and the card menu, against the bank stand-in. */
@RunWith(DeviceRunner.class)
public class CardsTest {

    /**
     * Masked forms of the three cards' numbers: the first six digits, stars, then the last four.
     */
    static final String UZCARD = "8600 13** **** 0011";
    static final String HUMO = "9860 04** **** 0022";
    static final String MASTERCARD = "5189 69** **** 0033";

    /** MMYY two years ahead: the forms take expiry years from this one to five ahead. */
    static final String EXPIRY = YearMonth.now().plusYears(2).format(DateTimeFormatter.ofPattern("MMyy"));

    @Rule
    public final Customer customer = new Customer();
    /**
     * Field initialisers run in textual order, so `customer` exists before these calls use its
     * bank. The cards are added before `setUp` and before any sign-in.
     */
    Card uzcard = customer.card;
    Card humo = customer.bank.addCard(customer.client, "9860040000000022", EXPIRY, "UZS", "GL", "750000.00");
    Card mastercard = customer.bank.addCard(customer.client, "5189690000000033", EXPIRY, "USD", "TET", "120.50");
    Phone phone;

    @Before
    public void setUp() throws Exception {
        // Renamed before sign-in, so the home screen shows "Salary" from its first load.
        uzcard.cardName = "Salary";
    }

    /** Signs in to the home screen with the bank as the test left it. */
    void signIn() throws Exception {
        // Kept out of `setUp` so tests can change the bank's cards before the app first fetches
        // them.
        phone = customer.signIn();
    }

    /** The card's page in the pager. */
    View card(String maskedNumber) {
        // The wait comes first, so `findText` is called only once the text exists.
        phone.waitForText(maskedNumber);
        View view = phone.findText(maskedNumber);
        // Climbs parents until the view with id `cardView`; the text must sit inside such a view,
        // or the cast fails once the climb leaves the view tree.
        while (view.getId() != R.id.cardView) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the card's menu (⚙) and taps an item of it. */
    void menu(String maskedNumber, int item) {
        // The gear of that card's page opens its menu; the item is then tapped by id.
        phone.tap(card(maskedNumber).findViewById(R.id.settings_btn));
        phone.tap(item);
    }

    boolean shown(String maskedNumber, int id) {
        return card(maskedNumber).findViewById(id).isShown();
    }

    String text(String maskedNumber, int id) {
        return ((TextView) card(maskedNumber).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsEachCardWithItsBalanceAndReloadFetchesThemAgain() throws Exception {
        signIn();
        assertTrue(phone.texts().containsAll(Arrays.asList(UZCARD, "Salary", "2 500 000.00 сум",
                HUMO, "750 000.00 сум", MASTERCARD, "120.50 $")));
        assertTrue(shown(UZCARD, R.id.primary_card));

        // A reload replaces the objects in `accounts`. Comparing the first entry by identity tells
        // a fresh fetch from the old list, while the balance must still read the same.
        Account before = phone.main.accounts.get(0);
        phone.tap(card(UZCARD).findViewById(R.id.reload_btn));
        phone.waitUntil("the card list again", () -> !phone.main.accounts.isEmpty() && phone.main.accounts.get(0) != before
                && "2 500 000.00 сум".equals(text(UZCARD, R.id.amount_txt)));
    }

    @Test
    public void aCardAddedWithItsSmsCodeShowsInItsTab() throws Exception {
        Card salary = customer.bank.addCard(customer.client, "8600130000000044", EXPIRY, "UZS", "SV", "100000.00");
        // The card exists at the bank but is not yet in the client's profile, so adding it is
        // allowed.
        salary.inProfile = false;
        signIn();
        menu(UZCARD, R.id.add_card);
        addCard("8600130000000044");
        phone.waitForScreen(SmsConfirmFragment.class);
        // The code is the last SMS the bank sent to the customer's phone.
        phone.smsCode(phone.bank.lastSms(Customer.PHONE));
        phone.tap(R.id.confirm_btn);
        phone.waitForScreen(MainFragment.class);
        assertEquals("100 000.00 сум", text("8600 13** **** 0044", R.id.amount_txt));
        assertEquals("Bonus", text("8600 13** **** 0044", R.id.name));
        assertTrue(salary.inProfile);
        // Adding the card stores this background name for it in the bank.
        assertEquals("card_bg_cob", salary.imageName);
    }

    @Test
    public void addCardRefusesAnUnknownCardAndAWrongCode() throws Exception {
        Card salary = customer.bank.addCard(customer.client, "8600130000000044", EXPIRY, "UZS", "SV", "100000.00");
        salary.inProfile = false;
        signIn();
        menu(UZCARD, R.id.add_card);
        // A number the bank does not know; the form reports it and stays open.
        addCard("8600130000000099");
        phone.waitForText("Card not found. Check the card number and expiry date.");
        // The label's first letter is given as a Unicode escape, so the text matched is not the
        // plain ASCII "OK".
        phone.tapText("\u041eK");

        phone.pause(); // the form takes one tap a second
        phone.type(R.id.et_card_number, "8600130000000044");
        phone.tap(R.id.next_btn);
        phone.waitForScreen(SmsConfirmFragment.class);
        // Picks a code sure to differ from the one sent: "11111" if the bank sent "00000",
        // otherwise "00000".
        phone.smsCode(phone.bank.lastSms(Customer.PHONE).equals("00000") ? "11111" : "00000");
        phone.tap(R.id.confirm_btn);
        phone.waitForText("Wrong SMS code");
        // After the wrong code, the card is still not in the profile.
        assertFalse(salary.inProfile);
    }

    /** Fills the add-card form with the card's number, its expiry and a name, and goes on. */
    void addCard(String number) {
        phone.waitForScreen(AddCardFragment.class);
        phone.type(R.id.et_name, "Bonus");
        phone.type(R.id.et_card_number, number);
        phone.type(R.id.et_expire_date, EXPIRY);
        phone.tap(R.id.next_btn);
    }

    @Test
    public void aBlockedCardShowsItsReasonUntilUnblocked() throws Exception {
        signIn();
        menu(HUMO, R.id.lock_id);
        phone.tap(R.id.lost_card);
        phone.tap(R.id.ready_btn);
        // Blocking as lost sets the bank state to "001" and shows the reason on the card. Polls,
        // because the page redraws after the request.
        phone.waitUntil("the blocked card", () -> shown(HUMO, R.id.cause));
        assertEquals("Карта утеряна", text(HUMO, R.id.cause));
        assertEquals("001", humo.svState);

        phone.tap(card(HUMO).findViewById(R.id.unlock_rel));
        phone.waitUntil("the active card", () -> !shown(HUMO, R.id.cause));
        // Once unblocked, the card's gear is visible again and the state returns to "000".
        assertTrue(card(HUMO).findViewById(R.id.settings_btn).isShown());
        assertEquals("000", humo.svState);
    }

    @Test
    public void aCardBlockedByTheBankStaysBlocked() throws Exception {
        // A state set before sign-in: unblocking is refused with a message, and the bank state
        // stays "005".
        humo.svState = "005";
        humo.svStateName = "Blocked by the bank";
        signIn();
        phone.tap(card(HUMO).findViewById(R.id.unlock_rel));
        phone.waitForText("The card can be unblocked only at the bank.");
        assertEquals("005", humo.svState);
    }

    @Test
    public void anExpiredCardIsDeletedFromItsOverlayButThePrimaryCardIsNot() throws Exception {
        // An expiry already past, so this card is drawn as expired. It has no gear and can be
        // deleted only from its overlay.
        Card old = customer.bank.addCard(customer.client, "9860040000000066", "0120", "UZS", "GL", "0.00");
        signIn();
        // The primary card is tried first, and its deletion is refused.
        menu(UZCARD, R.id.delete_id);
        phone.waitForText("Основную карту удалить нельзя");
        phone.tapText("Ok");

        String expired = "9860 04** **** 0066";
        phone.waitUntil("the card shown expired", () -> card(expired).findViewById(R.id.expired_date).isShown());
        assertFalse(card(expired).findViewById(R.id.settings_btn).isShown());
        phone.tap(card(expired).findViewById(R.id.delete_rel));
        phone.waitForScreen(DeleteCardFragment.class);
        phone.tap(R.id.delete_btn);
        phone.waitForScreen(MainFragment.class);
        // The card is dropped from both the pager and the profile, while the other two stay in the
        // profile.
        phone.waitUntil("the card gone", () -> phone.findText(expired) == null);
        assertFalse(old.inProfile);
        assertTrue(uzcard.inProfile && humo.inProfile);
    }

    @Test
    public void renameShowsTheNewNameOnTheCard() throws Exception {
        signIn();
        menu(HUMO, R.id.rename_id);
        phone.waitForScreen(RenameFragment.class);
        phone.type(R.id.et_name, "Travel");
        phone.tap(R.id.ready_btn);
        phone.waitForScreen(MainFragment.class);
        phone.waitUntil("the new name", () -> "Travel".equals(text(HUMO, R.id.name)));
        assertEquals("Travel", humo.cardName);
    }

    @Test
    public void aNewBackgroundIsDrawnOnTheCard() throws Exception {
        signIn();
        menu(UZCARD, R.id.change_back_id);
        ViewPager designs = phone.waitForScreen(ChangeBackgroundFragment.class).getView().findViewById(R.id.viewPager);
        // Page 2 of the designs pager is the background this test expects to be saved as
        // "card_bg_2".
        designs.setCurrentItem(2);
        phone.tap(R.id.ready_btn);
        phone.waitForScreen(MainFragment.class);
        // Drawables loaded from the same resource share a `ConstantState`, so this compares which
        // resource is drawn, not drawable objects.
        phone.waitUntil("the new background", () -> card(UZCARD).findViewById(R.id.cardBack).getBackground()
                .getConstantState() == phone.main.getDrawable(R.drawable.card_bg_2).getConstantState());
        assertEquals("card_bg_2", uzcard.imageName);
        // Changing the background leaves the card's name as it was.
        assertEquals("Salary", uzcard.cardName);
    }

    @Test
    public void thePrimaryLabelMovesToTheCardMadePrimary() throws Exception {
        signIn();
        menu(HUMO, R.id.make_primary);
        phone.waitForScreen(MakePrimaryCardFragment.class);
        phone.tap(R.id.delete_btn);
        phone.waitForScreen(MainFragment.class);
        phone.waitUntil("the label moved", () -> shown(HUMO, R.id.primary_card));
        assertFalse(shown(UZCARD, R.id.primary_card));
        // The primary flag moves in the bank: "Y" on HUMO, "N" on the old primary.
        assertEquals("Y", humo.isDefault);
        assertEquals("N", uzcard.isDefault);
    }

    @Test
    public void detailsShowTheCardAndCopyItsNumber() throws Exception {
        signIn();
        menu(UZCARD, R.id.detail_info_id);
        phone.waitForScreen(DetailCardInfoFragment.class);
        // "12/30" is the customer card's expiry as shown on the details screen.
        assertTrue(phone.texts().containsAll(Arrays.asList(UZCARD, "12/30", "UZCARD", "Да")));
        phone.tap(R.id.copy_btn);
        ClipboardManager clipboard = (ClipboardManager) phone.main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the full 16-digit number, not the masked one.
        assertEquals("8600130000000011", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Скопировано", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hidingTheBalanceMasksOnlyThatGroup() throws Exception {
        signIn();
        menu(UZCARD, R.id.switchfinger);
        // Tapping outside closes the menu sheet after the balance switch is flipped.
        phone.tap(R.id.touch_outside);
        phone.waitUntil("the masked balance", () -> "------------".equals(text(UZCARD, R.id.amount_txt)));
        // HUMO's balance stays visible while the UZCARD's is masked.
        assertEquals("750 000.00 сум", text(HUMO, R.id.amount_txt));
    }

    @Test
    public void blockedCardsAreLeftOutOnceSettingsHideThem() throws Exception {
        humo.svState = "001";
        humo.svStateName = "Карта утеряна";
        signIn();
        // Confirms the blocked card is shown before the setting is turned on.
        card(HUMO);
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.setting_id);
        phone.waitForScreen(SettingsFragment.class);
        phone.tap(R.id.switchblock);
        assertTrue(((SwitchCompat) phone.view(R.id.switchblock)).isChecked());
        assertTrue(phone.texts().contains("Скрывать заблокированные карты"));
        phone.main.onBackPressed();
        phone.waitForScreen(MainFragment.class);
        // Waiting for the UZCARD page ensures the pager has been redrawn before checking that HUMO
        // is absent.
        card(UZCARD);
        assertTrue(phone.findText(HUMO) == null);
    }

    @Test
    public void resettingThePinCounterWithTheSmsCodeClearsTheWarning() throws Exception {
        // Three wrong PIN entries make the card show the warning on sign-in.
        uzcard.pinCount = 3;
        signIn();
        assertEquals("ПИН-код введён неверно 3 раза", text(UZCARD, R.id.error_txt));
        menu(UZCARD, R.id.resetpin_id);
        // The reset is confirmed on the same dialog fragment used for deletion, then by SMS code.
        phone.waitForScreen(DeleteCardFragment.class);
        phone.tap(R.id.delete_btn);
        phone.waitForScreen(SmsConfirmFragment.class);
        phone.smsCode(phone.bank.lastSms(Customer.PHONE));
        phone.tap(R.id.confirm_btn);
        phone.waitForScreen(MainFragment.class);
        phone.waitUntil("no warning", () -> !shown(UZCARD, R.id.error_layout));
        // The bank's counter is back to 0 and the warning is hidden.
        assertEquals(0, uzcard.pinCount);
    }

    @Test
    public void smsInformingConnectedForAHumoCardClearsTheWarning() throws Exception {
        // Set before sign-in, so HUMO shows the "SMS informing not connected" warning.
        humo.processingStatus = "2";
        signIn();
        assertEquals("SMS-информирование не подключено", text(HUMO, R.id.error_txt));
        menu(HUMO, R.id.sms_info);
        phone.waitForScreen(SmsInfoControlFragment.class);
        phone.type(R.id.et_card_number, "9860040000000022");
        phone.type(R.id.et_expire_date, EXPIRY);
        // Typed with a leading plus; the bank stores the number without it.
        phone.type(R.id.et_phone, "+" + Customer.PHONE);
        phone.tap(R.id.next_btn);
        phone.waitForText("SMS-информирование подключено");
        phone.tapText("Ok");
        phone.waitForScreen(MainFragment.class);
        phone.waitUntil("no warning", () -> !shown(HUMO, R.id.error_layout));
        // After connecting, the bank records the phone as the card's SMS number.
        assertEquals(Customer.PHONE, humo.smsPhone);
    }

    /** The system recreates the screen (a rotation) while the card menu is open: restoring it crashes nothing. */
    @Test
    public void theCardMenuOpenAsTheScreenIsRecreatedCrashesNothing() throws Exception {
        signIn();
        phone.tap(card(UZCARD).findViewById(R.id.settings_btn));
        phone.waitForText("Скрыть баланс");
        // There is no assertion: the test passes when recreating the screen with the menu open
        // throws nothing.
        phone.recreate();
    }

    @Test
    public void threeDSecureIsTurnedOnForAnInternationalCard() throws Exception {
        signIn();
        menu(MASTERCARD, R.id.switchsecure);
        // The Mastercard is the third account in the home screen's list. Turning 3-D Secure on
        // must set its status and the bank's `secure3d` to "Inserted".
        phone.waitUntil("the status", () -> "Inserted".equals(phone.main.accounts.get(2).getStatus()));
        assertTrue(((SwitchCompat) phone.view(R.id.switchsecure)).isChecked());
        assertEquals("Inserted", mastercard.secure3d);
    }
}
