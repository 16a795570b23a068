/*
 * Drives the exchange-rate screen and the currency calculator through `Phone`, against a bank
 * whose USD selling rate each test sets first. `setUp` sets that rate, signs in, opens the
 * drawer's rates item and waits until the rate is drawn, so every test starts on a loaded rates
 * screen. `keys` presses calculator buttons by their labels, and `shown` reads a view's text. The
 * tests check the rates list, currency selection, conversion in both directions, and that
 * recreating the screen with the currency list open does not throw.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.currency_rate.fragments.CalculateCurrencyRateFragment;
import com.example.asus.asaka_mobile_new.pages.currency_rate.fragments.ShowCurrencyFragment;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** Exchange rates and the currency calculator, from the drawer. */
@RunWith(DeviceRunner.class)
public class CurrencyRateTest {

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Set before signing in, so the rates the app then loads carry this value; it is drawn as
        // "12 845.3", with the trailing zero dropped and a space between thousands.
        customer.bank.usdSell = new BigDecimal("12845.30");
        phone = customer.signIn();
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.currency_id);
        phone.waitForScreen(CurrencyRateMainFragment.class);
        // Waiting for the set rate, and not just the screen, means the rates have arrived before
        // any test reads them.
        phone.waitForText("12 845.3");
    }

    /** Taps the calculator's keys. */
    private void keys(String keys) {
        GridLayout grid = phone.view(R.id.grid_layout);
        // For each character, every child of the grid is scanned and each `Button` whose label
        // equals it is tapped. A character with no matching button is silently skipped.
        for (char key : keys.toCharArray()) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View button = grid.getChildAt(i);
                if (button instanceof Button && ((Button) button).getText().toString().equals(String.valueOf(key))) {
                    phone.tap(button);
                }
            }
        }
    }

    private String shown(int id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void theRatesAreListedAndOnlyTheChosenCurrenciesShown() {
        // The header carries today's date in dd.MM.yyyy, so it is computed from the clock at run
        // time, not fixed.
        assertTrue(phone.texts().contains("Курс на " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))));
        assertTrue(phone.texts().contains("12 600.0"));
        assertTrue(phone.texts().contains("12 722.65"));
        assertTrue(phone.texts().contains("13 705.25"));

        phone.tap(R.id.add_btn);
        phone.waitForScreen(ShowCurrencyFragment.class);
        // Tapping Euro in the chooser deselects it, so after saving, the euro's rate must
        // disappear from the main list while USD stays.
        phone.tapText("Евро");
        phone.tap(R.id.save_btn);

        phone.waitForScreen(CurrencyRateMainFragment.class);
        // Polls, because the list is redrawn after the screen returns.
        phone.waitUntil("the euro to go", () -> !phone.texts().contains("13 705.25"));
        assertTrue(phone.texts().contains("12 845.3"));
    }

    @Test
    public void theCalculatorConvertsAtTheSellingRate() {
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(CalculateCurrencyRateFragment.class);
        // USD is the calculator's first currency unless another is chosen.
        assertEquals("1 USD = 12 845.3 UZS", shown(R.id.currency_rate));

        keys("10");

        assertEquals("10", shown(R.id.first_amount));
        // 10 × 12 845.3 = 128 453, shown without decimals because the product is whole.
        assertEquals("128 453", shown(R.id.second_amount));
    }

    @Test
    public void theCalculatorMultipliesAndDividesAtAFractionalRateRoundingUp() {
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(CalculateCurrencyRateFragment.class);
        phone.tap(R.id.first_layout);
        phone.tapText("Евро");
        // Choosing Euro as the first currency switches the rate line to 13 705.25.
        assertEquals("1 EUR = 13 705.25 UZS", shown(R.id.currency_rate));

        keys("2.5");
        // 2.5 × 13 705.25 = 34 263.125, shown with all three decimals.
        assertEquals("34 263.125", shown(R.id.second_amount));

        // Swapping the direction makes UZS the amount typed. The previous entry is cleared with C
        // pressed twice before 100000 is typed.
        phone.tap(R.id.exchange);
        keys("C");
        keys("C");
        keys("100000");
        assertEquals("UZS", shown(R.id.name));
        // 100 000 / 13 705.25 = 7.2965…, rounded up at two decimals
        assertEquals("7.30", shown(R.id.second_amount));
    }

    /** The system recreates the screen (a rotation) while the currency list is open: restoring it crashes nothing. */
    @Test
    public void theCurrencyListOpenAsTheScreenIsRecreatedCrashesNothing() {
        phone.tap(R.id.calculate_btn);
        phone.waitForScreen(CalculateCurrencyRateFragment.class);
        phone.tap(R.id.first_layout);
        phone.waitForText("Евро");
        // There is no assertion: the test passes when recreating the screen throws nothing.
        phone.recreate();
    }
}
