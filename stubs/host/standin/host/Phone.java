package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.FidoApplication;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.firebasenotification.MyFirebaseMessagingService;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;
import com.google.firebase.messaging.RemoteMessage;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCardEmulation;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.bank.Bank;
import standin.bank.BankServer;

/**
 * Stand-in for the user's hands and eyes on the device (Robolectric is the device): starts the bank-server
 * stand-in on a free loopback port, points the app's own settings at it (the AppPreferences setters that
 * FidoApplication calls with Consts), starts the launcher activity Main, and then reads the screen, types
 * into fields and taps views the way a user would, letting the main looper run while the app works.
 */
public class Phone {

    private static final long TIMEOUT_MS = 60_000;

    public final Bank bank;
    public final BankServer server;
    public ActivityController<Main> controller;
    public Main main;

    public Phone(Bank bank) throws IOException {
        this.bank = bank;
        this.server = new BankServer(bank);
        int port = server.start(0);
        // A fresh install: AppPreferences keeps the SharedPreferences of the first Application it saw in a
        // static field, which outlives a test's Application in Robolectric's class loader.
        ReflectionHelpers.setStaticField(AppPreferences.class, "preference", null);
        // FileProvider, likewise, keeps the folders of each authority (the receipts' folder of a test's install).
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        AppPreferences.setServerAddressHost("127.0.0.1");
        AppPreferences.setServerAddressIp("127.0.0.1");
        AppPreferences.setServerPort(port);
        // The user allows what the app asks for (storage, phone state, camera, contacts, location).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A phone with NFC, turned on, that can act as a contactless card (HCE); the new process has no HCE layer yet,
        // and the Paper storage that an earlier test's app kept open is emptied.
        Application app = RuntimeEnvironment.getApplication();
        FidoApplication.HCE = null;
        Paper.book().destroy();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
    }

    /** Starts Main as the launcher does. */
    public Phone launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public Phone launch(Intent intent) {
        intent.setClassName("com.example.asus.asaka_mobile_new", Main.class.getName());
        controller = Robolectric.buildActivity(Main.class, intent).setup();
        main = controller.get();
        idle();
        return this;
    }

    /**
     * Signs in as a new user of this phone would, launching the app first if needed: phone number and
     * password on the sign-in screen, the SMS code that the bank sent, then a new PIN typed twice on the
     * keypad; returns on the home screen with the client's cards.
     */
    public Phone signIn(String phone, String password, String pin) {
        signInToPinScreen(phone, password);
        keypad(pin);
        keypad(pin);
        waitForScreen(MainFragment.class);
        return this;
    }

    /** The first half of signIn: phone, password and the SMS code, up to the screen that sets the PIN. */
    public Phone signInToPinScreen(String phone, String password) {
        if (main == null) {
            launch();
        }
        waitForScreen(SignFragment.class);
        type(R.id.et_phone, "+" + phone);
        type(R.id.et_password, password);
        tap(R.id.sign_btn);
        waitForScreen(SmsConfirmFragment.class);
        smsCode(bank.lastSms(phone));
        tap(R.id.confirm_btn);
        waitForScreen(PinLockFragment.class);
        return this;
    }

    /**
     * The activity starts again: the one that the app started itself (a restart after a language change),
     * or else the launcher's, as the user opens the app anew; the device keeps its data.
     */
    public Phone restart() {
        Intent next = shadowOf(main).getNextStartedActivity();
        controller.pause().stop().destroy();
        return next != null ? launch(next) : launch();
    }

    /** The user leaves the app for the home screen and comes back after this long: Main stops, then starts. */
    public Phone away(Duration time) {
        controller.pause().stop();
        // The device's clock moves on meanwhile: the pause that Main noted lies that far back. Main reads the wall
        // clock through java.util.Calendar, which Robolectric's clock does not move, so its note is moved instead.
        ReflectionHelpers.setField(main, "pausedMillis", ReflectionHelpers.<Long>getField(main, "pausedMillis") - time.toMillis());
        controller.restart().resume();
        idle();
        return this;
    }

    /** The system recreates Main (a rotation): the new activity restores the fragments of the old one, its sheets too. */
    public Phone recreate() {
        controller.recreate();
        main = controller.get();
        idle();
        return this;
    }

    /** Unlocks with the PIN on the lock screen of a launch with a stored login; returns on the home screen. */
    public Phone unlock(String pin) {
        waitForScreen(PinLockFragment.class);
        keypad(pin);
        waitForScreen(MainFragment.class);
        return this;
    }

    /** Types a code into the SMS screen's cells, one digit each. */
    public void smsCode(String code) {
        int[] cells = {R.id.firstCol, R.id.secondCol, R.id.thirdCol, R.id.fourthCol, R.id.fifthCol, R.id.sixthCol};
        for (int i = 0; i < code.length(); i++) {
            type(cells[i], code.substring(i, i + 1));
        }
    }

    /** Taps the keys of the PIN screen's keypad, one per digit. */
    public void keypad(String digits) {
        GridView keys = view(R.id.gridView);
        for (char digit : digits.toCharArray()) {
            int position = 0;
            while (!String.valueOf(digit).equals(keys.getAdapter().getItem(position))) {
                position++;
            }
            keys.performItemClick(keys.getChildAt(position - keys.getFirstVisiblePosition()), position,
                    keys.getAdapter().getItemId(position));
            idle();
        }
    }

