/*
 * Sends money from the signed-in client's card to another client's card in the same bank, and
 * checks the fee, the limit and which of the client's own cards a dollar card offers. The extra
 * cards are created in field initialisers, before setUp signs in, so sign-in already sees them.
 * setUp then opens the transfer screen and enters the receiver's card, so each test starts with
 * only the amount left to type.
 */
package com.example.asus.asaka_mobile_new.pages.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.TransferFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Card;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Card to card, to another client's card in the bank; the fee counts in the balance. */
@RunWith(DeviceRunner.class)
public class TransferTest {

    @Rule
    public final Customer customer = new Customer();
    /**
     * Declared after customer, because field initialisers run in order and this one needs
     * customer.bank.
     */
    private final Card receiver = customer.bank.addCard(customer.bank.addClient("100002", "Rahimova Nodira", "998931234567"),
            "8600130000000044", "0529", "UZS", "SV", "10000.00");
    private final Card usd = customer.bank.addCard(customer.client, "5189690000000033", "1128", "USD", "TET", "120.50");
    private final Card otherUsd = customer.bank.addCard(customer.client, "5189690000000055", "1128", "USD", "TET", "80.00");
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = customer.signIn();
        phone.tap(R.id.transfer_id);
        phone.waitForScreen(TransferFragment.class);
        // The screen's first request (the receivers) shows no progress: wait for the banks its reply asks for.
        phone.waitUntil("the receivers and banks", () -> !phone.main.getAvailableBanks().isEmpty());
        phone.settle();
        phone.type(R.id.receiver_card, "8600130000000044");
        // The receiver's short name appearing means the card lookup has finished.
        phone.waitForText("Rahimova N.");
    }

    @Test
    public void transferToAnotherClientsCard() {
        phone.type(R.id.et_amount, "100000");
        phone.tap(R.id.transfer_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().containsAll(Arrays.asList("Переведено", "100 500.00 сум")));
        // 100 000 is typed but 100 500 is debited, which is 500 on top; 2 500 000 − 100 500 = 2
        // 399 500, while the receiver gets the bare amount: 10 000 + 100 000 = 110 000.
        assertEquals(new BigDecimal("2399500.00"), customer.card.balance);
        assertEquals(new BigDecimal("110000.00"), receiver.balance);
    }

    @Test
    public void theFeeCountsAgainstTheBalance() {
        phone.type(R.id.et_amount, "2490000");
        phone.tap(R.id.transfer_btn);
        // 2 490 000 alone fits in 2 500 000, but with the 0.5% seen in the first test it comes to
        // 2 502 450.
        phone.waitForText("Недостаточно средств с учётом комиссии");
        assertEquals(new BigDecimal("2500000.00"), customer.card.balance);
    }

    @Test
    public void aTwentyDigitAmountIsRefusedWithTheLimitError() {
        // Twenty nines exceed even the range of a long; the error dialog is dismissed before the
        // field's message is read.
        phone.type(R.id.et_amount, "99999999999999999999");
        phone.tap(R.id.transfer_btn);
        phone.tapText("Ok");
        assertEquals("Максимальная сумма 10000000 сум", String.valueOf(phone.<TextInputLayout>view(R.id.text_input_amount).getError()));
        assertEquals(new BigDecimal("2500000.00"), customer.card.balance);
    }

    @Test
    public void aDollarTransfersOwnCardsAreTheOtherDollarCards() {
        phone.tap(R.id.back_btn);
        phone.tapText("MASTERCARD");
        phone.tap(R.id.transfer_id);
        phone.waitForScreen(TransferFragment.class);
        phone.settle();
        phone.tap(R.id.dropdown);
        phone.waitForText("5189 69** **** 0055");
        // The USD card chosen on home offers the client's other USD card, 0055, but not the card
        // ending 0011; the list of texts serves as the failure message.
        assertFalse(phone.texts().toString(), phone.texts().contains("8600 13** **** 0011"));
    }
}
