/*
 * Builds a payment form at runtime from parameter rows stored locally for one payment detail code,
 * checks the user's input, and sends the collected key/value pairs through an asynchronous
 * prepare-payment call. buildForm turns each row into a text field, an amount field with a
 * currency switch, a reference-list picker or a date picker, and tags every view with the row's
 * parameter code. enableButton, collectAllData, the pickers and the contact import all find views
 * again by that tag. Shared fields hold the open picker's code, chosen label-to-code pairs, the
 * phone field with its expected length, and the currency mode. getResponse moves the flow on:
 * another form level, SMS or payment confirmation, or template save and delete.
 */
package com.example.asus.asaka_mobile_new.pages.payment.fragments;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.interfaces.DrawableClickListener;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.MaxMinData;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentParams;
import com.example.asus.asaka_mobile_new.pages.payment.beans.RefParam;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.template.TemplateMainFragment;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Handles clicks on the back and continue buttons itself and receives picker choices from the
 * bottom sheet through selected(), which is why the class implements both interfaces.
 */
public class PaymentFillFragment extends BaseFragment implements View.OnClickListener, ChooseItemSpinnerInterface {

    private ImageView back_btn;

    private LinearLayout mainLayout;

    private Button continue_btn;

    private TextView title, currency_rate;
    /**
     * Rows that describe the form's fields. init, checkForValues and getResponse replace this
     * list, and buildForm sorts it in place, so enableButton and collectAllData later walk it in
     * display order.
     */
    private List<PaymentParams> paymentParamsArrayList = new ArrayList<>();
    /**
     * Minimum and maximum amounts for the contract, held as strings and parsed into BigDecimal by
     * both amount checks. Stays null if the database read in init throws.
     */
    private MaxMinData data_amount;
    /**
     * Output of collectAllData. onClick resets it only when level_position is "1", so at later
     * levels the new level's values are appended after the earlier ones.
     */
    private ArrayList<KeyValue> keyValueList = new ArrayList<>();
    /**
     * phoneEditText is set only for a PHONE or PROVIDER_ACC row under one of three payment detail
     * codes. amountEditText is the field built for the AMOUNT row. Either stays null when the form
     * has no such row.
     */
    private MaskEditText phoneEditText, amountEditText;

    /**
     * Scratch list reused by the picker click handlers, buildForm and defineByCode; each of them
     * replaces it before use.
     */
    private ArrayList<RefParam> refParamList = new ArrayList<>();

    /**
     * Options most recently built for the bottom sheet. defineByCode also fills it so buildForm
     * can find a picker's default label.
     */
    private ArrayList<CodeAndName> spinnerList = new ArrayList<>();

    /**
     * Maps each visible non-amount text field to its parameter row. Hidden fields are left out.
     */
    private HashMap<View, PaymentParams> viewListHashMap = new HashMap<>();

    private TextInputLayout phone_input_layout;
    /**
     * level_position starts at "1" and later takes the activity's value. regionCode filters the
     * region-dependent pickers until a region is chosen. length is the phone field's expected
     * character count. code is the tag of the date field being edited, and spinnerCode is the tag
     * of the picker that is open.
     */
    private String name = "", type = "", level_position = "1", regionCode = "12", length = "", code = "", spinnerCode = "";

    private int contract_id;
    private String paymentDetailCode;

    private View view;

    private long mLastClickTime = 0L;

    /**
     * isEnable blocks repeated taps on the contact icon while a permission request or contact pick
     * is in progress. regionCondition marks that the open picker is REGIONS, so selected() keeps
     * the region prefix.
     */
    private boolean isEnable = true, regionCondition = false;

    /**
     * TextViews gathered from the form by countEdittext. enableButton and collectAllData match
     * them against the rows by tag.
     */
    private List<View> views;

    /**
     * Maps a picker's displayed label to its code. collectAllData sends the code whenever a
     * field's text equals a key, so two pickers with the same label share one entry and the later
     * choice wins.
     */
    private HashMap<String, String> codes = new HashMap<>();

    /**
     * The literal is only a starting value; init replaces it with activity.currency before any
     * conversion runs.
     */
    private String rate_exchange = "8300";

    /**
     * True while the amount switch is on (label "USD"). The checks and collectAllData then
     * multiply the typed amount by rate_exchange before comparing or sending it.
     */
    private boolean currency = false;

    /**
     * Options for each non-dependent picker, loaded once at build time and keyed by the row's
     * parameter code.
     */
    private HashMap<String, ArrayList<RefParam>> listHashMap = new HashMap<>();

    /**
     * temp_id is the template id kept in edit mode for deleting the old template.
     * previousCleanString stops the amount watcher from reformatting its own output again.
     * commission is read from a COMISSION field when present.
     */
    private String icon_name = "", temp_id, previousCleanString = "", commission = "0";