    /** Draws a pattern through the dots (0-8, row by row) of the pattern screen's 3x3 grid. */
    public void pattern(String dots) {
        View grid = view(R.id.patter_lock_view);
        float cellWidth = (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / 3f;
        float cellHeight = (grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / 3f;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length(); i++) {
            int dot = dots.charAt(i) - '0';
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == dots.length() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = grid.getPaddingLeft() + cellWidth * (dot % 3 + 0.5f);
            float y = grid.getPaddingTop() + cellHeight * (dot / 3 + 0.5f);
            grid.dispatchTouchEvent(MotionEvent.obtain(start, start + 10L * i, action, x, y, 0));
        }
        idle();
    }

    /** Lets the main looper run what is due, and a little time pass. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (main != null) {
            frame(main.getWindow().getDecorView());
        }
    }

    /** What a drawn frame does besides the pixels: views that settle by scrolling (the drawer) move on. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                frame(group.getChildAt(i));
            }
        }
    }

    /** Lets the time pass that a user takes between two taps. */
    public void pause() {
        for (int i = 0; i < 10; i++) {
            idle();
        }
    }

    /** Runs the app until the condition holds, as time passes; fails after 60 s of real time. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + "; the screen shows " + texts());
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    public void waitForText(String text) {
        waitUntil("\"" + text + "\"", () -> findText(text) != null);
    }

    /** Waits for the screen, shown and done loading: the app's progress animation gone (taps wait for that). */
    public <T extends Fragment> T waitForScreen(Class<T> screen) {
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(main.baseFragment) && main.baseFragment.isResumed()
                && main.isVisible() != View.VISIBLE);
        return screen.cast(main.baseFragment);
    }

    /** Waits until the app's progress animation is gone: no request of the screen is under way. */
    public void settle() {
        waitUntil("the app's requests", () -> main.isVisible() != View.VISIBLE);
    }

    /** The windows the user sees: the dialog on top, if any, else the activity. */
    public View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return main.getWindow().getDecorView();
    }

    /**
     * What the finder finds on the screen, or null: on the current screen's own views first when no dialog is on
     * top, since the screens beneath it keep theirs, with the same ids and texts; then on the whole screen.
     */
    private <T extends View> T find(Function<View, T> finder) {
        View screen = screen();
        T found = screen == main.getWindow().getDecorView() && main.baseFragment != null
                && main.baseFragment.getView() != null ? finder.apply(main.baseFragment.getView()) : null;
        return found != null ? found : finder.apply(screen);
    }

    /** The texts shown on the screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : shownTexts(screen(), new ArrayList<>())) {
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The shown text views under the view, in layout order, added to the list. */
    private static List<TextView> shownTexts(View view, List<TextView> found) {
        if (view.isShown()) {
            if (view instanceof TextView) {
                found.add((TextView) view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    shownTexts(group.getChildAt(i), found);
                }
            }
        }
        return found;
    }

    /** The shown view whose text is the given one, or null. */
    public TextView findText(String text) {
        return find(root -> {
            for (TextView view : shownTexts(root, new ArrayList<>())) {
                if (text.contentEquals(view.getText())) {
                    return view;
                }
            }
            return null;
        });
    }

    public <T extends View> T view(int id) {
        T view = find(root -> root.findViewById(id));
        if (view == null) {
            throw new AssertionError("No view " + main.getResources().getResourceEntryName(id) + " on the screen");
        }
        return view;
    }

    /** The view with the tag: the forms that the app builds from the payment catalogue tag each field with its code. */
    public <T extends View> T view(String tag) {
        T view = find(root -> root.findViewWithTag(tag));
        if (view == null) {
            throw new AssertionError("No view tagged " + tag + " on the screen");
        }
        return view;
    }

    public void type(int id, String text) {
        enter(view(id), text);
    }

    /** Types into the field with the tag (a field of a form built from the payment catalogue). */
    public void type(String tag, String text) {
        enter(view(tag), text);
    }

    private void enter(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Taps the view once it shows and takes taps: the app may still be loading what the screen shows. */
    public void tap(int id) {
        waitUntil(main.getResources().getResourceEntryName(id), () -> {
            View view = find(root -> root.findViewById(id));
            return view != null && view.isShown() && view.isEnabled();
        });
        tap(view(id));
    }

    /** Taps the text where it shows, once it shows: the finger lands on the text or on the clickable view around it. */
    public void tapText(String text) {
        waitForText(text);
        View view = findText(text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Picks the day in the date picker dialog on the screen and confirms it. */
    public void pickDate(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    public void tap(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("Not tappable: " + view + " on " + texts());
        }
        view.performClick();
        idle();
    }

    /**
     * Android's "use this app to pay contactless?" dialog, which the app opened with ACTION_CHANGE_DEFAULT: the user
     * says yes and Android makes the service the default payment service.
     */
    public void allowDefaultPaymentService() {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        if (request == null || !CardEmulation.ACTION_CHANGE_DEFAULT.equals(request.intent.getAction())) {
            throw new AssertionError("The app did not ask to become the default payment app");
        }
        ShadowCardEmulation.setDefaultServiceForCategory(
                request.intent.<ComponentName>getParcelableExtra(CardEmulation.EXTRA_SERVICE_COMPONENT), CardEmulation.CATEGORY_PAYMENT);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
    }

    /**
     * Firebase Cloud Messaging: hands the push messages that the bank's wallet server sent to the app's messaging
     * service, on a worker thread as FCM does, and lets the app run until each is handled. Returns how many.
     */
    public int receivePushes() throws InterruptedException {
        List<String> pushes = bank.wallet.takePushes();
        for (String push : pushes) {
            RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com").addData("rnsMsg", push).build();
            MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
            Thread worker = new Thread(() -> service.onMessageReceived(message), "fcm");
            worker.start();
            while (worker.isAlive()) {
                idle();
                worker.join(10);
            }
            idle();
        }
        return pushes.size();
    }

    /** Draws what the screen shows into a PNG (needs Robolectric's native graphics). */
    public void picture(File file) throws IOException {
        View view = screen().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void close() throws IOException {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }
}
