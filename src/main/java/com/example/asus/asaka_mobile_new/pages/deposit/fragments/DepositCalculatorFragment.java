/*
 * Runs a manual deposit calculator screen. The user enters an amount, a term number with a day,
 * month or year unit, a yearly percent and a capitalization value. The calculate button stays
 * disabled until every collected input field has text. Each text watcher and the unit-picker
 * callback call enableButton, which rebuilds the field list by walking main_layout before it
 * checks the fields. Pressing calculate sends the joined term, raw amount, percent and
 * capitalization through DbApi on a background task. The reply is handled in getResponse with
 * message type 0, which opens DepositDetailFragment.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChooseItemSpinnerInterface so the term-unit bottom sheet can report the chosen row
 * back through selected().
 */
public class DepositCalculatorFragment extends BaseFragment implements View.OnClickListener, ChooseItemSpinnerInterface {
    private ImageView back_btn;
    private Button calculate_btn;
    private EditText begin_date;
    private EditText deposit_term;
    private EditText et_capitalization;
    private EditText yearly_percent;
    private EditText et_amount;
    private LinearLayout main_layout;
    private TextInputLayout text_input_capitalization;
    /**
     * Unit labels shown in the bottom sheet; their order (day, month, year) must match the
     * position-to-code mapping in selected().
     */
    private List<String>dates_type = new ArrayList<>();
    /**
     * Term unit code "D", "M" or "Y", set only by selected() and appended to the term number when
     * calculating; it stays null until a unit is picked.
     */
    private String day_type;
    /**
     * Input fields collected by countEdittext on each enableButton call; the list is rebuilt from
     * scratch every time, so visibility changes are picked up.
     */
    private List<View> views;

    /**
     * Creates the fragment with an empty argument bundle; the calculator reads no input from the
     * caller.
     */
    public static DepositCalculatorFragment newInstance(){
        Bundle args = new Bundle();
        DepositCalculatorFragment fragment = new DepositCalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.deposit_calculator_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = (ImageView) view.findViewById(R.id.back_btn);
        calculate_btn = (Button)view.findViewById(R.id.calculate_btn);
        main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
        begin_date = (EditText)view.findViewById(R.id.date_txt);
        deposit_term = (EditText)view.findViewById(R.id.deposit_term);
        et_capitalization = (EditText) view.findViewById(R.id.et_capitalization);
        yearly_percent = (EditText) view.findViewById(R.id.et_percent);
        et_amount = (EditText) view.findViewById(R.id.et_amount);
        text_input_capitalization = (TextInputLayout) view.findViewById(R.id.text_input_capitalization);

        // The button starts disabled because every field is empty on first display; enableButton
        // switches it on later.
        calculate_btn.setBackgroundResource(R.drawable.button_background_disable);
        calculate_btn.setEnabled(false);
        calculate_btn.setAllCaps(false);

        functionTextWatcher();

        begin_date.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        calculate_btn.setOnClickListener(this);
    }

