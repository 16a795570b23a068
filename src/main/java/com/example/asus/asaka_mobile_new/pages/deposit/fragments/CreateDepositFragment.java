/*
 * Drives one screen for opening, re-opening or calculating a deposit from the deposit group the
 * activity holds at the index passed in `position`. The mode in the `type` argument sets the
 * labels, whether a paying card is preselected, and what the main button does. The group's deposit
 * types are flattened into parallel arrays of minimums, rates and terms; index 0 is shown first,
 * and `selected` moves every field to another index together. A text watcher checks the amount
 * against the current minimum, formats it with group spaces and enables or disables the button.
 * Each mode ends in a background request or dialog, and `getResponse` dispatches the numbered
 * follow-up steps.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.fragments;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.deposit.DepositMainFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositGroupType;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositType;
import com.example.asus.asaka_mobile_new.pages.deposit.bottomsheet.SurveyBottomSheet;
import com.example.asus.asaka_mobile_new.pages.start.fragments.OffertaFragment;
import com.example.asus.asaka_mobile_new.utils.GenerateAllDataCredit;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CreateDepositFragment extends BaseFragment implements View.OnClickListener, ChooseItemSpinnerInterface {
    /**
     * All view fields are bound in `init`, so no other method may run before `onCreateView`.
     */
    private ImageView back_btn, icon, icon_view;
    /**
     * `deposit_id` comes from the arguments and is sent only by the re-open request in
     * `getResponse`.
     */
    private String date_type = "", deposit_id = "";
    private TextView title, balance, card_number;
    private EditText deposit_term, et_amount, percent_txt;
    private TextInputLayout text_input_amount;
    private Button create_btn;
    /**
     * `card_number_temp` is the raw card number without display formatting. `balance_txt` is that
     * card's balance as text, and stays null until a card is set by `defValue` or `chosenCard`.
     * `total_amount` holds the current type's minimum, or "" when there is none.
     */
    private String type, card_number_temp,
            total_amount = "",
            balance_txt,
            deposit_type;
    private LinearLayout chooseCardLayout;
    /**
     * `selected` reads all three arrays with the same index, so each must line up entry for entry
     * with the group's deposit types.
     */
    private String[] minSums, percentage, period_months_max;
    /**
     * While true the term field reads as unlimited, and tapping it opens no picker.
     */
    private boolean bessrochniy = false;
    /**
     * `position` is the group index in the activity's list. `dep_pos` is the chosen deposit type
     * index, which stays 0 until `selected` runs.
     */
    private int position, dep_pos = 0;
    private DepositGroupType depositGroupType;

    /**
     * `init` recognises only "recreate", "calculator" and "create" for `type`; any other value
     * leaves the layout's default labels and preselects no card.
     */
    public static CreateDepositFragment newInstance(final String type, final String deposit_id, final int position) {
        final Bundle bundle = new Bundle();
        final CreateDepositFragment fragment = new CreateDepositFragment();
        bundle.putString("type", type);
        bundle.putString("deposit_id", deposit_id);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.create_deposit_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        title = view.findViewById(R.id.title);
        create_btn = view.findViewById(R.id.next_btn);
        chooseCardLayout = view.findViewById(R.id.chooseCardLayout);
        balance = view.findViewById(R.id.balance_id);
        card_number = view.findViewById(R.id.card_number);
        icon = view.findViewById(R.id.sum_icon);
        icon_view = view.findViewById(R.id.icon_view);
        deposit_term = view.findViewById(R.id.et_deposit_term);
        et_amount = view.findViewById(R.id.et_amount);
        percent_txt = view.findViewById(R.id.et_percent);
        text_input_amount = view.findViewById(R.id.text_input_amount);
        // The arguments are read without a null check, so the fragment must be built through
        // `newInstance`.
        type = getArguments().getString("type");
        deposit_id = getArguments().getString("deposit_id");
        position = getArguments().getInt("position");
        // The activity's group list must still contain an entry at `position`, or `get` throws.
        depositGroupType = activity.getDepositGroupTypes().get(position);
        // Re-open and create both preselect the first matching card through `defValue`. Calculator
        // skips it, so `balance_txt` stays null there and only calculation is possible.
        if (type.equals("recreate")) {
            title.setText(getString(R.string.recreate_deposit));
            create_btn.setText(getString(R.string.recreate_deposit));
            chooseCardLayout.setVisibility(View.GONE);
            defValue();
        }
        if (type.equals("calculator")) {
            title.setText(getString(R.string.calculate_btn_title));
            create_btn.setText(getString(R.string.calculate_btn_title));
            chooseCardLayout.setVisibility(View.GONE);
        }
        if (type.equals("create")) {
            title.setText(getString(R.string.create_deposit_title));
            create_btn.setText(getString(R.string.create_deposit_title));
            defValue();
        }
        final GenerateAllDataCredit credit = new GenerateAllDataCredit(activity, position, "deposit");

        // Minimums are copied straight from the deposit types, while rates and terms come from
        // `GenerateAllDataCredit` for the same group index.
        minSums = new String[depositGroupType.getDeposit_types().size()];
        percentage = credit.getPercentage();
        period_months_max = credit.getPeriod_months_max();

        for (int i = 0; i < depositGroupType.getDeposit_types().size(); i++) {
            minSums[i] = depositGroupType.getDeposit_types().get(i).getMin_sum();
        }

        // A minimum with no digits leaves `total_amount` as "", which turns the minimum check off.
        if (activity.stringContainsNumber(minSums[0])) {
            total_amount = minSums[0];
        }
        // Rates are shown with two decimals, e.g. "12.5" becomes "12.50"; extra places are rounded
        // half up, so 12.345 gives 12.35.
        if (percentage[0].contains(".")) {
            percent_txt.setText(new BigDecimal(percentage[0]).setScale(2, RoundingMode.HALF_UP).toString());
        } else {
            percent_txt.setText(percentage[0]);
        }
        // a term starting with "-1" means the deposit has no fixed term
        if (!period_months_max[0].startsWith("-1")) {
            deposit_term.setText(period_months_max[0]);
        } else {
            deposit_term.setText(getString(R.string.unlimited_title));
            bessrochniy = true;
        }
        // The first type is preset so that calculate or create works even when the user never
        // opens a picker.
        deposit_type = depositGroupType.getDeposit_types().get(0).getDeposit_type();

        // With only one rate the field is disabled, so its click listener never opens a rate list.
        if (percentage.length > 1) {
            percent_txt.setEnabled(true);
        } else {
            percent_txt.setEnabled(false);
        }
        functionTextWatcher();
        // The button starts disabled and is enabled only once the watcher accepts an amount.
        create_btn.setEnabled(false);
        create_btn.setBackgroundResource(R.drawable.button_background_disable);
        create_btn.setAllCaps(false);
        back_btn.setOnClickListener(this);
        create_btn.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);
        percent_txt.setOnClickListener(this);
        deposit_term.setOnClickListener(this);
    }

    /**
     * This holds the last formatted digits. It stops `afterTextChanged` from reacting again to the
     * text that its own `replace` writes back.
     */
    private String previousCleanString = "";

    private void functionTextWatcher() {
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!charSequence.toString().isEmpty()) {
                    // Spaces are stripped because the formatter below inserts them as group
                    // separators. For example, "1 500 000" is read as 1500000.
                    String amountText = charSequence.toString().replaceAll(" ", "");
                    // A leading dot gets a zero in front, so ".5" is parsed as 0.5.
                    BigDecimal valueOf = new BigDecimal(amountText.startsWith(".") ? "0" + amountText : amountText);
                    // total_amount stays empty when the chosen type's min_sum has no digits; the
                    // minimum check is then skipped and any amount is accepted.
                    if (!total_amount.isEmpty()) {
                        // With a minimum of 1000000, typing "500 000" gives 500000 < 1000000. The
                        // error then quotes the minimum, with the unit chosen by the group
                        // currency.
                        if (valueOf.compareTo(new BigDecimal(total_amount)) < 0) {
                            if (depositGroupType.getCurrency_name().equals("UZS")) {
                                text_input_amount.setError(getString(R.string.minimum_amount_title) + " " + activity.getDecimalFormattedString(total_amount) + " " + getString(R.string.sum_text));
                            } else {
                                text_input_amount.setError(getString(R.string.minimum_amount_title) + " " + activity.getDecimalFormattedString(total_amount) + " $");
                            }
                        } else if (valueOf.signum() == 0) {
                            text_input_amount.setError(getString(R.string.bigger_zero));
                        } else {
                            text_input_amount.setError(null);
                        }
                    } else {
                        text_input_amount.setError(null);
                    }
                }
                // The button mirrors the error state that was just set. Empty text always disables
                // it, since no validation ran above.
                if (charSequence.toString().length() > 0) {
                    if (text_input_amount.getError() != null) {
                        create_btn.setEnabled(false);
                        create_btn.setBackgroundResource(R.drawable.button_background_disable);
                    } else {
                        create_btn.setEnabled(true);
                        create_btn.setBackgroundResource(R.drawable.button_background);
                    }
                } else {
                    create_btn.setEnabled(false);
                    create_btn.setBackgroundResource(R.drawable.button_background_disable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    String s = editable.toString();
                    // Spaces and commas are removed first, so the comparison with
                    // `previousCleanString` works on bare digits.
                    String cleanString = activity.noSpaceNoComma(s);

                    if (!cleanString.equals(previousCleanString) && !cleanString.isEmpty()) {
                        previousCleanString = cleanString;
                        // Amounts with a decimal point are only spaced out. Whole amounts are
                        // parsed as `Long` and formatted by the activity.
                        if (cleanString.contains(".")) {
                            String beforeFormatting = activity.putMoneySpace(cleanString);
                            editable.replace(0, editable.length(), beforeFormatting);
                        } else {
                            String formatted;
                            try {
                                Long parsed = Long.parseLong(cleanString);
                                formatted = activity.toString(parsed);
                            } catch (NumberFormatException e) {
                                formatted = activity.putMoneySpace(cleanString);
                            }
                            editable.replace(0, editable.length(), formatted);
                        }
                        // Replacing the whole text would otherwise leave the cursor where it was,
                        // so it is moved to the end.
                        et_amount.setSelection(et_amount.getText().length());
                    }
                }
            }
        });
    }

    /**
     * Preselects the first card in the currency's list and records its number and balance for the
     * create check. With no usable card it only shows a message, chosen by whether blocked cards
     * exist, and `balance_txt` stays null.
     */
    private void defValue() {
        try {
            if (depositGroupType.getCurrency_name().equals("UZS")) {
                if (activity.sumCards.size() > 0) {
                    card_number.setText(activity.formatCard(activity.sumCards.get(0).getCard_number()));
                    card_number_temp = activity.sumCards.get(0).getCard_number();
                    balance.setText(activity.getDecimalFormattedString(activity.sumCards.get(0).getSaldo()) + " " + getString(R.string.sum_text));
                    balance_txt = activity.sumCards.get(0).getSaldo();
                    // For card numbers in the local currency, a leading "9" picks one icon and
                    // every other number picks the second.
                    if (card_number_temp.startsWith("9")) {
                        icon_view.setImageResource(R.drawable.ic_humo);
                    } else {
                        icon_view.setImageResource(R.drawable.ic_uzcard);
                    }
                } else {
                    if (activity.blockedHumoCards.size() > 0 || activity.blockedUzCards.size() > 0) {
                        activity.showMessageNoTitleOk(getString(R.string.unlock_card));
                    } else {
                        activity.showMessageNoTitleOk(getString(R.string.add_sum_card));
                    }
                }
            } else {
                if (activity.visaCards.size() > 0) {
                    card_number.setText(activity.formatCard(activity.visaCards.get(0).getCard_number()));
                    card_number_temp = activity.visaCards.get(0).getCard_number();
                    balance.setText(activity.getDecimalFormattedString(activity.visaCards.get(0).getSaldo()) + " $");
                    balance_txt = activity.visaCards.get(0).getSaldo();
                    // Foreign-currency cards get an icon from two fixed number prefixes, with a
                    // third icon as the default.
                    if (card_number_temp.startsWith("676662")) {
                        icon_view.setImageResource(R.drawable.ic_maestro_card);
                    } else if (card_number_temp.startsWith("518969")) {
                        icon_view.setImageResource(R.drawable.card_mastercard);
                    } else {
                        icon_view.setImageResource(R.drawable.ic_visa);
                    }
                } else {
                    if (activity.blockedVisaCards.size() > 0) {
                        activity.showMessageNoTitleOk(getString(R.string.unlock_card));
                    } else {
                        activity.showMessageNoTitleOk(getString(R.string.warning_visacard_not_exist));
                    }
                }
            }
        } catch (NullPointerException e) {
            // Code 7 is handled in `getResponse` by returning to the main deposit screen.
            activity.showMessageNoTitleOk(getString(R.string.error_system_try_again), 7);
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                activity.onBackPressed();
                break;
            }
            case R.id.chooseCardLayout: {
                // The card sheet is opened for "sum" or "usd" to match the group currency. Its
                // choice comes back through `chosenCard`.
                final CardChooseBottomSheet open = CardChooseBottomSheet.newInstance(depositGroupType.getCurrency_name().equals("UZS")?"sum":"usd", "asaka");
                open.show(getChildFragmentManager(), open.getTag(), activity, this);
                break;
            }
            case R.id.et_deposit_term: {
                // When the term is unlimited the tap is ignored, so no term list is offered.
                if (!bessrochniy) {
                    final List<String> list = new ArrayList<>();
                    for (int i = 0; i < period_months_max.length; i++) {
                        list.add(period_months_max[i]);
                    }
                    activity.setNeedUpdate(String.valueOf(position));
                    // The "deposit" key comes back as the `type` in `selected`, which takes its
                    // term branch. The rate sheet's "deposit_another" takes the other branch.
                    final CardChooseBottomSheet open = CardChooseBottomSheet.newInstance(getString(R.string.deposit_term_title), "deposit");
                    open.show(getChildFragmentManager(), open.getTag(), activity, this, list);
                }
                break;
            }
            case R.id.et_percent: {
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < percentage.length; i++) {
                    list.add(percentage[i]);
                }
                final CardChooseBottomSheet open = CardChooseBottomSheet.newInstance(getString(R.string.percent_txt_title), "deposit_another");
                open.show(getChildFragmentManager(), open.getTag(), activity, this, list);
                break;
            }
            case R.id.next_btn: {
                if (type.equals("create")) {
                        // Creating needs a selected card whose balance covers the amount. For
                        // example, an amount of 1 500 000 against a balance of 1000000 sets the
                        // "not enough money" error. Otherwise the survey sheet opens for the group
                        // name and the type at `dep_pos`.
                        if (balance_txt == null || new BigDecimal(et_amount.getText().toString().replaceAll(" ", "")).compareTo(new BigDecimal(balance_txt)) > 0) {
                            text_input_amount.setError(getString(R.string.not_enough_money));
                        } else {
                            SurveyBottomSheet openSheet = SurveyBottomSheet.newInstance(depositGroupType.getName(), depositGroupType.getDeposit_types().get(dep_pos).getDeposit_type());
                            openSheet.show(getChildFragmentManager(), openSheet.getTag(), activity, this);
                        }
                }
                if (type.equals("recreate")) {
                    // The code 0 sent with this question matches case 0 in `getResponse`, which
                    // sends the re-open request.
                    activity.showMessageNoTitle(getString(R.string.warning_questiondeposit_recreate), 0);
                }
                if (type.equals("calculator")) {
                    activity.progressVisibility(View.VISIBLE);
                    // The request runs on the shared async task stored on the activity, with the
                    // progress indicator shown first. The amount is sent without its display
                    // spaces.
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            // The 5 passed here matches case 5 in `getResponse`, which opens the
                            // deposit detail screen.
                            final DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CALC_DEPOSITE, 5));
                            dbApi.calculateDeposite(deposit_type, et_amount.getText().toString().replaceAll(" ", ""));
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            }
        }
    }

    /**
     * Both pickers share one index space, so the chosen `position` becomes `dep_pos` and drives
     * the term, rate, deposit type and minimum together.
     */
    @Override
    public void selected(final String item, final String type, final int position) {
        dep_pos = position;
        if (type.equals("deposit")) {
            // A term with no digits, or one starting with "-1", is shown as unlimited and sets the
            // flag that blocks the term picker.
            if (activity.stringContainsNumber(item) && !item.startsWith("-1")) {
                deposit_term.setText(item);
                bessrochniy = false;
            } else {
                deposit_term.setText(getString(R.string.unlimited_title));
                bessrochniy = true;
            }
            // Choosing a term also shows the rate at the same index, rounded to two places when it
            // has a decimal point.
            if (percentage[position].contains(".")) {
                percent_txt.setText(new BigDecimal(percentage[position]).setScale(2, RoundingMode.HALF_UP).toString());
            } else {
                percent_txt.setText(percentage[position]);
            }
        } else {
            if (item.contains(".")) {
                percent_txt.setText(new BigDecimal(item).setScale(2, RoundingMode.HALF_UP).toString());
            } else {
                percent_txt.setText(item);
            }
            // Choosing a rate likewise sets the term at the same index, using the same unlimited
            // rule as the term branch.
            if (activity.stringContainsNumber(period_months_max[position]) && !period_months_max[position].startsWith("-1")) {
                deposit_term.setText(period_months_max[position]);
                bessrochniy = false;
            } else {
                deposit_term.setText(getString(R.string.unlimited_title));
                bessrochniy = true;
            }
        }
        deposit_type = depositGroupType.getDeposit_types().get(position).getDeposit_type();
        // The minimum is reset for the new type, and a minimum with no digits again clears it.
        total_amount = activity.stringContainsNumber(minSums[position]) ? minSums[position] : "";
        // An amount typed before the choice is checked again against the chosen type's minimum.
        et_amount.setText(et_amount.getText());
        // Writing the text back re-runs the watcher, so the cursor is moved back to the end
        // afterwards.
        et_amount.setSelection(et_amount.getText().length());
    }

    /**
     * Stores the raw number and balance that the create check and the create request read later,
     * and shows the balance with the group's currency unit.
     */
    @Override
    public void chosenCard(final String cardNumber, final String balance, final String typeKey) {
        super.chosenCard(cardNumber, balance, typeKey);
        card_number.setText(activity.formatCard(cardNumber));
        this.card_number_temp = cardNumber;
        this.balance_txt = balance;
        if (depositGroupType.getCurrency_name().equals("UZS")) {
            this.balance.setText(activity.getDecimalFormattedString(balance) + " " + getString(R.string.sum_text));
        } else {
            this.balance.setText(activity.getDecimalFormattedString(balance) + " $");
        }
        // The icon checks run in a fixed order: the two fixed prefixes first, then a leading "9",
        // then the group currency.
        if (card_number_temp.startsWith("676662")) {
            icon_view.setImageResource(R.drawable.ic_maestro_card);
        } else if (card_number_temp.startsWith("518969")) {
            icon_view.setImageResource(R.drawable.card_mastercard);
        } else {
            if (card_number_temp.startsWith("9")) {
                icon_view.setImageResource(R.drawable.ic_humo);
            } else if (depositGroupType.getCurrency_name().equals("UZS")) {
                icon_view.setImageResource(R.drawable.ic_uzcard);
            } else {
                icon_view.setImageResource(R.drawable.ic_visa);
            }
        }
    }

    /**
     * Several codes here match numbers this fragment passes to the activity: 0 with the re-open
     * question, 1, 3 and 5 with requests, and 7 with the system error. Each case either starts the
     * next request or changes screens.
     */
    @Override
    public void getResponse(final int type) {
        super.getResponse(type);
        switch (type) {
            // This sends the re-open request for `deposit_id` under the currently chosen deposit
            // type.
            case 0: {
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        final DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.RECREATE_DEPOSIT, 3));
                        dbApi.recreateDeposit(deposit_id, deposit_type);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            }
            case 1: {
                // The success message carries code 2, and case 2 reloads the card list.
                activity.showMessageNoTitleOk(getString(R.string.deposit_success_message), 2);
                break;
            }
            case 2: {
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        final DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 3));
                        dbApi.getCardList();
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            }
            // These codes all return to the main deposit screen, replacing the current content.
            case 3:
            case 4:
            case 7: {
                activity.switchContentMain(DepositMainFragment.newInstance());
                break;
            }
            case 5: {
                // Opens the detail screen on the back stack for the activity's current level
                // position.
                activity.switchContentAddBackStack(DepositDetailFragment.newInstance(activity.getLevel_position(), 1000));
                break;
            }
            case 6: {
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // This sends the create request with the chosen type, the raw card number
                        // and the amount without spaces. The 1 matches case 1 here, which shows
                        // the success message.
                        final DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CREATE_DEPOSIT, 1));
                        dbApi.createDeposit(deposit_type, card_number_temp, et_amount.getText().toString().replaceAll(" ", ""));
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            }
            case 8: {
                // The offer screen key is built from the current deposit type, so it follows the
                // latest choice in `selected`.
                activity.switchContentAddBackStack(OffertaFragment.newInstance("deposit", "deposit_"+deposit_type));
                break;
            }
        }
    }
}
