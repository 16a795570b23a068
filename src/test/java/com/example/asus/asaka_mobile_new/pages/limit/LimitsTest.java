/*
 * Exercises card limits against a bank holding three cards: the customer's own card (`MAIN`), plus
 * `LINKED` and `HUMO`, added in `setUp` before sign-in. UZCARD tests make `MAIN` the main card,
 * either in the bank or by tapping. They then find `LINKED`'s row in the list under it by its
 * masked number and open that row's limit sheet. From there they set, list, edit, delete or
 * promote limits, asserting on the bank's stored `Limits.Limit`. HUMO has its own screens and keys
 * its limit by "ATM". `cardList` blocks until both UZCARD rows are laid out, so helpers that read
 * rows depend on it.
 */
package com.example.asus.asaka_mobile_new.pages.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.limit.humo.pages.HumoLimitMainFragment;
import com.example.asus.asaka_mobile_new.pages.limit.humo.pages.HumoSetLimitFragment;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.LimitMainFragment;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.fragments.LimitInfoFragment;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.fragments.SetLimitFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DeleteCardFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.MakePrimaryCardFragment;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Limits;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Card limits: UZCARD limits under a main card, and HUMO limits. */
@RunWith(DeviceRunner.class)
public class LimitsTest {

    private static final String MAIN = "8600130000000011"; // the customer's card
    /**
     * Shown on screen masked as "8600 14** **** 0033": the first six digits, stars, then the last
     * four.
     */
    private static final String LINKED = "8600140000000033";
    private static final String HUMO = "9860130000000022";

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Added before sign-in, so the app's first card fetch already includes them.
        customer.bank.addCard(customer.client, LINKED, "0629", "UZS", "SV", "400000.00");
        customer.bank.addCard(customer.client, HUMO, "0731", "UZS", "GL", "750000.00");
        phone = customer.signIn();
    }

    private void openUzcardLimits() {
        phone.tap(R.id.limit_id);
        phone.waitForScreen(LimitMainFragment.class);
    }

    /** The cards listed under the main card, once they are there. */
    private RecyclerView cardList() {
        RecyclerView list = phone.view(R.id.recycler_view_list);
        // Waits for both an adapter with two items and two laid-out rows (the main card and
        // `LINKED`). Reading child views before they are laid out would find nothing.
        phone.waitUntil("the cards under the main card", () -> list.isShown() && list.getAdapter() != null
                && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        return list;
    }

    /** The limits screen of the main card, with the limit sheet of the linked card open. */
    private void openLinkedCardSheet() {
        // Setting the main card in the bank directly means the list appears on opening, without
        // tapping the primary-card control.
        customer.bank.limits.setMainCard(customer.client, MAIN);
        openUzcardLimits();
        tapLinkedCardSettings();
    }

    private void tapLinkedCardSettings() {
        RecyclerView list = cardList();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches the row by masked number. If no row matches, nothing is tapped and the
            // caller's next wait fails.
            if (((TextView) row.findViewById(R.id.card_number)).getText().toString().equals("8600 14** **** 0033")) {
                phone.tap(row.findViewById(R.id.settings));
            }
        }
    }

    /** A monthly cash-withdrawal limit of the amount on the linked card, to the end of 30 days from now, saved. */
    private void setCashWithdrawalLimitOnTheLinkedCard(String amount) {
        openLinkedCardSheet();
        phone.tap(R.id.set_limit_layout);
        phone.waitForScreen(SetLimitFragment.class);
        phone.tap(R.id.et_limit_type);
        phone.tapText("Снятие наличных");
        phone.tap(R.id.month_id);
        // A duration of 1 with the month unit chosen makes the limit monthly.
        phone.type(R.id.et_duration, "1");
        phone.type(R.id.et_amount, amount);
        phone.tap(R.id.et_end_date);
        // The end date is taken from today at run time, so the asserted date moves with the clock.
        phone.pickDate(LocalDate.now().plusDays(30));
        phone.tap(R.id.save_btn);
    }

    @Test
    public void makingTheShownCardMainListsTheCardsUnderIt() {
        openUzcardLimits();
        phone.tap(R.id.primary_layout);

        RecyclerView list = cardList();
        assertEquals("8600 13** **** 0011", ((TextView) list.getChildAt(0).findViewById(R.id.card_number)).getText().toString());
        assertEquals("8600 14** **** 0033", ((TextView) list.getChildAt(1).findViewById(R.id.card_number)).getText().toString());
        assertEquals(MAIN, customer.bank.limits.mainCard(customer.client));
    }

    @Test
    public void aLimitSetOnALinkedCardIsKeptByTheBank() {
        setCashWithdrawalLimitOnTheLinkedCard("1500000");

        phone.waitForText("Операция выполнена успешно");
        phone.tapText("Ok");
        phone.waitForScreen(LimitMainFragment.class);
        // Cash-withdrawal limits are stored under key "2". The month choice is kept as cycle type
        // 4.
        Limits.Limit limit = customer.bank.limits.limitsOf(LINKED).get("2");
        // `compareTo` ignores scale, so the bank may store the amount with or without decimals.
        assertEquals(0, new BigDecimal("1500000").compareTo(limit.amount));
        assertEquals(4, limit.cycleType);
        assertEquals(LocalDate.now().plusDays(30), limit.to.toLocalDate());
    }

    @Test
    public void aLimitAboveTwentyOneMillionIsKeptAndListedWhole() {
        // The maximum is raised so that 30 000 000 passes the bank's cap check. The test then
        // checks that the amount is stored and listed without truncation.
        customer.bank.limits.maximum = new BigDecimal("50000000");
        setCashWithdrawalLimitOnTheLinkedCard("30000000");

        phone.waitForText("Операция выполнена успешно");
        assertEquals(0, new BigDecimal("30000000").compareTo(customer.bank.limits.limitsOf(LINKED).get("2").amount));
        phone.tapText("Ok");
        phone.waitForScreen(LimitMainFragment.class);
        tapLinkedCardSettings();
        phone.tap(R.id.list_limit_layout);
        phone.waitForScreen(LimitInfoFragment.class);
        // Listed with two decimals and space-grouped thousands.
        phone.waitForText("30 000 000.00 сум");
    }

    @Test
    public void aCardsLimitIsShownAndDeleted() {
        // A limit put straight into the bank, ending on 2030-01-15 at 14:03. The info screen shows
        // only the date part.
        customer.bank.limits.limitsOf(LINKED).put("2", new Limits.Limit("2", "Снятие наличных", new BigDecimal("1500000"), 4, 1,
                null, LocalDateTime.of(2030, 1, 15, 14, 3)));
        openLinkedCardSheet();
        phone.tap(R.id.list_limit_layout);
        phone.waitForScreen(LimitInfoFragment.class);
        phone.waitForText("1 500 000.00 сум");
        assertTrue(phone.texts().contains("2030-01-15"));

        phone.tap(R.id.delete_btn);
        phone.waitForScreen(DeleteCardFragment.class);
        phone.tapText("Удалить");
        phone.waitForScreen(LimitInfoFragment.class);
        // Polls, because the list refreshes after the delete dialog closes. The bank's map for the
        // card must then be empty.
        phone.waitUntil("the limit gone", () -> !phone.texts().contains("1 500 000.00 сум"));
        assertTrue(customer.bank.limits.limitsOf(LINKED).isEmpty());
    }

    @Test
    public void aLimitWithTiyinsEditedAndSavedUnchangedKeepsItsAmount() {
        // An amount with tiyins (fractions of a sum). The edit leaves the amount and end date
        // untouched, so saving must write 1500.50 back exactly, not a rounded value, and keep
        // 2030-01-15.
        customer.bank.limits.limitsOf(LINKED).put("2", new Limits.Limit("2", "Снятие наличных", new BigDecimal("1500.50"), 4, 1,
                null, LocalDateTime.of(2030, 1, 15, 14, 3)));
        openLinkedCardSheet();
        phone.tap(R.id.list_limit_layout);
        phone.waitForScreen(LimitInfoFragment.class);
        phone.tap(R.id.change_limit);
        phone.waitForScreen(SetLimitFragment.class);
        phone.tap(R.id.month_id);
        phone.type(R.id.et_duration, "1");
        phone.tap(R.id.save_btn);

        phone.waitForText("Операция выполнена успешно");
        Limits.Limit limit = customer.bank.limits.limitsOf(LINKED).get("2");
        assertEquals(0, new BigDecimal("1500.50").compareTo(limit.amount));
        assertEquals(LocalDate.of(2030, 1, 15), limit.to.toLocalDate());
    }

    @Test
    public void aLinkedCardMadePrimaryBecomesTheMainCard() {
        openLinkedCardSheet();
        phone.tap(R.id.primary_layout);
        phone.waitForScreen(MakePrimaryCardFragment.class);
        phone.tapText("Да");

        phone.waitForScreen(LimitMainFragment.class);
        // Both waits poll: the bank change and the list hiding happen after the dialog closes, and
        // the list is hidden once `LINKED` becomes the main card.
        phone.waitUntil("the main card to change", () -> LINKED.equals(customer.bank.limits.mainCard(customer.client)));
        phone.waitUntil("the list to go", () -> !phone.view(R.id.recycler_view_list).isShown());
    }

    @Test
    public void aHumoLimitIsSetAndListed() {
        phone.tapText("HUMO");
        phone.tap(R.id.limit_id);
        phone.waitForScreen(HumoLimitMainFragment.class);
        phone.tap(R.id.set_limit);
        phone.waitForScreen(HumoSetLimitFragment.class);
        phone.settle();
        // The hour is read before the form is filled. The assertion can then accept this hour or
        // the one after saving; these differ only if the clock crosses an hour boundary in
        // between.
        int hour = LocalDateTime.now().getHour();
        phone.tap(R.id.et_limit_type);
        phone.tapText("Снятие наличных");
        phone.type(R.id.et_amount, "2000000");
        phone.tap(R.id.et_start_date);
        phone.pickDate(LocalDate.now());
        phone.tap(R.id.et_end_date);
        phone.pickDate(LocalDate.now().plusDays(10));
        phone.tap(R.id.save_btn);

        phone.waitForScreen(HumoLimitMainFragment.class);
        // HUMO limits are keyed by "ATM" for cash withdrawal, unlike the UZCARD key "2".
        Limits.Limit limit = customer.bank.limits.limitsOf(HUMO).get("ATM");
        assertEquals(0, new BigDecimal("2000000").compareTo(limit.amount));
        assertEquals(LocalDate.now(), limit.from.toLocalDate());
        // The period starts at the hour of the day it was set, on the 24-hour clock.
        assertTrue(limit.from.getHour() == hour || limit.from.getHour() == LocalDateTime.now().getHour());
        phone.tap(R.id.limit_list);
        RecyclerView list = phone.view(R.id.recycler_view_limit);
        phone.waitUntil("the limit list's row", () -> list.isShown() && list.getChildCount() == 1);
    }

    @Test
    public void aLimitAboveTheCardsMaximumIsRefused() {
        // With a 1 000 000 cap, the 1 500 000 purchase limit below must be refused, and nothing is
        // stored under the key checked at the end.
        customer.bank.limits.maximum = new BigDecimal("1000000");
        openLinkedCardSheet();
        phone.tap(R.id.set_limit_layout);
        phone.waitForScreen(SetLimitFragment.class);
        phone.tap(R.id.et_limit_type);
        phone.tapText("Покупки");
        phone.type(R.id.et_duration, "1");
        phone.type(R.id.et_amount, "1500000");
        phone.tap(R.id.et_end_date);
        phone.pickDate(LocalDate.now().plusDays(30));
        phone.tap(R.id.save_btn);

        // The refusal names the maximum as an ungrouped number.
        phone.waitForText("The limit is above the card's maximum of 1000000 sum");
        assertNull(customer.bank.limits.limitsOf(LINKED).get("1"));
    }
}
