/*
 * Drives a four-digit PIN keypad whose "type" argument picks the mode: unlock the app, confirm an
 * action, create or change the stored login PIN, or set and check a separate NFC PIN. Taps on the
 * grid build the password string, and fillDots both redraws the dots and, at four characters, runs
 * the check for the current mode. A successful unlock starts a chain of background steps:
 * executeStartApp hands off to StartAppHandler, whose result lands in startAppResult, and each
 * later server reply returns through getResponse with a numeric code that picks the next step,
 * ending with MainFragment. When the hardware, an enrolled print and the app setting allow it, a
 * fingerprint scan reports through changeState and joins the same chain. Wrong entries go through
 * errorFilled, whose failure count lives in AppPreferences and is cleared by any success.
 */
package com.example.asus.asaka_mobile_new.pages.start.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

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
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.start.adapter.PinLockAdapter;
import com.example.asus.asaka_mobile_new.pattern_lock.PatternLockFragment;
import com.example.asus.asaka_mobile_new.utils.AESUtils;
import com.example.asus.asaka_mobile_new.utils.FingerPrintRun;
import com.example.asus.asaka_mobile_new.utils.FingerprintHandler;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;

import io.paperdb.Paper;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements FingerPrintInterface so FingerprintHandler and FingerPrintRun, which both receive
 * this fragment, can report back through changeState, and StartAppHandlerListener so
 * StartAppHandler can report through startAppResult.
 */
public class PinLockFragment extends BaseFragment implements FingerPrintInterface, StartAppHandlerListener {
    /**
     * Rebuilt whenever the keypad's look has to change: init picks it from the mode and
     * fingerprint availability, and changeState swaps in a new one after each fingerprint result.
     */
    private PinLockAdapter adapter;
    /**
     * exit_id is made visible for "main", "lock" and "session"; skip_id for "register" and the
     * default branch of init.
     */
    private RelativeLayout exit_id,skip_id;
    private GridView gridView;
    /**
     * password_name is the prompt above the dots and changes between the enter, set and confirm
     * texts; pattern_lock opens the pattern screen and is hidden during each confirming entry.
     */
    private TextView password_name,pattern_lock;
    /**
     * The four entry indicators: fillDots fills them left to right, while clearData, errorFilled
     * and changeState set all four at once.
     */
    private ImageView dot_1,dot_2,dot_3,dot_4;
    /**
     * Grid cells in order: digits 1 to 9, then "image", "0" and "delete"; a tap on "delete"
     * removes a character and the item of any other cell is appended to password.
     */
    public String[] mThumbIds = {
            "1","2","3","4","5","6","7","8","9","image","0","delete"};
    /**
     * Characters typed so far; the mode check runs only when it reaches exactly four, and every
     * rejected entry resets it to empty so the next attempt starts clean.
     */
    private String password = "";
    /**
     * Fingerprint failures seen by this instance; changeState counts it up and the class never
     * resets it.
     */
    private int error = 0;
    private LoginPasswordDBHelper dbHelper;
    /**
     * Mode string from the arguments; init and fillDots both switch on it, and modes such as
     * "sign_in" that init does not list get the default setup.
     */
    private String type = "";
    /**
     * First of the two entries when a new PIN is chosen; the second entry must equal it before
     * anything is saved or sent.
     */
    private String firstPassword = "";

    /**
     * first means the next four characters are the first of a new-PIN pair; isOld means "change"
     * mode is still waiting for the current PIN.
     */
    private boolean first = true,isOld = true;
    // for fingerprint
    private FingerprintManager fingerprintManager;
    /**
     * Created only on the fingerprint path in init; its cancel() is called wherever a typed PIN, a
     * sign-in reply or onPause ends the scan.
     */
    private FingerprintHandler fingerprintHandler;
    private MobileDBHelper mobileDBHelper;
    /**
     * True only when init set up a fingerprint scan; every use of fingerprintHandler and
     * fingerPrintRun is guarded by it, since both stay null otherwise.
     */
    private boolean fingerprintState = false;
    // Fingerpint end
    private FingerPrintRun fingerPrintRun;
    /**
     * Set in onPause after cancelling the scan, so onResume restarts the scan only if one was
     * actually running.
     */
    private boolean condition = false; // for stop run when onPause
    /**
     * Starts true, so the first successful "main" unlock goes through executeStartApp; case 6 of
     * getResponse sets it false, after which a correct PIN or fingerprint in "main" mode sends the
     * SIGN_IN request with code 4 directly.
     */
    private boolean succeed = true;
    /**
     * counterErrorPin is only a working copy of the count kept in AppPreferences; errorAvailable
     * is the number of wrong PIN entries allowed.
     */
    private int counterErrorPin = 0, errorAvailable = 5;


