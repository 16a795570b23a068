/*
 * Exercises the settings entries from a signed-in start and checks each effect where it is kept:
 * at the bank (password, language, deleted account), in the local login database (PIN), or on the
 * next launch through restart(). openSettings() is the shared drawer path to the settings screen,
 * and sensor() reaches the fingerprint shadow through the current activity. Several tests change
 * the lock and then restart, so the lock screen the app picks on launch shows what was stored.
 */
package com.example.asus.asaka_mobile_new.pages.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.ChangePasswordFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;
import com.example.asus.asaka_mobile_new.pattern_lock.PatternLockFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Phone;

/** The menu's settings: delete the account, password, PIN, pattern, fingerprint, language. */
@RunWith(DeviceRunner.class)
public class SettingsTest {

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = customer.signIn();
    }

    /**
     * Drawer, then Settings; it waits until the settings screen is showing, so the caller's next
     * tap lands on it.
     */
    private void openSettings() {
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.setting_id);
        phone.waitForScreen(SettingsFragment.class);
    }

    @Test
    public void deletingTheAccountAfterThePinEndsTheUserAtTheBank() {
        openSettings();
        phone.tap(R.id.exit_id);
        phone.tapText(phone.main.getString(R.string.yes));
        phone.waitForScreen(PinLockFragment.class);
        // Deleting asks for the current PIN first, and the account only ends after it is entered.
        phone.keypad(Customer.PIN);

        phone.waitForScreen(SignFragment.class);
        assertNull(customer.client.password);
        // The bank holds no password for the client and the local PIN is empty, so the next start
        // has nothing to unlock with.
        assertEquals("", new LoginPasswordDBHelper(phone.main).getPin());
    }

    @Test
    public void theOldPasswordChangesTheLoginPassword() {
        openSettings();
        phone.tap(R.id.change_pass);
        phone.waitForScreen(ChangePasswordFragment.class);
        phone.type(R.id.et_oldpassword, Customer.PASSWORD);
        phone.type(R.id.et_password, "better99");
        phone.type(R.id.et_confirm_password, "better99");
        phone.tap(R.id.save_btn);

        phone.waitForScreen(SettingsFragment.class);
        // The new password must reach the bank's client record.
        assertEquals("better99", customer.client.password);
    }

    @Test
    public void theOldPinChangesThePinOfTheNextLaunch() {
        openSettings();
        phone.tap(R.id.change_pin);
        phone.waitForScreen(PinLockFragment.class);
        phone.keypad(Customer.PIN);
        // The old PIN opens the change, and then the new one is entered twice.
        phone.keypad("2468");
        phone.keypad("2468");
        phone.waitForScreen(SettingsFragment.class);

        // Unlocking after a restart shows that the stored PIN is now the new one.
        phone.restart().unlock("2468");
    }

    @Test
    public void aPatternReplacesThePinAfterTheOldPin() {
        openSettings();
        phone.tap(R.id.change_pin);
        phone.waitForScreen(PinLockFragment.class);
        phone.keypad(Customer.PIN);
        phone.tap(R.id.pattern_lock);
        phone.waitForScreen(PatternLockFragment.class);
        phone.pattern("3478");
        phone.pattern("3478");
        phone.waitForScreen(SettingsFragment.class);

        // Choosing a pattern clears the PIN, and the next launch asks for the pattern.
        assertEquals("", new LoginPasswordDBHelper(phone.main).getPin());
        phone.restart().waitForScreen(PatternLockFragment.class);
    }

    @Test
    public void theFingerprintSwitchTurnsTheFingerUnlockOffAndOn() {
        // The device is given a sensor with one enrolled fingerprint before settings are opened.
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        openSettings();
        phone.tap(R.id.switchfinger);
        // The first tap turns finger unlock off.
        phone.restart().waitForScreen(PinLockFragment.class);
        // No lock screen listens for a finger now.
        assertThrows(IllegalStateException.class, sensor()::authenticationSucceeds);
        phone.unlock(Customer.PIN);

        openSettings();
        phone.tap(R.id.switchfinger);
        phone.restart().waitForScreen(PinLockFragment.class);
        // After the second tap a finger alone unlocks: a success is delivered and the home screen
        // follows without the PIN.
        sensor().authenticationSucceeds();
        phone.waitForScreen(MainFragment.class);
    }

    /** The phone's fingerprint sensor, as the current activity reaches it. */
    private ShadowFingerprintManager sensor() {
        // Shadow.extract gives Robolectric's shadow of the service that the activity returns.
        return Shadow.extract(phone.main.getSystemService(Context.FINGERPRINT_SERVICE));
    }

    @Test
    public void theChosenLanguageReachesTheBankAndEveryScreen() {
        openSettings();
        phone.tap(R.id.language_btn);
        phone.tap(R.id.language_eng);
        // English has the id that signing in sends for it (getSelectedLang() + 1).
        phone.waitUntil("the bank to have the language", () -> customer.client.language.equals("4"));

        // After the restart the app opens on settings in English; the texts show the choice was
        // saved and not only applied.
        phone.restart().waitForScreen(SettingsFragment.class);
        assertTrue(phone.texts().containsAll(List.of("English", "Change password")));
        phone.tap(R.id.back_btn);
        phone.waitForScreen(MainFragment.class);
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.exit_id);
        // The confirm dialog's answer is in English now too.
        phone.tapText("Yes");
        phone.waitForScreen(SignFragment.class);
        assertTrue(phone.texts().contains("Sign in"));

        // On the sign-in screen the choice is the phone's own: Uzbek in Latin script, then Russian again.
        phone.tap(R.id.language_btn);
        phone.tap(R.id.language_uzbl);
        phone.restart().waitForScreen(SignFragment.class);
        assertTrue(phone.texts().containsAll(List.of("O‘zbekcha", "Kirish")));
        phone.tap(R.id.language_btn);
        phone.tap(R.id.language_russian);
        phone.restart().waitForScreen(SignFragment.class);
        assertTrue(phone.texts().containsAll(List.of("Русский", "Войти")));
    }
}
