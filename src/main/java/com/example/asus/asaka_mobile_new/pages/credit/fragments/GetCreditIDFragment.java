/*
 * Asks for a document series and number, sends them in a request for online credit info and, on
 * success, opens the screen that lists the result. init wires the two fields, and a text watcher
 * on each one recomputes the next button state through enableButton. The soft input mode is set to
 * resize while the form is open and set back to pan when the user leaves by back or after a
 * successful response.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

public class GetCreditIDFragment  extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private EditText et_series, et_number;
    private TextInputLayout text_input_series, text_input_number;
    private Button next_btn;

    public static GetCreditIDFragment newInstance() {
        Bundle args = new Bundle();
        GetCreditIDFragment fragment = new GetCreditIDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.get_credit_fragment, container, false);
        init(view);

        return view;
    }

    private void init(View root) {
        back_btn = root.findViewById(R.id.back_btn);
        next_btn = root.findViewById(R.id.next_btn);

        text_input_number = root.findViewById(R.id.text_input_number);
        text_input_series = root.findViewById(R.id.text_input_series);
        et_number = root.findViewById(R.id.et_number);
        et_series = root.findViewById(R.id.et_series);

        // Runs once before any edit, so next starts disabled while the fields are empty.
        enableButton();

        functionTextWatcher();

        next_btn.setAllCaps(false);

        back_btn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
    }

    private void functionTextWatcher() {

        // setAllCaps only affects display; the AllCaps input filter appended below changes the
        // typed text itself, so the series is sent in upper case.
        et_series.setAllCaps(true);
        // The existing filters are copied into an array one longer, so filters set in the layout,
        // such as a length limit, stay in force next to AllCaps.
        InputFilter[] FilterArray = et_series.getFilters();
        InputFilter[] newFilterArray = new InputFilter[FilterArray.length + 1];
        System.arraycopy(FilterArray, 0, newFilterArray, 0, FilterArray.length);
        newFilterArray[FilterArray.length] = new InputFilter.AllCaps();
        et_series.setFilters(newFilterArray);

        // When the series field takes focus, a toast asks the user to type in Latin letters and
        // the window switches to resize for the keyboard.
        if (et_series.requestFocus()) {
            Toast.makeText(getActivity(), getString(R.string.use_latin), Toast.LENGTH_SHORT).show();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        et_series.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit in either field re-evaluates the button, so clearing a field disables
                // next at once.
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void enableButton() {

        // s counts the empty fields, and any count above zero disables next. Each test holds only
        // for an empty field, because an empty field has length 0. So "AB" with an empty number
        // disables next, while "A" with "1" enables it.
        int s = 0;
        if ((et_series.getText().toString().isEmpty() && et_series.getText().length() != 2)) {
            s += 1;
        }

        if ((et_number.getText().toString().isEmpty() && et_number.getText().length() != 7)) {
            s += 1;
        }

        if (s > 0) {
            next_btn.setBackgroundResource(R.drawable.button_background_disable);
            next_btn.setEnabled(false);
        } else {
            next_btn.setBackgroundResource(R.drawable.button_background);
            next_btn.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_btn: {

                // Restores the pan mode that functionTextWatcher changed to resize, before leaving
                // this screen.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                activity.onBackPressed();

                break;
            }
            case R.id.next_btn: {
                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // The 0 passed to response matches case 0 in getResponse.
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_ONLINE_CREDIT_ID, 0));
                        // The series and number are sent exactly as typed; the series is already
                        // upper case because of the input filter.
                        dbApi.getOnlineCreditId(et_series.getText().toString(), et_number.getText().toString());
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            }
        }
    }

    @Override
    public void getResponse(int txt) {
        super.getResponse(txt);
        switch (txt) {
            case 0: {

                // Hides the keyboard and restores pan mode first. The result screen is then added
                // to the back stack, so back returns to this form.
                activity.hideKeyboard();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                activity.switchContentAddBackStack(GetOnlineInfoFragment.newInstance());

                break;
            }
        }
    }
}