    /**
     * Packs the arguments that init reads back with the same keys. This variant carries no
     * template id.
     */
    public static PaymentFillFragment newInstance(String payment_detail_code, String name, int contract_id, String type, String icon_name) {
        Bundle args = new Bundle();
        args.putString("payment_detail_code", payment_detail_code);
        args.putString("name", name);
        args.putInt("contract_id", contract_id);
        args.putString("type", type);
        args.putString("icon_name", icon_name);
        PaymentFillFragment fragment = new PaymentFillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other factory but also stores temp_id. init reads it only when type is "edit".
     */
    public static PaymentFillFragment newInstance(String payment_detail_code, String name, int contract_id, String type, String temp_id, String icon_name) {
        Bundle args = new Bundle();
        PaymentFillFragment fragment = new PaymentFillFragment();
        args.putString("payment_detail_code", payment_detail_code);
        args.putString("name", name);
        args.putInt("contract_id", contract_id);
        args.putString("type", type);
        args.putString("temp_id", temp_id);
        args.putString("icon_name", icon_name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The inflated root must be stored in the view field before init runs, because init and
     * buildForm look up every child through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.payment_fill_fragment, container, false);
        init();
        return view;
    }

    /**
     * The order of steps matters here. Arguments are read first, then rows and limits are loaded,
     * then checkForValues may replace the row list with template-filled copies. buildForm must run
     * before enableButton, because enableButton walks the children that buildForm adds to
     * mainLayout.
     */
    private void init() {

        back_btn = view.findViewById(R.id.back_btn);

        title = view.findViewById(R.id.title);

        continue_btn = view.findViewById(R.id.continue_btn);

        currency_rate = view.findViewById(R.id.currency_rate);
        rate_exchange = activity.currency;
        // The rate label shows the activity's currency string as it stands, with any spaces it
        // contains.
        currency_rate.setText("1 у.е = " + rate_exchange + " " + getString(R.string.sum_text));

        paymentDetailCode = getArguments().getString("payment_detail_code", "");

        name = getArguments().getString("name", "");

        contract_id = getArguments().getInt("contract_id", 0);

        type = getArguments().getString("type", "");

        icon_name = getArguments().getString("icon_name");

        title.setText(name);

        // Only the edit flow keeps the template id. getResponse uses it under status 1 to delete
        // the template being replaced.
        if (type.equals("edit")) {
            temp_id = getArguments().getString("temp_id");
        }

        // In save mode the button reads as a save action, and getResponse shows a success message
        // instead of deleting a template.
        if (type.equals("save")) {
            continue_btn.setText(getString(R.string.save_title));
        }

        MobileDBHelper mobileDBHelper = new MobileDBHelper(activity);

        // A failed query is only logged. The list then stays null and the amount limits stay
        // unset.
        paymentParamsArrayList = null;

        try {
            paymentParamsArrayList = mobileDBHelper.getPaymentDetails(paymentDetailCode);
            data_amount = mobileDBHelper.getAmounts(contract_id);
        } catch (SQLException e) {
            Logger.writeLogError(e.getMessage());
        }

        // The current list is passed as a parameter because checkForValues may point the field at
        // a new list while it still iterates the old one.
        checkForValues(this.paymentParamsArrayList);

        buildForm(paymentParamsArrayList);

        enableButton();

        continue_btn.setAllCaps(false);

        back_btn.setOnClickListener(this);

        continue_btn.setOnClickListener(this);
    }

    /**
     * For template types ("saved" or "edit") this copies every row into a new list and overlays
     * the default value, level position and code from the first template entry whose key equals
     * the row's code. Example: a template entry PHONE = 901234567 turns a level-1 PHONE row's
     * default into 901234567. For other types the list is left as it is.
     */
    private void checkForValues(List<PaymentParams> list) {

        if (type.equals("saved") || type.equals("edit")) {
            paymentParamsArrayList = new ArrayList<>();

            // The template entries come from the activity, which must have filled them before this
            // fragment is built in a template flow.
            List<KeyValue> lst = activity.getTemplatePaymentParams();
            for (PaymentParams params : list) {

                // Rows are copied field by field so the rows read from the database are not
                // changed by the overlay.
                PaymentParams params1 = new PaymentParams();
                params1.setPayment_detail_code(params.getPayment_detail_code());
                params1.setIs_visible(params.getIs_visible());
                params1.setParam_type(params.getParam_type());
                params1.setOrd(params.getOrd());
                params1.setParam_lenght(params.getParam_lenght());
                params1.setIs_required(params.getIs_required());
                params1.setIs_read_only(params.getIs_read_only());
                params1.setCode(params.getCode());
                params1.setMondatory(params.getMondatory());
                params1.setGroup_ord(params.getGroup_ord());
                params1.setDef_value(params.getDef_value());
                params1.setIcon_name(params.getIcon_name());
                params1.setLevel_position(params.getLevel_position());
                params1.setName(params.getName());
                params1.setHint(params.getHint());
                params1.setRef_code(params.getRef_code());
                for (KeyValue tempParams : lst) {
                    if (params.getCode().equals(tempParams.getKey())) {
                        // Level-2 rows take only the AMOUNT value from the template. Any other key
                        // match is skipped with continue, so the row keeps its database default.
                        if (params.getLevel_position().equals("2")) {
                            if (params.getCode().equals("AMOUNT") && tempParams.getKey().equals("AMOUNT")) {
                                params1.setDef_value(tempParams.getValue());
                                params1.setLevel_position(tempParams.getLevel_position());
                                params1.setCode(tempParams.getKey());
                                break;
                            }
                            continue;
                        }
                        // Rows at any other level take the matching template value, and break
                        // makes the first matching entry win.
                        if (params.getCode().equals(tempParams.getKey())) {
                            params1.setDef_value(tempParams.getValue());
                            params1.setLevel_position(tempParams.getLevel_position());
                            params1.setCode(tempParams.getKey());
                            break;
                        }
                    }
                }
                // Every row is added, matched or not, so the new list has the same size as the
                // input.
                paymentParamsArrayList.add(params1);
            }
        }
    }

    private void buildForm(List<PaymentParams> paymentParams) {

        Collections.sort(paymentParams);

        mainLayout = view.findViewById(R.id.main_layout);

        // Clearing is needed because getResponse calls this again to show the next level's fields
        // in the same layout.
        mainLayout.removeAllViewsInLayout();

        LinearLayout.LayoutParams mainRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams editTextFillRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mainRowParams.setMargins(0, activity.dipToPixels(5), 0, activity.dipToPixels(5));

        for (int i = 0; i < paymentParams.size(); i++) {

            // Logs each row's key attributes while the form is built.
            Logger.writeLog("params.getParam_type()===============" + paymentParams.get(i).getPayment_detail_code() + ",  " + paymentParams.get(i).getParam_type() + ",   " + paymentParams.get(i).getCode() + ",  " + paymentParams.get(i).getDef_value() + ", " + paymentParams.get(i).getParam_type() + ", " + paymentParams.get(i).getPayment_detail_code() + ", " + paymentParams.get(i).getRef_code());

            if (paymentParams.get(i).getParam_type().equalsIgnoreCase("T") || paymentParams.get(i).getParam_type().equalsIgnoreCase("N") || paymentParams.get(i).getParam_type().equalsIgnoreCase("F") || paymentParams.get(i).getParam_type().equalsIgnoreCase("I")) {

                // AMOUNT gets a relative layout that holds the input on the left and the currency
                // switch aligned to the parent's right edge.
                if (paymentParams.get(i).getCode().equals("AMOUNT")) {

                    RelativeLayout layout = new RelativeLayout(activity);

                    layout.setLayoutParams(mainRowParams);

                    RelativeLayout.LayoutParams amountParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    amountParams.setMargins(0, activity.dipToPixels(5), 0, activity.dipToPixels(5));

                    amountParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    RelativeLayout.LayoutParams amountToggleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // The switch's text shows the current currency label. setShowText(false) keeps
                    // the thumb free of on/off text.
                    SwitchCompat toggle_currency = new SwitchCompat(new ContextThemeWrapper(activity, R.style.MySwitchConversion));

                    toggle_currency.setLayoutParams(amountToggleParams);

                    amountToggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                    amountToggleParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);

                    toggle_currency.setShowText(false);

                    toggle_currency.setText("UZS");

                    toggle_currency.setChecked(false);

                    toggle_currency.setPadding(activity.dipToPixels(5), activity.dipToPixels(5), activity.dipToPixels(5), activity.dipToPixels(5));
                    toggle_currency.setTextSize(COMPLEX_UNIT_PX, activity.dipToPixels(16));
                    toggle_currency.setTextColor(getResources().getColor(R.color.text_normal_color));

                    final TextInputLayout textInputLayout = new TextInputLayout(new ContextThemeWrapper(activity, R.style.TextLabelMaterial));

                    textInputLayout.setErrorTextAppearance(R.style.ErrorTextMaterial);

                    textInputLayout.setLayoutParams(amountParams);

                    textInputLayout.setPadding(0, 0, activity.dipToPixels(toggle_currency.getWidth()), 0);

                    amountEditText = new MaskEditText(activity);
                    amountEditText.setLayoutParams(params);

                    amountEditText.setTextColor(getResources().getColor(R.color.text_normal_color));

                    amountEditText.setHintTextColor(getResources().getColor(R.color.hint_color));

                    amountEditText.setHint(paymentParams.get(i).getName());

                    amountEditText.setTextSize(COMPLEX_UNIT_PX, activity.dipToPixels(16));

                    // The key listener admits only spaces, digits and dots. Spaces must be allowed
                    // because afterTextChanged writes grouped digits back into the field. The
                    // filters cap the text at 20 characters and add the two-decimal filter.
                    amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                    amountEditText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(20)});

                    amountEditText.setKeyListener(DigitsKeyListener.getInstance(" 0123456789."));

                    amountEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    // The tag is the parameter code; enableButton and collectAllData match this
                    // field to its row through it.
                    amountEditText.setTag(paymentParams.get(i).getCode());

                    amountEditText.setMaxLines(Integer.valueOf(paymentParams.get(i).getParam_lenght()));

                    amountEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // Clears the error and re-checks the button only for a positive number
                            // once spaces are removed. The pattern accepts "12", "12." and ".5";
                            // "0" fails the > 0 test, so an existing error stays.
                            if (s.toString().replaceAll(" ", "").matches("\\d+\\.?\\d*|\\.\\d+") && Float.valueOf(s.toString().replaceAll(" ", "")) > 0) {
                                textInputLayout.setError(null);
                                enableButton();
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Reformats the amount with grouping after each edit. The cleaned text
                            // is compared with the last one handled, because s.replace fires this
                            // watcher again and the second call must stop early.
                            if (!s.toString().isEmpty()) {
                                String str = s.toString();
                                String cleanString = activity.noSpaceNoComma(str);
                                if (!cleanString.equals(previousCleanString) && !cleanString.isEmpty()) {

                                    previousCleanString = cleanString;

                                    String formattedString;

                                    // Decimal values go through putMoneySpace. Whole numbers are
                                    // parsed as a long and formatted by the activity.
                                    if (cleanString.contains(".")) {
                                        formattedString = activity.putMoneySpace(cleanString);
                                    } else {
                                        try {
                                            Long parsed = Long.parseLong(cleanString);
                                            formattedString = activity.toString(parsed);
                                        } catch (NumberFormatException e) {
                                            formattedString = activity.putMoneySpace(cleanString);
                                        }
                                    }


                                    // Replaces the whole text, then moves the caret to the end so
                                    // typing continues after the formatted digits.
                                    s.replace(0, s.length(), formattedString);

                                    amountEditText.setSelection(amountEditText.getText().length());
                                    // The limit check runs last, after onTextChanged has already
                                    // cleared any earlier error, so a value out of range shows its
                                    // error again.
                                    checkForMinMaxSum(textInputLayout, amountEditText.getText().toString());
                                }
                            }
                        }
                    });

