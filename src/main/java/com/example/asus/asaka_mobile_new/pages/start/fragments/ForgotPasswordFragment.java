/*
 * Collects a card number and a phone number for a forgotten-password check and, on a matching
 * server reply, opens an SMS confirmation screen. A send tap validates both fields and starts
 * StartAppHandler with type 80, keyed by a timestamp plus a device identifier. Its outcome comes
 * back through startAppResult, which for type 0 with a non-positive result runs
 * DbApi.checkForgotPass in a background task. The server reply lands in getResponse, where key 0
 * repeats the check and key 1 opens SmsConfirmFragment in "forgot" mode. Both DbApi calls send the
 * phone without its "+" and the raw card number.
 */
package com.example.asus.asaka_mobile_new.pages.start.fragments;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.actions.StartAppHandler;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.StartAppHandlerListener;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.Map;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener, StartAppHandlerListener {

    private ImageView back_btn;
    private Button send_btn;
    private TextInputLayout text_input_card_number;
    private TextInputLayout text_input_phone_number;
    /**
     * MaskEditText provides getRawText, which every validation and request uses instead of the
     * masked display text.
     */
    private MaskEditText et_card_number;
    private MaskEditText et_phone;

    public ForgotPasswordFragment() {
    }

    public static ForgotPasswordFragment newInstance() {
        Bundle args = new Bundle();
        ForgotPasswordFragment myFragment = new ForgotPasswordFragment();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_fragment, container, false);
        init(view);
        return view;
    }

    private void init(final View view) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        back_btn = view.findViewById(R.id.back_btn);
        send_btn = view.findViewById(R.id.send_btn);
        text_input_card_number = view.findViewById(R.id.text_input_card_number);
        text_input_phone_number = view.findViewById(R.id.text_input_phone);

        et_card_number = view.findViewById(R.id.et_card_number);
        et_phone = view.findViewById(R.id.et_phone);

        send_btn.setAllCaps(false);

        functionTextWatcher();

        send_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
    }

    private void functionTextWatcher() {
        // Next on the keyboard in the card field moves focus to the phone field and consumes the
        // action. Any other action returns false and gets the editor's default handling.
        et_card_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    et_phone.requestFocus();
                    return true;
                }
                return false;
            }
        });

        et_card_number.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    text_input_card_number.setError(null);
                }
            }
        });

        // Puts the cursor after any text already in the phone field, so typing continues at the
        // end.
        et_phone.setSelection(et_phone.getText().length());
        et_phone.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    text_input_phone_number.setError(null);
                }
            }
        });

        // The mask pattern appears as a hint only while the field has focus and is cleared on
        // leaving, so an unfocused empty field shows no pattern.
        et_card_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_card_number.requestFocus();
                    et_card_number.setHint("XXXX XXXX XXXX XXXX");
                } else {
                    et_card_number.setHint("");
                }
            }
        });

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_phone.requestFocus();
                    et_phone.setHint("+998 ## ### ## ##");
                } else {
                    et_phone.setHint("");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.send_btn:
                // Sending proceeds only while activity.isVisible() returns View.GONE; the same
                // branch then makes the progress view visible.
                if (activity.isVisible() == View.GONE) {
                    if (checkError()) {
                        activity.progressVisibility(View.VISIBLE);
                        // 80 is passed to StartAppHandler as its request type and reaches it
                        // through executeStartApp.
                        executeStartApp(80);
                    }
                }
                break;
        }
    }

    /**
     * Both checks run, so both fields can show errors after one tap; the phone is checked by its
     * raw text, not the masked display.
     */
    private boolean checkError() {
        boolean isComplete = true;

        if (!activity.isCardNumberEmpty(et_card_number, text_input_card_number))
            isComplete = false;

        if (!activity.isPhoneEmpty(et_phone.getRawText(), text_input_phone_number))
            isComplete = false;

        return isComplete;
    }

    @Override
    public void startAppResult(int res, int type, String msg, Map<String, Object> fields) {

        switch (type) {
            case 0:
                if (res > 0) {
                    activity.progressVisibility(View.GONE);
                    activity.showMessageNoTitleOk(msg, 0);
                } else {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CHECK_FORGOT_PASSWORD, 1));
                            // The "+" is removed from the raw phone text, so a raw value of
                            // "+99890" is sent as "99890".
                            dbApi.checkForgotPass(et_phone.getRawText().replace("+", ""), et_card_number.getRawText(), activity.keyHash());
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            // Types 1 and 2 both hide progress and call showMessageNoTitleUpdate; they differ only
            // in its arguments, false with -1 versus true with 0.
            case 1:
                activity.progressVisibility(View.GONE);
                activity.showMessageNoTitleUpdate(false, -1);
                break;
            case 2:
                activity.progressVisibility(View.GONE);
                activity.showMessageNoTitleUpdate(true, 0);
                break;
            // Any other type shows msg under the generic error title.
            default:
                activity.progressVisibility(View.GONE);
                activity.showMessage(getString(R.string.error_info), msg);
                break;
        }
    }

    @Override
    public void executeStartApp(int type) {
        // The key is the current epoch milliseconds followed by a device id; for example, a time
        // of 123 and an id of "ab9" give "123ab9".
        String dateHash = String.valueOf(new Date().getTime());
        String deviceId = null;
        try {
            // getDeviceId can throw, for instance a SecurityException without phone-state
            // permission. Any exception is only logged and leaves deviceId null for the fallback
            // below.
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null)
                deviceId = telephonyManager.getDeviceId();
        } catch (Exception ex) {
            Logger.writeLog(ex.getMessage());
        }
        // Falls back to the Settings.Secure Android id when the telephony id is null or empty.
        if (deviceId == null || deviceId.length() == 0)
            deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        dateHash = dateHash + deviceId;

        String key_str = dateHash;
        // This fragment is passed as the listener, so the handler's outcome comes back through
        // startAppResult.
        StartAppHandler startApp = new StartAppHandler(activity, type, key_str, this, false);
        startApp.execute();
    }

    @Override
    public void getResponse(int key) {
        super.getResponse(key);

        switch (key) {
            case 0:
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CHECK_FORGOT_PASSWORD, 1));
                        dbApi.checkForgotPass(et_phone.getRawText().replace("+", ""), et_card_number.getRawText(), activity.keyHash());
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case 1:
                // The keyboard is hidden before the switch, so it is not left open over the next
                // screen.
                activity.hideKeyboard();
                // The SMS screen gets the raw card, the phone without "+", and "forgot" as its
                // mode. It goes on the back stack, so back returns here.
                activity.switchContentAddBackStack(SmsConfirmFragment.newInstance(et_card_number.getRawText(), et_phone.getRawText().replace("+", ""), "forgot"));
                break;
        }
    }
}
