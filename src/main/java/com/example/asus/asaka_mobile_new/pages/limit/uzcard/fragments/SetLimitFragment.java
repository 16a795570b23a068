/*
 * Screen for creating or updating a spending limit on a card: it collects a limit type, an amount,
 * a cycle length, a period button and an end date, and sends them to the server. A create opens
 * with the limit types loaded in the background and the type picker shown. An update opens with
 * the amount filled in from its arguments, the picker hidden and the limit id taken from the
 * arguments. Every edit to the amount, duration or date calls enableButton, which turns save on
 * only when all required fields are filled. Save builds a minor-unit amount and a date-time string
 * and runs setSvGateLimit, and server replies reach getResponse by the codes given to
 * activity.response.
 */
package com.example.asus.asaka_mobile_new.pages.limit.uzcard.fragments;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitParams;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for every tappable view, and as the callback for the bottom-sheet
 * type picker through selected().
 */
public class SetLimitFragment extends BaseFragment implements View.OnClickListener, ChooseItemSpinnerInterface {
    private ImageView back_btn;
    private Button save_btn;
    private View view;
    private EditText amount_limit, duration, end_date;
    private EditText limit_type;
    private String main_card = "", card_number = "";
    private RelativeLayout fourth_id, day_id, month_id, week_id;
    private TextView day, month, week, fourth;
    /**
     * Either "update" or anything else, which is treated as a create. It is read from the
     * arguments in init and checked again in enableButton, so it must be set before enableButton
     * first runs.
     */
    private String type = "";
    private LinearLayout main_layout;
    /**
     * Names of the limit types, in the same order as activity.getLimitID(). It stays null until
     * the code 0 reply arrives, and it is the list the type picker shows.
     */
    private List<String> list;
    /**
     * Amount in minor units (hundredths): an entered 1500.25 becomes 150025.
     */
    private long limit_amount;
    /**
     * limit_id comes from the arguments on update or from selected() on create. cycleType is the
     * period code sent to the server; it starts at 0, the same value the day button sets.
     */
    private int limit_id, cycle_length, cycleType = 0;
    private TextInputLayout text_input_limit_type;
    /**
     * Holds the last picked end date, so the dialog reopens on it. It is created in init before
     * any click can open the picker.
     */
    private Calendar cal;
    /**
     * Existing end date passed on update; it is empty when the argument is absent.
     */
    private String currentDate = "";