    /**
     * Puts the mode under the "type" key, where init reads it back; a null mode would make init's
     * switch throw a NullPointerException, as switching on a null String does.
     */
    public static PinLockFragment newInstance(String type) {
        Bundle arguments = new Bundle();
        PinLockFragment pinLockFragment = new PinLockFragment();
        arguments.putString("type", type);
        pinLockFragment.setArguments(arguments);
        return pinLockFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment's container adds the returned view
        // itself.
        View view  = inflater.inflate(R.layout.pin_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks for the activity's permission list with request code 100 when any is missing; init
        // runs straight after without waiting for the answer, and onResume separately sends the
        // user to app settings while doesUserHavePermission is false.
        if(!activity.hasPermissions(activity, activity.PERMISSIONS)){
            ActivityCompat.requestPermissions(activity, activity.PERMISSIONS, 100);
        }
        init(view);
    }

    /**
     * Wires the views, chooses the keypad adapter, visible buttons and fingerprint session from
     * the mode, then attaches click listeners that read the mode and password fields at tap time.
     */
    private void init(View view){
        activity.hideKeyboard();
        activity.makedisableSwipe(false);
        // Both database helpers are built here, so fillDots, getResponse and the button listeners
        // all assume init has already run.
        mobileDBHelper = new MobileDBHelper(activity);
        dbHelper = new LoginPasswordDBHelper(activity);
        type = getArguments().getString("type");
        dot_1 = view.findViewById(R.id.dot_1);
        dot_2 = view.findViewById(R.id.dot_2);
        dot_3 = view.findViewById(R.id.dot_3);
        dot_4 = view.findViewById(R.id.dot_4);
        password_name = view.findViewById(R.id.passwordText);
        gridView = view.findViewById(R.id.gridView);
        exit_id = view.findViewById(R.id.exit_id);
        skip_id = view.findViewById(R.id.skip_id);
        pattern_lock = view.findViewById(R.id.pattern_lock);

        switch (type){
            case "main":
                exit_id.setVisibility(View.VISIBLE);
                password_name.setText(getString(R.string.enter_pin_text));
                // Fingerprint needs API 23 for FingerprintManager, detected hardware, at least one
                // enrolled print and AppPreferences.getFinger(); when all hold, the keypad gets
                // the "main" adapter and a scan starts at once, otherwise the "empty" adapter is
                // used and only the PIN works.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fingerprintManager = (FingerprintManager)activity.getSystemService(activity.FINGERPRINT_SERVICE);
                    if(fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints() && AppPreferences.getFinger()){
                            fingerprintState = true;
                            fingerprintHandler = new FingerprintHandler(this);
                            adapter = new PinLockAdapter(activity,mThumbIds, "main");
                            fingerPrintRun = new FingerPrintRun(this,activity,dbHelper,fingerprintHandler);
                            fingerPrintRun.runFingerPrint();
                    }
                    else {
                        adapter = new PinLockAdapter(activity,mThumbIds, "empty");
                    }
                } else {
                    adapter = new PinLockAdapter(activity,mThumbIds, "empty");
                }
                break;
            // PIN-creation modes show the pattern option so a pattern can be set instead;
            // "register" and the default branch also show skip.
            case "register":
                adapter = new PinLockAdapter(activity,mThumbIds, "register");
                pattern_lock.setVisibility(View.VISIBLE);
                skip_id.setVisibility(View.VISIBLE);
                break;
            case "new":
                adapter = new PinLockAdapter(activity,mThumbIds, "change");
                pattern_lock.setVisibility(View.VISIBLE);
                break;

            // Starts with the prompt for the current PIN; fillDots moves to the new-PIN stage only
            // after that PIN matches.
            case "change":
                password_name.setText(getResources().getString(R.string.enter_oldpin_text));
                adapter = new PinLockAdapter(activity,mThumbIds, "change");
                break;
            // Same fingerprint setup as "main", but the exit button is offered only for "lock" and
            // "session", so a "confirm" screen has none.
            case "confirm":
            case "lock":
            case "session":
                if(type.equals("lock") || type.equals("session"))
                    exit_id.setVisibility(View.VISIBLE);

                password_name.setText(getString(R.string.enter_pin_text));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fingerprintManager = (FingerprintManager)activity.getSystemService(activity.FINGERPRINT_SERVICE);
                    if(fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()){
                        if(AppPreferences.getFinger()){
                            fingerprintState = true;
                            fingerprintHandler = new FingerprintHandler(this);
                            adapter = new PinLockAdapter(activity,mThumbIds, "main");
                            fingerPrintRun = new FingerPrintRun(this,activity,dbHelper,fingerprintHandler);
                            fingerPrintRun.runFingerPrint();
                        } else {
                            adapter = new PinLockAdapter(activity,mThumbIds, "empty");
                        }

                    } else {
                        adapter = new PinLockAdapter(activity,mThumbIds, "empty");
                    }
                } else {
                    adapter = new PinLockAdapter(activity,mThumbIds, "empty");
                }
                break;

            // Sets a PIN kept apart from the login PIN; fillDots stores it locally in Paper and
            // sends nothing to the server.
            case "set_nfc_pin":
                password_name.setText(getString(R.string.set_new_password_humo));
                adapter = new PinLockAdapter(activity,mThumbIds, "register");
                break;

            // Here a fingerprint match releases the stored NFC PIN instead of matching typed
            // digits; see changeState.
            case "nfc_pin_confirm":
                password_name.setText(getString(R.string.enter_pin_text_humo));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    fingerprintManager = (FingerprintManager)activity.getSystemService(activity.FINGERPRINT_SERVICE);
                    if(fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()){
                        if(AppPreferences.getFinger()){
                            fingerprintState = true;
                            fingerprintHandler = new FingerprintHandler(this);
                            adapter = new PinLockAdapter(activity,mThumbIds, "main");
                            fingerPrintRun = new FingerPrintRun(this,activity,dbHelper,fingerprintHandler);
                            fingerPrintRun.runFingerPrint();
                        } else {
                            adapter = new PinLockAdapter(activity,mThumbIds, "empty");
                        }

                    } else {
                        adapter = new PinLockAdapter(activity,mThumbIds, "empty");
                    }
                } else {
                    adapter = new PinLockAdapter(activity,mThumbIds, "empty");
                }
                break;

