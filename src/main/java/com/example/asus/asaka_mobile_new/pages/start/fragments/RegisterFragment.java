/*
 * Collects a card number, expiry date, phone number and password, checks them as they are typed
 * and again on submit, and then starts registration. A submit tap first runs StartAppHandler with
 * a signature built from the time and a device identifier. Its result arrives in startAppResult,
 * which either shows a message or starts the registration call as a background task. getResponse
 * handles code 0 by starting that same call and code 1 by opening the SMS confirmation screen with
 * the entered values. Most text watchers only clear errors, but the expiry watcher also sets its
 * own error, and checkError reads it on submit.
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
import android.widget.EditText;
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

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class RegisterFragment extends BaseFragment implements StartAppHandlerListener, View.OnClickListener
{
    private ImageView back_btn;

    private Button register_btn;

    /**
     * Masked inputs. getRawText supplies the values that are sent to the server and passed on to
     * the next screen.
     */
    private MaskEditText et_card_number, et_date_expire, et_phone;

    private TextInputLayout text_input_card_number, text_input_date_expire,
            text_input_phone_number, text_input_password, text_input_confirm_password;

    private EditText et_password, et_confirm_password;

    public static RegisterFragment newInstance()
    {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view)
    {
        // Pans the window so the focused field stays visible above the keyboard, instead of
        // resizing the layout.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        back_btn = view.findViewById(R.id.back_btn);

        register_btn = view.findViewById(R.id.register_btn);

        text_input_card_number = view.findViewById(R.id.text_input_card_number);
        text_input_date_expire = view.findViewById(R.id.text_input_expire_date);
        text_input_phone_number = view.findViewById(R.id.text_input_phone);

        text_input_password = view.findViewById(R.id.text_input_password);
        text_input_confirm_password = view.findViewById(R.id.text_input_confirm_password);

        et_card_number = view.findViewById(R.id.et_card_number);
        et_date_expire = view.findViewById(R.id.et_expire_date);
        et_phone = view.findViewById(R.id.et_phone);

        et_password = view.findViewById(R.id.et_password);
        et_confirm_password = view.findViewById(R.id.et_confirm_password);

        register_btn.setAllCaps(false);

        // Sets up keyboard navigation, live error handling and focus hints before the click
        // listeners are attached.
        functionTextWatcher();

        register_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
    }

    private void functionTextWatcher()
    {
        // The Next key moves focus from expiry to phone and from phone to password. Returning true
        // consumes the action, and any other action falls through to the default handling.
        et_date_expire.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    et_phone.requestFocus();
                    return true;
                }
                return false;
            }
        });

        et_phone.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                {
                    et_password.requestFocus();
                    return true;
                }
                return false;
            }
        });

        et_card_number.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence sP, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence sP, int start, int before, int count)
            {
                // Only clears the error shown by the submit check and never sets one, so a field's
                // error disappears as soon as it has any text.
                if (sP.toString().length() > 0)
                {
                    text_input_card_number.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable sP) { }
        });

        et_date_expire.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence sP, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence sP, int start, int before, int count)
            {
                // The MM/YY text is validated at lengths 1, 2 and 5 only. Lengths 3 and 4 change
                // nothing, so an error set for the month keeps showing until the year is complete.
                if (sP.toString().length() > 0)
                {
                    if (sP.toString().length() == 1)
                    {
                        // A month can start only with 0 or 1, so typing 5 is flagged at once.
                        if (!sP.toString().equals("1") && !sP.toString().equals("0"))
                        {
                            text_input_date_expire.setError(getString(R.string.warning_date_expire));
                        }
                        else
                        {
                            text_input_date_expire.setError(null);
                        }
                    }
                    else if (sP.toString().length() == 2)
                    {
                        try
                        {
                            // Accepts 01 to 12. For example, 13 or 00 gives the warning.
                            if (Integer.parseInt(sP.toString()) <= 12 && Integer.parseInt(sP.toString()) > 0)
                            {
                                text_input_date_expire.setError(null);
                            }
                            else
                            {
                                text_input_date_expire.setError(getString(R.string.warning_date_expire));
                            }
                        } catch (Exception e)
                        {
                            // If the two characters do not parse as a number, the error state is
                            // left as it was and the failure is only logged.
                            Logger.writeLog("Error: " + e.getMessage());
                        }
                    }
                    else if (sP.toString().length() == 5)
                    {
                        try
                        {
                            // years from now until the card expires, text is MM/YY
                            int yearCount = (Integer.parseInt(sP.toString().substring(sP.toString().length() - 2)))
                                    - (Calendar.getInstance().get(Calendar.YEAR) - 2000);
                            // Accepts cards that expire from this year up to five years ahead.
                            // Calendar.MONTH counts from zero, hence the +1. For example, with
                            // yearCount 0 and the current month 6, 05 fails and 06 passes, while
                            // yearCount 6 or -1 fails for any month.
                            if (yearCount <= 5 && yearCount >= 0 && Integer.parseInt(sP.toString().substring(0, 2)) <= 12
                                    && Integer.parseInt(sP.toString().substring(0, 2)) >= 1
                                    && !(yearCount == 0 && Integer.parseInt(sP.toString().substring(0, 2)) < Calendar.getInstance().get(Calendar.MONTH) + 1))
                            {
                                text_input_date_expire.setError(null);
                            }
                            else
                            {
                                text_input_date_expire.setError(getString(R.string.warning_date_expire));
                            }
                        }
                        catch (Exception e)
                        {
                            Logger.writeLogError(e.getLocalizedMessage());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable sP) {}
        });

        // Puts the cursor after any text already in the phone field.
        et_phone.setSelection(et_phone.getText().length());

        et_phone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence sP, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence sP, int start, int before, int count)
            {
                if (sP.toString().length() > 0)
                {
                    text_input_phone_number.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable sP) { }
        });

        et_password.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence sP, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence sP, int start, int before, int count)
            {
                if (sP.toString().length() > 0)
                {
                    text_input_password.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable sP) { }
        });

        et_confirm_password.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence sP, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence sP, int start, int before, int count)
            {
                if (sP.toString().length() > 0)
                {
                    text_input_confirm_password.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable sP) {

            }
        });

        // Each of these focus listeners shows its field's format hint only while the field has
        // focus and clears it when focus leaves.
        et_card_number.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean focus)
            {
                if (focus)
                {
                    et_card_number.requestFocus();
                    et_card_number.setHint("XXXX XXXX XXXX XXXX");
                }
                else
                    et_card_number.setHint("");
            }
        });

        et_date_expire.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean focus)
            {
                if (focus)
                {
                    et_date_expire.requestFocus();
                    et_date_expire.setHint(getString(R.string.expire_hint_title));
                }
                else
                    et_date_expire.setHint("");
            }
        });

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean focus)
            {
                if (focus)
                {
                    et_phone.requestFocus();
                    et_phone.setHint("+998 ## ### ## ##");
                }
                else
                    et_phone.setHint("");

            }
        });

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.register_btn:
                // Taps are ignored unless activity.isVisible() reports GONE. checkError runs only
                // when that holds, and progress is shown before the start check begins.
                if (activity.isVisible() == View.GONE)
                {
                    boolean check = checkError();
                    if (check)
                    {
                        activity.progressVisibility(View.VISIBLE);
                        // This request code comes back in startAppResult. There, a positive code
                        // with status 0 leads to a message rather than the registration call.
                        executeStartApp(80);
                    }
                }
                break;
            case R.id.back_btn:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all invalid fields show their
     * errors in one pass. dataCheck starts from the card result, and any false result from a later
     * check clears it.
     */
    private boolean checkError()
    {
        boolean cardNumber = activity.isCardNumberEmpty(et_card_number, text_input_card_number);
        boolean dateExp = activity.isDateExpire(et_date_expire, text_input_date_expire);
        boolean phone = activity.isPhoneEmpty(et_phone.getRawText(), text_input_phone_number);

        boolean dataCheck = cardNumber;

        if (!dateExp)
            dataCheck = false;

        // Submission is also blocked when the live expiry watcher has left an error on the field,
        // even if isDateExpire returned true.
        if (text_input_date_expire.getError() != null)
            dataCheck = false;

        if (!phone)
            dataCheck = false;

        if (!activity.isEmpty(et_password, text_input_password))
            dataCheck = false;

        // The passwords are compared only when the confirmation field is filled, so an empty
        // confirmation gets a single error instead of two.
        if (!activity.isEmpty(et_confirm_password, text_input_confirm_password))
            dataCheck = false;
        else if (!activity.isPasswordSame(et_password, et_confirm_password, text_input_confirm_password))
            dataCheck = false;

        // Length is checked on its own and sets its own message on the password field. For
        // example, a 5-character password fails here even when every other check passes.
        if (et_password.getText().length() < 6)
        {
            dataCheck = false;
            text_input_password.setError(getString(R.string.min_number_password_error));
        }
        return dataCheck;
    }

    @Override
    public void getResponse(int code)
    {
        // The base class handles the code first.
        super.getResponse(code);
        switch (code)
        {
            case 0:
                // Starts the registration request as a background task. The phone is sent without
                // its plus sign, together with the raw card number, the raw expiry and
                // activity.keyHash().
                activity.progressVisibility(View.VISIBLE);

                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener()
                {
                    @Override
                    public void AsyncCallFunction()
                    {
                        DbApi mobileDbApi = new DbApi(activity, activity.response(DB_TYPES.START_REGISTRATION, 1));
                        mobileDbApi.startRegistr(et_phone.getRawText().replace("+", ""),
                                et_card_number.getRawText(), et_date_expire.getRawText(), activity.keyHash());
                    }
                });
                activity.customStaticAsyncTask.execute();

                break;
            case 1:
                // Passes the entered values forward, with the password exactly as typed and the
                // type string register as the last argument.
                activity.switchContentAddBackStack(SmsConfirmFragment.newInstance(
                        et_card_number.getRawText(),
                        et_phone.getRawText().replace("+",""),
                        et_date_expire.getRawText(),
                        et_password.getText().toString(),
                        "register"));
                break;
        }
    }

    @Override
    public void executeStartApp(int requestCode)
    {
        StartAppHandlerListener activityLauncher = this;
        String timeStamp = String.valueOf(new Date().getTime());
        // The device id comes from TelephonyManager first. If that call throws, returns null or
        // returns an empty string, Settings.Secure.ANDROID_ID is used instead.
        String deviceId = null;
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != telephonyManager)
                deviceId = telephonyManager.getDeviceId();
        } catch (Exception e)
        {
            Logger.writeLog(e.getMessage());
        }
        if (deviceId == null || deviceId.length() == 0)
            deviceId = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        // The signature is the millisecond timestamp followed directly by the device id, with no
        // separator.
        String signatureStr = timeStamp + deviceId;
        StartAppHandler startAppHandler = new StartAppHandler(activity, requestCode, signatureStr, activityLauncher, false);
        startAppHandler.execute();
    }

    @Override
    public void startAppResult(int requestCode, int status, String err, Map<String, Object> data)
    {
        // With status 0, a positive requestCode such as the 80 from onClick hides progress and
        // shows err. A requestCode of 0 or less starts the same registration call as getResponse
        // case 0.
        if (status == 0)
        {
            if (requestCode > 0)
            {
                activity.progressVisibility(View.GONE);
                activity.showMessageNoTitleOk(err, 0);
            } else
            {
                activity.progressVisibility(View.VISIBLE);

                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener()
                {
                    @Override
                    public void AsyncCallFunction()
                    {
                        DbApi mobileDbApi = new DbApi(activity, activity.response(DB_TYPES.START_REGISTRATION, 1));
                        mobileDbApi.startRegistr(et_phone.getRawText().replace("+", ""),
                                et_card_number.getRawText(), et_date_expire.getRawText(), activity.keyHash());
                    }
                });
                activity.customStaticAsyncTask.execute();

            }
        } else if (status == 1)
        {
            // Statuses 1 and 2 both hide progress and show the update prompt, differing only in
            // the arguments passed. Any other status shows err under the error title.
            activity.progressVisibility(View.GONE);
            activity.showMessageNoTitleUpdate(false, -1);
        } else if (status == 2)
        {
            activity.progressVisibility(View.GONE);
            activity.showMessageNoTitleUpdate(true, 0);
        } else
        {
            activity.progressVisibility(View.GONE);
            activity.showMessage(getString(R.string.error_info), err);
        }
    }
}