    /**
     * Arguments for creating a limit. No date, limit id or amount is stored, so init leaves the
     * end date empty and limit_id is set later by selected().
     */
    public static SetLimitFragment newInstance(String card_number, String main_card, String type) {
        Bundle args = new Bundle();
        SetLimitFragment fragment = new SetLimitFragment();
        args.putString("card_number", card_number);
        args.putString("main_card", main_card);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments for editing an existing limit. The amount is in minor units and is shown divided
     * by 100.
     */
    public static SetLimitFragment newInstance(String type, String cardNum, String mainCard, String date, int limitId, long amount) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("card_number", cardNum);
        args.putString("main_card", mainCard);
        args.putString("date", date);
        args.putInt("limit_id", limitId);
        args.putLong("amount", amount);
        SetLimitFragment fragment = new SetLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.set_limit_fragment, container, false);
        init();
        return view;
    }

    /**
     * Binds views, reads the arguments and branches on type. enableButton is called after the
     * watchers are attached, so the save button starts in the right state: on create it is
     * disabled while the type field is still empty.
     */
    private void init() {
        back_btn = view.findViewById(R.id.back_btn);
        save_btn = view.findViewById(R.id.save_btn);
        limit_type = view.findViewById(R.id.et_limit_type);
        amount_limit = view.findViewById(R.id.et_amount);
        text_input_limit_type = view.findViewById(R.id.text_input_limit_type);
        day_id = view.findViewById(R.id.day_id);
        month_id = view.findViewById(R.id.month_id);
        week_id = view.findViewById(R.id.week_id);
        fourth_id = view.findViewById(R.id.fourth_id);
        day = view.findViewById(R.id.day);
        month = view.findViewById(R.id.month);
        week = view.findViewById(R.id.week);
        fourth = view.findViewById(R.id.fourth);
        duration = view.findViewById(R.id.et_duration);
        end_date = view.findViewById(R.id.et_end_date);
        main_layout = view.findViewById(R.id.main_layout);
        type = getArguments().getString("type");
        card_number = getArguments().getString("card_number");
        main_card = getArguments().getString("main_card");
        currentDate = getArguments().getString("date", "");
        if (!currentDate.isEmpty()) {
            end_date.setText(currentDate);
        }
        if (type.equals("update")) {
            limit_amount = getArguments().getLong("amount");
            // Amounts arrive in minor units. The division is exact, e.g. 150050 shows as "1500.5".
            amount_limit.setText(new BigDecimal(limit_amount).divide(new BigDecimal(100)).toString());
            text_input_limit_type.setVisibility(View.GONE);
            limit_id = getArguments().getInt("limit_id", 0);
        } else {
            text_input_limit_type.setVisibility(View.VISIBLE);
            // Shows progress and loads the limit types in the background. The reply comes back
            // through getResponse with code 0, which fills list.
            activity.progressVisibility(0);
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_SV_GATE_LIMIT_PARAMS, 0));
                    dbApi.getSvGateLimitParams();
                }
            });
            activity.customStaticAsyncTask.execute();
        }
        cal = Calendar.getInstance();
        functionTextWatcher();
        enableButton();
        save_btn.setAllCaps(false);
        back_btn.setOnClickListener(this);
        save_btn.setOnClickListener(this);
        limit_type.setOnClickListener(this);
        end_date.setOnClickListener(this);
        day_id.setOnClickListener(this);
        week_id.setOnClickListener(this);
        fourth_id.setOnClickListener(this);
        month_id.setOnClickListener(this);
    }

    /**
     * Rebuilds list from activity.getLimitID(), so positions in the picker line up with entries
     * there, which selected() relies on.
     */
    private void spinnerFunction() {
        list = new ArrayList<>();
        for (LimitParams limitParams : activity.getLimitID()) {
            list.add(limitParams.getName());
        }
    }

    private void functionTextWatcher() {
        // Caps the amount at two decimal places and at 24 characters, grouping spaces included.
        amount_limit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(24)});
        amount_limit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detached while the text is rewritten, since setText would otherwise call this
                // watcher again without end. It is reattached at the end even after a
                // NumberFormatException.
                amount_limit.removeTextChangedListener(this);
                try {
                    String originalString = editable.toString();
                    if (originalString != null && !originalString.equals("")) {
                        // Reformats only when there is no decimal point or the caret is not past
                        // it, so typing the cents does not regroup the whole number.
                        if (editable.toString().indexOf(".") == -1 || editable.toString().indexOf(".") >= amount_limit.getSelectionEnd()) {
                            // Grouping spaces are stripped before reformatting: "1 2345" becomes
                            // "12345" before it is passed to getDecimalFormattedString.
                            String givenstring = amount_limit.getText().toString().replaceAll(" ", "");
                            if (!originalString.equals("")) {
                                amount_limit.setText(activity.getDecimalFormattedString(givenstring));
                            }
                            // The caret goes to the end of a whole number, or just before the
                            // point, so the user keeps typing in the integer part.
                            if (editable.toString().indexOf(".") == -1) {
                                amount_limit.setSelection(amount_limit.getText().toString().length());
                            } else {
                                amount_limit.setSelection(amount_limit.getText().toString().indexOf("."));
                            }
                        }
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                amount_limit.addTextChangedListener(this);
            }
        });
        // Duration only needs to toggle the save button; it is parsed as an int on save.
        duration.addTextChangedListener(new TextWatcher() {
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

    /**
     * Counts empty required fields and enables save only when the count is zero. The type field is
     * skipped on update because it is hidden there: on update with duration, amount and date
     * filled, the count is 0 and save turns on.
     */
    private void enableButton() {
        List<TextView> textViewList = new ArrayList<>();
        if (!type.equals("update")) {
            textViewList.add(limit_type);
        }
        textViewList.add(duration);
        textViewList.add(amount_limit);
        textViewList.add(end_date);
        int count = 0;
        for (TextView et : textViewList) {
            if (et.getText().toString().isEmpty()) {
                count++;
            }
        }
        if (count == 0) {
            save_btn.setBackgroundResource(R.drawable.button_background);
            save_btn.setEnabled(true);
        } else {
            save_btn.setBackgroundResource(R.drawable.button_background_disable);
            save_btn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.save_btn:
                // Save, like the type and date fields, acts only while activity.isVisible()
                // returns View.GONE.
                if (activity.isVisible() == View.GONE) {
                    // Duration is parsed as a whole number; save is enabled only after
                    // enableButton found this field non-empty.
                    cycle_length = Integer.parseInt(duration.getText().toString());
                    // the amount field accepts up to two decimals; convert to minor units
                    limit_amount = new BigDecimal(amount_limit.getText().toString().replaceAll(" ", ""))
                            .multiply(new BigDecimal(100)).longValue();
                    SimpleDateFormat mdformat1 = new SimpleDateFormat("HH:mm:ss");
                    Date now1 = Calendar.getInstance().getTime();
                    String doesNotConvert1 = mdformat1.format(now1);
                    // The server date is the picked yyyy-MM-dd day plus the current time of day in
                    // HH:mm:ss, joined by one space.
                    String date = end_date.getText().toString() + " " + doesNotConvert1;
                    activity.progressVisibility(0);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            // The reply arrives in getResponse with code 1.
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.SET_SV_GATE_LIMIT, 1));
                            dbApi.setSvGateLimit(card_number, main_card, limit_id, limit_amount, cycleType, cycle_length, date);
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            case R.id.et_limit_type: {
                if (activity.isVisible() == View.GONE) {
                    // Opens the type picker over list; the choice comes back through selected().
                    CardChooseBottomSheet bottomSheet = CardChooseBottomSheet.newInstance(getString(R.string.limit_type_title), "limit");
                    bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag(), activity, this, list);
                }
                break;
            }
            case R.id.et_end_date:
                if (activity.isVisible() == View.GONE) {
                    datePicker();
                }
                break;
            // Each period button highlights itself, greys the other three and sets cycleType to
            // the code sent on save: 0 for day, 4 for month, 2 for week and 6 for fourth.
            case R.id.day_id:
                check(day_id, month_id, week_id, fourth_id, day, month, week, fourth);
                cycleType = 0;
                break;
            case R.id.month_id:
                check(month_id, day_id, week_id, fourth_id, month, day, week, fourth);
                cycleType = 4;
                break;
            case R.id.week_id:
                check(week_id, day_id, month_id, fourth_id, week, day, month, fourth);
                cycleType = 2;
                break;
            case R.id.fourth_id:
                check(fourth_id, day_id, month_id, week_id, fourth, day, month, week);
                cycleType = 6;
                break;
        }
    }

    private void datePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, datePick, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now, so today stays selectable while earlier days are
        // not.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Stores the pick in cal, writes it as yyyy-MM-dd and rechecks the save button.
     */
    private final DatePickerDialog.OnDateSetListener datePick = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int day) {
            cal.set(year, monthOfYear, day);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            end_date.setText(sdf.format(cal.getTime()));
            enableButton();
        }
    };

    /**
     * The first layout and text get the selected look and the other three get the plain look. The
     * first is restyled only when its background does not already share the selected drawable's
     * constant state.
     */
    private void check(RelativeLayout relativeLayout, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
                       RelativeLayout relativeLayout3, TextView textView, TextView textView1, TextView textView2, TextView textView3) {
        if (relativeLayout.getBackground().getConstantState() != getResources().getDrawable(R.drawable.limit_periodselected_style)
                .getConstantState()) {
            relativeLayout.setBackgroundResource(R.drawable.limit_periodselected_style);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
        relativeLayout1.setBackgroundResource(R.drawable.limit_period_style);
        textView1.setTextColor(getResources().getColor(R.color.hint_color));
        relativeLayout2.setBackgroundResource(R.drawable.limit_period_style);
        textView2.setTextColor(getResources().getColor(R.color.hint_color));
        relativeLayout3.setBackgroundResource(R.drawable.limit_period_style);
        textView3.setTextColor(getResources().getColor(R.color.hint_color));
    }

    @Override
    public void getResponse(int currentCode) {
        super.getResponse(currentCode);
        switch (currentCode) {
            case 0:
                spinnerFunction();
                break;
            case 1:
                activity.showMessageNoTitleOk(getString(R.string.successful), 2);
                break;
            case 2:
                activity.closeFragmentWithAction(2);
                break;
        }
    }

    @Override
    public void selected(String title1, String title2, int position) {
        limit_type.setText(title1);
        limit_id = Integer.valueOf(activity.getLimitID().get(position).getId());
        enableButton();
    }
}
