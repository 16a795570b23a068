/*
 * Runs the mobile top-up form, which has a phone field with a contact icon, an amount field that
 * reformats itself with money spacing, and a UZS/USD switch. On continue, MainPresenter.checkCode
 * checks the phone and amount, and clickPressed is called only if that check passes. The
 * overridden MainContract.View methods errorView, setCalculatedAmount and goToNextStep take the
 * results back into the form. goToNextStep builds the PREFIX, PROVIDER_ACC and AMOUNT list and
 * runs a prepare-payment request on a background task. getResponse with actor 0 then passes that
 * list to the activity and opens PaymentConfirmFragment.
 */
package com.example.asus.asaka_mobile_new.pages.mobile_payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.DrawableClickListener;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.mobile_payment.interfaces.MainContract;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.MaxMinData;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentConfirmFragment;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Most handlers act only while activity.isVisible() returns View.GONE. goToNextStep sets
 * progressVisibility to VISIBLE before its request, and the back button sets it to GONE.
 */
public class MobilePaymentFragment extends BaseFragment implements MainContract.View {
    private ImageView back_btn;
    private EditText et_amount;
    private TextView currency_rate;
    private ArrayList<KeyValue> keyValues;
    private TextInputLayout text_input_amount;
    private TextInputLayout text_input_phone;
    private Button next_btn;
    private MaskEditText et_phone;
    /**
     * contract_id, title and icon_name are stored by goToNextStep so that getResponse can pass
     * them to PaymentConfirmFragment after the request returns.
     */
    private int contract_id = 0;
    private String title = "";
    private String icon_name = "";
    /**
     * Holds the last amount after spaces and commas were removed, so the amount watcher can tell
     * its own rewrite apart from new user input.
     */
    private String previousCleanString = "";
    private MainPresenter mPresenter;
    private MobileDBHelper mobileDBHelper;
    /**
     * Holds the min and max limits read from MobileDBHelper. Both checkForMinMaxSum and errorView
     * read this object.
     */
    private MaxMinData data_amount;
    private SwitchCompat currency_toggle;

