/*
 * Lets the user set a new password, sends it to the server and then moves on. newInstance stores a
 * type string in the arguments. init reads it, and only type "change" reveals the old-password
 * field and makes checkError compare that field with the password held in LoginPasswordDBHelper. A
 * valid save runs DbApi.changePassword on a background task. The reply arrives in getResponse,
 * which for "change" writes the new password into the local helper and goes back; for any other
 * type it opens the pin-lock screen in "register" mode.
 */
package com.example.asus.asaka_mobile_new.pages.start.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private Button save_btn;
    private TextInputLayout text_input_oldpassword;
    private TextInputLayout text_input_password;
    private TextInputLayout text_input_confirm_password;
    private EditText et_oldpassword;
    private EditText et_password;
    private EditText et_confirm_password;

    private LoginPasswordDBHelper dbHelper;
    /**
     * Screen mode read from the arguments; "change" is the only value the code tests for, and
     * every other value takes the first-time path.
     */
    private String type;

    public ChangePasswordFragment() {
    }

    /**
     * The fragment must be created here. init calls getArguments().getString and then type.equals,
     * so a fragment built with the empty constructor and no arguments fails there.
     */
    public static ChangePasswordFragment newInstance(String type) {
        Bundle args = new Bundle();
        ChangePasswordFragment myFragment = new ChangePasswordFragment();
        args.putString("type", type);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_pass_fragment, container, false);
        init(view);
        return view;
    }

    private void init(final View view) {
        // Pan mode keeps the focused field visible above the keyboard by shifting the window
        // instead of resizing it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        type = getArguments().getString("type");
        back_btn = view.findViewById(R.id.back_btn);
        save_btn = view.findViewById(R.id.save_btn);

        // Created before checkError or getResponse can run, since both read or write the stored
        // password through it.
        dbHelper = new LoginPasswordDBHelper(activity);
        text_input_oldpassword = view.findViewById(R.id.text_input_oldpassword);
        text_input_password = view.findViewById(R.id.text_input_password);
        text_input_confirm_password = view.findViewById(R.id.text_input_confirm_password);

        et_oldpassword = view.findViewById(R.id.et_oldpassword);
        et_password = view.findViewById(R.id.et_password);
        et_confirm_password = view.findViewById(R.id.et_confirm_password);

        // Only the change flow asks for the old password; for other types the field keeps the
        // visibility the layout gives it.
        if (type.equals("change")) {
            text_input_oldpassword.setVisibility(View.VISIBLE);
        }

        functionTextWatcher();

        save_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
    }

    /**
     * Each watcher clears its field's error once the field holds at least one character, so an
     * error from a failed save disappears as soon as the user types again.
     */
    private void functionTextWatcher() {
        et_oldpassword.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    text_input_oldpassword.setError(null);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    text_input_password.setError(null);
                }
            }
        });

        et_confirm_password.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    text_input_confirm_password.setError(null);
                }
            }
        });
    }

    /**
     * Every check runs without returning early, so all failing fields show their errors after one
     * tap. A false result from an activity helper clears isComplete. Example: a new password
     * "abc12" with a matching confirmation fails only the length rule, since its length of 5 is
     * below 6.
     */
    private boolean checkError() {
        boolean isComplete = true;

        // In the change flow, the typed old password must exactly equal the one stored locally.
        if (type.equals("change") && !dbHelper.getPassword().equals(et_oldpassword.getText().toString())) {
            text_input_oldpassword.setError(getString(R.string.oldpassword_not_same));
            isComplete = false;
        }

        if (!activity.isEmpty(et_password, text_input_password))
            isComplete = false;

        // The confirmation fails when isEmpty or isPasswordSame rejects it, and both helpers are
        // given the confirmation layout to report on.
        if (!activity.isEmpty(et_confirm_password, text_input_confirm_password) || !activity.isPasswordSame(et_password, et_confirm_password, text_input_confirm_password))
            isComplete = false;

        if (et_password.getText().length() < 6) {
            text_input_password.setError(getString(R.string.min_number_password_error));
            isComplete = false;
        }

        return isComplete;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                // The input mode is reset before leaving, so the activity window keeps pan
                // behaviour after this fragment is gone.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                activity.onBackPressed();
                break;
            case R.id.save_btn:
                if (checkError()) {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    // The progress view is shown before the request starts. The request runs
                    // inside AsyncCallFunction of the activity's shared task, with DbApi given the
                    // response handler for DB_TYPES.CHANGE_PASSWORD.
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CHANGE_PASSWORD, 1));
                            dbApi.changePassword(et_password.getText().toString());
                        }
                    });
                    // Storing the task on the activity replaces any task held there before.
                    activity.customStaticAsyncTask.execute();
                }
                break;
        }
    }

    @Override
    public void getResponse(int key) {
        super.getResponse(key);

        if (type.equals("change")) {
            // The new password is read from the field again at reply time, so whatever the field
            // holds at that moment is what gets stored.
            dbHelper.insertPassword(et_password.getText().toString());
            activity.onBackPressed();
        } else {
            // A first-time password leads on to pin creation in registration mode; it is added to
            // the back stack, so back returns here.
            activity.switchContentAddBackStack(PinLockFragment.newInstance("register"));
        }
    }
}
