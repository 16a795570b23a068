/*
 * Runs the sign-in screen: it binds the phone and password fields, a language picker shown as a
 * tooltip popover, and buttons for forgot-password, registration and sign-in. A sign-in tap
 * validates both fields and checks the network, then calls executeStartApp, which builds an id
 * from the current time and a device identifier and runs StartAppHandler; that handler's outcome
 * comes back through startAppResult. A successful result for mode 0, or a call to getResponse with
 * mode 0, sends a sign-in SMS request through DbApi on a background task. getResponse with mode 1
 * stores the password locally and opens SMS confirmation.
 */
package com.example.asus.asaka_mobile_new.pages.start.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.example.asus.asaka_mobile_new.AppSettings;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.actions.StartAppHandler;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.StartAppHandlerListener;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.Map;

/**
 * One onClick handles every clickable view here, including the language rows inside the popover,
 * and StartAppHandler reports back through the StartAppHandlerListener methods.
 */
public class SignFragment extends BaseFragment implements View.OnClickListener, StartAppHandlerListener {

    private MaskEditText et_phone_number;
    private EditText et_pass;

    private TextInputLayout text_input_phone,text_input_password;
    private TextView register_btn,forgot_btn,language_txt;
    private Button sign_btn;
    private RelativeLayout russian_btn,english_btn,uzbek_btn,uzbekL_btn,layout_background,language_btn;
    private ImageView language_icon;
    /**
     * Holds the language popover currently on screen; it is replaced each time the popover is
     * opened and removed through this reference.
     */
    private ToolTipView popoverDialog;
    private ToolTipRelativeLayout tooltip_relative_layout;
    /**
     * Whether the language popover is open; addRedToolTipView reads it before onClick flips it,
     * and a tap on the background overlay resets it to false.
     */
    private boolean isVisible = false;

