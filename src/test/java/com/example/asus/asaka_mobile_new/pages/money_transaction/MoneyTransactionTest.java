/*
 * Signs a customer in before the test, receives a Western Union remittance through the transfer
 * screens, and then finds it in the transfer operations list. The form is filled field by field,
 * and the transfer system and the country are picked from lists by their visible text. The request
 * ends on the shared payment success screen. The test then reads the balance from the customer's
 * card object, returns home and reopens the transfers section to check the listed operation.
 */
package com.example.asus.asaka_mobile_new.pages.money_transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.money_transaction.fragments.MoneyTransactionFragment;
import com.example.asus.asaka_mobile_new.pages.money_transaction.fragments.MoneyTransactionOperationListFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Receiving an international remittance to a card, then seeing it among the operations. */
@RunWith(DeviceRunner.class)
public class MoneyTransactionTest {

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = customer.signIn();
    }

    @Test
    public void receiveARemittanceAndSeeItInTheOperations() {
        phone.tap(R.id.money_transaction_id);
        phone.waitForScreen(MoneyTransactionMainFragment.class);
        phone.tap(R.id.take_money_id);
        phone.waitForScreen(MoneyTransactionFragment.class);
        phone.tap(R.id.system_transaction);
        phone.tapText("Western Union");
        phone.type(R.id.et_number_id, "4827153960");
        phone.type(R.id.et_last_name, "Клиентов");
        phone.type(R.id.et_name, "Демо");
        phone.type(R.id.et_middle_name, "Иванович");
        phone.tap(R.id.country);
        phone.tapText("Россия");
        phone.type(R.id.et_amount, "100");
        phone.tap(R.id.request_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().contains("Операция выполнена успешно"));
        // The balance is read straight from the customer's card after the request, not from the
        // screen.
        assertEquals(new BigDecimal("3625000.00"), customer.card.balance);

        phone.tap(R.id.back_to_main);
        phone.waitForScreen(MainFragment.class);
        // Dismisses the prompt the home screen shows on the way back, so that the transfers button
        // can be tapped.
        phone.tapText("Позже");
        phone.tap(R.id.money_transaction_id);
        phone.waitForScreen(MoneyTransactionMainFragment.class);
        phone.tap(R.id.list_operation_id);
        phone.waitForScreen(MoneyTransactionOperationListFragment.class);
        // The typed amount "100" is listed as "100.00 USD". The three name fields appear joined on
        // one line in last, first, middle order.
        assertTrue(phone.texts().containsAll(Arrays.asList("Western Union", "Зачислен", "Клиентов Демо Иванович",
                "100.00 USD")));
    }
}
