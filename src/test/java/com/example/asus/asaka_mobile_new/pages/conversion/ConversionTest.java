/*
 * Signs in, opens the conversion screen and converts between the customer's sum card and a USD
 * card added with 300.00. The sum card holds 2 500 000, as the refused conversion shows. Each test
 * checks the amounts on screen and the card balances afterwards.
 */
package com.example.asus.asaka_mobile_new.pages.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.conversion.fragments.ConversionFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.fragments.HistoryConversionFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.fragments.HistoryDetailFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;

import standin.bank.Card;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Buying or selling dollars between the UZS and the USD card, and the conversion history. */
@RunWith(DeviceRunner.class)
public class ConversionTest {

    @Rule
    public final Customer customer = new Customer();
    /**
     * Field initializers run top to bottom after the rule is created, so both cards exist before
     * setUp signs in and the app can list them.
     */
    private final Card sum = customer.card;
    private final Card usd = customer.bank.addCard(customer.client, "4279010000000033", "1128", "USD", "VS", "300.00");
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = customer.signIn();
        phone.tap(R.id.conversion_btn);
        phone.waitForScreen(ConversionFragment.class);
        // 12 700 is the rate shown before the cards are swapped, and purchases of dollars are
        // priced at it.
        phone.waitForText("1$ - 12700 сум");
    }

    @Test
    public void buyingDollarsWithTheSumCardMovesTheMoneyAtTheSellingRate() {
        phone.type(R.id.et_amount, "100");
        phone.tap(R.id.convert_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().contains("Конвертация выполнена"));
        // 100 $ at 12 700 costs 1 270 000, leaving 2 500 000 − 1 270 000 = 1 230 000 sum and 300 +
        // 100 = 400 $.
        assertEquals(new BigDecimal("1230000.00"), sum.balance);
        assertEquals(new BigDecimal("400.00"), usd.balance);
    }

    @Test
    public void sellingDollarsForSumShowsInTheHistoryWithItsRate() {
        // change_btn swaps the cards, and the rate shown moves to 12 600.
        phone.tap(R.id.change_btn);
        phone.waitForText("1$ - 12600 сум");
        phone.tap(R.id.currency_toggle);
        phone.type(R.id.et_amount, "100000");
        // Sum buys whole cents only: 100 000 / 12 600 = 7.93 $, which pays 99 918 sum.
        assertTrue(phone.texts().toString(), phone.texts().contains("99 918 сум"));
        phone.tap(R.id.convert_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        // The USD card keeps 300 − 7.93 = 292.07 $, and the sum card holds 2 500 000 + 99 918 = 2
        // 599 918.
        assertEquals(new BigDecimal("292.07"), usd.balance);
        assertEquals(new BigDecimal("2599918.00"), sum.balance);

        phone.tap(R.id.back_to_main);
        phone.tapText("Позже");
        phone.tap(R.id.conversion_btn);
        phone.waitForScreen(ConversionFragment.class);
        phone.tap(R.id.history_btn);
        phone.waitForScreen(HistoryConversionFragment.class);
        // The history lists the conversion by its sum amount, written with two decimals.
        phone.tapText("99 918.00 сум");
        phone.waitForScreen(HistoryDetailFragment.class);
        assertTrue(phone.texts().toString(), phone.texts().contains("1$ - 12 600 сум"));
        assertTrue(phone.texts().contains("4279010000000033"));
    }

    @Test
    public void swappingTheCardsRecalculatesTheTypedAmountAtTheNewRate() {
        phone.type(R.id.et_amount, "100");
        // Before the swap 100 × 12 700 gives 1 270 000,00, and after it 100 × 12 600 gives 1 260
        // 000,00; this field uses a comma before the decimals.
        assertTrue(phone.texts().toString(), phone.texts().contains("1 270 000,00"));
        phone.tap(R.id.change_btn);
        phone.waitForText("1$ - 12600 сум");
        assertTrue(phone.texts().toString(), phone.texts().contains("1 260 000,00"));
    }

    @Test
    public void aConversionAboveTheBalanceIsRefusedOnTheScreen() {
        // 250 $ at 12 700 is 3 175 000 sum, more than the 2 500 000 on the card, so no money
        // moves.
        phone.type(R.id.et_amount, "250");
        phone.tap(R.id.convert_btn);
        assertTrue(phone.texts().contains("Недостаточно средств"));
        assertEquals(new BigDecimal("2500000.00"), sum.balance);
    }
}
