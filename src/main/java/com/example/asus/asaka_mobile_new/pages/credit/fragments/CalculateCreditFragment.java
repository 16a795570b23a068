/*
 * Runs a manual credit calculator screen where the user fills in amount, yearly percent, initial
 * percent, term, grace period and a start date. The calculate button is on only while every
 * required field is filled and the grace period is below the term. Every input watcher calls
 * enableButton, which rebuilds the field list through countEdittext and getRequiredViews and then
 * applies checkGracePeriod, and the amount watcher also reformats the number as it is typed. A
 * click on calculate sends the values through DbApi inside a task held by the activity, and
 * getResponse opens the result screen when code 0 comes back.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalculateCreditFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the start date being picked; it starts at the current time, and the picker reopens on
     * whatever was chosen last.
     */
    private Calendar myCalendar;
    /**
     * Set just before the picker opens and cleared in updateLabel, so the label is written only
     * for a pick that began with a tap on the date field.
     */
    private boolean dateClick = false;
    private ImageView back_btn;
    private Button calculate_btn;
    private EditText yearly_perc, credit_term, initial_perc, et_amount, begin_date, et_lgot;
    private TextInputLayout text_input_lgot, text_input_term_credit;
    private LinearLayout main_layout;
    /**
     * Required fields gathered by countEdittext, replaced with a fresh list on each enableButton
     * call.
     */
    private List<View> views;

    /**
     * The last amount text with separators stripped, used to stop the amount watcher from
     * reformatting its own replacement.
     */
    private String previousCleanString = "";

    public static CalculateCreditFragment newInstance() {
        Bundle args = new Bundle();
        CalculateCreditFragment fragment = new CalculateCreditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calculate_credit_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {

        myCalendar = Calendar.getInstance();

        back_btn = view.findViewById(R.id.back_btn);
        calculate_btn = view.findViewById(R.id.calculate_btn);
        main_layout = view.findViewById(R.id.main_layout);
        text_input_lgot = view.findViewById(R.id.text_input_lgot);
        text_input_term_credit = view.findViewById(R.id.text_input_credit_term);
        begin_date = view.findViewById(R.id.date_txt);
        credit_term = view.findViewById(R.id.credit_term);
        et_lgot = view.findViewById(R.id.et_lgot);
        initial_perc = view.findViewById(R.id.initial_perc);
        yearly_perc = view.findViewById(R.id.yearly_perc);
        et_amount = view.findViewById(R.id.et_amount);

        // The button starts disabled because all fields start empty; only enableButton turns it
        // on.
        calculate_btn.setBackgroundResource(R.drawable.button_background_disable);
        calculate_btn.setEnabled(false);
        calculate_btn.setAllCaps(false);

        functionTextWatcher();

        // The date field opens a picker on tap instead of taking typed text, and one onClick
        // handles all three views.
        begin_date.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        calculate_btn.setOnClickListener(this);
    }

    private void functionTextWatcher() {
        // LengthFilter caps the text at 24 characters, counting any separators the watcher
        // inserts.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(24)});

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs before afterTextChanged, so the button state is judged on the
                // unformatted text; the replace in afterTextChanged then fires it again with the
                // formatted text.
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    String str = s.toString();
                    String cleanString = activity.noSpaceNoComma(str);
                    // s.replace below calls this method again. previousCleanString is stored
                    // first, so that nested call finds an equal clean string and leaves the text
                    // alone, which ends the loop.
                    if (!cleanString.equals(previousCleanString) && !cleanString.isEmpty()) {
                        previousCleanString = cleanString;
                        String formatted;
                        // Text with a decimal point goes through putMoneySpace as a string, while
                        // whole numbers are parsed to a Long and formatted by activity.toString.
                        if (cleanString.contains(".")) {
                            formatted = activity.putMoneySpace(cleanString);
                        } else {
                            Long longval;
                            try {
                                longval = Long.parseLong(cleanString);
                            } catch (NumberFormatException e) {
                                // Too large for a long, so the text is left as typed.
                                Logger.writeLogError(e.getMessage() + ",CreditCalculateFragment amount");
                                return;
                            }
                            formatted = activity.toString(longval);
                        }
                        s.replace(0, s.length(), formatted);
                        // The cursor moves to the end because the old position no longer lines up
                        // with the reformatted text.
                        et_amount.setSelection(et_amount.getText().length());
                    }
                }
            }
        });

        // The other four watchers only re-run the button check and do not reformat their text.
        credit_term.addTextChangedListener(new TextWatcher() {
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

        et_lgot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // enableButton runs the general fill check first. Its grace-period check can then
                // override it and disable the button again.
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initial_perc.addTextChangedListener(new TextWatcher() {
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

        yearly_perc.addTextChangedListener(new TextWatcher() {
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

    private void checkGracePeriod() {
        String grace = et_lgot.getText().toString();
        try {
            // An empty term counts as 0, so any grace value then fails the check. With a term of
            // 12, a grace of 12 shows the error and a grace of 11 clears it.
            int len = credit_term.getText().toString().length() > 0 ? Integer.parseInt(credit_term.getText().toString()) : 0;
            // An empty grace field skips the comparison and leaves the error text and the button
            // state as they were.
            if (grace.length() > 0) {
                if (Integer.parseInt(grace) >= len) {
                    text_input_lgot.setError(getString(R.string.question_calculator));
                    calculate_btn.setEnabled(false);
                    calculate_btn.setBackgroundResource(R.drawable.button_background_disable);
                } else {
                    text_input_lgot.setError(null);
                }
            }
        } catch (NumberFormatException e) {
            // Non-numeric or too-large input is logged, and a grace value that cannot be
            // checked keeps the button disabled.
            Logger.writeLogError(e.getMessage() + ",CreditCalculateFragment 136");
            // The failed parse may come from the term instead; the button is disabled only when a
            // grace value is present.
            if (grace.length() > 0) {
                calculate_btn.setEnabled(false);
                calculate_btn.setBackgroundResource(R.drawable.button_background_disable);
            }
        }
    }

    /**
     * Disables the button when any required field is empty, then runs the grace-period check. The
     * field list is rebuilt on every call, so visibility changes take effect at once.
     */
    private void enableButton() {
        // The field list is refreshed first so that hidden sections are left out of the empty
        // count.
        countEdittext();
        int empt_count = 0;
        for (View view1 : views) {
            String str_msg = ((TextView) view1).getText().toString();
            if (str_msg.isEmpty()) {
                empt_count++;
            }
        }
        // One empty field is enough to disable the button; it is enabled only when the count is
        // zero.
        if (empt_count > 0) {
            calculate_btn.setEnabled(false);
            calculate_btn.setBackgroundResource(R.drawable.button_background_disable);
        } else {
            calculate_btn.setEnabled(true);
            calculate_btn.setBackgroundResource(R.drawable.button_background);
        }
        // This runs last, so it can only turn the button off again, never on.
        checkGracePeriod();
    }

    private void countEdittext() {
        views = new ArrayList<>();

        // Only direct children of main_layout are checked here. A container is searched only when
        // VISIBLE, while a direct EditText child is added whatever its visibility.
        for (int i = 0; i < main_layout.getChildCount(); i++) {
            View view = main_layout.getChildAt(i);
            if (view instanceof ViewGroup) {
                if (view.getVisibility() == View.VISIBLE) {
                    getRequiredViews((ViewGroup) view, views);
                } else if (view instanceof EditText) {
                    views.add(view);
                }
            } else if (view instanceof EditText) {
                views.add(view);
            }
        }
    }

    /**
     * Collects EditTexts at any depth under view. Nested containers are searched unless GONE, so
     * an INVISIBLE one still adds its fields, unlike the top level, where only VISIBLE containers
     * are searched.
     */
    private void getRequiredViews(ViewGroup view, List<View> views) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View v = view.getChildAt(i);
            if (v instanceof ViewGroup) {
                if (v.getVisibility() != View.GONE) {
                    getRequiredViews((ViewGroup) v, views);
                } else if (v instanceof EditText) {
                    views.add(v);
                }
            }
            // An EditText is added regardless of its own visibility. TextInputLayout wrappers are
            // ViewGroups, so the EditTexts inside them are reached by the recursion above.
            if (v instanceof EditText) {
                views.add(v);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.calculate_btn:
                activity.progressVisibility(View.VISIBLE);
                // The task is stored on the activity, and its AsyncCallFunction makes the DbApi
                // call.
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                        new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                // The response handler is built for
                                // DB_TYPES.CALC_MOBILE_CREDIT_MANUAL with code 0, the value
                                // getResponse tests for.
                                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CALC_MOBILE_CREDIT_MANUAL, 0));
                                // Only the amount is cleaned: its spaces are removed, so "1 500
                                // 000" is sent as "1500000". The other fields, including the
                                // dd.MM.yyyy date, go as typed.
                                dbApi.calculateMobileCreditManual(et_amount.getText().toString().replaceAll(" ", ""), yearly_perc.getText().toString(),
                                        initial_perc.getText().toString(), credit_term.getText().toString(), et_lgot.getText().toString(),
                                        begin_date.getText().toString());
                            }
                        });
                activity.customStaticAsyncTask.execute();
                break;
            case R.id.date_txt:
                dateClick = true;
                datePicker();
                break;
        }
    }

    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
            // unchanged.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DATE, dayOfMonth);
            updateLabel();
        }
    };

    private void datePicker() {
        DatePickerDialog dpd = new DatePickerDialog(getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DATE));
        dpd.show();
    }

    private void updateLabel() {
        String myFormat = "dd.MM.yyyy";
        // Locale.US fixes the digit characters and shape of the date text whatever the device
        // locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        if (dateClick) {
            begin_date.setText(sdf.format(myCalendar.getTime()));
            // begin_date has no text watcher, so the button check is run here by hand once the
            // date is set.
            enableButton();
        }

        // This is cleared on every path, so the next label update again needs a tap on the date
        // field first.
        dateClick = false;
    }

    @Override
    public void getResponse(int code) {
        // super.getResponse runs for every code; only code 0 goes on to the result screen.
        super.getResponse(code);
        if (code == 0) {
            activity.switchContentAddBackStack(CreditCalculatedInfoFragment.newInstance(""));
        }
    }
}
