/*
 * Builds the outgoing money-transfer form. When the view is created, it fills the pickers from the
 * activity's remittance types and countries and shows the first account card with its balance. It
 * also wires watchers so that the request button is enabled only while all seven input fields are
 * non-empty. Card, transfer system and country are chosen through CardChooseBottomSheet, which
 * answers through chosenCard or selectedCard, and the isEnable flag blocks a second sheet from
 * opening until one of those callbacks runs. Pressing the request button multiplies the amount by
 * 100 and sends the transfer through DbApi inside a background task, after which getResponse
 * replaces the screen with PaymentSuccessFragment.
 */
package com.example.asus.asaka_mobile_new.pages.money_transaction.fragments;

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
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.Countries;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemittanceType;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MoneyTransactionFragment extends BaseFragment implements View.OnClickListener,
        ChooseItemSpinnerInterface {

    private LinearLayout chooseCardLayout;
    private ImageView icon, back_btn;
    private TextView card_number, balance;
    private Button request_btn;
    private TextInputLayout text_input_system_transaction, text_input_country_sender, text_input_name,
            text_input_last_name, text_input_number_id, text_input_amount, text_input_middle_name;
    private EditText system_transaction, country, et_number_id, et_name, et_last_name, et_amount, et_middle_name;
    /**
     * Digits-only amount that the amount watcher last wrote back into the field.
     */
    private String previousCleanString = "";
    /**
     * The seven fields that enableButton checks. getViews rebuilds this list, and it must run
     * before any watcher can call enableButton.
     */
    private List<EditText> views = new ArrayList<>();
    private ArrayList<CodeAndName> system_transact_list, country_list;
    /**
     * system_trans_code and country_code stay empty until selectedCard fills them, and they are
     * sent unchanged with the transfer. card_number_temp holds the unformatted card number of the
     * chosen account.
     */
    private String system_trans_code = "", country_code = "", balance_txt, card_number_temp;
    private LoginPasswordDBHelper dbHelper;
    /**
     * Guard that lets only one bottom sheet open at a time: a picker click clears it, and
     * chosenCard or selectedCard sets it back to true.
     */
    public boolean isEnable = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.money_transaction_child_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init(view);
    }

    /**
     * Order matters here. organizeLists fills the picker lists and getViews builds the field list,
     * and only after that do defValue and the watchers run. The request button starts disabled
     * because every field is empty at this point.
     */
    private void init(View view) {
        dbHelper = new LoginPasswordDBHelper(activity);
        back_btn = view.findViewById(R.id.back_btn);
        request_btn = view.findViewById(R.id.request_btn);
        chooseCardLayout = view.findViewById(R.id.chooseCardLayout);
        balance = view.findViewById(R.id.balance_id);
        card_number = view.findViewById(R.id.card_number);
        icon = view.findViewById(R.id.icon);
        text_input_system_transaction = view.findViewById(R.id.text_input_system_transaction);
        text_input_country_sender = view.findViewById(R.id.text_input_country_sender);
        text_input_name = view.findViewById(R.id.text_input_name);
        text_input_last_name = view.findViewById(R.id.text_input_last_name);
        text_input_last_name = view.findViewById(R.id.text_input_last_name);
        text_input_middle_name = view.findViewById(R.id.text_input_middle_name);
        text_input_number_id = view.findViewById(R.id.text_input_number_id);
        text_input_amount = view.findViewById(R.id.text_input_amount);
        system_transaction = view.findViewById(R.id.system_transaction);
        country = view.findViewById(R.id.country);
        et_number_id = view.findViewById(R.id.et_number_id);
        et_name = view.findViewById(R.id.et_name);
        et_last_name = view.findViewById(R.id.et_last_name);
        et_middle_name = view.findViewById(R.id.et_middle_name);
        et_amount = view.findViewById(R.id.et_amount);
        request_btn.setEnabled(false);
        request_btn.setBackgroundResource(R.drawable.button_background_disable);
        organizeLists();
        getViews();
        defValue();
        functionTextWatcher();
        back_btn.setOnClickListener(this);
        request_btn.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);
        system_transaction.setOnClickListener(this);
        country.setOnClickListener(this);
    }

    private void getViews() {
        views = new ArrayList<>();
        views.add(system_transaction);
        views.add(country);
        views.add(et_number_id);
        views.add(et_name);
        views.add(et_last_name);
        views.add(et_middle_name);
        views.add(et_amount);
    }

    /**
     * Enables and recolours the request button only when none of the seven fields is empty,
     * re-checking all of them on every call. A single empty field, such as a missing middle name,
     * keeps the button disabled. The local isEnable shadows the field of the same name and leaves
     * the bottom-sheet guard untouched.
     */
    private void enableButton() {
        boolean isEnable = true;
        for (EditText edit : views) {
            if (edit.getText().toString().isEmpty()) {
                isEnable = false;
                break;
            }
        }
        if (!isEnable) {
            request_btn.setEnabled(false);
            request_btn.setBackgroundResource(R.drawable.button_background_disable);
        } else {
            request_btn.setEnabled(true);
            request_btn.setBackgroundResource(R.drawable.button_background);
        }
    }

    private void functionTextWatcher() {
        // The 18-character cap bounds what reaches Long.parseLong. Any string of up to 18 digits
        // stays below the 19-digit Long.MAX_VALUE, so parsing cannot overflow.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2),
                new InputFilter.LengthFilter(18)});
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears any error shown on the amount layout once the field holds text, then
                // rechecks the button.
                if (s.toString().length() > 0) {
                    text_input_amount.setError(null);
                }
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    String str = s.toString();
                    String cleanString = activity.noSpaceNoComma(str);
                    // s.replace below fires these watchers again. On that second pass, cleanString
                    // equals previousCleanString and nothing is rewritten, which ends the loop.
                    if (!cleanString.equals(previousCleanString)) {
                        if (!cleanString.isEmpty()) {
                            previousCleanString = cleanString;
                            String formattedDecimalString;
                            // Text that contains a decimal point goes through putMoneySpace. Whole
                            // numbers are parsed to Long and formatted by activity.toString, so a
                            // clean string with any other non-digit character would make parseLong
                            // throw NumberFormatException.
                            if (cleanString.contains(".")) {
                                formattedDecimalString = activity.putMoneySpace(cleanString);
                            } else {
                                Long a = Long.parseLong(cleanString);
                                formattedDecimalString = activity.toString(a);
                            }
                            // The cursor is then placed at the end, so further typing appends
                            // after the formatted text.
                            s.replace(0, s.length(), formattedDecimalString);
                            et_amount.setSelection(et_amount.getText().length());
                        }
                    }
                }
            }
        });

        // The id and name watchers only recheck the button. The two picker fields have no watcher
        // and are rechecked from selectedCard instead.
        et_number_id.addTextChangedListener(new TextWatcher() {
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

        et_name.addTextChangedListener(new TextWatcher() {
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

        et_last_name.addTextChangedListener(new TextWatcher() {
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

        et_middle_name.addTextChangedListener(new TextWatcher() {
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
     * Requires activity.accounts to hold at least one account; the first one is shown until the
     * user picks another card. Card numbers starting with 8600, 9 or 6262 get the sum_text suffix,
     * and any other number gets " $". The icon is ic_humo for 9, ic_maestro_card for 676662,
     * card_mastercard for 518969 and ic_uzcard otherwise, so 5189691234567890 shows " $" with
     * card_mastercard.
     */
    private void defValue() {
        card_number.setText(activity.formatCard(activity.accounts.get(0).getCard_number()));
        card_number_temp = activity.accounts.get(0).getCard_number();
        balance.setText(activity.getDecimalFormattedString(activity.accounts.get(0).getSaldo()) +
                (card_number_temp.startsWith("8600") || card_number_temp.startsWith("9")
                        || card_number_temp.startsWith("6262") ? " " + getString(R.string.sum_text) : " $"));
        balance_txt = activity.accounts.get(0).getSaldo();
        if (card_number_temp.startsWith("9")) {
            icon.setImageResource(R.drawable.ic_humo);
        } else if (card_number_temp.startsWith("676662")) {
            icon.setImageResource(R.drawable.ic_maestro_card);
        } else if (card_number_temp.startsWith("518969")) {
            icon.setImageResource(R.drawable.card_mastercard);
        } else {
            icon.setImageResource(R.drawable.ic_uzcard);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the account picker; chosenCard receives the picked card and resets isEnable.
            case R.id.chooseCardLayout: {
                if (isEnable) {
                    isEnable = false;
                    String action = "all";
                    CardChooseBottomSheet bottomSheet = CardChooseBottomSheet.newInstance(action, "asaka");
                    bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag(), activity,
                            this);
                }
                break;
            }
            case R.id.country: {
                if (isEnable) {
                    isEnable = false;
                    String action = "country";
                    CardChooseBottomSheet bottomSheet = CardChooseBottomSheet.newInstance(action, getString(R.string.country_sender_title));
                    bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag(), activity,
                            this, country_list);
                }
                break;
            }
            case R.id.back_btn: {
                activity.onBackPressed();
                break;
            }
            // Strips spaces from the amount and multiplies it by 100. For example, "1 250.50"
            // becomes 1250.50 and then 125050.00, whose toString is sent. Any other non-numeric
            // character makes the BigDecimal constructor throw.
            case R.id.request_btn: {
                BigDecimal total_sum = new BigDecimal(et_amount.getText().toString().replaceAll(" ", ""))
                        .multiply(new BigDecimal(100));
                activity.progressVisibility(View.VISIBLE);
                // The name and id fields, the stored codes and the saved login phone are read when
                // the task calls AsyncCallFunction, not at the moment of the click. getResponse
                // does not inspect the 0 passed here and opens the success screen for any code.
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.CREATE_BANK_TRANSFER, 0))
                                .executeBankTransferList(system_trans_code, card_number_temp,
                                        dbHelper.getLoginData().getPhoneNumber(),
                                        total_sum.toString(), et_number_id.getText().toString(),
                                        et_last_name.getText().toString(),
                                        et_name.getText().toString(),
                                        et_middle_name.getText().toString(), country_code);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            }
            // Opens the transfer-system picker built from the remittance types. The pick comes
            // back through selectedCard with action "transaction".
            case R.id.system_transaction: {
                if (isEnable) {
                    isEnable = false;
                    String action = "transaction";
                    CardChooseBottomSheet bottomSheet = CardChooseBottomSheet.newInstance(action, getString(R.string.choose_transaction_method));
                    bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag(), activity,
                            this, system_transact_list);
                }
                break;
            }
        }
    }

    /**
     * Converts the activity's remittance types and countries into CodeAndName entries, in the
     * activity's order. Each entry takes the type id or country code as its code and the matching
     * name as its name, and an empty source gives an empty picker.
     */
    private void organizeLists() {
        system_transact_list = new ArrayList<>();
        for (RemittanceType j : activity.getRemittanceTypes()) {
            CodeAndName codeAndName = new CodeAndName();
            codeAndName.setCode(j.getRemittance_type_id());
            codeAndName.setName(j.getRemittance_type_name());
            system_transact_list.add(codeAndName);
        }
        country_list = new ArrayList<>();
        for (Countries j : activity.getCountriesArrayList()) {
            CodeAndName codeAndName = new CodeAndName();
            codeAndName.setCode(j.getCountry_code());
            codeAndName.setName(j.getCountry_name());
            country_list.add(codeAndName);
        }
    }

    @Override
    public void chosenCard(String account_code, String account_name, String whose) {
        super.chosenCard(account_code, account_name, whose);
        isEnable = true;
        card_number.setText(activity.formatCard(account_code));
        card_number_temp = account_code;
        if (account_code.startsWith("8600") || account_code.startsWith("9") || account_code.startsWith("6262")) {
            balance.setText(activity.getDecimalFormattedString(account_name) + " " + getString(R.string.sum_text));
            if (account_code.startsWith("8600") || account_code.startsWith("6262"))
                icon.setImageResource(R.drawable.ic_uzcard);
            else
                icon.setImageResource(R.drawable.ic_humo);
        } else {
            balance.setText(activity.getDecimalFormattedString(account_name) + " $");
            if (account_code.startsWith("676662")) {
                icon.setImageResource(R.drawable.ic_maestro_card);
            } else if (account_code.startsWith("518969")) {
                icon.setImageResource(R.drawable.card_mastercard);
            } else {
                icon.setImageResource(R.drawable.ic_visa);
            }
        }
        balance_txt = account_name;
    }

    @Override
    public void selectedCard(String item_code, String item_name, String item_extra_info, String action, int request_type) {
        isEnable = true;
        switch (action) {
            case "transaction": {
                system_transaction.setText(item_code);
                system_trans_code = item_name;
                break;
            }
            case "country": {
                country.setText(item_code);
                country_code = item_name;
                break;
            }
        }
        enableButton();
    }

    @Override
    public void getResponse(int code) {
        activity.switchContent(PaymentSuccessFragment.newInstance("transaction",""));
    }
}
