/*
 * Covers the lock that guards the app after sign-in. Each test starts from a launched, signed-out
 * phone, signs in with a PIN or draws a pattern, then restarts or sends the app away for a while
 * to reach the lock screen. Wrong entries count down in the tries-left message, and the fifth
 * clears the stored login; missFiveTimesRestartingAfterTheSecond() runs that count with restarts
 * in between, for the PIN and the pattern alike. LoginPasswordDBHelper reads the stored state
 * back.
 */
package com.example.asus.asaka_mobile_new.pages.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;
import com.example.asus.asaka_mobile_new.pattern_lock.PatternLockFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.host.Customer;
import standin.host.DeviceRunner;
import standin.host.Keystore;
import standin.host.Phone;

/** Unlocking with the PIN or the pattern, locking after a pause, logging out; and the tries. */
@RunWith(DeviceRunner.class)
public class LockTest {

    private static final String USER = Customer.PHONE;

    @Rule
    public final Customer customer = new Customer();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Launched but not signed in, unlike the other test classes, so each test picks its own
        // PIN or pattern at sign-in.
        phone = customer.phone().launch();
    }

    @Test
    public void theNextLaunchUnlocksWithThePin() {
        phone.signIn(USER, Customer.PASSWORD, "1357").restart();

        phone.unlock("1357");
        // The masked card number shows that the home screen has loaded the client's cards.
        assertTrue(phone.texts().contains("8600 13** **** 0011"));
    }

    @Test
    public void thePinStoredAtSignInCannotBeReadWithAnotherInstallsKeystore() {
        phone.signIn(USER, Customer.PASSWORD, "1357");
        LoginPasswordDBHelper login = new LoginPasswordDBHelper(phone.main);
        assertEquals("1357", login.getPin());

        Keystore.wipe();
        // After the keystore is wiped, the same stored PIN no longer reads back as 1357, so what
        // is stored depends on a keystore key.
        assertNotEquals("1357", login.getPin());
    }

    @Test
    public void aPatternSetAtSignInUnlocksTheNextLaunchButNotOneOfThreeDots() {
        phone.signInToPinScreen(USER, Customer.PASSWORD);
        assertNotNull(phone.findText(phone.main.getString(R.string.set_new_password)));
        phone.tap(R.id.pattern_lock);
        phone.waitForScreen(PatternLockFragment.class);
        assertNotNull(phone.findText(phone.main.getString(R.string.draw_pattern)));
        String repeat = phone.main.getString(R.string.draw_pattern_confirm);
        phone.pattern("012");
        // Three dots are not taken as a first drawing, because the confirm prompt does not appear.
        assertNull(phone.findText(repeat));
        phone.pattern("0125");
        assertNotNull(phone.findText(repeat));
        phone.pattern("0125");
        phone.waitForScreen(MainFragment.class);
        phone.restart();

        phone.waitForScreen(PatternLockFragment.class);
        phone.pattern("0125");
        phone.waitForScreen(MainFragment.class);
        assertTrue(phone.texts().contains("8600 13** **** 0011"));
    }

    @Test
    public void afterTwoAndAHalfMinutesAwayThePinSignsInAgain() {
        // Three minutes is past the two and a half that the test's name gives as the threshold.
        phone.signIn(USER, Customer.PASSWORD, "1357").away(Duration.ofMinutes(3));

        phone.unlock("1357");
        assertTrue(phone.texts().contains("8600 13** **** 0011"));
    }

    @Test
    public void fiveSecondsAwayLockTheScreenAndFewerDoNot() {
        phone.signIn(USER, Customer.PASSWORD, "1357").away(Duration.ofSeconds(4));
        assertTrue(phone.main.baseFragment instanceof MainFragment);

        // 4 s away kept the home screen and a further 10 s brings the lock, so locking needs more
        // than 4 s away and no more than 10 s.
        phone.away(Duration.ofSeconds(10));
        phone.unlock("1357");
    }

    @Test
    public void fiveWrongPinsForgetTheLogin() {
        phone.signIn(USER, Customer.PASSWORD, "1357").restart();
        phone.waitForScreen(PinLockFragment.class);
        // left is the number of tries remaining after each miss, 4, 3, 2 and 1 in the message, and
        // the fifth miss ends the session.
        for (int left = 4; left > 0; left--) {
            phone.keypad("0000");
            phone.waitForText(phone.main.getString(R.string.error_pin_try_title, String.valueOf(left)));
            phone.tapText("Ok");
        }
        phone.keypad("0000");

        phone.waitForScreen(SignFragment.class);
        LoginPasswordDBHelper login = new LoginPasswordDBHelper(phone.main);
        assertEquals("", login.getPin());
        // Both the PIN and the saved phone number are cleared, so the next start asks for a full
        // sign-in.
        assertEquals("", login.getLoginData().getPhoneNumber());
    }

    @Test
    public void wrongPinsCountAcrossARestartOfTheLockScreen() {
        phone.signIn(USER, Customer.PASSWORD, "1357");
        missFiveTimesRestartingAfterTheSecond(PinLockFragment.class, () -> phone.keypad("0000"));

        phone.waitForScreen(SignFragment.class);
        LoginPasswordDBHelper login = new LoginPasswordDBHelper(phone.main);
        assertEquals("", login.getPin());
        assertEquals("", login.getLoginData().getPhoneNumber());
    }

    @Test
    public void wrongPatternsCountAcrossARestartOfTheLockScreen() {
        phone.signInToPinScreen(USER, Customer.PASSWORD);
        phone.tap(R.id.pattern_lock);
        phone.waitForScreen(PatternLockFragment.class);
        phone.pattern("0125");
        phone.pattern("0125");
        phone.waitForScreen(MainFragment.class);
        missFiveTimesRestartingAfterTheSecond(PatternLockFragment.class, () -> phone.pattern("3678"));

        phone.waitForScreen(SignFragment.class);
        LoginPasswordDBHelper login = new LoginPasswordDBHelper(phone.main);
        assertEquals("", login.getPattern());
        assertEquals("", login.getLoginData().getPhoneNumber());
    }

    /** The app starts again on the lock screen; five wrong entries, the app restarted after the second. */
    private void missFiveTimesRestartingAfterTheSecond(Class<? extends Fragment> lockScreen, Runnable wrongEntry) {
        for (int left = 4; left > 0; left--) {
            // Restarts come before the first miss (left 4) and before the third (left 2), so the
            // count must survive two fresh lock screens.
            if (left == 4 || left == 2) {
                phone.restart();
                phone.waitForScreen(lockScreen);
            }
            wrongEntry.run();
            phone.waitForText(phone.main.getString(R.string.error_pin_try_title, String.valueOf(left)));
            phone.tapText("Ok");
        }
        // The fifth miss has no message to wait for; it is the one that signs out.
        wrongEntry.run();
    }

    @Test
    public void logOutFromTheMenuForgetsThisDevice() {
        phone.signIn(USER, Customer.PASSWORD, "1357");
        phone.tap(R.id.menu_btn);
        phone.tap(R.id.exit_id);
        phone.tapText(phone.main.getString(R.string.yes));

        phone.waitForScreen(SignFragment.class);
        // Logging out from the menu leaves no PIN stored, so this device is forgotten.
        assertEquals("", new LoginPasswordDBHelper(phone.main).getPin());
    }
}
