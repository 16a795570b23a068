/*
 * Seeds the bank with operations before sign-in, then checks the monitoring history, receipts
 * built from it or from a fresh payment, and the saved receipts. setUp records a purchase and an
 * incoming transfer on the customer's own card and one operation on each of three added cards. It
 * keeps the purchase's id so that receipt tests can find it in PDF text. The helpers chain:
 * openReceipt goes through openHistory, and both openSavedReceipt and the sharing test read PDFs
 * through pdfText, which maps the URI the app hands out onto a file in the receipts folder.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DeleteCardFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.CheckFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentFillFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.savedchecks.SavedChecksMainFragment;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;

import standin.bank.Bank;
import standin.bank.History;
import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** The card's history, a receipt from it or from a payment (shared, saved), the saved receipts. */
@RunWith(DeviceRunner.class)
public class MonitoringTest {

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;
    /**
     * Id of the 125000.50 Korzinka purchase, the operation openReceipt opens. The PDF checks look
     * for this id.
     */
    private String purchase;

    @Before
    public void setUp() throws Exception {
        Bank bank = customer.bank;
        // The flag passed to History.record is true only for the Payme line. That operation later
        // shows under Поступления with a plus sign.
        purchase = History.record(bank, customer.card, new BigDecimal("125000.50"), false, "Korzinka").id;
        // Each addCard call gives the client another card with its own number, expiry, currency,
        // code and balance. The tests reach these cards' histories through the HUMO and MASTERCARD
        // tabs.
        History.record(bank, bank.addCard(customer.client, "9860130000000022", "0731", "UZS", "GL", "750000.00"),
                new BigDecimal("42000"), false, "Makro");
        History.record(bank, bank.addCard(customer.client, "4279010000000033", "1128", "USD", "VS", "300.00"),
                new BigDecimal("25.50"), false, "Amazon");
        History.record(bank, customer.card, new BigDecimal("300000"), true, "Payme");
        History.record(bank, bank.addCard(customer.client, "8600130000000044", "0430", "UZS", "SV", "100000.00"),
                new BigDecimal("15000"), false, "Havas");
        phone = customer.signIn();
    }

    @Test
    public void theHistoryListsOutgoingAndIncomingOperations() {
        openHistory("Korzinka");
        // History amounts carry a sign, spaces as thousands separators, two decimals and сум, so
        // 125000.50 becomes " - 125 000.50 сум".
        assertTrue(phone.texts().contains(" - 125 000.50 сум"));
        // The incoming tab is where the Payme transfer, recorded with the true flag, appears with
        // a plus.
        phone.tapText("Поступления");
        phone.waitForText("Payme");
        assertTrue(phone.texts().contains(" + 300 000.00 сум"));
    }

    @Test
    public void theFilterShowsTheChosenCardsOperationsForThePeriod() {
        openHistory("Korzinka");
        phone.tap(R.id.monitor_btn);
        // Cards in the filter are listed masked, keeping the first six and last four digits of
        // 8600130000000044.
        phone.tapText("8600 13** **** 0044");
        phone.tapText("Применить");
        phone.waitForText("Havas");
        // Seeing Havas is not enough, because the list is checked only once the loading animation
        // is hidden.
        phone.waitUntil("the history loaded", () -> !phone.view(R.id.lottie).isShown());
        // After applying the filter, both the customer card's Korzinka purchase and the chosen
        // card's Havas operation are on screen.
        assertTrue(phone.texts().containsAll(Arrays.asList(" - 125 000.50 сум", " - 15 000.00 сум")));
    }

