/*
 * Lets the user pay into or draw from a loan with a local-currency card; the operation type, loan
 * id and limit arrive as fragment arguments. init reads the arguments and fills in the first card
 * from the activity's card list. It also wires a text watcher that checks the amount against the
 * limit and reformats it with thousands spacing. Pressing next runs the credit operation request
 * on a background task, and getResponse then moves through a success message, a card list reload
 * and a return to the credit main screen. A card picked in the bottom sheet comes back through
 * chosenCard and replaces the card number and balance used for the request and the balance check.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.credit.CreditMainFrament;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;

public class CreditOperationFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn, icon_view;
    private Button next_btn;
    private EditText et_amount;
    private TextView card_number, balance, available_amount, title;
    private LinearLayout chooseCardLayout;
    private TextInputLayout text_input_amount;
    /**
     * card_number_temp and balance_temp hold the raw card number and balance behind the formatted
     * text views. previousCleanString is the last amount the watcher reformatted, and oper_id is
     * taken from the activity's operation list when next is pressed.
     */
    private String card_number_temp = "", balance_temp = "", previousCleanString = "", oper_id = "", oper_type = "", loan_id = "";
    /**
     * The limit in whole units: init divides the raw argument by 100, so "250000" becomes 2500,
     * and the amount watcher compares every entry against it.
     */
    private BigDecimal max_amount_temp;

    /**
     * All arguments are stored as strings. max_amount is the raw limit that init scales down by
     * 100, and oper_type "2" or "1" selects both the operation and the screen title.
     */
    public static CreditOperationFragment newInstance(String max_amount, String oper_type, String loan_id) {
        Bundle args = new Bundle();
        CreditOperationFragment fragment = new CreditOperationFragment();
        args.putString("max_amount", max_amount);
        args.putString("oper_type", oper_type);
        args.putString("loan_id", loan_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_operation_fragment, container, false);
        init(view);

        return view;
    }

    @SuppressLint("SetTextI18n")
    private void init(View root) {
        back_btn = root.findViewById(R.id.back_btn);
        title = root.findViewById(R.id.title);
        next_btn = root.findViewById(R.id.next_btn);
        chooseCardLayout = root.findViewById(R.id.chooseCardLayout);
        balance = root.findViewById(R.id.balance_id);
        card_number = root.findViewById(R.id.card_number);
        available_amount = root.findViewById(R.id.full_amount_id);
        et_amount = root.findViewById(R.id.et_amount);
        text_input_amount = root.findViewById(R.id.text_input_amount);
        icon_view = root.findViewById(R.id.icon_view);

        // The default card is filled in before the buttons are wired, so the first request already
        // carries a card number when the card list is not empty.
        defValue();

        functionTextWatcher();

        // Any failure here, such as a missing or non-numeric max_amount, leaves a limit of zero,
        // and then every positive amount is rejected.
        try {

            String s = getArguments().getString("max_amount");
            max_amount_temp = new BigDecimal(s);

        } catch (Exception e) {
            max_amount_temp = new BigDecimal(0);
        }

        oper_type = getArguments().getString("oper_type");
        loan_id = getArguments().getString("loan_id");

        // Only "2" gets the pogash_btn title; every other type, including "1", shows the
        // vidacha_btn title.
        if (oper_type.equals("2")) {
            title.setText(getString(R.string.pogash_btn));
        } else {
            title.setText(getString(R.string.vidacha_btn));
        }

        // Dividing by 100 always gives a terminating decimal, so divide without a scale cannot
        // throw here; "150050" gives 1500.5.
        max_amount_temp = max_amount_temp.divide(new BigDecimal(100));
        available_amount.setText(activity.getDecimalFormattedString(max_amount_temp.toString()));

        back_btn.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);
        next_btn.setOnClickListener(this);
    }

    private void functionTextWatcher() {
        // Sets the starting button state, because the watcher below reacts only to later edits; an
        // empty field starts with next disabled.
        if (et_amount.getText().toString().isEmpty()) {
            next_btn.setEnabled(false);
            next_btn.setBackgroundResource(R.drawable.button_background_disable);
        } else {
            next_btn.setEnabled(true);
            next_btn.setBackgroundResource(R.drawable.button_background);
        }

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {

                    // Removes the spaces added by the formatter and turns a decimal comma into a
                    // dot, so "1 200,50" parses as 1200.50. With a limit of 1500 that keeps next
                    // enabled, while "1 600" shows the over-limit error.
                    String s1 = s.toString().replaceAll(" ", "").replace(",", ".");

                    BigDecimal b;
                    // Text that still does not parse, such as a lone dot, disables next and leaves
                    // the current error text as it is.
                    try {
                        b = new BigDecimal(s1);
                    } catch (NumberFormatException e) {
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.button_background_disable);
                        return;
                    }

                    // An amount equal to the limit is allowed. compareTo ignores scale, so 1500.00
                    // counts as equal to 1500.
                    if (max_amount_temp.compareTo(b) >= 0) {

                        text_input_amount.setError(null);
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.button_background);

                    } else {

                        text_input_amount.setError(getString(R.string.limit_over_title));
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.button_background_disable);
                    }

                } else {

                    next_btn.setEnabled(false);
                    next_btn.setBackgroundResource(R.drawable.button_background_disable);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    String str = s.toString();
                    String cleanString = activity.noSpaceNoComma(str);

                    // s.replace below fires the watcher again. On that pass the cleaned text
                    // equals previousCleanString, so this check stops an endless loop of rewrites.
                    if (!cleanString.equals(previousCleanString) && !cleanString.isEmpty()) {

                        previousCleanString = cleanString;
                        String formatted;

                        // Amounts with a fraction go through putMoneySpace. Whole numbers are
                        // parsed as a long and formatted by the activity, and fall back to
                        // putMoneySpace when they overflow a long.
                        if (cleanString.contains(".")) {
                            formatted = activity.putMoneySpace(cleanString);
                        } else {
                            try {
                                Long longval = Long.parseLong(cleanString);
                                formatted = activity.toString(longval);
                            } catch (NumberFormatException e) {
                                formatted = activity.putMoneySpace(cleanString);
                            }
                        }

                        s.replace(0, s.length(), formatted);
                        // Replacing the whole text moves the cursor, so it is put back at the end
                        // of the field.
                        et_amount.setSelection(et_amount.getText().length());
                    }
                }
            }
        });
    }

    private void defValue() {
        // With sumCards empty, the message asks the user to unblock a card if any card is blocked,
        // and otherwise to add one; the card fields keep their layout defaults.
        if (activity.sumCards.size() == 0) {
            if (activity.blockedHumoCards.size() > 0 || activity.blockedUzCards.size() > 0) {
                activity.showMessageNoTitleOk(getString(R.string.unlock_card));
            } else {
                activity.showMessageNoTitleOk(getString(R.string.add_sum_card));
            }
        } else {
            // The first entry of sumCards is the default card until the user picks another.
            card_number.setText(activity.formatCard(activity.sumCards.get(0).getCard_number()));
            card_number_temp = activity.sumCards.get(0).getCard_number();
            balance.setText(activity.getDecimalFormattedString(activity.sumCards.get(0).getSaldo()) + " " + getString(R.string.sum_text));
            balance_temp = activity.sumCards.get(0).getSaldo();

            // Card numbers starting with "9" get the ic_humo icon and all others the ic_uzcard
            // icon; chosenCard applies the same rule.
            if (card_number_temp.startsWith("9")) {
                icon_view.setImageResource(R.drawable.ic_humo);
            } else {
                icon_view.setImageResource(R.drawable.ic_uzcard);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_btn: {
                activity.onBackPressed();
                break;
            }
            case R.id.chooseCardLayout: {

                // The bottom sheet receives this fragment, so the chosen card comes back through
                // chosenCard.
                CardChooseBottomSheet cardChooseBottomSheet = CardChooseBottomSheet.newInstance("sum", "asaka");
                cardChooseBottomSheet.show(getChildFragmentManager(), cardChooseBottomSheet.getTag(), activity, CreditOperationFragment.this);

                break;
            }
            case R.id.next_btn: {

                // Type "2" takes its operation id from index 0 of the activity's operation list
                // and the amount must fit the card balance; type "1" uses index 1. Any other type
                // keeps the previous oper_id, which starts out empty.
                if (oper_type.equals("2")) {
                    oper_id = activity.getCreditOpeationsArrayList().get(0).getOper_id();
                    // checkBalance tests the field against balance_temp. When it fails, the
                    // not-enough-money error is set and no request is sent.
                    if (!activity.checkBalance(et_amount, balance_temp, text_input_amount)) {
                        text_input_amount.setError(getString(R.string.not_enough_money));
                        return;
                    }

                } else if (oper_type.equals("1")) {
                    oper_id = activity.getCreditOpeationsArrayList().get(1).getOper_id();
                }

                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // The 0 passed to response matches case 0 of getResponse, which shows the
                        // success message.
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION, 0));
                        // Sends the loan id, the operation id, the amount without its display
                        // spaces and the selected raw card number.
                        dbApi.executeMobileCreditOperations(loan_id, oper_id, et_amount.getText().toString().replaceAll(" ", ""), card_number_temp);
                    }
                });
                activity.customStaticAsyncTask.execute();

                break;
            }
        }
    }

    private void minusFromBalance() {
        BigDecimal sum = new BigDecimal(et_amount.getText().toString().replaceAll(" ", ""));
        BigDecimal remaining = new BigDecimal(balance_temp).subtract(sum);
        for (int i = 0; i < activity.accounts.size(); i++) {
            if (card_number_temp.equals(activity.accounts.get(i).getCard_number())) {
                activity.accounts.get(i).setSaldo(remaining.toString());
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void chosenCard(String undefinedCard, String balance, String fullExpire) {
        super.chosenCard(undefinedCard, balance, fullExpire);
        card_number.setText(activity.formatCard(undefinedCard));
        card_number_temp = undefinedCard;
        // The parameter named balance hides the TextView field of the same name, so the field is
        // reached through the qualified this.
        CreditOperationFragment.this.balance.setText(activity.getDecimalFormattedString(balance) + " " + getString(R.string.sum_text));
        balance_temp = balance;

        if (card_number_temp.startsWith("9")) {
            icon_view.setImageResource(R.drawable.ic_humo);
        } else {
            icon_view.setImageResource(R.drawable.ic_uzcard);
        }
    }

    @Override
    public void getResponse(int txt) {
        super.getResponse(txt);
        // The codes form a chain. Case 0 passes 1 to the success message, case 1 reloads the card
        // list with code 2 so balances are fresh, and case 2 replaces the content with the credit
        // main screen.
        switch (txt) {
            case 0: {
                activity.showMessageNoTitleOk(getString(R.string.successful), 1);
                break;
            }
            case 1: {

                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 2));
                        dbApi.getCardList();
                    }
                });
                activity.customStaticAsyncTask.execute();

                break;
            }
            case 2: {

                activity.switchContentMain(CreditMainFrament.newInstance());

                break;
            }
        }
    }
}
