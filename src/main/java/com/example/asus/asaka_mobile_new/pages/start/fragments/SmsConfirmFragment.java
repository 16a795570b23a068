/*
 * Collects a one-time code, either typed into six single-character cells or filled in from an SMS
 * caught by the Play services SMS Retriever, and then sends it along a path chosen by the "type"
 * argument. init reads the arguments, starts the retriever and wires focus, text and key listeners
 * that walk input across the cells. A confirm tap and a received SMS both build sms_code from the
 * cells, unregister the receiver and start a DbApi request on activity.customStaticAsyncTask,
 * tagged with a request code. Those codes come back through getResponse, which stores login data,
 * chains follow-up requests and switches fragments. The "payment" type skips the network and hands
 * the code straight to the activity.
 */
package com.example.asus.asaka_mobile_new.pages.start.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.SMSBroadcastReceiver;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask.CustomStaticAsyncTask;
import com.example.asus.asaka_mobile_new.utils.crypto.Digest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Relies on the inherited activity for the progress display, the keyboard, navigation, the shared
 * accounts list and the single customStaticAsyncTask slot. Every request path here overwrites that
 * slot before executing it.
 */
public class SmsConfirmFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each cell holds one digit. The code is always the six texts joined in order, so an empty
     * cell simply makes the code shorter.
     */
    private EditText firstCol, secondCol, thirdCol, fourthCol, fifthCol, sixthCol;
    /**
     * Background holders for the matching cells; their drawable shows the normal, focused or error
     * state.
     */
    private RelativeLayout firstRel, secondRel, thirdRel, fourthRel, fifthRel, sixthRel;

    /**
     * All of these except sms_code come from the arguments in init. sms_code is rebuilt from the
     * cells on each confirm or received SMS, and getResponse reads it later when storing login
     * data.
     */
    private String sms_code, phone_num, card_number, type, date_expire, password;
    private Button confirm_btn;
    private TextView phone_number;
    private ImageView back_btn;
    /**
     * Created in init. It supplies the stored phone number for the label and saves login data
     * after response codes 1, 2 and 4.
     */
    private LoginPasswordDBHelper dbHelper;

    public SmsConfirmFragment() {
    }

    /**
     * Full form for flows that need the expiry date and password; init reads those two values only
     * for "register" and "add".
     */
    public static SmsConfirmFragment newInstance(String card_number, String phone_number, String date_expire, String password, String type) {
        SmsConfirmFragment fragment = new SmsConfirmFragment();
        Bundle args = new Bundle();
        // These keys must match the ones init reads back with getArguments().
        args.putString("card_number", card_number);
        args.putString("phone_number", phone_number);
        args.putString("password", password);
        args.putString("date_expire", date_expire);
        args.putString("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Short form that leaves date_expire and password out of the bundle. If it were used with
     * "register" or "add", getString would give null for both.
     */
    public static SmsConfirmFragment newInstance(String card_number, String phone_number, String type) {
        SmsConfirmFragment fragment = new SmsConfirmFragment();
        Bundle args = new Bundle();
        args.putString("card_number", card_number);
        args.putString("phone_number", phone_number);
        args.putString("type", type);

        fragment.setArguments(args);
        return fragment;
    }


    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.sms_fragment, container, false);
        init(view);
        return view;
    }

    private void init(final View view) {
        // Starts with progress hidden, because onClick only goes ahead while activity.isVisible()
        // reports View.GONE.
        activity.progressVisibility(View.GONE);
        back_btn = view.findViewById(R.id.back_btn);
        confirm_btn = view.findViewById(R.id.confirm_btn);

        phone_number = view.findViewById(R.id.phone_number);
        firstCol = view.findViewById(R.id.firstCol);
        secondCol = view.findViewById(R.id.secondCol);
        thirdCol = view.findViewById(R.id.thirdCol);
        fourthCol = view.findViewById(R.id.fourthCol);
        fifthCol = view.findViewById(R.id.fifthCol);
        sixthCol = view.findViewById(R.id.sixthCol);
        firstRel = view.findViewById(R.id.firstRel);
        secondRel = view.findViewById(R.id.secondRel);
        thirdRel = view.findViewById(R.id.thirdRel);
        fourthRel = view.findViewById(R.id.fourthRel);
        fifthRel = view.findViewById(R.id.fifthRel);
        sixthRel = view.findViewById(R.id.sixthRel);

        // Registration finishes later in a task success listener, so type and the other fields
        // below are set before the receiver can fire. The receiver is registered on the activity,
        // so it stays active until confirm, back, a received code or destroying the view
        // unregisters it.
        registerSMSReceiver();
        dbHelper = new LoginPasswordDBHelper(activity);
        // type must be present, because a Java switch on a null String throws NullPointerException
        // below and again in onClick.
        type = getArguments().getString("type");
        card_number = getArguments().getString("card_number");
        phone_num = getArguments().getString("phone_number");

        // Picks the number shown in the label. "add", "reset" and "payment" show the stored login
        // number. "forgot", "sign_in" and any other type show the phone_number argument.
        // "register" leaves the label as inflated. Only "reset" reveals the sixth cell here.
        switch (type) {
            case "register":
                date_expire = getArguments().getString("date_expire");
                password = getArguments().getString("password");
                break;
            case "add":
                date_expire = getArguments().getString("date_expire");
                password = getArguments().getString("password");
                // Reads the stored login record; formatPhone's result gets a leading plus sign.
                phone_number.setText("+" + activity.formatPhone(dbHelper.getLoginData().getPhoneNumber()));
                break;
            case "reset":
                sixthRel.setVisibility(View.VISIBLE);
                phone_number.setText("+" + activity.formatPhone(dbHelper.getLoginData().getPhoneNumber()));
                break;
            case "payment":
                phone_number.setText("+" + activity.formatPhone(dbHelper.getLoginData().getPhoneNumber()));
                break;
            default:
                phone_number.setText("+" + activity.formatPhone(phone_num));
                break;
        }

        // Keeps the button text in the case given by its string instead of upper-casing it.
        confirm_btn.setAllCaps(false);

        // Attaches focus, text and delete-key behavior to all six cells before the click listeners
        // are set.
        function();

        back_btn.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
    }

    /**
     * Builds the cell navigation. Typing one character moves focus to the next cell, and pressing
     * delete in an empty cell clears the previous cell and focuses it. focus() runs first, so
     * every later focus move also updates the backgrounds.
     */
    private void function() {
        focus();

        firstCol.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(final Editable s) {
                // Advances only when the cell holds exactly one character. Emptying a cell gives
                // length 0 and leaves focus where it is, so when clear() empties all six cells
                // nothing moves.
                if (s.toString().length() == 1) {
                    secondCol.requestFocus();
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }
        });

        secondCol.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(final Editable s) {
                if (s.toString().length() == 1) {
                    thirdCol.requestFocus();
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }
        });

        thirdCol.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(final Editable s) {
                if (s.toString().length() == 1) {
                    fourthCol.requestFocus();
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }
        });

        fourthCol.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(final Editable s) {
                if (s.toString().length() == 1) {
                    fifthCol.requestFocus();
                }
            }

            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {

            }

            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {

            }
        });

        fifthCol.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(final Editable editable) {
                // The fifth cell ends input for every type except "reset", which goes on to the
                // sixth cell. For example, with "sign_in", typing the fifth digit drops focus and
                // hides the keyboard.
                if ((editable.toString().length() == 1)) {
                    if (type.equals("reset")) {
                        sixthCol.requestFocus();
                    } else {
                        fifthCol.clearFocus();
                        activity.hideKeyboard();
                    }
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {
            }
        });

        sixthCol.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(final Editable editable) {
                // Last cell of a reset code; filling it ends input the same way the fifth cell
                // does for the other types.
                if ((editable.toString().length() == 1)) {
                    sixthCol.clearFocus();
                    activity.hideKeyboard();
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                                          final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                                      final int before, final int count) {
            }
        });

        // Backspace chain: when this cell is already empty, KEYCODE_DEL clears the previous cell
        // and moves focus there. Returning false leaves the event unconsumed, so default handling
        // still runs. firstCol has no such listener because no cell comes before it.
        secondCol.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (secondCol.getText().toString().isEmpty() && keyCode == KeyEvent.KEYCODE_DEL) {
                    firstCol.setText("");
                    firstCol.requestFocus();
                }
                return false;
            }
        });

        thirdCol.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (thirdCol.getText().toString().isEmpty() && keyCode == KeyEvent.KEYCODE_DEL) {
                    secondCol.setText("");
                    secondCol.requestFocus();
                }
                return false;
            }
        });

        fourthCol.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (fourthCol.getText().toString().isEmpty() && keyCode == KeyEvent.KEYCODE_DEL) {
                    thirdCol.setText("");
                    thirdCol.requestFocus();
                }
                return false;
            }
        });

        fifthCol.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (fifthCol.getText().toString().isEmpty() && keyCode == KeyEvent.KEYCODE_DEL) {
                    fourthCol.setText("");
                    fourthCol.requestFocus();
                }
                return false;
            }
        });

        sixthCol.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (sixthCol.getText().toString().isEmpty() && keyCode == KeyEvent.KEYCODE_DEL) {
                    fifthCol.setText("");
                    fifthCol.requestFocus();
                }
                return false;
            }
        });
    }

    /**
     * Handles both buttons. Confirm does nothing unless activity.isVisible() returns View.GONE,
     * and each request path below sets progress to visible before starting its task.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                if (activity.isVisible() == View.GONE) {
                    try {
                        // Stops listening before anything is sent, so a later SMS cannot start a
                        // second request. unregisterReceiver throws IllegalArgumentException when
                        // the receiver is not registered, for example if the retriever failed to
                        // start or it was already removed; that exception is only logged.
                        unregisterSMSReceiver();
                    } catch (Exception e) {
                        Logger.writeLog(e.getLocalizedMessage());
                    }
                    // The cell texts joined in order. For example, cells 4, 8, 1, 5, 2 with an
                    // empty sixth give "48152".
                    sms_code = firstCol.getText().toString() + secondCol.getText().toString() + thirdCol.getText().toString() + fourthCol.getText().toString() + fifthCol.getText().toString() + sixthCol.getText().toString();

                    // Five characters in total are enough, so an empty sixth cell passes even for
                    // "reset". With fewer, the else branch marks each empty cell instead.
                    if (sms_code.length() >= 5) {
                        MobileDBHelper mobileDBHelper = new MobileDBHelper(activity);
                        // Read once here and captured by the "register" and "sign_in" callbacks.
                        final String version = String.valueOf(mobileDBHelper.getVersionId());

                        activity.hideKeyboard();
                        // Each network case follows the same steps: show progress, replace
                        // activity.customStaticAsyncTask, then execute it. The number given to
                        // activity.response is the request code getResponse later receives. A type
                        // that matches no case sends nothing.
                        switch (type) {
                            case "register":
                                activity.progressVisibility(View.VISIBLE);
                                activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                                    @Override
                                    public void AsyncCallFunction() {
                                        // The phone number is sent without its plus sign. The
                                        // language is sent as getSelectedLang + 1, so a selected
                                        // value of 0 goes out as "1". Success comes back as code
                                        // 2.
                                        new DbApi(activity, activity.response(DB_TYPES.FINISH_REGISTRATION, 2)).finishRegistr(phone_num.replace("+", ""), card_number, date_expire, password, String.valueOf(LocaleHelper.getSelectedLang(activity) + 1), sms_code, version);
                                    }
                                });
                                activity.customStaticAsyncTask.execute();
                                break;
                            case "add":
                                activity.progressVisibility(View.VISIBLE);
                                activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                                    @Override
                                    public void AsyncCallFunction() {
                                        // Unlike the other calls, phone_num is passed as received,
                                        // plus sign included. Success comes back as code 5.
                                        new DbApi(activity, activity.response(DB_TYPES.ADD_CARD, 5)).addCard(date_expire, card_number, sms_code, password, "N", phone_num);
                                    }
                                });
                                activity.customStaticAsyncTask.execute();
                                break;
                            case "forgot":
                                activity.progressVisibility(View.VISIBLE);
                                activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                                    @Override
                                    public void AsyncCallFunction() {
                                        // Reads the version again inside the callback instead of
                                        // using the captured string; both come from the same
                                        // helper. Success comes back as code 1.
                                        new DbApi(activity, activity.response(DB_TYPES.START_WHITH_FORGOT_PASSWORD, 1)).startWithForgotPass(phone_num.replace("+", ""), card_number, String.valueOf(LocaleHelper.getSelectedLang(activity) + 1), sms_code, String.valueOf(mobileDBHelper.getVersionId()));
                                    }
                                });
                                activity.customStaticAsyncTask.execute();
                                break;
                            case "reset":
                                activity.progressVisibility(View.VISIBLE);
                                activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                                    @Override
                                    public void AsyncCallFunction() {
                                        // Passes an empty string as the second argument. Success
                                        // comes back as code 6, which then loads the card list.
                                        new DbApi(activity, activity.response(DB_TYPES.RESET_PIN, 6)).resetPin(card_number, "", sms_code);
                                    }
                                });
                                activity.customStaticAsyncTask.execute();
                                break;
                            case "sign_in":
                                try {
                                    // Stores a digest of the code's bytes as the app key before
                                    // signing in; getBytes uses the platform default charset. If
                                    // the digest fails, the error is logged and the sign-in
                                    // request is still sent.
                                    AppPreferences.setKey(Digest.getDigest(sms_code.getBytes()));
                                } catch (Exception ex) {
                                    Logger.writeLogError(ex.getMessage());
                                }

                                activity.progressVisibility(View.VISIBLE);
                                activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                                    @Override
                                    public void AsyncCallFunction() {
                                        // The code itself is not in this call; only the phone,
                                        // language, version and "Y" are sent. Success comes back
                                        // as code 4.
                                        new DbApi(activity, activity.response(DB_TYPES.SIGN_IN, 4)).signIn(phone_num.replace("+", ""), String.valueOf(LocaleHelper.getSelectedLang(activity) + 1), version, "Y");
                                    }
                                });
                                activity.customStaticAsyncTask.execute();
                                break;
                            case "payment":
                                // No request is made: the code is handed to the activity as the
                                // client id, and the fragment closes with action 4.
                                activity.setClient_id(sms_code);
                                activity.closeFragmentWithAction(4);
                                break;
                        }

                    } else {
                        // Marks only the empty cells. A later focus change on any cell swaps its
                        // background back to focused or normal through focus().
                        if (firstCol.getText().toString().isEmpty()) {
                            firstRel.setBackgroundResource(R.drawable.rectangle_number_error);
                        }
                        if (secondCol.getText().toString().isEmpty()) {
                            secondRel.setBackgroundResource(R.drawable.rectangle_number_error);
                        }
                        if (thirdCol.getText().toString().isEmpty()) {
                            thirdRel.setBackgroundResource(R.drawable.rectangle_number_error);
                        }
                        if (fourthCol.getText().toString().isEmpty()) {
                            fourthRel.setBackgroundResource(R.drawable.rectangle_number_error);
                        }
                        if (fifthCol.getText().toString().isEmpty()) {
                            fifthRel.setBackgroundResource(R.drawable.rectangle_number_error);
                        }
                        // Checked for every type, not only "reset", even though init makes the
                        // sixth cell visible only for "reset".
                        if (sixthCol.getText().toString().isEmpty()) {
                            sixthRel.setBackgroundResource(R.drawable.rectangle_number_error);
                        }
                    }
                }
                break;
            case R.id.back_btn:
                // Leaves the screen first and then unregisters. If unregistering fails, for
                // example because an SMS already removed the receiver, the failure is only logged.
                activity.hideKeyboard();
                activity.onBackPressed();
                try {
                    unregisterSMSReceiver();
                } catch (Exception e) {
                    Logger.writeLog(e.getLocalizedMessage());
                }
                break;
        }
    }

    /**
     * toggleSoftInput flips the keyboard's current state, so it hides the keyboard if the keyboard
     * is already showing.
     */
    private void showInputMethod() {

        //focus the requested view
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Each cell's focus listener sets its holder to the focused drawable when focus arrives and to
     * the normal drawable when it leaves. This also replaces any error background set by onClick
     * or clear().
     */
    private void focus() {
        firstCol.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    firstRel.setBackgroundResource(R.drawable.rectangle_number_focus);
                } else {
                    firstRel.setBackgroundResource(R.drawable.rectangle_number);
                }
            }
        });

        secondCol.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    secondRel.setBackgroundResource(R.drawable.rectangle_number_focus);
                } else {
                    secondRel.setBackgroundResource(R.drawable.rectangle_number);
                }
            }
        });

        thirdCol.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    thirdRel.setBackgroundResource(R.drawable.rectangle_number_focus);
                } else {
                    thirdRel.setBackgroundResource(R.drawable.rectangle_number);
                }
            }
        });

        fourthCol.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fourthRel.setBackgroundResource(R.drawable.rectangle_number_focus);
                } else {
                    fourthRel.setBackgroundResource(R.drawable.rectangle_number);
                }
            }
        });
        fifthCol.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fifthRel.setBackgroundResource(R.drawable.rectangle_number_focus);
                } else {
                    fifthRel.setBackgroundResource(R.drawable.rectangle_number);
                }
            }
        });

        sixthCol.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sixthRel.setBackgroundResource(R.drawable.rectangle_number_focus);
                } else {
                    sixthRel.setBackgroundResource(R.drawable.rectangle_number);
                }
            }
        });
    }

    /**
     * Resets the entry after a rejected code. Every holder gets the error background, all texts
     * are emptied, the keyboard is toggled and focus returns to the first cell. Emptying the texts
     * fires the watchers with length 0, so focus stays put until requestFocus runs.
     */
    public void clear() {
        firstRel.setBackgroundResource(R.drawable.rectangle_number_error);
        secondRel.setBackgroundResource(R.drawable.rectangle_number_error);
        thirdRel.setBackgroundResource(R.drawable.rectangle_number_error);
        fourthRel.setBackgroundResource(R.drawable.rectangle_number_error);
        fifthRel.setBackgroundResource(R.drawable.rectangle_number_error);
        sixthRel.setBackgroundResource(R.drawable.rectangle_number_error);
        firstCol.setText("");
        secondCol.setText("");
        thirdCol.setText("");
        fourthCol.setText("");
        fifthCol.setText("");
        sixthCol.setText("");

        showInputMethod();

        // Unless firstCol already had focus, gaining it runs its focus listener, which replaces
        // the error background with the focused one.
        firstCol.requestFocus();
    }

    @Override
    public void getResponse(final int requestCode) {
        super.getResponse(requestCode);
        activity.hideKeyboard();
        switch (requestCode) {
            case 1:
                String default_is = "N";
                // The default flag is "Y" when the activity already holds any account: one account
                // gives "Y", none gives "N".
                if (activity.accounts.size() > 0) {
                    default_is = "Y";
                }
                // Stores the phone number without its plus sign along with sms_code, then opens
                // the password-change screen with the same type.
                dbHelper.insertLoginData(phone_num.replace("+", ""), sms_code, default_is);
                activity.switchContentAddBackStackWithRemove(ChangePasswordFragment.newInstance(type));
                break;
            case 2:
                String default_is_li = "N";
                if (activity.accounts.size() > 0) {
                    default_is_li = "Y";
                }
                // Uses the first account, so this path needs accounts to be non-empty; an empty
                // list throws IndexOutOfBoundsException here.
                activity.accounts.get(0).setDefault_is("Y");
                // Stores phone_num as received, while cases 1 and 4 strip the plus sign.
                dbHelper.insertLoginData(phone_num, sms_code, default_is_li);

                // Handler() binds to the calling thread's looper. The card-edit request starts 500
                // ms later and reports back as code 3.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                // Edits the first account's card using its own number and name,
                                // with "Y" and "card_bg".
                                new DbApi(activity, activity.response(DB_TYPES.EDIT_CARD_INFO, 3)).editCardInfo((activity.accounts.get(0)).getCard_number(), activity.accounts.get(0).getAccount_name(), "Y", "card_bg");
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                    }
                }, 500);


                break;

            case 3:
                // Marks the first account as default in memory again, calls cardDivider, then
                // opens the PIN screen with the original type.
                activity.accounts.get(0).setDefault_is("Y");
                activity.cardDivider();
                activity.switchContentAddBackStackWithRemove(PinLockFragment.newInstance(type));
                break;

            case 4:
                String default_is1 = "N";
                if (activity.accounts.size() > 0) {
                    default_is1 = "Y";
                }
                // Stores the data the same way as case 1, but always opens the PIN screen with
                // "sign_in", whatever the type.
                dbHelper.insertLoginData(phone_num.replace("+", ""), sms_code, default_is1);
                activity.switchContentAddBackStackWithRemove(PinLockFragment.newInstance("sign_in"));
                break;
            case 5:
                // Second step of the add flow: edits the new card with card_number, phone_num, "N"
                // and password. Success comes back as code 6.
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.EDIT_CARD_INFO, 6)).editCardInfo(card_number, phone_num, "N", password);
                    }
                });
                activity.customStaticAsyncTask.execute();

                break;

            case 6:
                // Final step shared by "add" and "reset": after a 200 ms delay the card list is
                // fetched, and the result comes back as code 7.
                final Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 7)).getCardList();
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                    }
                }, 200);
                break;

            case 7:
                // Last step of the chain: replaces the content with the main screen.
                activity.switchContentMain(MainFragment.newInstance());
                break;
        }
    }

    /**
     * Handles a message from the SMS Retriever: the code is the first run of five digits in the
     * retrieved SMS text. A broadcast without one (no text, as on a timeout) is ignored and the
     * receiver stays registered. For "123456" the cells get 1, 2, 3, 4, 5, and the sixth cell
     * keeps whatever was typed there. Each setText fires the cell's watcher, so focus moves forward as it does when typing.
     * The dispatch after that repeats onClick but has no progress-visibility check.
     */
    private SMSBroadcastReceiver smsBroadcastReceiver = new SMSBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // String.valueOf turns a missing extra into the text "null", which holds no digits, so
            // find() fails. Only the first run of five digits is taken: "Code 12345 ok" gives
            // "12345", and a longer run of digits gives its first five.
            Matcher otp = Pattern.compile("\\d{5}").matcher(String.valueOf(intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)));
            final String message = otp.find() ? otp.group() : null;
            if (message != null && message.length() >= 5) {
                String verificationCode = message;
                firstCol.setText(Character.toString(verificationCode.charAt(0)));
                secondCol.setText(Character.toString(verificationCode.charAt(1)));
                thirdCol.setText(Character.toString(verificationCode.charAt(2)));
                fourthCol.setText(Character.toString(verificationCode.charAt(3)));
                fifthCol.setText(Character.toString(verificationCode.charAt(4)));

                // Hides the keyboard before dispatching, as onClick does.
                activity.hideKeyboard();

                // Unlike the fill above, this reads all six cells, so any text left in the sixth
                // cell is appended to the code.
                sms_code = firstCol.getText().toString() + secondCol.getText().toString() + thirdCol.getText().toString() + fourthCol.getText().toString() + fifthCol.getText().toString() + sixthCol.getText().toString();
                final MobileDBHelper mobileDBHelper = new MobileDBHelper(activity);
                final String version = String.valueOf(mobileDBHelper.getVersionId());
                try {
                    // Removes the receiver before dispatching, so only one SMS is handled; a
                    // second matching message is ignored.
                    unregisterSMSReceiver();
                } catch (Exception e) {
                    Logger.writeLog(e.getLocalizedMessage());
                }

                // Uses the same type dispatch and request codes as onClick, so responses reach
                // getResponse the same way.
                switch (type) {
                    case "register":
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                new DbApi(activity, activity.response(DB_TYPES.FINISH_REGISTRATION, 2)).finishRegistr(phone_num.replace("+", ""), card_number, date_expire, password, String.valueOf(LocaleHelper.getSelectedLang(activity) + 1), sms_code, version);
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                        break;
                    case "add":
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                new DbApi(activity, activity.response(DB_TYPES.ADD_CARD, 5)).addCard(date_expire, card_number, sms_code, password, "N", phone_num);
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                        break;
                    case "forgot":
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                new DbApi(activity, activity.response(DB_TYPES.START_WHITH_FORGOT_PASSWORD, 1)).startWithForgotPass(phone_num.replace("+", ""), card_number, String.valueOf(LocaleHelper.getSelectedLang(activity) + 1), sms_code, String.valueOf(mobileDBHelper.getVersionId()));
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                        break;
                    case "reset":
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                new DbApi(activity, activity.response(DB_TYPES.RESET_PIN, 6)).resetPin(card_number, "", sms_code);
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                        break;
                    case "sign_in":
                        try {
                            AppPreferences.setKey(Digest.getDigest(sms_code.getBytes()));
                        } catch (Exception ex) {
                            Logger.writeLogError(ex.getMessage());
                        }

                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new CustomStaticAsyncTask(activity, true, new CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                new DbApi(activity, activity.response(DB_TYPES.SIGN_IN, 4)).signIn(phone_num.replace("+", ""), String.valueOf(LocaleHelper.getSelectedLang(activity) + 1), version, "Y");
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                        break;
                    case "payment":

                        // Same hand-off as in onClick: the code becomes the client id and the
                        // fragment closes with action 4.
                        activity.setClient_id(sms_code);
                        activity.closeFragmentWithAction(4);
                        break;
                }
            }
        }
    };

    /**
     * Starts the SMS Retriever and registers the receiver on the activity only after the start
     * succeeds. onReceive then runs when the retrieved-SMS broadcast arrives.
     */
    private void registerSMSReceiver() {
        // получаем экземпляр клиента
        SmsRetrieverClient client = SmsRetriever.getClient(activity);
        // Returns at once; the listeners below run later, when the task completes.
        Task<Void> task = client.startSmsRetriever();

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener(aVoid -> {
            // Skips registration if the view was destroyed in the meantime. onDestroyView has
            // already done its unregister by then and would never remove a registration made this
            // late.
            if (getView() == null) {
                return;
            }

            // register broadcast receiver
            activity.registerReceiver(smsBroadcastReceiver,
                    new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null);
        });

        // On failure nothing is registered; the message only goes to the Crashlytics log. Later
        // unregister calls then throw, and their callers catch that.
        task.addOnFailureListener(e -> {
            FirebaseCrashlytics.getInstance().log("message " + e.getMessage());
        });
    }

    @Override
    public void onDestroyView() {
        // Removes the receiver before the view is torn down, so onReceive cannot write into the
        // cells of a destroyed view. If the receiver was never registered or was already removed,
        // the exception is logged.
        try {
            unregisterSMSReceiver();
        } catch (Exception e) {
            Logger.writeLog(e.getLocalizedMessage());
        }
        super.onDestroyView();
    }

    private void unregisterSMSReceiver() {
        // Registration state is not tracked here. unregisterReceiver itself throws
        // IllegalArgumentException when the receiver is not registered, which is why every caller
        // wraps this method in try/catch.
        if (smsBroadcastReceiver != null){
            activity.unregisterReceiver(smsBroadcastReceiver);
        }
    }
}
