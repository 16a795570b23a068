/*
 * Shows a 3x3 pattern lock whose behaviour depends on a mode string passed in at creation. In some
 * modes it checks a drawn pattern against the stored one; in others it takes a new pattern twice
 * and sends it to the server. Drawn patterns arrive through the RxPatternLockView change stream,
 * and a switch on the mode handles each completed drawing. Success closes the screen, starts the
 * app-start handshake through executeStartApp, or runs a DbApi call on a TopLevelAsyncTask. Each
 * DbApi call is tagged with a number passed to activity.response, and getResponse has a case for
 * each number, so results chain from one request to the next. Fingerprint unlock runs alongside in
 * some modes and reports through changeState, while wrong patterns are counted in AppPreferences.
 */
package com.example.asus.asaka_mobile_new.pattern_lock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.actions.StartAppHandler;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.FingerPrintInterface;
import com.example.asus.asaka_mobile_new.interfaces.StartAppHandlerListener;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SplashFragment;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.RxPatternLockView;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompleteEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.pattern_lock_reactive.events.PatternLockCompoundEvent;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.listener.PatternLockViewListener;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.utils.PatternLockUtils;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.utils.ResourceUtils;
import com.example.asus.asaka_mobile_new.utils.FingerPrintRun;
import com.example.asus.asaka_mobile_new.utils.FingerprintHandler;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Acts as the fingerprint callback (changeState) and the app-start callback (startAppResult),
 * besides handling tagged server responses in getResponse. Mode, draw state and fingerprint state
 * live in the fields below and are shared by all of these paths.
 */
public class PatternLockFragment extends BaseFragment implements FingerPrintInterface, StartAppHandlerListener {
    private PatternLockView mPatternLockView;
    /**
     * Pattern string from the earlier of two draws in register, sign_in and new modes. After the
     * draws match it is sent by changePin and later stored locally by getResponse case 1, so it
     * must not be reset between those two steps.
     */
    private String firstDraw = "";
    /**
     * True while the next drawing is taken as the earlier of the two draws; a mismatch sets it
     * back to true.
     */
    private boolean first = true;
    private ImageView finger_print;
    private TextView title;
    /**
     * Mode read from the arguments: lock, confirm, session, register, sign_in, main, new or
     * change. Any other value hides the fingerprint icon and makes every completed drawing do
     * nothing.
     */
    private String type;
    private LoginPasswordDBHelper dbHelper;
    private MobileDBHelper mobileDBHelper;
    private ConstraintLayout exit_id;
    /**
     * Set only when init started fingerprint scanning. It guards every use of fingerprintHandler
     * and fingerPrintRun, which stay null when it is false.
     */
    private boolean fingerprintState = false;
    private FingerPrintRun fingerPrintRun;
    private FingerprintManager fingerprintManager;
    private FingerprintHandler fingerprintHandler;
    /**
     * Set by onPause after it cancels scanning, so onResume restarts the scan once and then clears
     * the flag.
     */
    private boolean condition = false;
    /**
     * Number of failed fingerprint reads in this fragment. Reports whose message is "cancel" are
     * not counted.
     */
    private int error = 0;
    /**
     * True until getResponse case 6 clears it. While true, a correct pattern or fingerprint in
     * main mode runs executeStartApp; after that, it calls signIn directly.
     */
    private boolean succeed = true;
    /**
     * Used in change mode. Once the old pattern matches it becomes false, and from then on later
     * drawings on this screen fall through the change case without effect.
     */
    private boolean isOld = true;
    /**
     * Last count computed by errorCounter. The value that lasts across screens is the one kept in
     * AppPreferences.
     */
    private int counterErrorPin = 0;
    /**
     * Number of wrong patterns that triggers the wipe in errorCounter.
     */
    private int errorAvailable = 5;

