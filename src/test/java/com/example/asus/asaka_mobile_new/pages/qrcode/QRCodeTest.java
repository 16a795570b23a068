/*
 * Pays a merchant by QR from the drawer: the camera fragment is opened, a scan of CODE is handed
 * to its detector, and the payment runs through confirmation to success. The balance check is 2
 * 500 000.00 − 45 000.00 = 2 455 000.00, the amount that CODE carries under tag 54.
 */
package com.example.asus.asaka_mobile_new.pages.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;
import standin.host.Scanner;

/** The drawer's QR payment, the camera seeing a merchant's code. */
@RunWith(DeviceRunner.class)
@Config(shadows = Scanner.class, instrumentedPackages = "com.google.android.gms.vision")
public class QRCodeTest {

    /** A merchant's QR code: EMV tags, the code's id QR00012345 under tag 40. */
    private static final String CODE = "000201" + "010212" + "4022" + "0004UZQR" + "0110QR00012345" + "52045812"
            + "5303860" + "540845000.00" + "5802UZ" + "5912Cafe Bukhara" + "6304ABCD";

    @Rule
    public final Customer customer = new Customer();

    @Test
    public void payAMerchantByItsQrCode() throws Exception {
        Phone phone = customer.signIn();
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.qrcode_id);
        QRCodeMainFragment camera = phone.waitForScreen(QRCodeMainFragment.class);
        // The fragment's private barcode field is read by reflection and passed to the Scanner
        // shadow, which the @Config above installs over the instrumented vision classes.
        Scanner.scan(ReflectionHelpers.getField(camera, "barcode"), CODE);
        // The awaited name differs from the one written in CODE, so this wait does not pass merely
        // on the scanned text echoed back.
        phone.waitForText("Кафе Бухара");
        phone.tap(R.id.continue_btn);
        phone.waitForScreen(PaymentConfirmFragment.class);
        phone.tap(R.id.pay_btn);
        phone.waitForScreen(PaymentSuccessFragment.class);
        assertTrue(phone.texts().containsAll(Arrays.asList("Оплачено", "45 000.00 сум")));
        assertEquals(new BigDecimal("2455000.00"), customer.card.balance);
    }
}