    /**
     * Time of the last accepted sign-in tap, on the elapsedRealtime clock; starting at 0 lets the
     * first tap through.
     */
    private long mLastClickTime = 0L;

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static SignFragment newInstance() {

        Bundle args = new Bundle();

        SignFragment fragment = new SignFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_fragment, container, false);
        init(view);
        return view;
    }
    private void init(View view) {
        // Asks for any missing permissions from the activity's list with request code 100; the
        // answer goes to the activity, and the screen builds either way.
        if (!Main.hasPermissions(activity, activity.PERMISSIONS)) {
            ActivityCompat.requestPermissions(activity, activity.PERMISSIONS, 100);
        }

        language_btn=view.findViewById(R.id.language_btn);
        language_icon=view.findViewById(R.id.language_icon);
        language_txt=view.findViewById(R.id.language_txt);
        layout_background=view.findViewById(R.id.layout_background);

        text_input_phone=view.findViewById(R.id.text_input_phone);
        et_phone_number=view.findViewById(R.id.et_phone);

        text_input_password=view.findViewById(R.id.text_input_password);
        et_pass=view.findViewById(R.id.et_password);

        forgot_btn=view.findViewById(R.id.forgot_btn);
        sign_btn=view.findViewById(R.id.sign_btn);
        register_btn=view.findViewById(R.id.register_btn);

        tooltip_relative_layout=view.findViewById(R.id.tooltip_relative_layout);

        // Matches the label and flag to the saved language code; any code other than "ru", "en" or
        // "uz", including the "uzl" set by the Latin Uzbek row, falls to the Latin Uzbek label.
        if(LocaleHelper.getLanguage(activity).equals("ru")){
            language_txt.setText(getString(R.string.russian));
            language_icon.setImageResource(R.drawable.russia_lan);
        }else if(LocaleHelper.getLanguage(activity).equals("en")){
            language_txt.setText(getString(R.string.english));
            language_icon.setImageResource(R.drawable.english);
        }else if(LocaleHelper.getLanguage(activity).equals("uz")){
            language_txt.setText(getString(R.string.uzbekc));
            language_icon.setImageResource(R.drawable.uzbek);
        }else{
            language_txt.setText(getString(R.string.uzbekl));
            language_icon.setImageResource(R.drawable.uzbek);
        }

        // Keeps the button label in the case it is written rather than the default all-caps style.
        sign_btn.setAllCaps(false);
        functionTextWatcher();

        forgot_btn.setOnClickListener(this);
        sign_btn.setOnClickListener(this);
        register_btn.setOnClickListener(this);
        language_btn.setOnClickListener(this);
        layout_background.setOnClickListener(this);
    }
    /**
     * Opens or closes the popover based on isVisible before onClick flips it, so with isVisible
     * false it is shown and with true it is removed. The full-screen background is shown together
     * with the popover, so a tap outside it reaches the layout_background case and closes it.
     */
    private void addRedToolTipView(){
        if(isVisible){
            popoverDialog.remove();
            layout_background.setVisibility(View.GONE);
        }else{
            layout_background.setVisibility(View.VISIBLE);
            ToolTip toolTip= new ToolTip()
                    .withContentView(LayoutInflater.from(activity).inflate(R.layout.language_layout,null))
                    .withColor(getResources().getColor(R.color.white))
                    .withAnimationType(ToolTip.AnimationType.NONE);
            // The popover is anchored to language_btn; its four language rows are new views on
            // each show, so their listeners are set again every time.
            popoverDialog=tooltip_relative_layout.showToolTipForView(toolTip,language_btn);
            russian_btn=popoverDialog.findViewById(R.id.language_russian);
            english_btn=popoverDialog.findViewById(R.id.language_eng);
            uzbek_btn=popoverDialog.findViewById(R.id.language_uzb);
            uzbekL_btn=popoverDialog.findViewById(R.id.language_uzbl);
            russian_btn.setOnClickListener(this);
            english_btn.setOnClickListener(this);
            uzbek_btn.setOnClickListener(this);
            uzbekL_btn.setOnClickListener(this);
        }
    }
    /**
     * Strips '+' from the raw phone text, so "+12345" is passed as "12345", and tags the confirm
     * screen with "sign_in".
     */
    private void openSmsConfirmFragment() {
        activity.switchContentAddBackStack(SmsConfirmFragment.newInstance("",
                et_phone_number.getRawText().replace("+", ""),"sign_in"));
    }
    private void functionTextWatcher() {
        // Puts the cursor after any text already in the phone field.
        et_phone_number.setSelection(et_phone_number.getText().length());
        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears a validation error as soon as the field holds any text, so the error
                // stays only while the field is empty.
                if (s.toString().length() > 0) {
                    text_input_phone.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    text_input_password.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Each language row closes the popover, saves the locale code in the application
            // context and reloads the activity, so init runs again and shows the matching label.
            case R.id.language_russian:
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                LocaleHelper.setLocale(activity.getApplicationContext(), "ru");
                activity.reloadActivityForLanguage();
                break;
            case R.id.language_eng:
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                LocaleHelper.setLocale(activity.getApplicationContext(), "en");
                activity.reloadActivityForLanguage();
                break;
            case R.id.language_uzb:
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                LocaleHelper.setLocale(activity.getApplicationContext(), "uz");
                activity.reloadActivityForLanguage();
             break;
            case R.id.language_uzbl:
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                LocaleHelper.setLocale(activity.getApplicationContext(), "uzl");
                activity.reloadActivityForLanguage();
                break;
            case R.id.language_btn:
                addRedToolTipView();
                // Flipped after addRedToolTipView, which therefore saw the old state.
                isVisible=!isVisible;
                break;
            case R.id.layout_background:
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                isVisible = false;
                break;
            case R.id.forgot_btn:
                // Forgot-password, sign-in and registration act only when activity.isVisible()
                // returns View.GONE; otherwise the tap is ignored.
                if(activity.isVisible()==View.GONE){
                    activity.switchContentAddBackStack(ForgotPasswordFragment.newInstance());
                }
                break;
            case R.id.sign_btn:
                if(activity.isVisible()==View.GONE){
                    // ignore repeated taps within 800 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                        return;
                    }
                    // The time is recorded before validation, so a tap that fails the checks still
                    // starts a new 800 ms window.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // With && the password check runs only when the phone check returns true, so a
                    // phone error hides any password error on that tap.
                    if ( activity.isPhoneEmpty(et_phone_number.getRawText(),text_input_phone)
                            && activity.isEmpty(et_pass, text_input_password)) {
                        // With no network the tap does nothing further here and no progress is
                        // shown.
                        if (AppSettings.isNetworkAvailable()) {
                            activity.progressVisibility(View.VISIBLE);
                            activity.hideKeyboard();
                            // Mode 80 is above zero, so a result of 0 in startAppResult takes the
                            // branch that shows message1.
                            executeStartApp(80);
                        }
                    }
                }
                break;
            case R.id.register_btn:
                if(activity.isVisible()==View.GONE){
                    activity.switchContentAddBackStack(OffertaFragment.newInstance("register"));
                }
               break;
        }
    }
    @Override
    public void startAppResult(int mode, int res, String message1, Map<String, Object> mapObjects) {
        // A result of 0 means StartAppHandler succeeded; a mode above zero then only shows its
        // message, while mode 0 goes on to send the sign-in SMS request.
        if (res == 0) {
            if (mode > 0) {
                activity.progressVisibility(View.GONE);
                activity.showMessageNoTitleOk(message1, 0);
            } else {
                activity.progressVisibility(View.VISIBLE);
                // The task is stored on the activity, replacing any earlier reference there.
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // Sends the phone without '+', the password text and the activity's key
                        // hash; the reply is routed through activity.response with
                        // GET_SIGN_IN_SMS.
                        new DbApi(activity, activity.response(DB_TYPES.GET_SIGN_IN_SMS, 1)).getSignInSms(et_phone_number.getRawText().replace("+",""), et_pass.getText().toString(), activity.keyHash());
                    }
                });
                activity.customStaticAsyncTask.execute();
            }
        }
        else if (res == 1) {
            activity.progressVisibility(View.GONE);
            activity.showMessageNoTitleUpdate(false, -1);
        } else if (res == 2) {
            activity.progressVisibility(View.GONE);
            activity.showMessageNoTitleUpdate(true, 0);
        } else {
            activity.progressVisibility(View.GONE);
            activity.showMessage(getString(R.string.error_info), message1);
        }
    }
    @Override
    public void executeStartApp(int mode) {
        // Milliseconds since the epoch, prefixed to the device id so each run gets a different id.
        long longTime = new Date().getTime();
        String time = String.valueOf(longTime);
        String id = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // getDeviceId can throw, for example without phone-state permission; the exception
                // is logged and id stays null.
                id = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            Logger.writeLog(e.getMessage());
        }
        // Falls back to ANDROID_ID when no telephony id was obtained or it is empty.
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        id = time + id;
        new StartAppHandler(activity, mode, id, this, false).execute();
    }
    @Override
    public void getResponse(int mode) {
        // The base class handles the mode first, then this fragment adds its own steps.
        super.getResponse(mode);
        switch (mode) {
            // Mode 0 sends the same sign-in SMS request as startAppResult does for a result of 0.
            case 0:
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.GET_SIGN_IN_SMS, 1)).getSignInSms(et_phone_number.getRawText().replace("+",""), et_pass.getText().toString(), activity.keyHash());
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case 1:
                // The password is stored before the confirm screen opens, using the text still in
                // the field.
                new LoginPasswordDBHelper(activity).insertPassword(et_pass.getText().toString());
                openSmsConfirmFragment();
                break;
        }
    }
}