    private void functionTextWatcher() {
        // The amount field gets the decimal-digits filter with argument 2 and a 24-character cap.
        // Input filters also apply to setText, so the reformatted text, group spaces included,
        // must fit in those 24 characters too.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2),new InputFilter.LengthFilter(24)});
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks the button on every edit, including edits that empty the field.
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detach while reformatting so setText does not re-trigger this watcher
                et_amount.removeTextChangedListener(this);
                try {
                    String originalString = editable.toString();
                    // Empty text skips reformatting, so deleting the whole amount leaves the field
                    // blank.
                    if (originalString != null && !originalString.equals("")) {

                        // Reformats only when there is no decimal point, or when the cursor sits
                        // at or before it, which means the whole-number part is being edited;
                        // typing decimals after the point leaves the text as it is.
                        if (editable.toString().indexOf(".") == -1 || editable.toString().indexOf(".") >= et_amount.getSelectionEnd()) {
                            // Group spaces from the previous formatting are stripped so the
                            // formatter receives plain digits, e.g. "12 345" becomes "12345".
                            String str = et_amount.getText().toString().replaceAll(" ", "");

                            if (!originalString.equals("")) {
                                et_amount.setText(activity.getDecimalFormattedString(str));
                            }
                            // After setText the cursor is placed explicitly: at the end when the
                            // text has no point, otherwise just before the point so whole-number
                            // typing continues there.
                            if (editable.toString().indexOf(".") == -1) {
                                et_amount.setSelection(et_amount.getText().toString().length());
                            }else {
                                et_amount.setSelection(et_amount.getText().toString().indexOf("."));
                            }
                        }
                    }
                } catch (NumberFormatException nfe) {
                    // A NumberFormatException from formatting is only logged; the listener is
                    // still re-attached after the catch, so later edits keep being formatted.
                    nfe.printStackTrace();
                }
                et_amount.addTextChangedListener(this);
            }
        });
        // The remaining three fields need no reformatting; their watchers only re-check the
        // button.
        deposit_term.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_capitalization.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        yearly_percent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Enables calculate only when none of the collected fields is empty; otherwise it is disabled
     * with the button_background_disable background. Example: amount, term and percent filled but
     * capitalization empty gives countLength 1, so the button stays disabled.
     */
    private void enableButton() {
        countEdittext();
        int countLength = 0;
        for(View view : views){
            // The cast works for every collected view because EditText extends TextView.
            TextView view1 = (TextView) view;
            if(view1.getText().toString().isEmpty()){
                countLength++;
            }
        }
        if(countLength > 0){
            calculate_btn.setEnabled(false);
            calculate_btn.setBackgroundResource(R.drawable.button_background_disable);
        }else{
            calculate_btn.setEnabled(true);
            calculate_btn.setBackgroundResource(R.drawable.button_background);
        }

    }

    /**
     * Walks only the direct children of main_layout. Visible child groups are searched
     * recursively, and direct EditText children are taken regardless of visibility. Child groups
     * that are invisible or gone are skipped with all their contents, so their fields never block
     * the button.
     */
    private void countEdittext() {
        views = new ArrayList<>();
        for (int i = 0; i < main_layout.getChildCount(); i++) {
            View v = main_layout.getChildAt(i);
            if (v instanceof ViewGroup) {
                if(v.getVisibility() == View.VISIBLE){
                    getRequiredViews((ViewGroup) v, views);
                }else if(v instanceof EditText){
                    views.add(v);
                }
            }else if(v instanceof EditText){
                views.add(v);
            }
        }
    }
    /**
     * Recursive part of the search: nested groups are entered unless GONE, so an INVISIBLE nested
     * group still contributes its fields, and every EditText met at this level is added to
     * realViews.
     */
    private void getRequiredViews(ViewGroup vg, List<View> realViews) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewGroup){
                if(v.getVisibility() != View.GONE) {
                    getRequiredViews((ViewGroup) v, realViews);
                }
                else if(v instanceof EditText){
                    realViews.add(v);
                }
            }
            if((v instanceof EditText)){
                realViews.add(v);
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.date_txt:
                // The label list is rebuilt on each tap and handed to the sheet together with this
                // fragment as the callback, so the pick comes back through selected().
                dates_type = new ArrayList<>();
                dates_type.add(getString(R.string.day));
                dates_type.add(getString(R.string.month));
                dates_type.add(getString(R.string.year));
                CardChooseBottomSheet bottomSheet = CardChooseBottomSheet.newInstance(getString(R.string.type_term_title), "calculator");
                bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag(), activity, DepositCalculatorFragment.this, dates_type);
                break;
            case R.id.calculate_btn:
                // Progress is shown before the background task starts; the task is stored on the
                // activity and then executed.
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // Term and unit are joined into one value, e.g. "12" with unit "M" gives
                        // "12M".
                        String depositTerm = deposit_term.getText().toString() + day_type;
                        String yearPercent = yearly_percent.getText().toString();
                        // Group spaces are removed so the request carries plain digits, e.g. "1
                        // 500 000" becomes "1500000".
                        String etAmount = et_amount.getText().toString().replaceAll(" ", "");
                        String capitalization = et_capitalization.getText().toString();

                        // The 0 given to activity.response matches the message type that
                        // getResponse handles by opening the result screen.
                        DbApi api = new DbApi(activity, activity.response(DB_TYPES.CALC_DEPOSITE_MANUAL,0));
                        api.calculateDepositeManual(depositTerm, yearPercent, etAmount, capitalization);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
        }
    }

    @Override
    public void getResponse(int messageType) {
        super.getResponse(messageType);
        // Message type 0 is the calculation reply; any other type only reaches the base class
        // handler.
        if(messageType == 0){
            // 1000 tells DepositDetailFragment to show the passed html instead of a stored deposit
            activity.switchContentAddBackStack(DepositDetailFragment.newInstance(activity.getLevel_position(), 1000));
        }
    }

    @Override
    public void selected(String name_type, String type, int position) {
        // The chosen label is shown in the date_txt field. That field has no text watcher, so
        // enableButton is called explicitly at the end.
        begin_date.setText(name_type);
        // Positions map to unit codes in the order dates_type was built; any other position leaves
        // day_type unchanged.
        switch (position) {
            case 0:
                day_type = "D";
                break;
            case 1:
                day_type = "M";
                break;
            case 2:
                day_type = "Y";
                break;
        }
        enableButton();
    }
}