    @Test
    public void aReceiptFromTheHistoryIsSharedAsPdf() throws Exception {
        openReceipt();
        phone.tap(R.id.send_check);
        // Sharing starts a chooser, and the send intent it wraps is taken from its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(phone.main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The PDF goes out as the EXTRA_STREAM URI, so its text is read back from the file that
        // URI names.
        String pdf = pdfText(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(pdf, pdf.contains("КВИТАНЦИЯ"));
        assertTrue(pdf, pdf.contains(purchase));
        // The shared PDF prints the amount as "-125 000.50", without the spaces around the sign
        // that the history uses.
        assertTrue(pdf, pdf.contains("-125 000.50"));
    }

    @Test
    public void aSavedReceiptOpensAsThePdfOfWhatWasSavedAndCanBeDeletedAndSavedAgain() throws Exception {
        openReceipt();
        phone.tap(R.id.save_btn);
        phone.waitForText("Операция выполнена успешно");
        phone.tapText("Ok");
        phone.pause();
        // A second save of the same receipt must report it as already saved.
        phone.tap(R.id.save_btn);
        phone.waitForText("Квитанция уже сохранена");
        phone.tapText("Ok");

        String pdf = openSavedReceipt();
        assertTrue(pdf, pdf.contains(purchase));
        // Unlike the screens, the saved PDF carries the full card number and the unformatted
        // amount 125000.50.
        assertTrue(pdf, pdf.contains("8600130000000011"));
        assertTrue(pdf, pdf.contains("125000.50"));

        // The arrow leads to a delete screen. After deleting, the saved receipts list returns and
        // shows its empty layout.
        phone.tap(R.id.arrow);
        phone.waitForScreen(DeleteCardFragment.class);
        phone.tap(R.id.delete_btn);
        phone.waitForScreen(SavedChecksMainFragment.class);
        assertTrue(phone.view(R.id.empty_layout).isShown());

        // Saved again, the receipt shows its lines once, not those of the deleted copy as well.
        phone.tap(R.id.back_btn);
        phone.waitForScreen(MainFragment.class);
        openReceipt();
        phone.tap(R.id.save_btn);
        phone.waitForText("Операция выполнена успешно");
        phone.tapText("Ok");
        pdf = openSavedReceipt();
        // Counts occurrences of the card number. Split with limit -1 keeps trailing empty pieces,
        // so "aXbX" gives three pieces and two occurrences, even when the number ends the text.
        assertEquals(pdf, 1, pdf.split("8600130000000011", -1).length - 1);
    }

    @Test
    public void humoAndDollarCardsShowTheirOwnHistories() {
        // Choosing the HUMO tab before monitoring makes the history show Makro, the operation of
        // the card ending 0022.
        phone.tapText("HUMO");
        openHistory("Makro");
        assertTrue(phone.texts().contains(" - 42 000.00 сум"));
        phone.tapText("Makro");
        phone.waitForScreen(CheckFragment.class);
        // The HUMO card's number is masked on the receipt the same way as the customer's card.
        assertTrue(phone.texts().contains("9860 13** **** 0022"));
        assertTrue(phone.texts().contains("42 000.00 сум"));
        phone.tap(R.id.back_btn);
        phone.waitForScreen(MonitoringMainFragment.class);
        phone.tap(R.id.back_btn);
        phone.waitForScreen(MainFragment.class);
        // The MASTERCARD tab leads to the USD card, whose amount is printed with USD instead of
        // сум.
        phone.tapText("MASTERCARD");
        openHistory("Amazon");
        assertTrue(phone.texts().contains(" - 25.50 USD"));
    }

    @Test
    public void aPaymentsReceiptShowsWhatWasPaid() {
        phone.tap(R.id.payment_btn);
        phone.tapText("Beeline");
        phone.waitForScreen(PaymentFillFragment.class);
        // This form's fields are typed into by the key strings PROVIDER_ACC and AMOUNT instead of
        // view ids.
        phone.type("PROVIDER_ACC", "901234567");
        phone.type("AMOUNT", "5000");
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        phone.tapText("Квитанция");
        phone.waitForScreen(CheckFragment.class);
        // Waits for the card line so that the receipt's data has loaded before the provider and
        // amount are checked.
        phone.waitForText("8600 13** **** 0011");
        // The whole text list is the assertion message, so a failure shows what the receipt did
        // contain.
        assertTrue(phone.texts().toString(), phone.texts().contains("Beeline"));
        assertTrue(phone.texts().toString(), phone.texts().contains("5 000.00 сум"));
    }

    /** The system recreates the screen (a rotation) while the filter is open: restoring it crashes nothing. */
    @Test
    public void theFilterOpenAsTheScreenIsRecreatedCrashesNothing() {
        openHistory("Korzinka");
        phone.tap(R.id.monitor_btn);
        phone.waitForText("Применить");
        // There is no assertion: the test fails only if recreating the activity with the filter
        // open throws.
        phone.recreate();
    }

    private void openHistory(String row) {
        // Callers must be on the home screen, where monitoring_id is.
        phone.tap(R.id.monitoring_id);
        phone.waitForScreen(MonitoringMainFragment.class);
        phone.waitForText(row);
        // The row's text can show before loading ends, so the helper also waits for the lottie
        // animation to be hidden.
        phone.waitUntil("the history loaded", () -> !phone.view(R.id.lottie).isShown());
    }

    private void openReceipt() {
        openHistory("Korzinka");
        phone.tapText("Korzinka");
        phone.waitForScreen(CheckFragment.class);
        phone.waitForText("8600 13** **** 0011");
        // The receipt screen shows the amount without decimals and in UZS, so 125000.50 appears as
        // "- 125 000 UZS".
        assertTrue(phone.texts().contains("- 125 000 UZS"));
    }

    /** From the receipt to the saved receipts, where the Korzinka one is opened: the text of its PDF. */
    private String openSavedReceipt() throws Exception {
        // Starts on the receipt screen, whose back_to_main button returns home.
        phone.tap(R.id.back_to_main);
        phone.waitForScreen(MainFragment.class);
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.saved_check_id);
        phone.waitForScreen(SavedChecksMainFragment.class);
        phone.tapText("Korzinka");
        // Opening a saved receipt starts a view intent whose data URI points to the PDF.
        Intent view = shadowOf(phone.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return pdfText(view.getData());
    }

    /** The text of the PDF that the app hands on: a file of the receipts' folder, through its provider. */
    private static String pdfText(Uri uri) throws Exception {
        // The URI must carry the app's file provider authority. Only its last segment is used, as
        // the file name inside AsakaMobile/Cheques on external storage.
        assertEquals("com.example.asus.asaka_mobile_new.my.package.name.provider", uri.getAuthority());
        File file = new File(Environment.getExternalStorageDirectory(), "AsakaMobile/Cheques/" + uri.getLastPathSegment());
        // Only page 1 is extracted, so text on later pages is never checked.
        return PdfTextExtractor.getTextFromPage(new PdfReader(file.getPath()), 1);
    }
}
