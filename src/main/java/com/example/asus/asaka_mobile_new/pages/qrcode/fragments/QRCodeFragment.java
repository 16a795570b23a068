/*
 * Drives a two-step QR code payment form. It reads the scanned QR fields passed in the arguments,
 * takes out the QR identifier and sends a first preparePayment request (step "1") with SETTLEMENT
 * and QR_ID. Each server answer arrives in getResponse, which either rebuilds the input form from
 * the parameters the activity received or, when the activity reports level "-1", hands the
 * collected key/value pairs to the confirmation screen. buildForm creates one field per parameter;
 * enableButton and countEdittext re-check the required fields on every keystroke; onClick gathers
 * the values through collectAllData and sends step "2". keyValueList and level_position are shared
 * between onClick and getResponse, so the order of requests and answers matters.
 */
package com.example.asus.asaka_mobile_new.pages.qrcode.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentParams;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.qrcode.beans.QrCode;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class QRCodeFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    private LinearLayout main_layout;
    private ImageView back_btn;
    private Button continue_btn;
    /**
     * First-step request parameters built in init: SETTLEMENT fixed to "01" and QR_ID taken from
     * the scanned code, both at level position "1".
     */
    private ArrayList<KeyValue> params;
    /**
     * Parameters the form was last built from; taken from activity.getReceive_params() in
     * getResponse and matched against field tags by enableButton and collectAllData.
     */
    private List<PaymentParams> paymentParamsArrayList = new ArrayList<>();
    /**
     * Stays null when no QR entry has the matching label with a non-empty value, and is then sent
     * as the QR_ID value as it is.
     */
    private String qrId;
    private ArrayList<QrCode> list = new ArrayList<>();
    /**
     * Set only when the parameter list contains the code "AMOUNT". checkForMinSum treats null as
     * nothing to check, and enableButton reads it only after it has matched a field tagged
     * "AMOUNT".
     */
    private MaskEditText amountEditText;
    /**
     * Rebuilt from scratch by each countEdittext call; holds the TextViews, EditTexts included,
     * that the required-field checks walk.
     */
    private List<View> views;
    /**
     * Values sent with the step "2" request. It is cleared only when the current level position is
     * "1", so at other levels new values are appended to those from earlier rounds.
     */
    private ArrayList<KeyValue> keyValueList = new ArrayList<>();
    /**
     * Null until the first getResponse that does not end the flow. onClick compares it to "1", so
     * it expects the form to have been built first.
     */
    private String level_position;
    /**
     * Maps each visible generic field to the parameter it was built from; hidden fields and the
     * amount field are not added.
     */
    private HashMap<View, PaymentParams> viewListHashMap = new HashMap<>();

    public QRCodeFragment() {
    }

    /**
     * Passes the scanned QR fields under the key "list". init reads them back with getArguments,
     * so the fragment must be created through this method or given the same argument.
     */
    public static QRCodeFragment newInstance(ArrayList<QrCode> list) {
        Bundle args = new Bundle();
        QRCodeFragment fragment = new QRCodeFragment();
        args.putParcelableArrayList("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qrcode_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        init();
    }

    /**
     * Runs once the view exists, because the buttons and main_layout are looked up on it. The
     * first request is started before the click listeners are set, and the form itself is only
     * built when the answer reaches getResponse.
     */
    private void init() {
        back_btn = view.findViewById(R.id.back_btn);
        continue_btn = view.findViewById(R.id.continue_btn);
        main_layout = view.findViewById(R.id.main_layout);
        list = getArguments().getParcelableArrayList("list");
        // If several entries have a non-empty value and the fixed label, the last one wins;
        // entries with a null or empty value are skipped before the name is compared.
        for (QrCode qrCode : list) {
            if (qrCode.value != null && !qrCode.value.isEmpty()) {
                if (qrCode.name.equals("Уникальный идентификатор QR кода в платежной системе")) {
                    qrId = qrCode.value;
                }
            }
        }
        params = new ArrayList<>();
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("SETTLEMENT");
        keyValue.setValue("01");
        keyValue.setLevel_position("1");
        params.add(keyValue);

        KeyValue keyValue1 = new KeyValue();
        keyValue1.setKey("QR_ID");
        keyValue1.setValue(qrId);
        keyValue1.setLevel_position("1");
        params.add(keyValue1);

        // The network call runs inside the activity's async task wrapper. Its result is delivered
        // through activity.response with DB_TYPES.PREPARE_PAYMENT, which ends in getResponse
        // below.
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(activity, activity.response(DB_TYPES.PREPARE_PAYMENT, 0)).preparePayment("1", 1006, "MUNIS_9998", params);
            }
        });
        activity.customStaticAsyncTask.execute();
        back_btn.setOnClickListener(this);
        continue_btn.setOnClickListener(this);
    }

    /**
     * Replaces the whole form in main_layout with one field per parameter of type T, N, F or I,
     * compared without case; parameters of other types get no field. The amount parameter gets a
     * formatted decimal field inside a RelativeLayout. Every other parameter gets a MaskEditText
     * inside a TextInputLayout. Each field is tagged with its parameter code so the checks can
     * find it.
     */
    private void buildForm(List<PaymentParams> paymentParamsList) {
        // Sorts the caller's list in place by PaymentParams' own ordering, so
        // paymentParamsArrayList is also left in display order.
        Collections.sort(paymentParamsList);
        // Clears the previous step's fields so that a rebuild for the next level does not stack on
        // top of them.
        main_layout.removeAllViewsInLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, activity.dipToPixels(5), 0, activity.dipToPixels(5));
        for (int i = 0; i < paymentParamsList.size(); i++) {
            Logger.writeLog("params.getParam_type()===============" + paymentParamsList.get(i).getPayment_detail_code() + ",  " + paymentParamsList.get(i).getParam_type() + ",   " + paymentParamsList.get(i).getCode() + ",  " +
                    paymentParamsList.get(i).getDef_value() + ", " + paymentParamsList.get(i).getParam_type() + ", " + paymentParamsList.get(i).getPayment_detail_code() + ", " + paymentParamsList.get(i).getRef_code());
            if (paymentParamsList.get(i).getParam_type().equalsIgnoreCase("T") || paymentParamsList.get(i).getParam_type().equalsIgnoreCase("N") || paymentParamsList.get(i).getParam_type().equalsIgnoreCase("F") || paymentParamsList.get(i).getParam_type().equalsIgnoreCase("I")) {
                if (paymentParamsList.get(i).getCode().equals("AMOUNT")) {
                    RelativeLayout linearLayout = new RelativeLayout(activity);
                    linearLayout.setLayoutParams(params);
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params2.setMargins(0, activity.dipToPixels(5), 0, activity.dipToPixels(5));
                    params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    params4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

                    final TextInputLayout textInputLayout = new TextInputLayout(new ContextThemeWrapper(activity, R.style.TextLabelMaterial));
                    textInputLayout.setErrorTextAppearance(R.style.ErrorTextMaterial);
                    textInputLayout.setLayoutParams(params2);

                    amountEditText = new MaskEditText(activity);
                    amountEditText.setLayoutParams(params3);
                    amountEditText.setTextColor(getResources().getColor(R.color.text_normal_color));
                    amountEditText.setHintTextColor(getResources().getColor(R.color.hint_color));
                    amountEditText.setHint(paymentParamsList.get(i).getName());
                    amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.dipToPixels(16.0F));
                    // 8194 is TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_FLAG_DECIMAL (8192),
                    // which gives a numeric keyboard with a decimal point.
                    amountEditText.setInputType(8194);
                    amountEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    amountEditText.setTag(paymentParamsList.get(i).getCode());
                    // Here the parameter length sets the maximum line count and is parsed with
                    // Integer.valueOf without a catch, so a null or non-numeric length stops the
                    // build with an exception.
                    amountEditText.setMaxLines(Integer.valueOf(paymentParamsList.get(i).getParam_lenght()));
                    // Input is limited by a DecimalDigitsInputFilter built with 2 and by a
                    // 20-character length limit. Spaces inserted when the watcher calls setText
                    // also count toward the 20.
                    amountEditText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(20)});
                    // Any change clears the layout's error once text is present and re-runs
                    // enableButton, so the continue button follows the field contents.
                    amountEditText.addTextChangedListener(new TextWatcher() {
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
                            // The listener is detached while setText rewrites the field; otherwise
                            // the rewrite would fire this watcher again and recurse. It is
                            // attached again at the end, even after a NumberFormatException.
                            amountEditText.removeTextChangedListener(this);
                            try {
                                String givenstring = s.toString();
                                if (givenstring != null && !givenstring.equals("")) {
                                    // Reformatting only happens when there is no decimal point or
                                    // the caret is at or before it, so typing the fractional part
                                    // is left untouched. Spaces are stripped first and the result
                                    // goes through activity.getDecimalFormattedString; for
                                    // example, "12 3456" becomes "123456" before formatting.
                                    if (s.toString().indexOf(".") == -1 ||
                                            s.toString().indexOf(".") >= amountEditText.getSelectionEnd()) {
                                        String cleanString = amountEditText.getText().toString().replaceAll(" ", "");
                                        if (!givenstring.equals(""))
                                            amountEditText.setText(activity.getDecimalFormattedString(cleanString));
                                        // After the rewrite the caret moves to the end when there
                                        // is no point, and otherwise to just before the point, so
                                        // editing the integer part keeps the caret next to the
                                        // fraction.
                                        if (s.toString().indexOf(".") == -1)
                                            amountEditText.setSelection(amountEditText.getText().toString().length());
                                        else amountEditText.setSelection(amountEditText.getText().toString().indexOf("."));
                                    }
                                }

                                if (givenstring.contains(" ")) {
                                    String cleanString = s.toString().replaceAll(" ", "").replace(",", ".");
                                }

                            } catch (NumberFormatException nfe) {
                                nfe.printStackTrace();
                            }
                            amountEditText.addTextChangedListener(this);
                        }
                    });
                    // A default that is null, empty or "0" leaves the field empty. Any other
                    // default has its spaces removed and commas turned into points, is formatted,
                    // and then the button state is refreshed because the field may now be filled.
                    if (paymentParamsList.get(i).getDef_value() != null && !paymentParamsList.get(i).getDef_value().isEmpty() && !paymentParamsList.get(i).getDef_value().equals("0")) {
                        amountEditText.setText(activity.getDecimalFormattedString(paymentParamsList.get(i).getDef_value().replaceAll(" ", "").replace(",", ".")));
                        enableButton();
                    } else {
                        amountEditText.setText("");
                    }

                    textInputLayout.addView(amountEditText);
                    linearLayout.addView(textInputLayout);
                    main_layout.addView(linearLayout);
                } else {
                    // Generic fields take their input type from the parameter type and are
                    // disabled when is_read_only is "Y". Their maximum length comes from
                    // param_lenght when it parses as an integer; a failed parse is only logged.
                    final TextInputLayout textInputLayout = new TextInputLayout(new ContextThemeWrapper(activity, R.style.TextLabelMaterial));
                    textInputLayout.setErrorTextAppearance(R.style.ErrorTextMaterial);
                    textInputLayout.setLayoutParams(params);
                    MaskEditText editText = new MaskEditText(activity);
                    editText.setLayoutParams(params1);
                    //Edittexts setup
                    if (paymentParamsList.get(i).getParam_type().equalsIgnoreCase("T"))
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    if (paymentParamsList.get(i).getParam_type().equalsIgnoreCase("N"))
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // 8192 is TYPE_NUMBER_FLAG_DECIMAL passed on its own, without a class bit.
                    if (paymentParamsList.get(i).getParam_type().equalsIgnoreCase("F"))
                        editText.setInputType(8192);
                    if (paymentParamsList.get(i).getParam_type().equalsIgnoreCase("I"))
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    if (paymentParamsList.get(i).getIs_read_only().equalsIgnoreCase("Y"))
                        editText.setEnabled(false);
                    try {
                        if (paymentParamsList.get(i).getParam_lenght() != null && !paymentParamsList.get(i).getParam_lenght().isEmpty()) {
                            editText.setMaxLength(Integer.parseInt(paymentParamsList.get(i).getParam_lenght()));
                        }
                    } catch (Exception e) {
                        Logger.writeLogByKey("Parsing integer", e.getLocalizedMessage());
                    }
                    editText.setTextColor(getResources().getColor(R.color.text_normal_color));
                    editText.setHintTextColor(getResources().getColor(R.color.hint_color));
                    editText.setHint(paymentParamsList.get(i).getName());
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.dipToPixels(16.0F));
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setTag(paymentParamsList.get(i).getCode());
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
                    // Unlike the amount field, the default is written as given, with no
                    // formatting; "0" and empty defaults leave the field blank.
                    if (!(paymentParamsList.get(i).getDef_value().length() <= 0) && !paymentParamsList.get(i).getDef_value().equals("0")) {
                        editText.setText(paymentParamsList.get(i).getDef_value());
                    }
                    textInputLayout.addView(editText);
                    // Hidden parameters stay in the layout as GONE views. The "required" tag lets
                    // countEdittext still collect their fields, so collectAllData sends their
                    // default values.
                    if (!paymentParamsList.get(i).getIs_visible().equals("Y")) {
                        if (paymentParamsList.get(i).getIs_required().equals("Y")) {
                            textInputLayout.setTag("required");
                        } else textInputLayout.setTag("");
                        textInputLayout.setVisibility(View.GONE);
                        editText.setVisibility(View.GONE);
                    }
                    if (paymentParamsList.get(i).getIs_read_only().equals("Y")) {
                        editText.setEnabled(false);
                    }
                    // Only layouts left visible at this point are recorded in viewListHashMap.
                    if (textInputLayout.getVisibility() == View.VISIBLE) {
                        viewListHashMap.put(editText, paymentParamsList.get(i));
                    }
                    main_layout.addView(textInputLayout);
                }
            }
        }
    }

    /**
     * Refreshes views, then counts blocking fields and enables the continue button only when the
     * count is zero. For each parameter, a matching EditText (found by tag) adds one if it is the
     * empty amount field, and one if the parameter is required and its field is empty and visible.
     * A required empty amount field therefore counts twice, which still just means disabled.
     * Hidden required fields never block, even when empty.
     */
    private void enableButton() {
        countEdittext();
        int count = 0;
        for (PaymentParams param : paymentParamsArrayList) {
            for (View view : views) {
                if (view instanceof EditText) {
                    if (view.getTag().equals(param.getCode())) {
                        if (param.getCode().equals("AMOUNT")) {
                            if (amountEditText.getText().toString().isEmpty())
                                count++;
                        }
                        if (param.getIs_required().equals("Y")) {
                            if (((TextView) view).getText().toString().isEmpty() && view.getVisibility() == View.VISIBLE)
                                count++;
                        }
                    }
                }
            }
        }
        // Example: with one required visible field empty and everything else filled, count is 1,
        // so the button gets the disabled background and is disabled.
        if (count == 0) {
            continue_btn.setBackgroundResource(R.drawable.button_background);
            continue_btn.setEnabled(true);
        } else {
            continue_btn.setBackgroundResource(R.drawable.button_background_disable);
            continue_btn.setEnabled(false);
        }
    }

    /**
     * Flattens main_layout into views. Visible child groups are searched recursively, hidden
     * groups only when tagged "required", and direct TextView children are added as they are.
     * Hidden groups are relied on to carry a tag, which buildForm gives every layout it hides.
     */
    private void countEdittext() {
        views = new ArrayList<>();
        for (int i = 0; i < main_layout.getChildCount(); i++) {
            View v = main_layout.getChildAt(i);
            if (v instanceof ViewGroup) {
                if (v.getVisibility() == View.VISIBLE) {
                    getRequiredViews((ViewGroup) v, views);
                } else if (v.getVisibility() == View.GONE) {
                    if (v.getTag().equals("required")) {
                        getRequiredViews((ViewGroup) v, views);
                    } else if (v instanceof TextView) {
                        views.add(v);
                    }
                } else if (v instanceof TextView) {
                    views.add(v);
                }
            } else if (v instanceof TextView) {
                views.add(v);
            }
        }

    }

    /**
     * Returns false and shows a message when the amount field holds less than 500. For example, "1
     * 250,5" is cleaned to "1250.5" and passes, while "499.99" is rejected. An absent or empty
     * amount field passes.
     */
    private boolean checkForMinSum() {
        if (amountEditText != null && !amountEditText.getText().toString().isEmpty()) {
            BigDecimal moneyLimit = new BigDecimal(500);
            BigDecimal inputedAmount = new BigDecimal(amountEditText.getText().toString().replaceAll(" ", "").replace(",", "."));
            if (inputedAmount.compareTo(moneyLimit) < 0) {
                activity.showMessageNoTitleOk(getString(R.string.minimum_amount_title) + " 500 " + getString(R.string.sum_text), 3);
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the children of one group and recurses into child groups that are not GONE. It adds
     * every TextView it finds, including GONE ones that are not groups; this is how the EditText
     * inside a TextInputLayout's inner container is reached.
     */
    private void getRequiredViews(ViewGroup viewGroup, List<View> views) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                if (view.getVisibility() != View.GONE) {
                    getRequiredViews((ViewGroup) view, views);
                } else {
                    if (view instanceof TextView) {
                        views.add(view);
                    }
                }
            }
            if (view instanceof TextView) {
                views.add(view);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Continue only acts when activity.isVisible() returns View.GONE and the amount passes
        // checkForMinSum. It then collects the values and sends the step "2" request, whose answer
        // again lands in getResponse.
        switch (view.getId()) {
            case R.id.continue_btn:
                if (activity.isVisible() == View.GONE) {
                    if (checkForMinSum()) {

                        // At level position "1" earlier values are dropped; at any other level the
                        // new values are added to those already in keyValueList. level_position
                        // must be set by this point, which getResponse does when it builds the
                        // form.
                        if (level_position.equals("1")) {
                            keyValueList = new ArrayList<>();
                        }
                        collectAllData();
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                new DbApi(activity, activity.response(DB_TYPES.PREPARE_PAYMENT, 0)).preparePayment("2", 1006, "MUNIS_9998", keyValueList);
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                    }
                }
                break;
            case R.id.back_btn:
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Adds one KeyValue per required parameter whose field is found by tag, with spaces removed
     * from the text and the parameter's own level position; optional parameters are not sent. A
     * parameter whose tag appears on more than one collected view is added once per view.
     */
    private void collectAllData() {
        countEdittext();
        for (PaymentParams param : paymentParamsArrayList) {
            for (View view : views) {
                if (view instanceof EditText) {
                    if (view.getTag().equals(param.getCode())) {
                        if (param.getIs_required().equals("Y")) {
                            if (param.getCode().equals("AMOUNT")) {
                                String amountString = ((TextView) view).getText().toString();
                                KeyValue keyValue = new KeyValue();
                                keyValue.setKey(param.getCode());
                                keyValue.setValue(amountString.replaceAll(" ", ""));
                                keyValue.setLevel_position(param.getLevel_position());
                                keyValueList.add(keyValue);
                            } else {
                                KeyValue keyValue = new KeyValue();
                                keyValue.setKey(param.getCode());
                                keyValue.setValue(((TextView) view).getText().toString().replaceAll(" ", ""));
                                keyValue.setLevel_position(param.getLevel_position());
                                keyValueList.add(keyValue);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles every answer the same way. If the activity's level position is "-1", the flow ends:
     * keyValueList is passed to the activity and PaymentConfirmFragment opens with the same
     * service values used in the requests. Any other level rebuilds the form from the parameters
     * the activity received and refreshes the button.
     */
    @Override
    public void getResponse(int select_id) {
        super.getResponse(select_id);
        activity.hideKeyboard();
        // switch type for different answers
        switch (select_id) {
            default:
                if (activity.getLevel_position().equals("-1")) {
                    activity.setKeyValueList(keyValueList);
                    activity.switchContentAddBackStack(PaymentConfirmFragment.newInstance("", getString(R.string.qrcode_payment), 1006, "MUNIS_9998", "qr_code"));
                } else {
                    // Stored here so the next continue click knows whether to start a fresh
                    // keyValueList.
                    level_position = activity.getLevel_position();
                    paymentParamsArrayList = activity.getReceive_params();
                    buildForm(paymentParamsArrayList);
                    enableButton();
                }
                break;
        }
    }
}