            // Any mode not listed, including "sign_in", is set up as PIN creation with the pattern
            // and skip options.
            default:
                adapter = new PinLockAdapter(activity,mThumbIds, "register");
                pattern_lock.setVisibility(View.VISIBLE);
                skip_id.setVisibility(View.VISIBLE);
                break;
        }

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // After deleteValue, fillDots runs a second time with the same shorter length,
                // which only repaints, since a delete can never leave four characters.
                if(gridView.getAdapter().getItem(i).equals("delete")){
                    deleteValue();
                }else {
                    password = password + gridView.getAdapter().getItem(i);
                }
                // A length above four matches no case in fillDots and leaves the dots as they are.
                fillDots(password.length());
            }
        });

        exit_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wipes the local sign-in state: login data, PIN, pattern and the mobile tables
                // are all deleted before SplashFragment is shown, so the next start finds no
                // stored credentials.
                dbHelper.deleteLoginData();
                dbHelper.deletePin();
                dbHelper.deletePattern();
                mobileDBHelper.dropTables();
                activity.switchContent(SplashFragment.newInstance());
            }
        });

        skip_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the CHANGE_PIN request with the current contents of password; the 1 passed
                // to activity.response is the code getResponse handles for that reply, where the
                // value is stored as the PIN and "register" mode goes on to updatePayment.
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CHANGE_PIN, 1));
                        dbApi.changePin(password);
                    }
                });
                activity.customStaticAsyncTask.execute();
            }
        });

        pattern_lock.setOnClickListener(clickedView -> {
            // "change" mode opens the pattern screen in its "new" mode; every other mode is passed
            // through unchanged.
            if(type.equals("change")) {
                activity.switchContentAddBackStackWithRemove(PatternLockFragment.newInstance("new"));
            } else {
                activity.switchContentAddBackStackWithRemove(PatternLockFragment.newInstance(type));
            }
        });
    }

    /**
     * Redraws the dots for the given length by clearing all four and filling the first length of
     * them, then at four runs the mode's check. Each mode either accepts the entry and moves on,
     * stores it as the first of a pair, or rejects it through errorFilled with a half-second
     * vibration and an emptied password.
     */
    private void fillDots(int length ){
        switch (length){
            case 0:
                clearData();
                break;
            case 1:
                clearData();
                dot_1.setBackgroundResource(R.drawable.filled_dot);
                break;
            case 2:
                clearData();
                dot_1.setBackgroundResource(R.drawable.filled_dot);
                dot_2.setBackgroundResource(R.drawable.filled_dot);
                break;
            case 3:
                clearData();
                dot_1.setBackgroundResource(R.drawable.filled_dot);
                dot_2.setBackgroundResource(R.drawable.filled_dot);
                dot_3.setBackgroundResource(R.drawable.filled_dot);
                break;
            case 4:
                clearData();
                dot_1.setBackgroundResource(R.drawable.filled_dot);
                dot_2.setBackgroundResource(R.drawable.filled_dot);
                dot_3.setBackgroundResource(R.drawable.filled_dot);
                dot_4.setBackgroundResource(R.drawable.filled_dot);

                if(password.length() == 4) {
                    switch (type){
                        // Unlock at start-up: a match clears the failure count and cancels any
                        // running fingerprint scan before progress is shown and the start-up chain
                        // begins.
                        case "main":
                            if (password.equals(dbHelper.getPin())) {
                                AppPreferences.setCounterErrorPin(0);
                                if (fingerprintState) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        fingerprintHandler.cancel();
                                    }
                                }
                                activity.progressVisibility(View.VISIBLE);
                                // Before INIT_PIN has answered, the full handshake runs through
                                // executeStartApp; after it, only SIGN_IN is repeated, with code 4
                                // leading to checkUpdate.
                                if (succeed) {
                                    executeStartApp(80);
                                } else {
                                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                        @Override
                                        public void AsyncCallFunction() {
                                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.SIGN_IN, 4));
                                            // Sends the phone number with its plus sign removed,
                                            // the selected language index plus one (index 0 gives
                                            // "1"), the local version id and "N".
                                            dbApi.signIn(dbHelper.getLoginData().getPhoneNumber().replace("+",""), String.valueOf(LocaleHelper.getSelectedLang(activity) + 1),String.valueOf(mobileDBHelper.getVersionId()),"N");
                                        }
                                    });

                                    activity.customStaticAsyncTask.execute();
                                }
                            } else {
                                errorFilled();
                                password = "";
                                firstPassword = "";
                                // API 26 and up take a VibrationEffect, older devices the plain
                                // duration call; both vibrate for 500 ms.
                                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    //deprecated in API 26
                                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    v.vibrate(500);
                                }
                            }
                            break;

                        // Two-step entry: the first four characters are parked in firstPassword
                        // and the dots cleared, and the second four must match. Example: 1111 then
                        // 1112 fails, errorFilled counts the miss, and the next entry starts over
                        // as a first entry.
                        case "set_nfc_pin":
                            if(first){

                                firstPassword = password;
                                clearData();
                                password = "";
                                // Hidden during the confirming entry and shown again if the two
                                // entries differ.
                                pattern_lock.setVisibility(View.INVISIBLE);
                                password_name.setText(getString(R.string.confirm_pin));
                                first = false;

                            }else {
                                if(password.equals(firstPassword)) {
                                    AppPreferences.setCounterErrorPin(0);
                                    try{
                                        // Stored encrypted under the "nfc_pin" key in Paper; if
                                        // encryption throws, nothing is written, but the PIN is
                                        // still handed to Main and the screen still closes.
                                        Paper.book().write("nfc_pin", AESUtils.encrypt(password));
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    ((Main) requireActivity()).nfcPin = password;
                                    onBackPressedFragment();
                                }
                                else {
                                    errorFilled();
                                    password = "";
                                    firstPassword = "";
                                    pattern_lock.setVisibility(View.VISIBLE);
                                    password_name.setText(getString(R.string.set_new_password));
                                    Toast.makeText(activity, R.string.validation_error_pin_code_not_same, Toast.LENGTH_SHORT).show();

                                    first = true;
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        //deprecated in API 26
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        v.vibrate(500);
                                    }
                                }
                            }
                            break;
                        case "nfc_pin_confirm": {
                            String savedPin;
                            try {
                                // A missing or undecryptable value becomes an empty string, which
                                // can never equal four typed characters, so every entry is then
                                // rejected.
                                savedPin = AESUtils.decrypt(Paper.book().read("nfc_pin"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                savedPin = "";
                            }
                            if (password.equals(savedPin)) {
                                AppPreferences.setCounterErrorPin(0);
                                ((Main) requireActivity()).nfcPin = password;
                                onBackPressedFragment();
                            } else {
                                errorFilled();
                                password = "";
                                firstPassword = "";
                                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    //deprecated in API 26
                                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    v.vibrate(500);
                                }
                            }
                            break;
                        }
                        // Same two-step entry as "register"; the difference comes after the
                        // CHANGE_PIN reply, where getResponse case 1 calls checkUpdate for
                        // "sign_in" and updatePayment for "register".
                        case "sign_in":
                            if(first){
                                firstPassword = password;
                                clearData();
                                password = "";
                                pattern_lock.setVisibility(View.INVISIBLE);
                                password_name.setText(getString(R.string.confirm_pin));
                                first = false;

                            }else {
                                if(password.equals(firstPassword)) {

                                    activity.progressVisibility(View.VISIBLE);
                                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                        @Override
                                        public void AsyncCallFunction() {
                                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CHANGE_PIN, 1));
                                            dbApi.changePin(password);
                                        }
                                    });

                                    activity.customStaticAsyncTask.execute();
                                }
                                else {
                                    errorFilled();
                                    password = "";
                                    firstPassword = "";
                                    password_name.setText(getString(R.string.set_new_password));
                                    pattern_lock.setVisibility(View.VISIBLE);
                                    Toast.makeText(activity,R.string.validation_error_pin_code_not_same,Toast.LENGTH_SHORT).show();

                                    first = true;
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        //deprecated in API 26
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        v.vibrate(500);
                                    }
                                }
                            }

                            break;
                        case "register":
                            if(first){

                                firstPassword = password;
                                clearData();
                                password = "";
                                pattern_lock.setVisibility(View.INVISIBLE);
                                password_name.setText(getString(R.string.confirm_pin));
                                first = false;

                            }else {
                                // A matching pair is not stored yet: dbHelper.insertPin runs only
                                // when the CHANGE_PIN reply arrives as code 1, using whatever
                                // password holds then.
                                if(password.equals(firstPassword)) {
                                    activity.progressVisibility(View.VISIBLE);
                                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                        @Override
                                        public void AsyncCallFunction() {
                                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CHANGE_PIN, 1));
                                            dbApi.changePin(password);
                                        }
                                    });

                                    activity.customStaticAsyncTask.execute();
                                }
                                else {
                                    errorFilled();
                                    password = "";
                                    firstPassword = "";
                                    pattern_lock.setVisibility(View.VISIBLE);
                                    password_name.setText(getString(R.string.set_new_password));
                                    Toast.makeText(activity,R.string.validation_error_pin_code_not_same,Toast.LENGTH_SHORT).show();

                                    first = true;
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        //deprecated in API 26
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        v.vibrate(500);
                                    }
                                }
                            }

                            break;
                        case "confirm":
                            // Checks the stored login PIN before an action elsewhere;
                            // closeFragmentWithAction(1) hands control back, and the fingerprint
                            // scan is cancelled afterwards.
                            if(password.equals(dbHelper.getPin())) {
                                AppPreferences.setCounterErrorPin(0);
                                activity.closeFragmentWithAction(1);
                                if (fingerprintState) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        fingerprintHandler.cancel();
                                    }
                                }
                            }else{
                                errorFilled();
                                password = "";
                                firstPassword = "";
                                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    //deprecated in API 26
                                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    v.vibrate(500);
                                }
                            }

                            break;
                        // Re-unlock while the app is running: isExit is cleared before
                        // onBackPressed is called, so the activity sees the flag already false
                        // when handling that back press.
                        case "lock":
                            if (password.equals(dbHelper.getPin())){
                                AppPreferences.setCounterErrorPin(0);
                                activity.isExit = false;
                                activity.onBackPressed();
                                if(fingerprintState){
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        fingerprintHandler.cancel();
                                    }
                                }
                            }else {
                                errorFilled();
                                password = "";
                                firstPassword = "";
                                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    //deprecated in API 26
                                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    v.vibrate(500);
                                }
                            }
                            break;
                        // Always runs the full start-up handshake, whatever succeed holds; case 6
                        // of getResponse then uses code 7, which sets the session flag and leaves
                        // the screen.
                        case "session":
                            if (password.equals(dbHelper.getPin())){
                                AppPreferences.setCounterErrorPin(0);
                                activity.isExit = false;
                                if(fingerprintState){
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        fingerprintHandler.cancel();
                                    }
                                }


                                activity.progressVisibility(View.VISIBLE);
                                executeStartApp(80);
                            }else {
                                errorFilled();
                                password = "";
                                firstPassword = "";
                                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    //deprecated in API 26
                                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                } else {
                                    v.vibrate(500);
                                }
                            }
                            break;
                        // Three stages share this case: isOld checks the current PIN; then, with
                        // firstPassword empty, the first new entry is stored; with firstPassword
                        // at four characters, the next entry must match. Example: 1234 (current)
                        // accepted, 5678 stored, 5679 rejected and firstPassword emptied, so the
                        // next entry is a first entry again while isOld stays false.
                        case "change":
                            if(isOld){
                                if(dbHelper.getPin().equals(password)){
                                    AppPreferences.setCounterErrorPin(0);
                                    clearData();
                                    password = "";
                                    // From here the pattern option is offered, as in "new" mode.
                                    pattern_lock.setVisibility(View.VISIBLE);
                                    password_name.setText(getResources().getString(R.string.set_new_password));
                                    isOld = false;
                                }else{
                                    errorFilled();
                                    password = "";
                                    firstPassword = "";
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        //deprecated in API 26
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        v.vibrate(500);
                                    }
                                }
                            }else {

                                // A four-character firstPassword is what marks the confirming
                                // stage, since every reset path empties it.
                                if (firstPassword.length() == 4) {
                                    if (firstPassword.equals(password)) {
                                        activity.progressVisibility(View.VISIBLE);
                                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                            @Override
                                            public void AsyncCallFunction() {
                                                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CHANGE_PIN, 1));
                                                dbApi.changePin(password);
                                            }
                                        });

                                        activity.customStaticAsyncTask.execute();

                                    } else {
                                        errorFilled();
                                        firstPassword = "";
                                        password = "";
                                        pattern_lock.setVisibility(View.VISIBLE);
                                        password_name.setText(getString(R.string.set_new_password));
                                        first = true;
                                        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            //deprecated in API 26
                                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                        } else {
                                            v.vibrate(500);
                                        }
                                    }
                                } else {
                                    if (first) {
                                        firstPassword = password;
                                        password_name.setText(getString(R.string.confirm_pin));
                                        pattern_lock.setVisibility(View.INVISIBLE);
                                        clearData();
                                        password = "";
                                        first = false;
                                    }
                                }
                            }
                            break;
                        // Same as the later stages of "change", without checking the current PIN
                        // first.
                        case "new":
                            if (firstPassword.length() == 4) {
                                if (firstPassword.equals(password)) {
                                    activity.progressVisibility(View.VISIBLE);
                                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                        @Override
                                        public void AsyncCallFunction() {
                                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CHANGE_PIN, 1));
                                            dbApi.changePin(password);
                                        }
                                    });

                                    activity.customStaticAsyncTask.execute();
                                } else {
                                    errorFilled();
                                    firstPassword = "";
                                    password = "";
                                    pattern_lock.setVisibility(View.VISIBLE);
                                    password_name.setText(getString(R.string.set_new_password));
                                    first = true;
                                    Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        //deprecated in API 26
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    } else {
                                        v.vibrate(500);
                                    }
                                }
                            } else {
                                // The first new entry is kept only while first is true; a mismatch
                                // sets first back to true, so the next entry restarts the pair.
                                if (first) {
                                    firstPassword = password;
                                    pattern_lock.setVisibility(View.INVISIBLE);
                                    password_name.setText(getString(R.string.confirm_pin));
                                    clearData();
                                    password = "";
                                    first = false;
                                }
                            }
                            break;



                        default:
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Leaves password alone when it is already empty; the caller's fillDots(0) still repaints all
     * four dots empty, which for example clears error dots left by errorFilled.
     */
    private void deleteValue(){
        if(password.length() > 0 ){
            password = password.substring(0, password.length() - 1).trim();
            fillDots(password.length());
        }
    }

    /**
     * Resets only the dot images; password and firstPassword are left to the caller, unlike
     * clearAllData.
     */
    private void clearData(){
        dot_1.setBackgroundResource(R.drawable.empty_dot);
        dot_2.setBackgroundResource(R.drawable.empty_dot);
        dot_3.setBackgroundResource(R.drawable.empty_dot);
        dot_4.setBackgroundResource(R.drawable.empty_dot);
    }

    /**
     * Shows the error dots on all four and counts the miss; the dots keep that look until the next
     * tap redraws them through fillDots.
     */
    private void errorFilled(){
        dot_1.setBackgroundResource(R.drawable.error_dot);
        dot_2.setBackgroundResource(R.drawable.error_dot);
        dot_3.setBackgroundResource(R.drawable.error_dot);
        dot_4.setBackgroundResource(R.drawable.error_dot);

        // The count is kept in AppPreferences, shared by every mode of this fragment and by the
        // pattern screen, so it goes on when the lock screen is closed and opened again. A correct
        // entry, a recognised fingerprint or a newly stored PIN clears it. With errorAvailable at
        // 5, the first miss reports 4 tries left, and the fifth clears the count, deletes login
        // data, PIN and pattern and opens SignFragment.
        counterErrorPin = AppPreferences.getCounterErrorPin() + 1;

        // Uses >=, so a stored count already at or above the limit also triggers the reset.
        if (counterErrorPin >= errorAvailable) {
            AppPreferences.setCounterErrorPin(0);
            dbHelper.deleteLoginData();
            dbHelper.deletePin();
            dbHelper.deletePattern();
            activity.switchContent(SignFragment.newInstance());
        } else {
            AppPreferences.setCounterErrorPin(counterErrorPin);
            // The message carries errorAvailable minus the new count; the third miss, for example,
            // reports 2.
            activity.showMessageNoTitleOk(getString(R.string.error_pin_try_title, String.valueOf(errorAvailable - counterErrorPin)), 1000);
        }
    }

    /**
     * Full reset used by startAppResult's error branch: clears the dots and both entries, then
     * restarts the fingerprint scan when one was set up, so the user can retry either way.
     */
    public void clearAllData(){
        dot_1.setBackgroundResource(R.drawable.empty_dot);
        dot_2.setBackgroundResource(R.drawable.empty_dot);
        dot_3.setBackgroundResource(R.drawable.empty_dot);
        dot_4.setBackgroundResource(R.drawable.empty_dot);

        password = "";
        firstPassword = "";
        if (fingerprintState) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerPrintRun.run();
            }
        }
    }

    /**
     * On API 22 and below the payments download runs as DOWNLOAD_PAYMENTS with code 2, whose reply
     * reaches checkForDefault through getResponse; newer devices call activity.downloadPayment()
     * instead.
     */
    private void updatePayment() {
        activity.progressVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.DOWNLOAD_PAYMENTS, 2));
                    dbApi.downloadPayments();
                }
            });

            activity.customStaticAsyncTask.execute();
        } else {
            activity.downloadPayment();
        }
    }

    /**
     * Clears the activity's pin-lock view flag, then acts on its update state: "0" goes straight
     * to the default-card check, "1" and "2" refresh payments first, "3" shows a dialog whose
     * button closes the app, and "4" clears five cached tables. Each value is tested by its own
     * if, so for a fixed value at most one branch runs.
     */
    private void checkUpdate(){
        activity.setPinLockView(false);
        if (activity.getNeedUpdate().equals("0")) {
            checkForDefault();
        }
        if (activity.getNeedUpdate().equals("1")) {
            updatePayment();
        }
        if(activity.getNeedUpdate().equals("2")){
            updatePayment();
        }
        if(activity.getNeedUpdate().equals("3")){
            AlertDialog.Builder newbuilder = new AlertDialog.Builder(activity);
            newbuilder.setTitle(getString(R.string.update));
            newbuilder.setMessage(getResources().getString(R.string.update_app_text));
            newbuilder.setPositiveButton("\u041eK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity closes every activity of this task, and System.exit then ends
                    // the process.
                    activity.finishAffinity();
                    System.exit(0);
                }
            });
            newbuilder.show();
        }
        if(activity.getNeedUpdate().equals("4")){
            MobileDBHelper mobileDBHelper = new MobileDBHelper(activity);
            mobileDBHelper.clearServiceListTable();
            mobileDBHelper.clearGroupListTable();
            mobileDBHelper.clearVersionID();
            mobileDBHelper.clearpaymentDetailTable();
            mobileDBHelper.clearRefParamTable();
        }
    }
    /**
     * Counts accounts whose default flag is "Y". With none, the first account is made default
     * through EDIT_CARD_INFO (code 3) after a 200 ms delay, and case 3 of getResponse then calls
     * currencyApi, so both paths end in currencyApi. It reads accounts.get(0), so it expects at
     * least one account whenever none is marked default.
     */
    private void checkForDefault(){
        List<Account> accountArrayList = activity.accounts;
        int num = 0;
        for (int i = 0; i < accountArrayList.size(); i++) {
            if(accountArrayList.get(i).getDefault_is().equals("Y")){
                num++;
            }
        }

        if(num == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, false, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.EDIT_CARD_INFO, 3));
                            // Sends the first account's number and name unchanged, with "Y" as the
                            // default flag and "card_bg" as the fourth value.
                            dbApi.editCardInfo(activity.accounts.get(0).getCard_number(), activity.accounts.get(0).getAccount_name(), "Y", "card_bg");
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
            }, 200);
        }else{
            currencyApi();
        }
    }
    /**
     * Last step of the start-up chain, reached from getResponse case 5.
     */
    private void goToMain(){
        activity.switchContentMain(MainFragment.newInstance());
    }
    /**
     * Fetches the USD rate with code 5; getResponse case 5 then opens MainFragment.
     */
    private void currencyApi(){
        activity.progressVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_PAYMENT_USD_COURSE, 5));
                dbApi.getPaymentUsdCource();
            }
        });
        activity.customStaticAsyncTask.execute();
    }
    // ON PAUSE
    @Override
    public void onPause() {
        super.onPause();
        // Cancels an active fingerprint scan and records that in condition, so onResume knows to
        // restart it.
        if (fingerprintState) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintHandler.cancel();
                condition = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // While doesUserHavePermission is false, the app details settings screen opens with
        // request code 101, and this check runs again on every resume.
        if (!activity.doesUserHavePermission()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 101);
        }
            // Restarts the scan only if onPause cancelled one, then clears the flag so that a
            // later resume without a pause does nothing.
            if (fingerprintState && condition) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    fingerPrintRun.run();
                }
                condition = false;
            }

    }

    //// FINGERPRINT
    @Override
    public void changeState(boolean state , String action){
        // Called with each fingerprint result. The grid's adapter is detached first and a new one
        // attached for the outcome. On success the dots are filled, password is set to the stored
        // PIN and the mode's success step runs, matching what a correct typed PIN does in
        // fillDots; on failure, "cancel" only shows the "lock" keypad, while other failures are
        // counted in error and vibrate.
        gridView.setAdapter(null);
        if (state) {
            AppPreferences.setCounterErrorPin(0);

            adapter = new PinLockAdapter(activity,mThumbIds, "success");
            gridView.setAdapter(adapter);
            dot_1.setBackground(getResources().getDrawable(R.drawable.filled_dot));
            dot_2.setBackground(getResources().getDrawable(R.drawable.filled_dot));
            dot_3.setBackground(getResources().getDrawable(R.drawable.filled_dot));
            dot_4.setBackground(getResources().getDrawable(R.drawable.filled_dot));
            // After a match, password holds the stored PIN as if it had been typed.
            password = dbHelper.getPin();
            // Same as a typed "lock" success, with makedisableSwipe(true) added.
            if (type.equals("lock")){
                activity.isExit = false;
                activity.onBackPressed();
                activity.makedisableSwipe(true);
            } else if (type.equals("nfc_pin_confirm")) {
                String pin;
                try {
                    pin = AESUtils.decrypt(Paper.book().read("nfc_pin"));
                } catch (Exception e) {
                    e.printStackTrace();
                    pin = "";
                }
                ((Main) requireActivity()).nfcPin = pin;
                onBackPressedFragment();
            } else if(type.equals("confirm") ) {
                activity.closeFragmentWithAction(1);
            } else if (type.equals("session")) {
                activity.isExit = false;
                activity.progressVisibility(View.VISIBLE);
                executeStartApp(80);
            } else {
                activity.progressVisibility(View.VISIBLE);
                if (succeed) {
                    executeStartApp(80);
                } else {
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.SIGN_IN, 4));
                            dbApi.signIn(dbHelper.getLoginData().getPhoneNumber().replace("+",""), String.valueOf(LocaleHelper.getSelectedLang(activity) + 1),String.valueOf(mobileDBHelper.getVersionId()),"N");
                        }
                    });

                    activity.customStaticAsyncTask.execute();
                }
            }
        } else {
            // A cancelled scan is neither counted nor vibrated.
            if(action.equals("cancel")) {
                adapter = new PinLockAdapter(activity, mThumbIds, "lock");
                gridView.setAdapter(adapter);
            }else{
                error++;

                // Example: failures 1 to 4 show the "error" keypad, 5 and 6 the "lock" keypad, and
                // from 7 on "error" again, since error is never reset here.
                if (error == 5 || error == 6) {
                    adapter = new PinLockAdapter(activity, mThumbIds, "lock");
                }else{
                    adapter = new PinLockAdapter(activity, mThumbIds, "error");
                }
                gridView.setAdapter(adapter);
                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //deprecated in API 26
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(500);
                }
            }
        }
    }

    /**
     * Carries the request chain forward; each case handles the reply to the request sent with that
     * code: 0 starts INIT_PIN, 1 follows CHANGE_PIN, 2 DOWNLOAD_PAYMENTS, 3 EDIT_CARD_INFO, 4 and
     * 7 SIGN_IN, 5 the USD rate and 6 INIT_PIN.
     */
    @Override
    public void getResponse(int responseCode) {
        super.getResponse(responseCode);
        switch (responseCode) {
            case 0:
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.INIT_PIN, 6));
                        dbApi.initPin(dbHelper.getLoginData().getPhoneNumber().replace("+",""));
                    }
                });

                activity.customStaticAsyncTask.execute();
                break;
            case 1:
                // The new PIN replaces any saved pattern and the failure count is cleared before
                // the next step: "register" continues with updatePayment and "sign_in" with
                // checkUpdate after 200 ms, while "change" and "new" just leave the screen.
                dbHelper.deletePattern();
                dbHelper.insertPin(password);
                AppPreferences.setCounterErrorPin(0);

                if (type.equals("register") || type.equals("sign_in")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(type.equals("sign_in")) {
                                checkUpdate();
                            } else {
                                updatePayment();
                            }
                        }
                    }, 200);
                }

                if (type.equals("change") || type.equals("new")) {
                    activity.onBackPressed();
                }
                break;
            case 2:
                checkForDefault();
                break;
            case 3:
                // Sets the flag locally on the first account, the one checkForDefault sent, then
                // calls cardDivider and fetches the rate.
                activity.accounts.get(0).setDefault_is("Y");
                activity.cardDivider();
                currencyApi();
                break;
            case 4:
                // Sign-in finished: any fingerprint scan is cancelled, then checkUpdate runs after
                // a 200 ms delay.
                if(fingerprintState){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fingerprintHandler.cancel();
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkUpdate();
                    }
                }, 200);

                break;
            case 5:
                goToMain();
                break;
            case 6:
                // From here succeed stays false, so later correct "main" entries skip the start-up
                // handshake. The key is a digest of the PIN's bytes in the platform default
                // charset; an exception is only printed, and sign-in still goes ahead.
                succeed = false;
                try {
                    AppPreferences.setKey(Digest.getDigest(dbHelper.getPin().getBytes()));
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Example: in "session" mode the reply comes back as 7, which sets the session
                // flag and closes the screen; every other mode gets 4, which goes on to
                // checkUpdate.
                int finalType_num = type.equals("session") ? 7 : 4;

                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // finalType_num is a local that is never reassigned, which lets the
                        // anonymous callback capture it.
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.SIGN_IN, finalType_num));
                        dbApi.signIn(dbHelper.getLoginData().getPhoneNumber().replace("+",""), String.valueOf(LocaleHelper.getSelectedLang(activity) + 1),String.valueOf(mobileDBHelper.getVersionId()),"N");
                    }
                });

                activity.customStaticAsyncTask.execute();
                break;
            case 7:
                AppPreferences.setSession(true);
                activity.isExit = false;
                activity.onBackPressed();
                break;
        }
    }

    /**
     * The int type here is the handler's own value and hides the mode field of the same name. Code
     * 0 with type above zero shows the server message and stops; code 0 with zero or less
     * continues with INIT_PIN (code 6). Codes 1 and 2 show the update prompt with different
     * arguments, and any other code shows an error and resets the screen through clearAllData so
     * the PIN or fingerprint can be tried again.
     */
    @Override
    public void startAppResult(int type, int code, String msg, Map<String, Object> storage) {
        if(code == 0){
            if(type > 0){
                activity.progressVisibility(View.GONE);
                activity.showMessageNoTitleOk(msg, 0);
            } else {
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.INIT_PIN, 6));
                        dbApi.initPin(dbHelper.getLoginData().getPhoneNumber().replace("+",""));

                    }
                });

                activity.customStaticAsyncTask.execute();
            }
        } else if(code == 1) {
            activity.progressVisibility(View.GONE);
            activity.showMessageNoTitleUpdate(false, -1);
        } else if(code == 2) {
            activity.progressVisibility(View.GONE);
            activity.showMessageNoTitleUpdate(true, 0);
        } else {
            activity.progressVisibility(View.GONE);
            activity.showMessage(getString(R.string.error_info), msg);
            clearAllData();
        }
    }

    @Override
    public void executeStartApp(int type) {
        // Builds a request id from the current time in milliseconds followed directly by a device
        // id, then runs StartAppHandler with it; the result arrives in startAppResult. Example:
        // time digits 1000 and device id abc give 1000abc.
        String uniqueID = String.valueOf(new Date().getTime());
        // Get Unique ID based on Telephony
        String telephonyID = null;
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
            if (telephonyManager == null) {
                telephonyID = null;
            } else {
                telephonyID = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            // Any exception from the telephony lookup is only logged; telephonyID stays null and
            // the fallback below is used.
            Logger.writeLog(e.getMessage());
        }
        // The telephony id is used when it is non-null and non-empty; otherwise the ANDROID_ID
        // secure setting takes its place.
        String _deviceId = (telephonyID == null || telephonyID.length() == 0)
                ? Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID)
                : telephonyID;
        uniqueID += _deviceId;
        StartAppHandler startApp = new StartAppHandler(activity, type, uniqueID, this, false);
        startApp.execute();
    }
}
