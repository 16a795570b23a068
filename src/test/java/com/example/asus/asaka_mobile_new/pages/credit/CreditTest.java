/*
 * End-to-end tests of the credit tab. setUp opens three loans on the customer's card through the
 * bank's Credits (an online loan, a credit line and an overdraft), registers a passport, signs in
 * and opens the tab. Each test walks the screens by tapping and typing, then checks the texts
 * shown and the balances and debts left behind. Helpers open the loan product, a loan's detail,
 * the calculator and the repay-or-draw screen.
 */
package com.example.asus.asaka_mobile_new.pages.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TableLayout;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CalculateCreditFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CreateCreditFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CreditCalculatedInfoFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CreditDetailInfoFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CreditGraphLimitInfoFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CreditOperationFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CreditOperationHistoryFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.GetCreditIDFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.GetOnlineInfoFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.NewCreditInfoFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.OffertaFragment;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.bank.Credits;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Credits, from the credit tab of the bottom navigation. */
@RunWith(DeviceRunner.class)
public class CreditTest {

    @Rule
    public final Customer customer = new Customer();
    private final Credits credits = customer.bank.credits;
    private Credits.Loan online, line, overdraft;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // The last argument becomes each loan's debt: 6 000 000, 4 000 000 and 1 200 000, which
        // the operation tests start from. Only the online loan has true in the fifth place.
        online = credits.open(customer.client, customer.card, "Онлайн займ", Credits.LOAN, true, "6000000", "24", 12, 0, "6000000");
        line = credits.open(customer.client, customer.card, "Кредитная линия", Credits.LINE, false, "10000000", "22", 24, 3, "4000000");
        overdraft = credits.open(customer.client, customer.card, "Овердрафт", Credits.OVERDRAFT, false, "3000000", "26", 12, 2, "1200000");
        // The passport is registered so that onlineCreditsByPassport can find the online
        // application by its series and number.
        credits.passport(customer.client, "AA", "1234567");
        phone = customer.signIn();
        phone.tap(R.id.credit_btn);
        phone.waitForScreen(CreditMainFrament.class);
        // Waiting for a product name makes sure the product list has loaded before any test taps.
        phone.waitForText("Потребительский");
    }

    private void openProduct() {
        phone.tapText("Микрозайм");
        phone.waitForScreen(NewCreditInfoFragment.class);
    }

    private void openLoan(String name) {
        // Waiting for the detail screen keeps later taps from landing on the list.
        phone.tapText("Мои кредиты");
        phone.tapText(name);
        phone.waitForScreen(CreditDetailInfoFragment.class);
    }

    @Test
    public void productsAndTheirConditions() {
        openProduct();
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("Онлайн микрозайм"));
        assertTrue(texts.contains("Ставка  24% годовых"));
        assertTrue(texts.contains("Деньги на карту сразу, без залога и поручителей"));
    }

    /** The schedule's principal parts add up to the amount, though it does not split evenly. */
    @Test
    public void calculateForAProduct() {
        openProduct();
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(CreateCreditFragment.class);
        phone.type(R.id.et_amount, "1000000");
        phone.tap(R.id.create_btn);
        phone.waitForScreen(CreditCalculatedInfoFragment.class);
        phone.waitForText("Итого");
        List<String> texts = phone.texts();
        // The amount is repaid in twelve parts. Eleven payments of 83 333.33 make 916 666.63, so
        // one part takes the remaining 83 333.37 and the total stays 1 000 000.00.
        assertTrue(texts.toString(), texts.contains("83 333.33"));
        assertTrue(texts.contains("83 333.37"));
        assertTrue(texts.contains("1 000 000.00"));
        // Row 1 reads on one line: its amounts stand to the right of its date, at the same height.
        int[] date = new int[2], amount = new int[2];
        ((TableLayout) phone.view(R.id.tlGridTable)).getChildAt(0).getLocationInWindow(date);
        ((TableLayout) phone.view(R.id.tab2)).getChildAt(0).getLocationInWindow(amount);
        // Equal window y-coordinates mean that the first rows of the date table and the amount
        // table line up, and a larger x puts the amounts to the right.
        assertTrue(amount[0] > date[0]);
        assertEquals(date[1], amount[1]);
    }

    @Test
    public void anAmountOutsideTheProductsRangeIsRefused() {
        openProduct();
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(CreateCreditFragment.class);
        phone.type(R.id.et_amount, "100000");
        phone.tap(R.id.create_btn);
        // 100 000 is below the 500 000.00 minimum named in the message, so create shows the range
        // instead of a schedule.
        phone.waitForText("Сумма кредита должна быть от 500000.00 до 20000000.00");
    }

    /** 20% paid first, one month of grace: 8 000 000 repaid over the 6 months after it. */
    @Test
    public void freeFormCalculator() {
        fillCalculator();
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(CreditCalculatedInfoFragment.class);
        phone.waitForText("Итого");
        List<String> texts = phone.texts();
        // The grace month repays 0.00 of principal but still 8 000 000 × 24% / 12 = 160 000.00 of
        // interest. Five parts of 1 333 333.33 make 6 666 666.65, so the sixth is 1 333 333.35.
        assertTrue(texts.toString(), texts.contains("0.00"));
        assertTrue(texts.contains("160 000.00"));
        assertTrue(texts.contains("1 333 333.35"));
        assertTrue(texts.contains("8 000 000.00"));
    }

    @Test
    public void aTermNoLongerThanTheGracePeriodDisablesCalculate() {
        fillCalculator();
        assertTrue(phone.view(R.id.calculate_btn).isEnabled());
        // With one month of term and one of grace no month is left to repay, so calculate is
        // disabled.
        phone.type(R.id.credit_term, "1");
        assertFalse(phone.view(R.id.calculate_btn).isEnabled());
    }

    /** Opens the free-form calculator and fills it: 10 000 000 for 7 months at 24%, 20% first, 1 month of grace. */
    private void fillCalculator() {
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(CalculateCreditFragment.class);
        phone.type(R.id.et_amount, "10000000");
        phone.type(R.id.credit_term, "7");
        phone.type(R.id.yearly_perc, "24");
        phone.type(R.id.initial_perc, "20");
        phone.type(R.id.et_lgot, "1");
        phone.tap(R.id.date_txt);
        // The start date is the day the test runs.
        phone.pickDate(LocalDate.now());
    }

    @Test
    public void takeAnOnlineCreditToTheCard() {
        openProduct();
        phone.tap(R.id.create_btn);
        phone.waitForScreen(CreateCreditFragment.class);
        // 20 000 000.00 is the upper limit named in the range message; waiting for it shows that
        // the form has loaded the product.
        phone.waitForText("20 000 000.00");
        phone.type(R.id.et_amount, "2000000");
        phone.tap(R.id.create_btn);
        // Да and Принять answer dialogs on the way, and acceptance is ticked on the offer screen
        // before confirm_btn.
        phone.tapText("Да");
        phone.waitForScreen(OffertaFragment.class);
        phone.tap(R.id.acceptance);
        phone.tap(R.id.confirm_btn);
        phone.tapText("Принять");
        phone.waitForScreen(PaymentSuccessFragment.class);
        phone.waitForText("Кредит оформлен");
        // The card holds 2 500 000 + 2 000 000 = 4 500 000, and the new loan joins the three from
        // setUp to make four.
        assertEquals(new BigDecimal("4500000.00"), customer.card.balance);
        assertEquals(4, credits.loans(customer.client).size());
    }

    @Test
    public void myCreditsAndADetail() {
        phone.tapText("Мои кредиты");
        phone.waitForText("Кредитная линия");
        assertTrue(phone.texts().contains("Овердрафт"));
        phone.tapText("Онлайн займ");
        phone.waitForScreen(CreditDetailInfoFragment.class);
        List<String> texts = phone.texts();
        // The detail shows the loan's identifier K-5001 and its 6 000 000.00 amount.
        assertTrue(texts.toString(), texts.contains("K-5001"));
        assertTrue(texts.contains("6 000 000.00"));
    }

    @Test
    public void repaymentSchedule() {
        openLoan("Онлайн займ");
        phone.tap(R.id.repayment_btn);
        phone.waitForScreen(CreditCalculatedInfoFragment.class);
        phone.waitForText("Итого");
        List<String> texts = phone.texts();
        // 6 000 000 over 12 months is 500 000.00 a month.
        assertTrue(texts.toString(), texts.contains("500 000.00"));
        assertTrue(texts.contains("6 000 000.00"));
    }

    @Test
    public void overdraftLimitGraph() {
        openLoan("Овердрафт");
        phone.tap(R.id.repayment_btn);
        phone.waitForScreen(CreditGraphLimitInfoFragment.class);
        List<String> texts = phone.texts();
        // The overdraft's 3 000 000.00 split over 12 months is 250 000.00 a row, and rows marked
        // Отправлено and Не отправлено both appear.
        assertTrue(texts.toString(), texts.contains("3 000 000.00"));
        assertTrue(texts.contains("250 000.00"));
        assertTrue(texts.contains("Отправлено"));
        assertTrue(texts.contains("Не отправлено"));
    }

    @Test
    public void accountHistory() {
        openLoan("Кредитная линия");
        // tvSudniy opens the account history, which lists the 4 000 000.00 issued to the credit
        // line.
        phone.tap(R.id.tvSudniy);
        phone.waitForScreen(CreditOperationHistoryFragment.class);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("Выдача кредита"));
        assertTrue(texts.contains("4 000 000.00"));
    }

    /** Repays (pogash_btn) or draws (vidacha_btn) the amount with the card that the screen offers first. */
    private void operate(String loan, int button, String amount) {
        openLoan(loan);
        phone.tap(button);
        phone.waitForScreen(CreditOperationFragment.class);
        phone.type(R.id.et_amount, amount);
        // next_btn submits, and the caller handles the outcome: an Ok dialog on success or an
        // error text.
        phone.tap(R.id.next_btn);
    }

    @Test
    public void repayByCard() {
        operate("Онлайн займ", R.id.pogash_btn, "1000000");
        phone.tapText("Ok");
        phone.waitForScreen(CreditMainFrament.class);
        // 2 500 000 − 1 000 000 = 1 500 000 on the card, and 6 000 000 − 1 000 000 = 5 000 000 of
        // debt.
        assertEquals(new BigDecimal("1500000.00"), customer.card.balance);
        assertEquals(new BigDecimal("5000000"), online.debt);
    }

    @Test
    public void drawFromACreditLine() {
        operate("Кредитная линия", R.id.vidacha_btn, "500000");
        phone.tapText("Ok");
        phone.waitForScreen(CreditMainFrament.class);
        // Drawing raises both: 2 500 000 + 500 000 = 3 000 000 on the card and 4 000 000 + 500 000
        // = 4 500 000 of debt.
        assertEquals(new BigDecimal("3000000.00"), customer.card.balance);
        assertEquals(new BigDecimal("4500000"), line.debt);
    }

    @Test
    public void aRepaymentAboveTheCardBalanceIsRefused() {
        operate("Онлайн займ", R.id.pogash_btn, "3000000");
        // 3 000 000 exceeds the card's 2 500 000, so the screen refuses it and neither the balance
        // nor the debt moves.
        phone.waitForText("Недостаточно средств");
        assertEquals(new BigDecimal("2500000.00"), customer.card.balance);
        assertEquals(new BigDecimal("6000000"), online.debt);
    }

    @Test
    public void closeAnOverdraftEarly() {
        openLoan("Овердрафт");
        phone.tap(R.id.close_btn);
        phone.tapText("Да");
        phone.tapText("Ok");
        phone.waitForScreen(CreditMainFrament.class);
        // Closing pays the 1 200 000 overdraft debt from the card, 2 500 000 − 1 200 000 = 1 300
        // 000, and the loan leaves the client's list.
        assertEquals(new BigDecimal("1300000.00"), customer.card.balance);
        assertFalse(credits.loans(customer.client).contains(overdraft));
    }

    @Test
    public void onlineCreditsByPassport() {
        phone.tapText("Заявки");
        phone.tapText("Найти заявку на кредит");
        phone.waitForScreen(GetCreditIDFragment.class);
        // The series is typed in lower case but registered as AA, so the search must match it
        // regardless of case.
        phone.type(R.id.et_series, "aa");
        phone.type(R.id.et_number, "1234567");
        phone.tap(R.id.next_btn);
        phone.waitForScreen(GetOnlineInfoFragment.class);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("Aliyev Vali"));
        // The application found carries the online loan's 6 000 000.00, shown in sum.
        assertTrue(texts.contains("6 000 000.00 сум"));
    }
}