    /**
     * The argument Bundle is empty, so the screen takes no launch parameters.
     */
    public static MobilePaymentFragment newInstance() {
        Bundle args = new Bundle();
        MobilePaymentFragment fragment = new MobilePaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mobile_payment_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new MainPresenter(this);
        init(view);
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        next_btn = view.findViewById(R.id.continue_btn);
        et_phone = view.findViewById(R.id.et_phone);
        et_amount = view.findViewById(R.id.et_amount);
        currency_rate = view.findViewById(R.id.currency_rate);
        currency_toggle = view.findViewById(R.id.currency_toggle);
        text_input_amount = view.findViewById(R.id.text_input_amount);
        text_input_phone = view.findViewById(R.id.text_input_phone);
        // An SQLException is only printed, which leaves data_amount unset for the limit checks.
        try {
            mobileDBHelper = new MobileDBHelper(activity);
            data_amount = mobileDBHelper.getAmounts(483);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        currency_rate.setText("1 у.е = " + activity.currency + " " + getString(R.string.sum_text));

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the progress state back to GONE before the presenter handles the back
                // press.
                activity.progressVisibility(View.GONE);
                mPresenter.backPressed(activity);
            }
        });

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isVisible() == View.GONE) {
                    // The phone is sent without spaces or '+', and the amount without spaces. Only
                    // when checkCode returns true does clickPressed get the same cleaned phone.
                    if (mPresenter.checkCode(et_phone.getText().toString().replaceAll(" ", "").replace("+", ""),
                            et_amount.getText().toString().replaceAll(" ", ""),
                            currency_toggle.isChecked(), activity.currency,
                            data_amount)) {
                        mPresenter.clickPressed(et_phone.getText().toString().replaceAll(" ", "").replace("+", ""), activity);
                    }
                }
            }
        });
        currency_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch label follows the state, and the presenter recalculates the current
                // amount with a '.' decimal separator for the new currency.
                if (activity.isVisible() == View.GONE) {
                    if (isChecked) {
                        currency_toggle.setText("USD");
                    } else {
                        currency_toggle.setText("UZS");
                    }
                    mPresenter.calculate(et_amount.getText().toString().replaceAll(" ", "")
                            .replace(",", "."), isChecked, activity.currency);
                }
            }
        });
        et_phone.setCompoundDrawablePadding(25);
        et_phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_contact_icon, 0);
        // A tap on the contact drawable asks the presenter for a phone number. The pick returns
        // through onRequestPermissionsResult and onActivityResult, both of which use request code
        // 2.
        et_phone.setDrawableClickListener(new DrawableClickListener() {
            public void onClick(DrawablePosition target) {
                if (activity.isVisible() == View.GONE)
                    mPresenter.getPhoneNumber(activity);
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text clears the field error. onTextChanged runs before
                // afterTextChanged, so a limit error set there survives the edit.
                if (s.length() > 0) {
                    text_input_phone.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // DecimalDigitsInputFilter is given 2 as its argument.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    text_input_amount.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field leaves previousCleanString as it was.
                if (!s.toString().isEmpty()) {
                    String str = s.toString();
                    String cleanString = activity.noSpaceNoComma(str);

                    // Reformat only when the cleaned value has changed
                    if (!cleanString.equals(previousCleanString) && !cleanString.isEmpty()) {
                        // s.replace below fires this watcher again. The nested call stops because
                        // its cleaned text equals previousCleanString.
                        previousCleanString = cleanString;
                        String formattedString;
                        // A value containing '.' is spaced as text. A whole number is parsed as a
                        // Long and formatted by activity.toString. If the number is too long for a
                        // Long, it falls back to putMoneySpace.
                        if (cleanString.contains(".")) {
                            formattedString = activity.putMoneySpace(cleanString);
                        } else {
                            try {
                                Long longval = Long.parseLong(cleanString);
                                formattedString = activity.toString(longval);
                            } catch (NumberFormatException e) {
                                formattedString = activity.putMoneySpace(cleanString);
                            }
                        }
                        s.replace(0, s.length(), formattedString);
                        // Moves the cursor to the end, because replacing the whole text would
                        // otherwise reset its position.
                        et_amount.setSelection(et_amount.getText().length());
                        // The limits are checked only after a reformat, so they are not checked
                        // again when the cleaned value is unchanged.
                        checkForMinMaxSum(text_input_amount, et_amount.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Both limits are in sum. In USD mode the typed amount is first multiplied by the rate. For
     * example, "12,50" at a rate of "11 250,00" becomes 12.50 × 11250.00 = 140625.0000, which is
     * then compared with min and max.
     */
    private void checkForMinMaxSum(TextInputLayout text_input, String punch) {
        if (punch != null && !punch.isEmpty()) {
            BigDecimal min_amount = new BigDecimal(data_amount.getMin_amount());
            BigDecimal max_amount = new BigDecimal(data_amount.getMax_amount());
            BigDecimal sum;
            try {
                // Spaces are removed and commas become dots both in the amount and in
                // activity.currency, so that BigDecimal can parse them.
                if (currency_toggle.isChecked()) {
                    sum = new BigDecimal(punch.replaceAll(" ", "")
                            .replace(",", "."))
                            .multiply(new BigDecimal(activity.currency
                                    .replaceAll(" ", "").replace(",", ".")));
                } else {
                    sum = new BigDecimal(punch.replaceAll(" ", "")
                            .replace(",", "."));
                }
            } catch (NumberFormatException e) {
                // Non-numeric text is reported by the presenter's check on continue.
                return;
            }
            // The max check runs after the min check, so if both matched, the max message would be
            // the one shown. A value within the limits sets no error here, and the clearing is
            // done by onTextChanged.
            if (sum.compareTo(min_amount) < 0) {
                text_input.setError(getString(R.string.minimum_amount_title) + " " +
                        data_amount.getMin_amount()
                        + " " + getString(R.string.sum_text));
            }
            if (sum.compareTo(max_amount) > 0) {
                text_input.setError(getString(R.string.available_amount_title) + " " +
                        data_amount.getMax_amount()
                        + " " + getString(R.string.sum_text));
            }
        }
    }

    @Override
    public void goToNextStep(int contract_id, String icon_name, String title) {
        // Stores the presenter's contract data before collectData, because getResponse later reads
        // these fields.
        activity.hideKeyboard();
        this.contract_id = contract_id;
        this.icon_name = icon_name;
        this.title = title;
        collectData();
        activity.progressVisibility(View.VISIBLE);
        // The background task only calls preparePayment. The 0 passed to activity.response is the
        // actor_name that getResponse checks for.
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(
                activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(activity, activity.response(DB_TYPES.PREPARE_PAYMENT, 0)).preparePayment("1",
                        contract_id, "MOBILE", keyValues);
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Rebuilds keyValues on every call, so a retry never keeps entries from an earlier attempt.
     * All three entries are at level position "1".
     */
    private void collectData() {
        keyValues = new ArrayList<>();
        KeyValue keyValue = new KeyValue();
        keyValue.setLevel_position("1");
        keyValue.setKey("PREFIX");
        keyValue.setValue("");
        keyValues.add(keyValue);

        keyValue = new KeyValue();
        keyValue.setLevel_position("1");
        keyValue.setKey("PROVIDER_ACC");
        // Only spaces are removed here. Unlike the checkCode call, a '+' is kept.
        keyValue.setValue(et_phone.getText().toString().replaceAll(" ", ""));
        keyValues.add(keyValue);

        keyValue = new KeyValue();
        keyValue.setLevel_position("1");
        keyValue.setKey("AMOUNT");
        String our_amount = et_amount.getText().toString()
                .replaceAll(" ", "")
                .replace(",", ".");

        // In USD mode AMOUNT holds the sum-converted product from BigDecimal, for example
        // 140625.0000. In UZS mode it holds the typed amount with a dot separator.
        if(currency_toggle.isChecked()){
            keyValue.setValue(new BigDecimal(our_amount)
                    .multiply(new BigDecimal(activity.currency
                            .replaceAll(" ", "").replace(",", "."))).toString());
        }else{
            keyValue.setValue(our_amount);
        }
        keyValues.add(keyValue);
        // The label of a template saved on the success screen: number/amount
        activity.setNeedUpdate(et_phone.getText().toString() + "/" + keyValue.getValue());
    }

    @Override
    public void errorView(String code) {
        // Each presenter error code is mapped to a message under the phone or amount field. Any
        // other code is ignored.
        switch (code) {
            case "pl": {
                text_input_phone.setError(getString(R.string.phone_number_error));
                break;
            }
            case "nf": {
                text_input_phone.setError(getString(R.string.not_found_phone_code));
                break;
            }
            case "ae": {
                text_input_amount.setError(getString(R.string.fill_gap));
                break;
            }
            case "ma": {
                text_input_amount.setError(getString(R.string.minimum_amount_title) + " " +
                        data_amount.getMin_amount()
                        + getString(R.string.sum_text));
                break;
            }
            case "mi": {
                text_input_amount.setError(getString(R.string.available_amount_title) + " " +
                        data_amount.getMax_amount()
                        + getString(R.string.sum_text));
                break;
            }
        }
    }

    @Override
    public void setCalculatedAmount(String currentAmount) {
        // An empty result is written as it is, because getDecimalFormattedString is applied only
        // to non-empty values. The setText also goes through the amount watcher.
        if (currentAmount.isEmpty()) {
            et_amount.setText(currentAmount);
        } else {
            et_amount.setText(activity.getDecimalFormattedString(currentAmount));
        }
        et_amount.setSelection(et_amount.getText().length());
    }

    @Override
    public void getResponse(int actor_name) {
        super.getResponse(actor_name);
        // Actor 0 is the prepare-payment response. The collected keyValues are handed to the
        // activity before the confirm screen is opened.
        if (actor_name == 0) {
            activity.setKeyValueList(keyValues);
            activity.switchContentAddBackStack(PaymentConfirmFragment.newInstance(icon_name,
                    title, contract_id, "MOBILE", "payment"));
        }
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Turns off the pin lock view, then reads all phone rows of the picked contact by the
        // contact id taken from the result URI.
        if (reqCode == 2) {
            activity.setPinLockView(false);
            Cursor phones = null;
            String phoneNumber;
            List<String> allNumbers = new ArrayList<>();
            String result = "";
            try {
                // If data is null or the query fails, the exception is caught and the numbers read
                // up to that point are kept. The cursor is always closed in finally.
                String id = data.getData().getLastPathSegment();
                phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone
                        .CONTENT_URI, null, "contact_id=?", new String[]{id}, null);
                int phoneIdx = phones.getColumnIndex("data1");
                result = "";
                if (phones.moveToFirst()) {
                    while (!phones.isAfterLast()) {
                        phoneNumber = phones.getString(phoneIdx);
                        // A number is skipped only when it equals the number just before it, so
                        // repeats that are not next to each other still appear in the list.
                        if (!result.equals(phoneNumber)) {
                            result = phones.getString(phoneIdx);
                            allNumbers.add(result);
                        }
                        phones.moveToNext();
                    }
                }
            } catch (Exception e) {
                // keep whatever numbers were read before the failure
            } finally {
                if (phones != null) {
                    phones.close();
                }
            }
            final CharSequence[] items = allNumbers
                    .toArray(new String[allNumbers.size()]);
            final AlertDialog dialog;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Choose a number");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    String selectedNumber = items[item].toString();
                    selectedNumber = selectedNumber.replace("-", "").replaceAll(" ", "")
                            .replace("+", "");
                    // A selection is accepted only when it has exactly 12 characters after '-',
                    // spaces and '+' are removed. For example, "+12 345 678-90-12" becomes
                    // "123456789012" and is accepted. Any other length shows a format error.
                    if (selectedNumber.length() == 12) {
                        et_phone.setText(selectedNumber);
                    } else {
                        activity.showMessage(getString((R.string.error_received_message)),
                                getString((R.string.error_format_number)));
                    }
                }
            });
            dialog = builder.create();
            // The chooser is shown only for two or more numbers. One number is applied directly
            // under the same 12-character rule, and with none nothing happens.
            if (allNumbers.size() > 1) {
                dialog.show();
            } else {
                if (!result.isEmpty()) {
                    String replacedStr = result.replace("-", "")
                            .replaceAll(" ", "").replace("+", "");
                    if (replacedStr.length() == 12) {
                        et_phone.setText(replacedStr);
                    } else {
                        activity.showMessage(getString((R.string.error_received_message)),
                                getString((R.string.error_format_number)));
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the contact request. Only when the first permission is granted does the
        // presenter fetch a contact.
        if (requestCode == 2 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPresenter.getContact(activity);
        }
    }
}
