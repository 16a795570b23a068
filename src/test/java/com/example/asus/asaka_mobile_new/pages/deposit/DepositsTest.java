/*
 * Walks the deposit tab against a bank seeded in `setUp`. There are two product groups: "Онлайн",
 * with a 6-month type at 18% (minimum 500 000) and a 12-month type at 20% (minimum 1 000 000), and
 * "Накопительный", at 16%. The client already holds one 3 000 000.00 deposit of the 16% type,
 * opened three months back. Tests tap through the screens via `Phone`, then check both the
 * rendered text and the bank's state: deposit and card balances, and survey answers. Detail pages
 * are read as the HTML last loaded into the detail `WebView`, through `html`. `operation` reaches
 * the operations of the existing deposit and confirms them.
 */
package com.example.asus.asaka_mobile_new.pages.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.CreateDepositFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.DepositCalculatorFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.DepositDetailFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.DepositInfoFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.DepositOperationHistoryFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.OperationDepositFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.OffertaFragment;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Deposits;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** The deposit tab, from browsing products to moving money between a deposit and a card. */
@RunWith(DeviceRunner.class)
public class DepositsTest {

    @Rule
    public final Customer customer = new Customer();
    /**
     * The one deposit opened in `setUp`; the operation tests assert on its balance.
     */
    private Deposits.Deposit savings;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Deposits.Group online = customer.bank.deposits.addGroup("Онлайн", "UZS", "Срочный вклад");
        online.addType("101", "6M", "18", "500000", true, false);
        online.addType("102", "12M", "20", "1000000", true, false);
        Deposits.Type flexible = customer.bank.deposits.addGroup("Накопительный", "UZS", "Пополнение и снятие")
                .addType("201", "12M", "16", "100000", true, true);
        // Opened three months back, so 3 000 000 × 16% × 3/12 = 120 000.00 of interest has
        // accrued. The later screens show that figure, and the interest payout moves it.
        savings = customer.bank.deposits.open(customer.client, flexible, new BigDecimal("3000000.00"), LocalDate.now().minusMonths(3));
        phone = customer.signIn();
        phone.tap(R.id.deposit_btn);
        phone.waitForScreen(DepositMainFragment.class);
        // Waits for the product list to finish loading after the screen appears.
        phone.settle();
    }

    @Test
    public void browseProductsShowsTheirRatesAndTerms() {
        List<String> texts = phone.texts();
        assertTrue(texts.contains("Онлайн"));
        // The group's rate range, with the leading space and the single space between rates as
        // rendered.
        assertTrue(texts.contains(" 18% 20%"));
        assertTrue(texts.contains("6 -12  месяцев"));
        assertTrue(texts.contains(" 16%"));
        phone.tapText("Онлайн");
        assertTrue(phone.texts().contains("Срочный вклад"));
    }

    @Test
    public void openADepositFromACard() {
        phone.tapText("Онлайн");
        phone.tapText("Открыть");
        phone.waitForScreen(CreateDepositFragment.class);
        phone.type(R.id.et_amount, "600000");
        phone.tap(R.id.next_btn);
        phone.waitForText("Откуда вы узнали о нас?");
        phone.tapText("В банке");
        phone.tapText("Готово");
        phone.waitForScreen(OffertaFragment.class);
        phone.tap(R.id.acceptance);
        phone.tap(R.id.confirm_btn);
        phone.waitForText("Вклад открыт");
        phone.tapText("Ok");
        phone.waitForScreen(DepositMainFragment.class);

        // The card starts at 2 500 000.00; 2 500 000.00 − 600 000 = 1 900 000.00.
        assertEquals(new BigDecimal("1900000.00"), customer.card.balance);
        List<Deposits.Deposit> deposits = customer.bank.deposits.of(customer.client);
        assertEquals(2, deposits.size());
        // `BigDecimal.equals` compares scale too, so the new deposit must hold exactly "600000"
        // with no decimals. It is the second of the client's deposits, after `savings`.
        assertEquals(new BigDecimal("600000"), deposits.get(1).balance);
        // The answer chosen on the "where did you hear of us" question is stored at index 3 of the
        // first survey record.
        assertEquals("В банке", customer.bank.deposits.surveys.get(0)[3]);
    }

    @Test
    public void calculateTheIncomeOfAProductForTheTermChosen() {
        phone.tapText("Онлайн");
        phone.tapText("Калькулятор");
        phone.waitForScreen(CreateDepositFragment.class);
        phone.tap(R.id.et_deposit_term);
        phone.tapText("12 месяц");
        phone.type(R.id.et_amount, "1200000");
        phone.tap(R.id.next_btn);
        phone.waitForScreen(DepositDetailFragment.class);
        assertTrue(html().contains("Ставка: 20% годовых"));
        // Simple interest for the 12-month type: 1 200 000 × 20% × 12/12 = 240 000.00.
        assertTrue(html().contains("Доход за срок: 240000.00"));
    }

    @Test
    public void freeFormCalculatorWithMonthlyCapitalisation() {
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(DepositCalculatorFragment.class);
        phone.tap(R.id.date_txt);
        phone.tapText("месяц");
        phone.type(R.id.et_amount, "1000000");
        phone.type(R.id.deposit_term, "6");
        phone.type(R.id.et_percent, "12");
        phone.type(R.id.et_capitalization, "1");
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(DepositDetailFragment.class);
        // Monthly capitalisation at 12% a year is 1% a month, and 1 000 000 × (1.01⁶ − 1) = 61
        // 520.15.
        assertTrue(html().contains("Доход за срок: 61520.15"));
    }

    /** The system recreates the screen (a rotation) while the term's units are open: no crash, and no sheet is left. */
    @Test
    public void theTermUnitsSheetOpenAsTheScreenIsRecreatedCrashesNothing() {
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(DepositCalculatorFragment.class);
        phone.tap(R.id.date_txt);
        phone.waitForText("месяц");
        phone.recreate();
        // The current screen being the activity's own decor view shows that no sheet window is
        // left over after recreation.
        assertSame(phone.main.getWindow().getDecorView(), phone.screen());
    }

    @Test
    public void myDepositsAndTheirDetails() {
        openSavings();
        List<String> texts = phone.texts();
        assertTrue(texts.contains("Действующий"));
        assertTrue(texts.contains("16 %"));
        // The accrued interest of the deposit: 120 000.00, as worked out in `setUp`.
        assertTrue(texts.contains("120 000.00"));
        phone.tap(R.id.depNameChangedTXT);
        phone.waitForScreen(DepositDetailFragment.class);
        assertTrue(html().contains("Остаток: 3000000.00 UZS"));
    }

    @Test
    public void accountAndInterestHistories() {
        openSavings();
        phone.tap(R.id.mainAccountDChangedTXT);
        phone.waitForScreen(DepositOperationHistoryFragment.class);
        phone.settle();
        assertTrue(phone.texts().contains("Открытие вклада"));
        phone.tap(R.id.back_btn);
        phone.waitForScreen(DepositInfoFragment.class);
        phone.tap(R.id.percentAccountDChangedTXT);
        phone.waitForScreen(DepositOperationHistoryFragment.class);
        phone.settle();
        // The interest account's balance is the same 120 000.00; the double space is part of the
        // rendered text.
        assertTrue(phone.texts().contains("Остаток:  120 000.00"));
    }

    @Test
    public void topUpADepositFromACard() {
        operation("Пополнение вклада", "500000");
        phone.waitForText("Операция выполнена успешно");
        phone.tapText("Ok");
        phone.waitForScreen(DepositMainFragment.class);
        // Deposit 3 000 000 + 500 000, card 2 500 000 − 500 000.
        assertEquals(new BigDecimal("3500000.00"), savings.balance);
        assertEquals(new BigDecimal("2000000.00"), customer.card.balance);
    }

    @Test
    public void payOutTheAccruedInterestToACard() {
        operation("Выплата процентов", null);
        phone.waitForText("Операция выполнена успешно");
        // A null amount leaves the screen's own amount, the accrued interest, so the card goes
        // from 2 500 000 to 2 620 000.
        assertEquals(new BigDecimal("2620000.00"), customer.card.balance);
    }

    // ---- the rules ----

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        // One tiyin over the 3 000 000.00 balance; after refusal neither balance moves.
        operation("Частичное снятие", "3000000.01");
        phone.waitForText("Сумма превышает остаток вклада");
        assertEquals(new BigDecimal("3000000.00"), savings.balance);
        assertEquals(new BigDecimal("2500000.00"), customer.card.balance);
    }

    @Test
    public void anAmountBelowTheProductsMinimumIsRefused() {
        phone.tapText("Онлайн");
        phone.tapText("Открыть");
        phone.waitForScreen(CreateDepositFragment.class);
        // One below the 6-month type's 500 000 minimum: the warning shows and Next stays disabled.
        phone.type(R.id.et_amount, "499999");
        assertTrue(phone.texts().contains("Минимальная сумма 500 000 сум"));
        assertFalse(phone.view(R.id.next_btn).isEnabled());
    }

    @Test
    public void anAmountBelowTheChosenTermsMinimumIsRefused() {
        phone.tapText("Онлайн");
        phone.tapText("Открыть");
        phone.waitForScreen(CreateDepositFragment.class);
        phone.tap(R.id.et_deposit_term);
        // Choosing 12 months raises the minimum to 1 000 000, so 600 000, which passes the 6-month
        // minimum, is refused here.
        phone.tapText("12 месяц");
        phone.type(R.id.et_amount, "600000");
        assertTrue(phone.texts().contains("Минимальная сумма 1 000 000 сум"));
        assertFalse(phone.view(R.id.next_btn).isEnabled());
    }

    private String html() {
        WebView page = phone.view(R.id.deposit_detail_id);
        // Robolectric's shadow keeps the data of the last `loadDataWithBaseURL` call, so this is
        // the page currently loaded.
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    /** The "my deposits" tab, then the one deposit. */
    private void openSavings() {
        phone.tapText("Мои вклады");
        phone.settle();
        // The deposit's row is found by its balance text.
        phone.tapText("3 000 000.00 UZS");
        phone.waitForScreen(DepositInfoFragment.class);
    }

    /** Starts the deposit operation with the amount (null: the one the screen fills in) from the client's card, and confirms it. */
    private void operation(String name, String amount) {
        openSavings();
        phone.tap(R.id.operation_btn);
        phone.tapText(name);
        phone.waitForScreen(OperationDepositFragment.class);
        phone.settle();
        // A null amount leaves whatever the screen filled in.
        if (amount != null) {
            phone.type(R.id.et_amount, amount);
        }
        phone.tap(R.id.next_btn);
        // Confirms the "are you sure" dialog.
        phone.tapText("Да");
    }
}