    /**
     * Puts the mode under the "type" key, which init reads back with "" as its default.
     */
    public static PatternLockFragment newInstance(String type) {
        Bundle args = new Bundle();
        PatternLockFragment fragment = new PatternLockFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout only; all setup is done in init from onViewCreated, once the views
     * exist.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pattern_lock_view, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Looks up views, creates the database helpers, configures the lock view, subscribes to its
     * events, then applies mode-specific title, exit button and fingerprint setup. The fields set
     * here must be ready before any pattern event arrives, because the subscriber reads them.
     */
    private void init(View view) {
        title = view.findViewById(R.id.passwordText);
        exit_id = view.findViewById(R.id.exit_id);
        finger_print = view.findViewById(R.id.finger_print);
        // With no argument the default "" matches no mode, so the screen shows a grid that reacts
        // to nothing.
        type = getArguments().getString("type", "");
        mobileDBHelper = new MobileDBHelper(activity);
        dbHelper = new LoginPasswordDBHelper(activity);
        mPatternLockView = view.findViewById(R.id.patter_lock_view);
        // Three dots per side, a 3x3 grid.
        mPatternLockView.setDotCount(3);
        mPatternLockView.setDotNormalSize((int) ResourceUtils.getDimensionInPx(activity, R.dimen.pattern_lock_dot_size));
        mPatternLockView.setDotSelectedSize((int) ResourceUtils.getDimensionInPx(activity, R.dimen.pattern_lock_dot_selected_size));
        mPatternLockView.setPathWidth((int) ResourceUtils.getDimensionInPx(activity, R.dimen.pattern_lock_path_width));
        mPatternLockView.setAspectRatioEnabled(true);
        mPatternLockView.setAspectRatio(PatternLockView.ASPECT_RATIO_HEIGHT_BIAS);
        mPatternLockView.setViewMode(PatternLockView.VIEW_MODE_CORRECT);
        mPatternLockView.setDotAnimationDuration(150);
        mPatternLockView.setPathEndAnimationDuration(100);
        mPatternLockView.setCorrectStateColor(ResourceUtils.getColor(activity, R.color.selected_tab));
        mPatternLockView.setInStealthMode(false);
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        // This listener only writes log lines; the checks happen in the patternChanges subscriber
        // below.
        mPatternLockView.addPatternLockListener(mPatternLockViewListener);
        // Also only logs. The PATTERN_COMPLETE branch of the next subscription does the actual
        // handling.
        RxPatternLockView.patternComplete(mPatternLockView).subscribe(new Consumer<PatternLockCompleteEvent>() {
            @Override
            public void accept(PatternLockCompleteEvent event) throws Exception {
                Logger.writeLogByKey(getClass().getName(), "Complete");
            }
        });
        RxPatternLockView.patternChanges(mPatternLockView).subscribe(new Consumer<PatternLockCompoundEvent>() {
            @Override
            public void accept(PatternLockCompoundEvent event) throws Exception {
                // Only the complete event runs any checks.
                if (event.getEventType() == PatternLockCompoundEvent.PATTERN_STARTED) {
                    Logger.writeLogByKey(getClass().getName(), "Pattern drawing started");
                } else if (event.getEventType() == PatternLockCompoundEvent.PATTERN_PROGRESS) {
                    Logger.writeLogByKey(getClass().getName(), "Pattern progress");
                } else if (event.getEventType() == PatternLockCompoundEvent.PATTERN_COMPLETE) {
                    // Turns the dot list into the string that is compared with
                    // dbHelper.getPattern() and stored as the pattern.
                    String passed_pattern = PatternLockUtils.patternToString(mPatternLockView, event.getPattern());
                    Logger.writeLogByKey(getClass().getName(), "Pattern complete");
                    // Strings shorter than 4 characters are rejected in every mode with a clear
                    // and a vibration. errorCounter is not called, so a too-short drawing does not
                    // use up a try.
                    if (passed_pattern.length() < 4) {
                        mPatternLockView.getWrongStateColor();
                        mPatternLockView.clearPattern();
                        // Vibrates for 500 ms. API 26 and above use VibrationEffect; older
                        // versions use the long-duration overload.
                        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            v.vibrate(500);
                        }
                    } else {
                        // Any mode string not listed here has no case, so a valid drawing is
                        // silently ignored.
                        switch (type) {
                            // Unlock of a running session. On a match the wrong-try count is
                            // reset, isExit is cleared and the activity's back handling is
                            // triggered. Fingerprint listening is then cancelled if it was
                            // started.
                            case "lock":
                                if (passed_pattern.equals(dbHelper.getPattern())) {
                                    // Resetting the stored count means the next lock screen starts
                                    // from zero misses rather than continuing an old tally.
                                    AppPreferences.setCounterErrorPin(0);
                                    activity.isExit = false;
                                    activity.onBackPressed();
                                    // Cancelled only when init created fingerprintHandler;
                                    // otherwise the field is null.
                                    if (fingerprintState) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            fingerprintHandler.cancel();
                                        }
                                    }
                                } else {
                                    mPatternLockView.clearPattern();
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        //deprecated in API 26
                                        v.vibrate(500);
                                    }
                                    errorCounter();
                                }
                                break;
                            // Confirms an action. A match closes this screen through
                            // closeFragmentWithAction with 1, and a mismatch counts as a wrong
                            // try.
                            case "confirm":
                                if (passed_pattern.equals(dbHelper.getPattern())) {
                                    AppPreferences.setCounterErrorPin(0);
                                    activity.closeFragmentWithAction(1);
                                    if (fingerprintState) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            fingerprintHandler.cancel();
                                        }
                                    }
                                } else {
                                    mPatternLockView.clearPattern();
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        //deprecated in API 26
                                        v.vibrate(500);
                                    }
                                    errorCounter();
                                }
                                break;
                            // On a match the progress indicator is shown and the start-app
                            // handshake runs with code 80. Its result comes back through
                            // startAppResult.
                            case "session":
                                if (passed_pattern.equals(dbHelper.getPattern())) {
                                    AppPreferences.setCounterErrorPin(0);
                                    activity.isExit = false;
                                    if (fingerprintState) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            fingerprintHandler.cancel();
                                        }
                                    }
                                    activity.progressVisibility(View.VISIBLE);
                                    executeStartApp(80);
                                } else {
                                    mPatternLockView.clearPattern();
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        //deprecated in API 26
                                        v.vibrate(500);
                                    }
                                    errorCounter();
                                }
                                break;
                            // Two-draw setup of a new pattern. The earlier drawing is kept in
                            // firstDraw and the title asks for confirmation. When the second
                            // drawing matches, input is disabled while changePin runs, tagged 1,
                            // so getResponse case 1 stores the pattern.
                            case "register":
                                if (first) {
                                    firstDraw = passed_pattern;
                                    title.setText(getString(R.string.draw_pattern_confirm));
                                    first = false;
                                } else {
                                    if (firstDraw.equals(passed_pattern)) {
                                        mPatternLockView.setInputEnabled(false);
                                        activity.progressVisibility(View.VISIBLE);
                                        activity.customStaticAsyncTask = new
                                                TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                                                new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                                    @Override
                                                    public void AsyncCallFunction() {
                                                        DbApi api = new DbApi(activity,
                                                                activity.response(DB_TYPES.CHANGE_PIN, 1));
                                                        api.changePin(firstDraw);
                                                    }
                                                });
                                        activity.customStaticAsyncTask.execute();
                                    } else {
                                        mPatternLockView.getWrongStateColor();
                                        first = true;
                                        firstDraw = "";
                                        mPatternLockView.clearPattern();
                                        title.setText(getString(R.string.draw_pattern));
                                        Toast.makeText(activity, R.string.validation_error_pattern_not_same, Toast.LENGTH_SHORT).show();
                                        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                        } else {
                                            //deprecated in API 26
                                            v.vibrate(500);
                                        }
                                    }
                                }
                                break;
                            // Same two-draw flow as register, except the grid is cleared after the
                            // earlier drawing and input stays enabled during the server call. case
                            // 1 then routes sign_in to checkUpdate instead of updatePayment.
                            case "sign_in":
                                if (first) {
                                    firstDraw = passed_pattern;
                                    mPatternLockView.clearPattern();
                                    title.setText(getString(R.string.draw_pattern_confirm));
                                    first = false;
                                } else {
                                    if (passed_pattern.equals(firstDraw)) {
                                        activity.progressVisibility(View.VISIBLE);
                                        activity.customStaticAsyncTask = new
                                                TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                                                new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                                    @Override
                                                    public void AsyncCallFunction() {
                                                        DbApi api = new DbApi(activity, activity.response(DB_TYPES.CHANGE_PIN, 1));
                                                        api.changePin(firstDraw);
                                                    }
                                                });
                                        activity.customStaticAsyncTask.execute();
                                    } else {
                                        mPatternLockView.getWrongStateColor();
                                        firstDraw = "";
                                        title.setText(getString(R.string.draw_pattern));
                                        mPatternLockView.getWrongStateColor();
                                        Toast.makeText(activity, R.string.validation_error_pattern_not_same, Toast.LENGTH_SHORT).show();
                                        first = true;
                                        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                        } else {
                                            //deprecated in API 26
                                            v.vibrate(500);
                                        }
                                    }
                                }
                                break;
                            // Entry unlock with the stored pattern. If succeed is still true, the
                            // start-app handshake runs. Otherwise signIn is called directly,
                            // tagged 4, so getResponse case 4 continues to checkUpdate.
                            case "main":
                                if (passed_pattern.equals(dbHelper.getPattern())) {
                                    AppPreferences.setCounterErrorPin(0);
                                    if (fingerprintState) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            fingerprintHandler.cancel();
                                        }
                                    }
                                    activity.progressVisibility(View.VISIBLE);
                                    if (succeed) {
                                        executeStartApp(80);
                                    } else {
                                        activity.customStaticAsyncTask = new
                                                TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                                                new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                                    @Override
                                                    public void AsyncCallFunction() {
                                                        DbApi api = new DbApi(activity,
                                                                activity.response(DB_TYPES.SIGN_IN, 4));
                                                        // Sends the stored phone number with "+" removed,
                                                        // the selected language index plus one (index 0 is
                                                        // sent as "1"), the local version id, and the
                                                        // literal "N".
                                                        api.signIn(dbHelper.getLoginData().getPhoneNumber().replace("+", ""),
                                                                String.valueOf(LocaleHelper.getSelectedLang(activity) + 1),
                                                                String.valueOf(mobileDBHelper.getVersionId()),
                                                                String.valueOf("N"));
                                                    }
                                                });
                                        activity.customStaticAsyncTask.execute();
                                    }
                                } else {
                                    mPatternLockView.getWrongStateColor();
                                    mPatternLockView.clearPattern();
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        //deprecated in API 26
                                        v.vibrate(500);
                                    }
                                    errorCounter();
                                }
                                break;
                            // Any firstDraw that was kept is longer than 3, because short drawings
                            // are rejected above; the length test therefore means an earlier draw
                            // exists. Example: draw A and it is kept while the title asks to
                            // confirm. Draw A again and changePin(A) is tagged 1, after which case
                            // 1 stores A and leaves the screen.
                            case "new":
                                if (firstDraw.length() > 3) {
                                    if (firstDraw.equals(passed_pattern)) {
                                        activity.progressVisibility(View.VISIBLE);
                                        activity.customStaticAsyncTask = new
                                                TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                                                new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                                    @Override
                                                    public void AsyncCallFunction() {
                                                        DbApi api = new DbApi(activity, activity.response(DB_TYPES.CHANGE_PIN, 1));
                                                        api.changePin(firstDraw);
                                                    }
                                                });
                                        activity.customStaticAsyncTask.execute();
                                    } else {
                                        mPatternLockView.getWrongStateColor();
                                        mPatternLockView.clearPattern();
                                        firstDraw = "";
                                        title.setText(getString(R.string.draw_pattern));
                                        first = true;
                                        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                        } else {
                                            //deprecated in API 26
                                            v.vibrate(500);
                                        }
                                        errorCounter();
                                    }
                                } else {
                                    // Reached when firstDraw is empty. The first check keeps a
                                    // drawing from being taken as the earlier draw unless the
                                    // state was reset.
                                    if (first) {
                                        firstDraw = passed_pattern;
                                        title.setText(getString(R.string.draw_pattern_confirm));
                                        mPatternLockView.clearPattern();
                                        first = false;
                                    }
                                }
                                break;
                            // Verifies the current pattern before a change. On a match the count
                            // is reset and a PinLockFragment is opened in "new" mode to take the
                            // replacement. A wrong old pattern counts toward errorCounter.
                            case "change":
                                if (isOld) {
                                    if (dbHelper.getPattern().equals(passed_pattern)) {
                                        AppPreferences.setCounterErrorPin(0);
                                        mPatternLockView.clearPattern();
                                        activity.switchContentAddBackStackWithRemove(PinLockFragment.newInstance("new"));
                                        isOld = false;
                                        firstDraw = "";
                                    } else {
                                        mPatternLockView.clearPattern();
                                        mPatternLockView.getWrongStateColor();
                                        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                        } else {
                                            //deprecated in API 26
                                            v.vibrate(500);
                                        }
                                        errorCounter();
                                    }
                                }
                                break;
                        }
                    }
                } else if (event.getEventType() == PatternLockCompoundEvent.PATTERN_CLEARED) {
                    Logger.writeLogByKey(getClass().getName(), "Pattern has been cleared");
                }

            }
        });
        // Main mode shows the exit button and the entry title. Fingerprint scanning starts only on
        // API 23 and above, with hardware present, at least one fingerprint enrolled and
        // AppPreferences.getFinger() on. In every other case the icon is hidden and
        // fingerprintState stays false.
        if (type.equals("main")) {
            exit_id.setVisibility(View.VISIBLE);
            title.setText(getString(R.string.draw_pattern_title));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                    if (AppPreferences.getFinger()) {
                        fingerprintState = true;
                        // The handler reports back to this fragment through changeState.
                        // FingerPrintRun is built from it and started at once.
                        fingerprintHandler = new FingerprintHandler(this);
                        finger_print.setVisibility(View.VISIBLE);
                        fingerPrintRun = new FingerPrintRun(this, activity, dbHelper, fingerprintHandler);
                        fingerPrintRun.runFingerPrint();
                    } else {
                        finger_print.setVisibility(View.GONE);
                    }
                } else {
                    finger_print.setVisibility(View.GONE);
                }
            } else {
                finger_print.setVisibility(View.GONE);
            }
        } else if (type.equals("lock") || type.equals("confirm") || type.equals("session")) {
            if (type.equals("lock") || type.equals("session")) {
                exit_id.setVisibility(View.VISIBLE);
            }
            title.setText(getString(R.string.draw_pattern_title));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                    if (AppPreferences.getFinger()) {
                        fingerprintState = true;
                        fingerprintHandler = new FingerprintHandler(this);
                        finger_print.setVisibility(View.VISIBLE);
                        fingerPrintRun = new FingerPrintRun(this, activity, dbHelper, fingerprintHandler);
                        fingerPrintRun.runFingerPrint();
                    } else {
                        finger_print.setVisibility(View.GONE);
                    }
                } else {
                    finger_print.setVisibility(View.GONE);
                }
            } else {
                finger_print.setVisibility(View.GONE);
            }
        } else if (type.equals("change")) {
            title.setText(getResources().getString(R.string.draw_old_pattern));
            finger_print.setVisibility(View.GONE);
        } else if (type.equals("new")) {
            finger_print.setVisibility(View.GONE);
            title.setText(getString(R.string.draw_pattern));
        } else {
            finger_print.setVisibility(View.GONE);
        }

        // Exit wipes the saved login, pin and pattern, drops the mobile database tables and
        // returns to the splash screen. The button is made visible only in main, lock and session
        // modes.
        exit_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelper.deleteLoginData();
                dbHelper.deletePin();
                dbHelper.deletePattern();
                mobileDBHelper.dropTables();
                activity.switchContent(SplashFragment.newInstance());
            }
        });
    }

    /**
     * Cancels an active fingerprint scan while the screen is paused and records that in condition,
     * so onResume knows to restart it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (fingerprintState) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintHandler.cancel();
                condition = true;
            }
        }
    }

    /**
     * Restarts scanning only if onPause cancelled it, then clears condition so repeated resumes do
     * not start it twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (fingerprintState && condition) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerPrintRun.run();
            }
            condition = false;
        }
    }

    /**
     * Fingerprint result callback. On success it resets the wrong-try count and then repeats the
     * pattern-success action for the mode. Because scanning is started only in main, lock, confirm
     * and session modes, the final else is the main-mode path, with the same succeed switch as a
     * correct main-mode pattern.
     */
    @Override
    public void changeState(boolean result, String errorMsg) {
        if (result) {
            AppPreferences.setCounterErrorPin(0);
            finger_print.setImageResource(R.drawable.ic_fingerprint_success);
            if (type.equals("lock")) {
                activity.isExit = false;
                activity.onBackPressed();
                activity.makedisableSwipe(true);
            } else if (type.equals("confirm")) {
                activity.closeFragmentWithAction(1);
            } else if (type.equals("session")) {
                activity.progressVisibility(View.VISIBLE);
                executeStartApp(80);
            } else {
                activity.progressVisibility(View.VISIBLE);
                if (succeed) {
                    executeStartApp(80);
                } else {
                    activity.customStaticAsyncTask = new
                            TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                            new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                @Override
                                public void AsyncCallFunction() {
                                    DbApi api = new DbApi(activity,
                                            activity.response(DB_TYPES.SIGN_IN, 4));
                                    api.signIn(dbHelper.getLoginData().getPhoneNumber().replace("+", ""),
                                            String.valueOf(LocaleHelper.getSelectedLang(activity) + 1),
                                            String.valueOf(mobileDBHelper.getVersionId()),
                                            String.valueOf("N"));
                                }
                            });
                    activity.customStaticAsyncTask.execute();
                }
            }
        } else {
            // Reports with the message "cancel" are ignored. Every other failure increments error,
            // shows the error icon and vibrates for 500 ms, without touching the pattern wrong-try
            // count.
            if (!errorMsg.equals("cancel")) {
                error++;
                if (error == 5 || error == 6) {
                    finger_print.setImageResource(R.drawable.ic_fingerprint_error);
                } else {
                    finger_print.setImageResource(R.drawable.ic_fingerprint_error);
                }
                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    v.vibrate(500);
                }
            }
        }
    }

    /**
     * Result of the start-app handshake started by executeStartApp. With status 0 and a positive
     * login_count, the server message is shown. With status 0 and no logins, initPin runs tagged
     * 6, which leads to getResponse case 6 and then signIn. Statuses 1 and 2 show the update
     * dialog with different arguments. Any other status shows the error and restarts the
     * fingerprint scan if one was active.
     */
    @Override
    public void startAppResult(int login_count, int status_code, String error, Map<String, Object> variable) {
        switch (status_code) {
            case 0:
                if(login_count>0){
                    activity.progressVisibility(View.GONE);
                    activity.showMessageNoTitleOk(error,0);
                }else {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new
                            TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                            new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                @Override
                                public void AsyncCallFunction() {
                                    DbApi api = new DbApi(activity, activity.response(DB_TYPES.INIT_PIN, 6));
                                    api.initPin(dbHelper.getLoginData().getPhoneNumber().replace("+", ""));
                                }
                            });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            case 1:
                activity.progressVisibility(View.GONE);
                activity.showMessageNoTitleUpdate(false, -1);
                break;

            case 2:
                activity.progressVisibility(View.GONE);
                activity.showMessageNoTitleUpdate(true, 0);
                break;

            default:
                activity.progressVisibility(View.GONE);
                activity.showMessage(getString(R.string.error_info), error);
                if(fingerprintState){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fingerPrintRun.run();
                    }
                }
        }
    }

    /**
     * Builds the handshake text from the current time in milliseconds followed by a device id,
     * then runs StartAppHandler with this fragment as listener. Example: time 1000 and id "42"
     * give "100042".
     */
    @Override
    public void executeStartApp(int actionStartCode) {
        String text = String.valueOf(new Date().getTime());
        TelephonyManager telephonyManager = null;
        String deviceUniqueIdentifier = null;
        // getDeviceId can throw, for example a SecurityException without the phone-state
        // permission. The exception is logged, and the id falls back to ANDROID_ID below.
        try {
            telephonyManager = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
            if (null != telephonyManager) {
                deviceUniqueIdentifier = telephonyManager.getDeviceId();
            }
        } catch (Exception error) {
            Logger.writeLog(error.getMessage());
        }
        // Both a null and an empty telephony id fall back to Settings.Secure.ANDROID_ID.
        if ((null == deviceUniqueIdentifier) || (0 == deviceUniqueIdentifier.length())) {
            deviceUniqueIdentifier = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        text += deviceUniqueIdentifier;
        StartAppHandler startAppHandler = new StartAppHandler(activity, actionStartCode, text, this, false);
        startAppHandler.execute();
    }

    /**
     * Dispatches server results by the number given to activity.response when each DbApi call was
     * made. The cases form chains: 6 leads to 4 or 7, 4 leads to checkUpdate, 2 to
     * checkForDefault, 3 to currencyApi, and 5 to the main screen.
     */
    @Override
    public void getResponse(final int response) {
        super.getResponse(response);
        switch (response) {
            // Requests initPin tagged 6, the same request startAppResult makes when there are no
            // logins.
            case 0:
                Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new
                        TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                        new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                DbApi api = new DbApi(activity, activity.response(DB_TYPES.INIT_PIN, 6));
                                api.initPin(dbHelper.getLoginData().getPhoneNumber().replace("+", ""));
                            }
                        });
                activity.customStaticAsyncTask.execute();
                break;

            // changePin succeeded. The local pin is deleted and firstDraw is stored as the
            // pattern, so firstDraw must still hold the confirmed drawing at this point. After 200
            // ms, register continues to updatePayment and sign_in to checkUpdate, while new mode
            // leaves the screen.
            case 1:
                dbHelper.deletePin();
                dbHelper.insertPattern(firstDraw);
                AppPreferences.setCounterErrorPin(0);
                if (type.equals("register") || type.equals("sign_in")) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (type.equals("sign_in")) {
                                checkUpdate();
                            } else {
                                updatePayment();
                            }
                        }
                    }, 200);
                }
                if (type.equals("new")) {
                    activity.onBackPressed();
                }
                break;

            // Payments were downloaded, so make sure one account is marked default.
            case 2:
                checkForDefault();
                break;

            // The first account was set as default on the server. The local copy is updated to
            // match, cards are regrouped, and the exchange rate is requested next.
            case 3:
                activity.accounts.get(0).setDefault_is("Y");
                activity.cardDivider();
                currencyApi();
                break;

            // signIn finished. Fingerprint scanning is stopped if active, and checkUpdate runs
            // after 200 ms.
            case 4:
                if (fingerprintState) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fingerprintHandler.cancel();
                    }
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkUpdate();
                    }
                }, 200);
                break;

            // Exchange rate loaded; the chain ends on the main screen.
            case 5:
                goToMain();
                break;

            // initPin finished. succeed becomes false, so later correct patterns call signIn
            // directly. The key saved in AppPreferences is a digest of the stored pattern's bytes,
            // and a failure there is only printed.
            case 6:
                succeed = false;
                try {
                    AppPreferences.setKey(Digest.getDigest(dbHelper.getPattern().getBytes()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Session mode tags signIn with 7, which closes the lock; other modes use 4, which
                // continues to checkUpdate. A local is used so the anonymous callback can capture
                // it.
                int x = type.equals("session") ? 7 : 4;
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new
                        TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                        new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                DbApi api = new DbApi(activity,
                                        activity.response(DB_TYPES.SIGN_IN, x));
                                api.signIn(dbHelper.getLoginData().getPhoneNumber().replace("+", ""),
                                        String.valueOf(LocaleHelper.getSelectedLang(activity) + 1),
                                        String.valueOf(mobileDBHelper.getVersionId()),
                                        String.valueOf("N"));
                            }
                        });
                activity.customStaticAsyncTask.execute();
                break;

            // Session restored. The session flag is set, isExit is cleared and the back handling
            // removes the lock.
            case 7:
                activity.progressVisibility(View.GONE);
                AppPreferences.setSession(true);
                activity.isExit = false;
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Replaces the content with the main screen. This is the last step of the response chain.
     */
    private void goToMain() {
        activity.switchContentMain(MainFragment.newInstance());
    }

    /**
     * Requests the USD payment rate tagged 5, so getResponse case 5 then opens the main screen.
     */
    private void currencyApi() {
        activity.progressVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {

            @Override
            public void AsyncCallFunction() {
                DbApi api = new DbApi(activity,activity.response(DB_TYPES.GET_PAYMENT_USD_COURSE,5));
                api.getPaymentUsdCource();
            };
        });
        activity.customStaticAsyncTask.execute();
        }

    /**
     * Counts accounts whose default flag is "Y". If none is flagged, after 200 ms the first
     * account is sent to editCardInfo as default, tagged 3, with "card_bg" as its background. If
     * at least one is flagged, it goes straight to currencyApi. Example: three accounts with none
     * flagged gives a count of 0, so the first card is edited.
     */
    private void checkForDefault() {
        int cont = 0;
        for (Account account : activity.accounts) {
            if (account.getDefault_is().equals("Y")) {
                cont++;
            }
        }
        if (cont == 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, false, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {

                        @Override
                        public void AsyncCallFunction() {
                            DbApi api = new DbApi(activity, activity.response(DB_TYPES.EDIT_CARD_INFO, 3));
                            api.editCardInfo(activity.accounts.get(0).getCard_number(), activity.accounts.get(0).getAccount_name(), "Y", "card_bg");
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
            }, 200);
        } else {
            currencyApi();
        }
    }

    /**
     * On API 22 and below, payments are downloaded through DbApi tagged 2, which leads to
     * checkForDefault. On newer versions the download is left to activity.downloadPayment.
     */
    private void updatePayment() {
        activity.progressVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            activity.customStaticAsyncTask = new
                    TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new
                    TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi api = new DbApi(activity,
                                    activity.response(DB_TYPES.DOWNLOAD_PAYMENTS, 2));
                            api.downloadPayments();
                        }
                    });
            activity.customStaticAsyncTask.execute();
        } else {
            activity.downloadPayment();
        }
    }

    /**
     * Acts on the activity's update flag, first turning the pin lock view off. "0" continues to
     * checkForDefault, and "1" and "2" both go to updatePayment. "3" shows a dialog whose button
     * finishes every activity and ends the process. "4" clears the cached service, group, version,
     * payment-detail and ref-param tables without starting another step. Any other value does
     * nothing further.
     */
    private void checkUpdate() {
        activity.setPinLockView(false);
        if (activity.getNeedUpdate().equals("0")) {
            checkForDefault();
        }
        if (activity.getNeedUpdate().equals("1")) {
            updatePayment();
        }
        if (activity.getNeedUpdate().equals("2")) {
            updatePayment();
        }
        if (activity.getNeedUpdate().equals("3")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.update));
            builder.setMessage(getResources().getString(R.string.update_app_text));
            builder.setPositiveButton("\u041eK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    activity.finishAffinity();
                    System.exit(0);
                }
            });
            builder.show();
        }
        if (activity.getNeedUpdate().equals("4")) {
            MobileDBHelper mobileDBHelper = new MobileDBHelper(activity);
            mobileDBHelper.clearServiceListTable();
            mobileDBHelper.clearGroupListTable();
            mobileDBHelper.clearVersionID();
            mobileDBHelper.clearpaymentDetailTable();
            mobileDBHelper.clearRefParamTable();
        }
    }

    /**
     * Clears the drawn pattern from the grid; can be called from outside this fragment.
     */
    public void clearAllData() {
        mPatternLockView.clearPattern();
    }

    /**
     * Logging-only listener added in init; no checks run here.
     */
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Logger.writeLogByKey(getClass().getName(), "Pattern drawing started");
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            Logger.writeLogByKey(getClass().getName(), "Pattern progress");

        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            Logger.writeLogByKey(getClass().getName(), "Pattern complete");

        }

        @Override
        public void onCleared() {
            Logger.writeLogByKey(getClass().getName(), "Pattern has been cleared");

        }
    };

    /**
     * Counts wrong patterns in AppPreferences, so the count goes on when the lock screen is
     * closed and opened again, until a matching pattern, a recognised fingerprint or a newly
     * stored pattern clears it. When it reaches errorAvailable, the count is cleared, the saved
     * login, pin and pattern are deleted and the user is sent to sign in. Otherwise the remaining
     * tries are shown: with errorAvailable 5, the third miss shows 2.
     */
    private void errorCounter() {
        counterErrorPin = AppPreferences.getCounterErrorPin() + 1;
        if (counterErrorPin >= errorAvailable) {
            AppPreferences.setCounterErrorPin(0);
            dbHelper.deleteLoginData();
            dbHelper.deletePin();
            dbHelper.deletePattern();
            activity.switchContent(SignFragment.newInstance());
        } else {
            AppPreferences.setCounterErrorPin(counterErrorPin);
            activity.showMessageNoTitleOk(getString(R.string.error_pin_try_title, String.valueOf(errorAvailable - counterErrorPin)), 1000);
        }
    }
}