                    // Hides the switch when the rate label is hidden at this point in the build,
                    // so no conversion can be chosen.
                    if (currency_rate.getVisibility() == View.GONE) {
                        toggle_currency.setVisibility(View.GONE);
                    }

                    // Spaces are removed and a comma becomes a dot before formatting. A default of
                    // "0" counts as empty.
                    if (paymentParams.get(i).getDef_value() != null && !paymentParams.get(i).getDef_value().isEmpty() && !paymentParams.get(i).getDef_value().equals("0")) {
                        amountEditText.setText(activity.getDecimalFormattedString(paymentParams.get(i).getDef_value().replaceAll(" ", "").replace(",", ".")));
                        enableButton();
                    } else {
                        amountEditText.setText("");
                    }

                    // Flipping the switch relabels it, stores the mode in the currency field and
                    // converts the current text at once through calculate.
                    toggle_currency.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                toggle_currency.setText("USD");
                            } else {
                                toggle_currency.setText("UZS");
                            }

                            PaymentFillFragment.this.currency = isChecked;

                            calculate(amountEditText.getText().toString());

                        }
                    });

                    textInputLayout.addView(amountEditText);

                    layout.addView(textInputLayout);
                    layout.addView(toggle_currency);

                    mainLayout.addView(layout);

                    // At level 2 the amount gets focus, since that level's form is built around
                    // the amount.
                    if (this.level_position.equals("2")) {
                        amountEditText.requestFocus();
                    }
                    continue;
                } else {
                    // Every other text-like row gets a labelled MaskEditText whose input type
                    // follows the row's type letter.
                    final TextInputLayout textInputLayout = new TextInputLayout(new ContextThemeWrapper(activity, R.style.TextLabelMaterial));

                    textInputLayout.setErrorTextAppearance(R.style.ErrorTextMaterial);

                    textInputLayout.setLayoutParams(mainRowParams);

                    final MaskEditText editText = new MaskEditText(activity);

                    editText.setLayoutParams(editTextFillRowParams);

                    if (paymentParams.get(i).getParam_type().equalsIgnoreCase("T")) {
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        condition = true;
                    }
                    if (paymentParams.get(i).getParam_type().equalsIgnoreCase("N")) {
                        condition = true;
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    if (paymentParams.get(i).getParam_type().equalsIgnoreCase("F")) {
                        condition = true;
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                    if (paymentParams.get(i).getParam_type().equalsIgnoreCase("I")) {
                        condition = true;
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    // A read-only row is shown but cannot be edited.
                    if (paymentParams.get(i).getIs_read_only().equalsIgnoreCase("Y")) {
                        condition = false;
                        editText.setEnabled(false);
                    }

                    // A numeric param length becomes the maximum length. A value that does not
                    // parse is logged and the field has no limit.
                    try {
                        if (paymentParams.get(i).getParam_lenght() != null && !paymentParams.get(i).getParam_lenght().isEmpty()) {
                            editText.setMaxLength(Integer.parseInt(paymentParams.get(i).getParam_lenght()));
                        }
                    } catch (Exception ex) {
                        Logger.writeLogByKey("Parsing integer", ex.getLocalizedMessage());
                    }


                    editText.setTextColor(getResources().getColor(R.color.text_normal_color));

                    editText.setHintTextColor(getResources().getColor(R.color.hint_color));

                    editText.setHint(paymentParams.get(i).getName());

                    editText.setTextSize(COMPLEX_UNIT_PX, activity.dipToPixels(16));

                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    editText.setTag(paymentParams.get(i).getCode());

                    // Any non-empty text clears the error. The button is re-checked on every
                    // change, including when the field is emptied.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.toString().length() > 0) {
                                textInputLayout.setError(null);
                            }
                            enableButton();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    // Phone handling applies only to PHONE or PROVIDER_ACC rows under these three
                    // payment detail codes. Such a field becomes phoneEditText and gets a phone
                    // keyboard, a mask and a contact-picker icon.
                    if ((paymentParams.get(i).getPayment_detail_code() != null && paymentParams.get(i).getPayment_detail_code().equals("MUNIS_0301")) ||
                            (paymentParams.get(i).getPayment_detail_code() != null && paymentParams.get(i).getPayment_detail_code().equals("MOBILE")) ||
                            (paymentParams.get(i).getPayment_detail_code() != null && paymentParams.get(i).getPayment_detail_code().equals("TELEPHONY"))) {
                        if ((paymentParams.get(i).getCode() != null && paymentParams.get(i).getCode().equals("PHONE")) ||
                                (paymentParams.get(i).getCode() != null && paymentParams.get(i).getCode().equals("PROVIDER_ACC"))) {

                            phoneEditText = editText;

                            editText.setInputType(InputType.TYPE_CLASS_PHONE);

                            phoneEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                            // The mask depends on the param length, and length stores the
                            // character count that enableButton and the contact import expect. For
                            // "15" the mask "+### ## ### ## ##" with the "+998" prefix gives 13
                            // characters once spaces are removed, for example "+998901234567".
                            // Lengths other than 7, 9 and 15 fall back to the 9-digit mask.
                            if (paymentParams.get(i).getParam_lenght().equals("7")) {
                                phoneEditText.setMask("### ## ##");
                                this.length = "7";
                                currency_rate.setVisibility(View.GONE);
                            } else if (paymentParams.get(i).getParam_lenght().equals("9")) {
                                phoneEditText.setMask("## ### ## ##");
                                this.length = "9";
                            } else if (paymentParams.get(i).getParam_lenght().equals("15")) {
                                phoneEditText.setMask("+### ## ### ## ##");
                                phoneEditText.setText("+998");
                                this.length = "13";
                            } else {
                                phoneEditText.setMask("## ### ## ##");
                                this.length = "9";
                            }

                            // At level 1 this shows the rate label again, after the length-7 case
                            // hid it a few lines above.
                            if (this.level_position.equals("1")) {
                                currency_rate.setVisibility(View.VISIBLE);
                            }

                            phoneEditText.setCompoundDrawablePadding(25);

                            phoneEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_contact_icon, 0);

                            // Tapping the contact icon starts the permission check once. isEnable
                            // is set back after the picker launches or the permission is denied.
                            phoneEditText.setDrawableClickListener(new DrawableClickListener() {
                                @Override
                                public void onClick(DrawablePosition target) {
                                    if (isEnable) {
                                        isEnable = false;
                                        askForContactPermission();
                                    }
                                }
                            });

                            if (paymentParams.get(i).getIs_read_only().equals("Y")) {
                                phoneEditText.setEnabled(false);
                            }
                        }
                    }

                    // A non-empty default other than "0" is written into the field.
                    if (paymentParams.get(i).getDef_value().length() > 0 && !paymentParams.get(i).getDef_value().equals("0")) {
                        if (this.length.equals("13")) {
                            editText.setText(paymentParams.get(i).getDef_value());
                        } else {
                            editText.setText(paymentParams.get(i).getDef_value());
                        }
                    }

                    textInputLayout.addView(editText);

                    // For a hidden row the layout is tagged "required" or "". countEdittext
                    // descends into hidden layouts only when they carry that tag, so hidden
                    // required fields still count for enableButton and collectAllData.
                    if (!paymentParams.get(i).getIs_visible().equals("Y")) {
                        if (paymentParams.get(i).getIs_required().equals("Y")) {
                            textInputLayout.setTag("required");
                        } else {
                            textInputLayout.setTag("");
                        }

                        textInputLayout.setVisibility(View.GONE);
                        editText.setVisibility(View.GONE);
                    }

                    if (paymentParams.get(i).getIs_read_only().equals("Y")) {
                        editText.setEnabled(false);
                    }

                    // Only rows that stay visible are added to the view map.
                    if (textInputLayout.getVisibility() == View.VISIBLE) {
                        viewListHashMap.put(editText, paymentParams.get(i));
                    }

                    mainLayout.addView(textInputLayout);
                }
            } else if (paymentParams.get(i).getParam_type().equalsIgnoreCase("S")) {
                RelativeLayout layout = new RelativeLayout(activity);

                layout.setLayoutParams(mainRowParams);

                RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                final EditText spinnerItem = new EditText(activity);

                spinnerItem.setLayoutParams(spinnerParams);

                spinnerItem.setTextColor(getResources().getColor(R.color.text_normal_color));

                spinnerItem.setHintTextColor(getResources().getColor(R.color.hint_color));

                spinnerItem.setHint(paymentParams.get(i).getName());

                spinnerItem.setTextSize(COMPLEX_UNIT_PX, activity.dipToPixels(16));

                spinnerItem.setTag(paymentParams.get(i).getCode());

                spinnerItem.setFocusable(false);
                spinnerItem.setClickable(true);

                spinnerItem.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop, 0);
                spinnerItem.setCompoundDrawablePadding(25);
                MobileDBHelper helper = new MobileDBHelper(activity);
                refParamList = new ArrayList<>();
                try {
                    refParamList = helper.getRefParamList(paymentParams.get(i).getRef_code(), null);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                listHashMap.put(paymentParams.get(i).getCode(), refParamList);
                // These four codes depend on the chosen region. Their pickers reload options
                // filtered by regionCode on every tap instead of using the cache.
                if (paymentParams.get(i).getCode().equals("CODE_GP") || paymentParams.get(i).getCode().equals("GNI") || paymentParams.get(i).getCode().equals("SOATO") || paymentParams.get(i).getCode().equals("DIVISIONS")) {
                    spinnerItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The picker opens only when the field tagged REGIONS already has
                            // text. Otherwise the tap does nothing.
                            if (!((TextView) view.findViewWithTag("REGIONS")).getText().toString().isEmpty()) {
                                activity.hideKeyboard();

                                // spinnerCode must be set before the sheet opens, because
                                // selected() writes the chosen label into the view with this tag.
                                spinnerCode = (String) spinnerItem.getTag();

                                MobileDBHelper helper = new MobileDBHelper(activity);

                                refParamList = new ArrayList<>();
                                try {

                                    // Each dependent code maps to its own fixed reference code,
                                    // filtered by the two-character region prefix in regionCode.
                                    if (spinnerCode.equals("CODE_GP")) {
                                        refParamList = helper.getRefParamList("318", regionCode);
                                    } else if (spinnerCode.equals("GNI")) {
                                        refParamList = helper.getRefParamList("319", regionCode);
                                    } else if (spinnerCode.equals("SOATO")) {
                                        refParamList = helper.getRefParamList("317", regionCode);
                                    } else {
                                        refParamList = helper.getRefParamList("D0001", regionCode);
                                    }
                                } catch (SQLException ex) {
                                    Logger.writeLogError("Spinner adapter paymentfill fragment " + ex.getLocalizedMessage());
                                } catch (NullPointerException ex) {
                                    Logger.writeLogError("Spinner adapter paymentfill fragment nullpointer" + ex.getLocalizedMessage());
                                }

                                spinnerList = new ArrayList<>();

                                for (int j = 0; j < refParamList.size(); j++) {
                                    CodeAndName codeAndName = new CodeAndName();
                                    codeAndName.setCode(refParamList.get(j).getCode());
                                    codeAndName.setName(refParamList.get(j).getName());
                                    spinnerList.add(codeAndName);
                                }

                                // The sheet is titled with the field's hint. Its choice comes back
                                // through selected() on this fragment.
                                CardChooseBottomSheet cardChooseBottomSheet = CardChooseBottomSheet.newInstance("payment", spinnerItem.getHint().toString());

                                cardChooseBottomSheet.show(getChildFragmentManager(), cardChooseBottomSheet.getTag(), activity, PaymentFillFragment.this, spinnerList);
                            }

                        }
                    });
                } else {
                    // Other pickers reuse the list cached at build time. Choosing REGIONS sets
                    // regionCondition so selected() records the region prefix.
                    spinnerItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.hideKeyboard();

                            spinnerCode = (String) spinnerItem.getTag();

                            if (spinnerCode.equals("REGIONS")) {
                                regionCondition = true;
                            }

                            refParamList = new ArrayList<>();

                            refParamList = listHashMap.get(spinnerCode);

                            spinnerList = new ArrayList<>();

                            for (int j = 0; j < refParamList.size(); j++) {
                                CodeAndName codeAndName = new CodeAndName();
                                codeAndName.setCode(refParamList.get(j).getCode());
                                codeAndName.setName(refParamList.get(j).getName());
                                spinnerList.add(codeAndName);
                            }

                            CardChooseBottomSheet cardChooseBottomSheet = CardChooseBottomSheet.newInstance("payment", spinnerItem.getHint().toString());

                            cardChooseBottomSheet.show(getChildFragmentManager(), cardChooseBottomSheet.getTag(), activity, PaymentFillFragment.this, spinnerList);

                        }
                    });
                }

                // For a default value, defineByCode loads the matching options into spinnerList,
                // then the entry whose code equals the default supplies the label. The
                // label-to-code pair goes into codes so collectAllData sends the code and not the
                // label. If nothing matches, the field stays empty.
                if (paymentParams.get(i).getDef_value() != null && !paymentParams.get(i).getDef_value().isEmpty() && !paymentParams.get(i).getDef_value().equals("0")) {
                    defineByCode(paymentParams.get(i).getRef_code(), paymentParams.get(i).getDef_value());
                    for (int j = 0; j < spinnerList.size(); j++) {
                        if (spinnerList.get(j).getCode().equals(paymentParams.get(i).getDef_value())) {
                            spinnerItem.setText(spinnerList.get(j).getName());
                            codes.put(spinnerList.get(j).getName(), spinnerList.get(j).getCode());
                            break;
                        }
                    }
                } else {
                    spinnerItem.setText("");
                }

                if (!paymentParams.get(i).getIs_visible().equals("Y")) {
                    spinnerItem.setVisibility(View.GONE);
                }

                if (paymentParams.get(i).getIs_read_only().equals("Y")) {
                    spinnerItem.setEnabled(false);
                }
                layout.addView(spinnerItem);
                mainLayout.addView(layout);
            } else if (paymentParams.get(i).getParam_type().equalsIgnoreCase("D")) {

                myCalendar = Calendar.getInstance();

                RelativeLayout layout = new RelativeLayout(activity);

                layout.setLayoutParams(mainRowParams);

                RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                final EditText spinnerItem = new EditText(activity);

                spinnerItem.setLayoutParams(spinnerParams);

                spinnerItem.setTextColor(getResources().getColor(R.color.text_normal_color));

                spinnerItem.setHintTextColor(getResources().getColor(R.color.hint_color));

                spinnerItem.setHint(paymentParams.get(i).getName());

                spinnerItem.setTextSize(COMPLEX_UNIT_PX, activity.dipToPixels(16));

                spinnerItem.setTag(paymentParams.get(i).getCode());

                spinnerItem.setFocusable(false);
                spinnerItem.setClickable(true);

                spinnerItem.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar, 0, 0, 0);
                spinnerItem.setCompoundDrawablePadding(25);

                // A default date string is shown exactly as stored; "0" counts as empty.
                if (paymentParams.get(i).getDef_value() != null && !paymentParams.get(i).getDef_value().isEmpty() && !paymentParams.get(i).getDef_value().equals("0")) {
                    spinnerItem.setText(paymentParams.get(i).getDef_value());
                } else {
                    spinnerItem.setText("");
                }

                spinnerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        code = (String) spinnerItem.getTag();
                        datePicker();
                    }
                });
                layout.addView(spinnerItem);
                mainLayout.addView(layout);
            }
        }
    }

    /**
     * Runs only for text that is a number once spaces are removed. In currency mode the value is
     * multiplied by the rate before it is compared with the limits. Example: "0.5" with rate "12
     * 000" gives 6000, so it passes a limit range of 1000 to 5000000. This method only sets an
     * error and disables the button; clearing the error is left to onTextChanged.
     */
    private void checkForMinMaxSum(TextInputLayout textInputLayout, String text) {
        if (text != null && text.replaceAll(" ", "").matches("\\d+\\.?\\d*|\\.\\d+")) {

            // The limit strings must parse as BigDecimal, otherwise NumberFormatException is
            // thrown.
            BigDecimal min_gr = new BigDecimal(data_amount.getMin_amount());
            BigDecimal max_gr = new BigDecimal(data_amount.getMax_amount());
            BigDecimal value = null;

            if (this.currency) {
                value = new BigDecimal(text.replaceAll(" ", "").replace(",", "."))
                        .multiply(new BigDecimal(rate_exchange.replaceAll(" ", "").replace(",", ".")));
            } else {
                value = new BigDecimal(text.replaceAll(" ", "").replace(",", "."));
            }

            if (value.compareTo(min_gr) < 0) {
                textInputLayout.setError(getString(R.string.minimum_amount_title) + " " + data_amount.getMin_amount() + " " + getString(R.string.sum_text));
                continue_btn.setBackgroundResource(R.drawable.button_background_disable);
                continue_btn.setEnabled(false);
            }

            if (value.compareTo(max_gr) > 0) {
                textInputLayout.setError(getString(R.string.available_amount_title) + " " + data_amount.getMax_amount() + " " + getString(R.string.sum_text));
                continue_btn.setBackgroundResource(R.drawable.button_background_disable);
                continue_btn.setEnabled(false);
            }
        }
    }

    /**
     * The same limit check at submit time, but it reports through a dialog and returns false so
     * onClick stops. A missing or empty amount passes.
     */
    private boolean checkForMinSum() {
        if (amountEditText != null && !amountEditText.getText().toString().isEmpty()) {

            BigDecimal min_gr = new BigDecimal(data_amount.getMin_amount());
            BigDecimal max_gr = new BigDecimal(data_amount.getMax_amount());
            BigDecimal value = null;

            if (this.currency) {
                value = new BigDecimal(amountEditText.getText().toString().replaceAll(" ", "").replace(",", "."))
                        .multiply(new BigDecimal(rate_exchange.replaceAll(" ", "").replace(",", ".")));
            } else {
                value = new BigDecimal(amountEditText.getText().toString().replaceAll(" ", "").replace(",", "."));
            }

            if (value.compareTo(min_gr) < 0) {
                activity.showMessageNoTitleOk(getString(R.string.minimum_amount_title) + " " + data_amount.getMin_amount() + " " + getString(R.string.sum_text), 3);
                return false;
            }

            if (value.compareTo(max_gr) > 0) {
                activity.showMessageNoTitleOk(getString(R.string.available_amount_title) + " " + data_amount.getMax_amount() + " " + getString(R.string.sum_text), 3);
                return false;
            }
        }

        return true;
    }

    /**
     * Loads options for a picker's default value, filtered by the first two characters of that
     * value. Example: a default "1703" gives the filter "17", and "5" stays "5". The branch
     * depends on spinnerCode, the last picker opened; while the form is first built spinnerCode is
     * empty, so the final branch runs. SERVICE_TYPE loads with no filter.
     */
    private void defineByCode(String ref_code, String def_value) {
        def_value = def_value.substring(0, Math.min(def_value.length(), 2));

        MobileDBHelper helper = new MobileDBHelper(activity);

        refParamList = new ArrayList<>();
        try {

            if (spinnerCode.equals("CODE_GP")) {
                refParamList = helper.getRefParamList(ref_code, def_value);
            } else if (spinnerCode.equals("GNI")) {
                refParamList = helper.getRefParamList(ref_code, def_value);
            } else if (spinnerCode.equals("SOATO")) {
                refParamList = helper.getRefParamList(ref_code, def_value);
            } else if (spinnerCode.equals("SERVICE_TYPE")) {
                refParamList = helper.getRefParamList(ref_code, null);
            } else {
                refParamList = helper.getRefParamList(ref_code, def_value);
            }

        } catch (SQLException ex) {
            Logger.writeLogError("Spinner adapter paymentfill fragment " + ex.getLocalizedMessage());
        } catch (NullPointerException ex) {
            Logger.writeLogError("Spinner adapter paymentfill fragment nullpointer" + ex.getLocalizedMessage());
        }

        // The options end up in spinnerList, which buildForm searches right after this call.
        spinnerList = new ArrayList<>();

        for (int j = 0; j < refParamList.size(); j++) {
            CodeAndName codeAndName = new CodeAndName();
            codeAndName.setCode(refParamList.get(j).getCode());
            codeAndName.setName(refParamList.get(j).getName());
            spinnerList.add(codeAndName);
        }
    }

    private Calendar myCalendar;

    /**
     * The dialog opens at the calendar's date: the last date picked, or the moment the last D row
     * was built.
     */
    private void datePicker() {

        new DatePickerDialog(activity, datePick, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Locale.US keeps the digits ASCII in the dd.MM.yyyy text. The field is found by the tag saved
     * in code, and the button is re-checked because a date field may be required.
     */
    private void updateLabel() {

        sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

        ((TextView) view.findViewWithTag(code)).setText(sdf.format(myCalendar.getTime()));

        enableButton();
    }

    /**
     * The dialog's month is zero-based, like Calendar.MONTH, so it is stored unchanged.
     */
    private final DatePickerDialog.OnDateSetListener datePick = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    private SimpleDateFormat sdf;

    /**
     * Converts the amount when the switch flips. Switching on: the amount times 100 is divided by
     * the rate and rounded up to an integer, then divided by 100 and rounded up again. Example
     * with rate 12500: "30 000" gives 3000000 / 12500 = 240, and 240 / 100 rounds up to 3.
     * Switching off multiplies by the rate, so "3" becomes 37500. Any parse failure is logged and
     * the field is left as it was.
     */
    private void calculate(String text) {
        if (!text.isEmpty()) {

            try {
                BigDecimal result = null;
                if (currency) {
                    result = ((new BigDecimal(text.replaceAll(" ", "")))
                            .multiply(new BigDecimal(100))
                            .divide(new BigDecimal(rate_exchange), 0, BigDecimal.ROUND_CEILING))
                            .divide(new BigDecimal(100), 0, BigDecimal.ROUND_CEILING);

                    try {
                        // Writing the result fires the amount watcher, which regroups the digits
                        // and re-checks the limits.
                        amountEditText.setText(result.toString());
                    } catch (NumberFormatException e) {
                        Logger.writeLogError(e.getMessage() + ", 213, MyCustomEditTextListener");
                    }

                } else {
                    Logger.writeLog("else");

                    result = (new BigDecimal(text.replaceAll(" ", ""))).multiply(new BigDecimal(rate_exchange));

                    amountEditText.setText(result.toString());
                }
            } catch (Exception ex) {
                Logger.writeLogError("PaymentFillFragment " + ex.getLocalizedMessage());
            }
        } else {
            // An empty amount is written back as empty; afterTextChanged ignores empty text.
            amountEditText.setText("");
        }
    }

    /**
     * Counts blocking problems and enables the button only when there are none. Problems are an
     * empty AMOUNT field, an empty visible required field, and a phone shorter than length once
     * spaces are removed. Example: with length "9", the text "90 12" has 4 characters and keeps
     * the button disabled.
     */
    private void enableButton() {

        // The view list is rebuilt on every call, so pickers and fields added by a rebuilt form
        // are included.
        countEdittext();

        boolean condition = false;

        int x = 0;

        for (PaymentParams params : paymentParamsArrayList) {
            for (View view : views) {
                if (view instanceof EditText) {
                    if (view.getTag().equals(params.getCode())) {
                        if (params.getCode().equals("AMOUNT")) {
                            if (amountEditText.getText().toString().isEmpty()) {
                                x++;
                            }
                        }
                        // Hidden required fields are collected by countEdittext but skipped here
                        // by the visibility test.
                        if (params.getIs_required().equals("Y")) {
                            if (((TextView) view).getText().toString().isEmpty()) {
                                if (view.getVisibility() == View.VISIBLE) {
                                    x++;
                                }
                            }

                            for (View mapView : viewListHashMap.keySet()) {
                            }

                        }
                    }
                }
            }
        }

        // The phone length check runs only when the field has raw text, so an empty phone blocks
        // the button only if its row is required.
        if (phoneEditText != null && !phoneEditText.getRawText().isEmpty() && !length.isEmpty()) {
            if (phoneEditText.getText().toString().replaceAll(" ", "").length() < Integer.parseInt(length)) {
                x++;
            }
        }

        if (x == 0) {
            condition = true;
        }

        if (condition) {
            continue_btn.setBackgroundResource(R.drawable.button_background);
            continue_btn.setEnabled(true);
        } else {
            continue_btn.setBackgroundResource(R.drawable.button_background_disable);
            continue_btn.setEnabled(false);
        }
    }

    /**
     * Takes a two-digit prefix from the phone and checks it against the service name. For 9
     * characters it uses the first two raw characters. For 13 it uses characters 4 and 5 of the
     * text without spaces, so "+998 93 123 45 67" gives "93". If the name contains one of six
     * operator names, the prefix must be in that operator's list. Any other name passes. For other
     * lengths the prefix stays empty and passes only when no operator name matches.
     */
    private boolean checkForMobile() {
        boolean condition = false;
        String code = "";

        if (length.equals("9")) {
            for (int i = 0; i < 2; i++) {
                code += phoneEditText.getRawText().charAt(i);
            }
        } else if (length.equals("13")) {
            code = "";
            for (int i = 0; i < 6; i++) {
                if (i > 3 && i < 6) {
                    code += phoneEditText.getText().toString().replaceAll(" ", "").charAt(i);
                }
            }
        }

        if (name.contains("Ucell")) {
            if (code.equals("93") || code.equals("94")) {
                condition = true;
            }
        } else if (name.contains("Beeline")) {
            if (code.equals("90") || code.equals("91")) {
                condition = true;
            }
        } else if (name.contains("UMS")) {
            if (code.equals("97") || code.equals("88")) {
                condition = true;
            }
        } else if (name.contains("PerfectumMobile")) {
            if (code.equals("98")) {
                condition = true;
            }
        } else if (name.contains("GSM")) {
            if (code.equals("99")) {
                condition = true;
            }
        } else if (name.contains("CDMA")) {
            if (code.equals("95")) {
                condition = true;
            }
        } else {
            condition = true;
        }

        return condition;
    }

    /**
     * Collects TextViews from the form. Visible rows are searched fully. A hidden row is searched
     * only when its tag is "required", which buildForm sets for hidden required fields. A direct
     * TextView child is added as is.
     */
    private void countEdittext() {

        views = new ArrayList<>();

        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            View view = mainLayout.getChildAt(i);

            if (view instanceof ViewGroup) {
                if (view.getVisibility() == View.VISIBLE) {
                    getRequiredViews((ViewGroup) view, views);
                } else if (view.getVisibility() == View.GONE && view.getTag().equals("required")) {
                    getRequiredViews((ViewGroup) view, views);
                } else if (view instanceof TextView) {
                    views.add(view);
                }
            } else if (view instanceof TextView) {
                views.add(view);
            }
        }
    }

    /**
     * Walks a row recursively. Child groups are searched unless they are GONE, and every TextView
     * child is added whatever its visibility. EditText extends TextView, so hidden fields inside a
     * searched row are included and callers filter them by visibility.
     */
    private void getRequiredViews(ViewGroup view, List<View> views) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View nestedView = view.getChildAt(i);

            if (nestedView instanceof ViewGroup) {
                if (nestedView.getVisibility() != View.GONE) {
                    getRequiredViews((ViewGroup) nestedView, views);
                } else if (nestedView instanceof TextView) {
                    views.add(nestedView);
                }
            }

            if (nestedView instanceof TextView) {
                views.add(nestedView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. The back button hides the keyboard and passes the back
        // press to the activity.
        switch (v.getId()) {
            case R.id.back_btn: {
                activity.hideKeyboard();
                activity.onBackPressed();
            }
            break;
            case R.id.continue_btn: {
                // Submission goes ahead only while the activity's isVisible() reports View.GONE.
                // The checks run in order: operator prefix, then amount limits, then data
                // collection and the async call.
                if (activity.isVisible() == View.GONE) {
                    if (checkForMobile()) {
                        if (checkForMinSum()) {
                            // Only level 1 starts a fresh list, so values from earlier levels are
                            // kept and sent again with the next level's request.
                            if (level_position.equals("1")) {
                                keyValueList = new ArrayList<>();
                            }
                            collectAllData();

                            activity.progressVisibility(View.VISIBLE);

                            // The prepare request runs through the activity's async task with the
                            // current level, contract, detail code and collected values. Its
                            // outcome comes back to getResponse.
                            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                                    true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                @Override
                                public void AsyncCallFunction() {
                                    new DbApi(activity, activity.response(DB_TYPES.PREPARE_PAYMENT, 0)).preparePayment(level_position, contract_id, paymentDetailCode, keyValueList);
                                }
                            });

                            activity.customStaticAsyncTask.execute();
                        }
                    } else {
                        activity.showMessageNoTitleOk(getString(R.string.error_format_number), 3);
                    }
                }
            }
            break;
        }
    }

    private boolean condition;

    /**
     * Builds key/value pairs for required rows whose tagged EditText is in the view list. Optional
     * rows are not sent, except that a COMISSION field's text is always saved for the confirmation
     * screen.
     */
    private void collectAllData() {
        countEdittext();

        for (PaymentParams params : paymentParamsArrayList) {
            for (View view : views) {
                if (view instanceof EditText) {
                    if (view.getTag().equals(params.getCode())) {
                        if (params.getCode().equals("COMISSION")) {
                            commission = ((EditText) view).getText().toString();
                        }
                        if (params.getIs_required().equals("Y")) {
                            if (params.getCode().equals("AMOUNT")) {
                                String value = "";
                                // When the rate line is visible the amount is normalised to at
                                // least one decimal place, so "1 500" becomes "1500.0".
                                if (currency_rate.getVisibility() == View.GONE) {
                                    value = ((TextView) view).getText().toString();
                                } else {
                                    BigDecimal amount = new BigDecimal(((TextView) view).getText().toString().replaceAll(" ", "")).stripTrailingZeros();
                                    value = (amount.scale() < 1 ? amount.setScale(1) : amount).toPlainString();
                                }
                                // In currency mode the amount is multiplied by the rate and cut to
                                // an int, so fractions are dropped. Example: "2.5" at rate 12500
                                // gives 31250. The value is then formatted and its spaces are
                                // removed before sending.
                                if (currency) {
                                    BigDecimal result = new BigDecimal(value.replaceAll(" ", ""))
                                            .multiply(new BigDecimal(rate_exchange));
                                    value = activity.getDecimalFormattedString(String.valueOf(result.intValue()));
                                }
                                // The activity's needUpdate text gets "/amount" appended, after
                                // whatever identifier a level-1 row wrote to it earlier in this
                                // loop.
                                activity.setNeedUpdate(activity.getNeedUpdate() + "/" + value);

                                KeyValue keyValue = new KeyValue();

                                keyValue.setKey(params.getCode());

                                keyValue.setValue(value.replaceAll(" ", ""));

                                keyValue.setLevel_position(params.getLevel_position());

                                keyValueList.add(keyValue);

                            } else {
                                KeyValue keyValue = new KeyValue();
                                keyValue.setKey(params.getCode());

                                // A picker label found in codes is sent as its code. The phone is
                                // sent without mask spaces, and any other text is sent unchanged.
                                if (codes.containsKey(((TextView) view).getText().toString())) {
                                    keyValue.setValue(codes.get(((TextView) view).getText().toString()));
                                } else {
                                    if (view == phoneEditText) {
                                        keyValue.setValue(((TextView) view).getText().toString().replaceAll(" ", ""));
                                    } else {
                                        keyValue.setValue(((TextView) view).getText().toString());
                                    }
                                }

                                keyValue.setLevel_position(params.getLevel_position());

                                keyValueList.add(keyValue);

                                // At level 1, each identifier-like code replaces the activity's
                                // needUpdate text with the field's text, so the last such row in
                                // sort order wins.
                                if (level_position.equals("1")) {
                                    if (params.getCode().equals("PROVIDER_ACC") ||
                                            params.getCode().equals("PAYER") ||
                                            params.getCode().equals("ABONENT_ID") ||
                                            params.getCode().equals("ABONENTLIC") ||
                                            params.getCode().equals("CUSTOMER") ||
                                            params.getCode().equals("LOANS_ID") ||
                                            params.getCode().equals("CONTRACTID") ||
                                            params.getCode().equals("LOGIN") ||
                                            params.getCode().equals("UID") ||
                                            params.getCode().equals("INN") ||
                                            params.getCode().equals("WORKNUM") ||
                                            params.getCode().equals("P_NN") ||
                                            params.getCode().equals("INVOICE") ||
                                            params.getCode().equals("BUDGET_INCOME") ||
                                            params.getCode().equals("NDECREE") ||
                                            params.getCode().equals("RECEIVER_NAME")) {
                                        activity.setNeedUpdate(((TextView) view).getText().toString());
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On API 23 and later, READ_CONTACTS is checked at runtime. When a rationale is due, a dialog
     * explains it and the request is made once the dialog is dismissed. Request code 2 is handled
     * in onRequestPermissionsResult. On older versions the permission is granted at install, so
     * the picker opens directly.
     */
    private void askForContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage("please confirm Contacts access");
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestPermissions(
                                    new String[]
                                            {Manifest.permission.READ_CONTACTS}, 2);
                        }
                    });
                    builder.show();
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS}, 2);
                }
            } else {
                getContact();
            }
        } else {
            getContact();
        }
    }

    /**
     * A grant opens the picker. A denial or an empty result only re-enables the contact icon.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getContact();
                } else {
                    isEnable = true;
                }
                break;
            }
        }
    }

    /**
     * Launches the system contact picker with request code 2 and re-enables the icon straight
     * away. The activity's pin-lock flag is set before leaving and cleared again in
     * onActivityResult.
     */
    private void getContact() {
        activity.setPinLockView(true);
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 2);
        isEnable = true;
    }


    /**
     * Reads every phone number of the picked contact, skipping a number equal to the one just
     * before it. When the pick is cancelled, data is null: the exception is caught, the list stays
     * empty and nothing is shown. Several numbers open a choice dialog; a single number is applied
     * directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            activity.setPinLockView(false);
            Cursor cursor = null;
            String contacts = "";
            List<String> contact = new ArrayList<>();
            try {
                String id = data.getData().getLastPathSegment();
                cursor = activity.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null
                        , ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?"
                        , new String[]{id}, null);
                int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        if (!contacts.equals(cursor.getString(phoneIdx))) {
                            contacts = cursor.getString(phoneIdx);
                            contact.add(contacts);
                        }
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                // The dialog items come from the collected numbers; each choice goes through the
                // same normalising and length check as the single-number path below.
                final CharSequence[] items = contact.toArray(new String[contact.size()]);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Choose a number");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                String phoneNumber = items[which].toString();

                                if (!phoneNumber.isEmpty()) {
                                    phoneNumber = phoneNumber(phoneNumber);
                                }

                                // For 9-character fields the normalised number loses its "+" and
                                // first three digits. Example: "+998901234567" becomes
                                // "998901234567", then "901234567", which has 9 characters and is
                                // written into the field.
                                if (length.equals("9")) {
                                    if (phoneNumber.length() > 9) {
                                        phoneNumber = phoneNumber.replace("+", "").substring(3);
                                    }
                                }

                                // A number whose length differs from the field's expected length
                                // is rejected with a format error, unless it is empty.
                                if (phoneNumber.length() == Integer.valueOf(length)) {
                                    phoneEditText.setText(phoneNumber);
                                } else {
                                    if (!phoneNumber.isEmpty()) {
                                        activity.showMessage(getString(R.string.error_received_message), getString(R.string.error_format_number));
                                    }
                                }
                            }
                        }

                );
                AlertDialog alert = builder.create();

                // With one number or none, no dialog is shown; a non-empty number is checked and
                // applied below.
                if (contact.size() > 1) {
                    alert.show();
                } else {
                    if (!contacts.isEmpty()) {
                        if (!contacts.isEmpty()) {
                            contacts = phoneNumber(contacts);
                        }

                        if (length.equals("9")) {
                            if (contacts.length() > 9) {
                                contacts = contacts.replace("+", "").substring(3);
                            }
                        }

                        if (contacts.length() == Integer.valueOf(length)) {
                            phoneEditText.setText(contacts);
                        } else if (!contacts.isEmpty()) {
                            activity.showMessage(getString(R.string.error_received_message), getString(R.string.error_format_number));
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the 14 listed symbols and any non-ASCII character, prefixes "998" when fewer than 10
     * characters remain, drops everything before the first "998", and adds "+". Example: "(90)
     * 123-45-67" becomes "901234567", then "998901234567", then "+998901234567". For 10 or more
     * digits without "998", substring(-1) throws and the cleaned text is returned without "+".
     */
    private String phoneNumber(String phNumber) {

        try {
            String[] removeArray = {" ", "#", "$", "*", "&", "%", "+", "-", "(", ")", "!", "^", ":", "_"};

            // The bound 14 equals the number of entries in removeArray.
            for (int i = 0; i < 14; i++) {
                if (phNumber.contains(removeArray[i])) {
                    phNumber = phNumber.replace(removeArray[i], "");
                }
            }

            phNumber = phNumber.replaceAll("[^\\x00-\\x7F]", "");

            if (phNumber.length() < 10) {
                phNumber = "998" + phNumber;
            }

            phNumber = phNumber.substring(phNumber.indexOf("998"));

            return "+" + phNumber;

        } catch (Exception ex) {
            return phNumber;
        }
    }

    /**
     * Receives a bottom-sheet choice. After a REGIONS pick only the first two characters of the
     * code are kept as the filter for dependent pickers. The label-to-code pair is stored, the
     * label is written into the view tagged spinnerCode, and the button is re-checked.
     */
    @Override
    public void selected(String valueString, String valueCode, int from) {
        if (regionCondition) {
            regionCode = valueCode;
            regionCode = regionCode.substring(0, Math.min(regionCode.length(), 2));
            regionCondition = false;
        }

        // Both branches leave the label mapped to the latest code, so choosing the same label
        // again overwrites the earlier code.
        if (!codes.containsKey(valueString)) {
            codes.put(valueString, valueCode);
        } else {
            codes.remove(valueString);
            codes.put(valueString, valueCode);
        }
        ((TextView) view.findViewWithTag(spinnerCode)).setText(valueString);
        enableButton();
    }

    /**
     * Continues the flow after an async call. Status 2 returns to the template list. Status 1
     * follows a template save: in save mode it shows a success message, otherwise it deletes the
     * template being replaced (temp_id) with 2 passed to activity.response. Status 4 opens
     * confirmation in SMS mode.
     */
    @Override
    public void getResponse(int status) {
        super.getResponse(status);
        activity.hideKeyboard();
        switch (status) {
            case 2: {
                activity.switchContent(TemplateMainFragment.newInstance());
            }
            break;
            case 1: {
                if (type.equals("save")) {
                    activity.showMessageNoTitleOk(getString(R.string.saved_success_template), 2);
                } else {

                    activity.progressVisibility(View.VISIBLE);

                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                            true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            new DbApi(activity, activity.response(DB_TYPES.DELETE_PAYMENT_TEMPLATE, 2)).deletePaymentTemplate(temp_id);
                        }
                    });

                    activity.customStaticAsyncTask.execute();
                }
            }
            break;
            case 0: {
                // Level "-1" from the activity means no further level. The values are handed over,
                // then the flow goes to SMS confirmation (resetting the client flag to "N"), saves
                // a template for save or edit types, or opens payment confirmation with the stored
                // commission.
                if (activity.getLevel_position().equals("-1")) {
                    activity.setKeyValueList(keyValueList);
                    if (activity.getClient_id().equals("Y")) {
                        activity.switchContentAddBackStack(SmsConfirmFragment.newInstance("", "", "payment"));
                        activity.setClient_id("N");
                    } else {
                        if (type.equals("save") || type.equals("edit")) {

                            activity.progressVisibility(View.VISIBLE);

                            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                                    true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                @Override
                                public void AsyncCallFunction() {
                                    // The template save passes 1 to activity.response, along with
                                    // the needUpdate text that collectAllData assembled.
                                    new DbApi(activity, activity.response(DB_TYPES.SAVE_PAYMENT_TEMPLATE, 1))
                                            .savePaymentTemplate(contract_id, paymentDetailCode, activity.getNeedUpdate(), keyValueList, "D", "N");
                                }
                            });

                            activity.customStaticAsyncTask.execute();
                        } else {
                            activity.setCommission(commission);
                            activity.switchContentAddBackStack(PaymentConfirmFragment.newInstance(icon_name, title.getText().toString(), contract_id, paymentDetailCode, "payment"));
                        }
                    }
                } else {
                    // Any other level rebuilds the form in place from the activity's next
                    // parameter rows. checkForValues runs again so template flows fill that
                    // level's AMOUNT value.
                    level_position = activity.getLevel_position();
                    paymentParamsArrayList = activity.getReceive_params();
                    checkForValues(this.paymentParamsArrayList);
                    buildForm(paymentParamsArrayList);
                    enableButton();
                }
            }
            break;
            case 4: {
                activity.setCommission(commission);
                activity.switchContentAddBackStack(PaymentConfirmFragment.newInstance(icon_name, title.getText().toString(), contract_id, paymentDetailCode, "payment_sms"));
            }
            break;
        }

    }
}
