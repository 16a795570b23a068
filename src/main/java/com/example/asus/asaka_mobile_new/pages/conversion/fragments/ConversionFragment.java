/*
 * Runs the conversion screen that moves money between a sum card and a dollar card. init binds the
 * views, fills both card slots from the activity's card lists through defValue, installs the
 * amount watcher and currency toggle, then requests rates asynchronously. Each request passes a
 * numeric type to activity.response, and getResponse dispatches on that number: 0 for rates, 1 for
 * a finished conversion, 2 for history and 3 for the card list. The shared fields first/second,
 * reverse and currency record which card is on top, which rate direction applies and which
 * currency the typed amount is in. calculate reads these fields together with rate_exchange to
 * fill the result labels, while the swap button, the card picker callback and the convert button
 * change or read the same state.
 */
package com.example.asus.asaka_mobile_new.pages.conversion.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.CurrencyConver;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.List;

public class ConversionFragment extends BaseFragment implements View.OnClickListener {
    private ImageView back_btn, history_btn, change_btn;
    /**
     * rate_exchange starts as "8300" and is replaced only by getConversionRates, so any
     * calculation before the rates response uses that value; the balance_*_temp strings hold the
     * raw balances of the two displayed cards, for swapping and for the balance check.
     */
    private String firstCard = "", secondCard = "", balance_first_temp = "", balance_second_temp = "", rate_exchange = "8300";
    /**
     * true means the typed amount is in dollars (toggle checked, labelled USD); false means it is
     * in sum.
     */
    private boolean currency = true;
    private LinearLayout firstLayout, secondLayout;
    private TextView cardfirst_name, cardfirst_number, cardsecond_name, cardsecond_number, currency_total, first_text, second_text, currency_rate, total_amount, take_amount;
    private EditText et_amount;
    private TextInputLayout text_input_amount;
    private Button convert_btn;
    private SwitchCompat currency_toggle;
    /**
     * Side labels handed to the card picker; a swap exchanges their values, so first equal to
     * "second" marks the dollar card as the one on top.
     */
    private String first = "first", second = "second";
    private String first_type = "sum";
    private String second_type = "usd";
    private List<CurrencyConver> currencyConvers;
    /**
     * true selects the 000→840 rate and false selects the 840→000 rate in getConversionRates.
     */
    private boolean reverse = true;
    /**
     * Set when the activity has no accounts, so the rates response knows to fetch the card list
     * and rerun defValue.
     */
    private boolean exist = false;
    /**
     * Last digits-only text the watcher handled; it stops the watcher's own s.replace from
     * reformatting the same value a second time.
     */
    private String previousCleanString = "";

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ConversionFragment newInstance() {
        Bundle args = new Bundle();
        ConversionFragment fragment = new ConversionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversion_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        back_btn = view.findViewById(R.id.back_btn);
        history_btn = view.findViewById(R.id.history_btn);
        change_btn = view.findViewById(R.id.change_btn);
        firstLayout = view.findViewById(R.id.firstLayout);
        secondLayout = view.findViewById(R.id.secondLayout);
        cardfirst_name = view.findViewById(R.id.cardfirst_name);
        cardfirst_number = view.findViewById(R.id.cardfirst_number);
        cardsecond_name = view.findViewById(R.id.cardsecond_name);
        cardsecond_number = view.findViewById(R.id.cardsecond_number);
        convert_btn = view.findViewById(R.id.convert_btn);
        currency_total = view.findViewById(R.id.currency);
        first_text = view.findViewById(R.id.first_text);
        second_text = view.findViewById(R.id.second_text);
        text_input_amount = view.findViewById(R.id.text_input_amount);
        et_amount = view.findViewById(R.id.et_amount);
        currency_toggle = view.findViewById(R.id.currency_toggle);
        currency_rate = view.findViewById(R.id.currency_rate);
        total_amount = view.findViewById(R.id.total_amount);
        take_amount = view.findViewById(R.id.take_amount);
        back_btn.setOnClickListener(this);
        history_btn.setOnClickListener(this);
        change_btn.setOnClickListener(this);
        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        convert_btn.setOnClickListener(this);
        defValue();
        functionTextWatcher();
        // The rates request is tagged 0, so its completion reaches getResponse case 0, which
        // applies the rate and, if exist is set, loads the cards.
        activity.progressVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(activity, activity.response(DB_TYPES.GET_CONVERSION_RATES, 0)).get_conversion_rates();
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Puts the first sum card on top and the first dollar card below, with their formatted numbers
     * and balances. With no accounts at all it only sets exist and leaves the card-list reload to
     * fill the slots. With accounts but one of the two lists empty, it shows the unlock-card
     * message if any blocked-card list is non-empty, and otherwise the conversion error message.
     */
    private void defValue() {
        if (activity.accounts.size() > 0) {
            if (activity.sumCards.size() > 0 && activity.visaCards.size() > 0) {
                cardfirst_number.setText(activity.format(activity.sumCards.get(0).getCard_number()));
                firstCard = activity.sumCards.get(0).getCard_number();
                cardfirst_name.setText(activity.getDecimalFormattedString(activity.sumCards.get(0).getSaldo()) + " " + getString(R.string.sum_text));
                balance_first_temp = activity.sumCards.get(0).getSaldo();
                cardsecond_number.setText(activity.format(activity.visaCards.get(0).getCard_number()));
                cardsecond_name.setText(activity.getDecimalFormattedString(activity.visaCards.get(0).getSaldo()) + " $");
                secondCard = activity.visaCards.get(0).getCard_number();
                balance_second_temp = activity.visaCards.get(0).getSaldo();
            } else {
                if (activity.blockedVisaCards.size() > 0 || activity.blockedUzCards.size() > 0 || activity.blockedHumoCards.size() > 0) {
                    activity.showMessageNoTitleOk(getString(R.string.unlock_card));
                } else if (activity.visaCards.size() == 0 || activity.sumCards.size() == 0) {
                    activity.showMessageNoTitleOk(getString(R.string.conversion_error_title));
                }
            }
        } else {
            exist = true;
        }
    }

    private void functionTextWatcher() {
        int width = currency_toggle.getWidth();
        // Pads the input layout on the right by dipToPixels of the toggle's width as read at this
        // moment.
        text_input_amount.setPadding(0, 0, activity.dipToPixels(width), 0);
        // Limits input to two decimal places and 20 characters.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(20)});
        et_amount.addTextChangedListener(new TextWatcher() {
            // Text of the most recent change, normalised here before it is passed to calculate.
            String amount = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears an earlier validation error as soon as anything is typed.
                if (s.toString().length() > 0) {
                    text_input_amount.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reformats the text with grouping and then recalculates. Because s.replace fires
                // this method again, the cleaned string is compared with previousCleanString and
                // the nested call returns early; that early return also skips calculate.
                if (!s.toString().isEmpty()) {
                    String cleanString = s.toString();
                    cleanString = activity.noSpaceNoComma(cleanString);
                    if (cleanString.equals(previousCleanString) || cleanString.isEmpty()) {
                        return;
                    }
                    previousCleanString = cleanString;
                    // Decimal input goes through putMoneySpace. Whole numbers are parsed as a long
                    // and formatted by activity.toString, and a 20-digit value too large for a
                    // long falls back to putMoneySpace.
                    if (cleanString.contains(".")) {
                        amount = activity.putMoneySpace(cleanString);
                    } else {
                        try {
                            Long parsed = Long.parseLong(cleanString);
                            amount = activity.toString(parsed);
                        } catch (NumberFormatException e) {
                            amount = activity.putMoneySpace(cleanString);
                        }
                    }
                    s.replace(0, s.length(), amount);
                    // Moves the cursor to the end, because the replacement can change the length.
                    et_amount.setSelection(et_amount.getText().length());
                } else {
                    amount = "";
                }
                // When the formatted text holds spaces, they are stripped and commas become dots
                // so BigDecimal can parse it, e.g. "12 500" becomes "12500".
                if (amount.contains(" ")) {
                    String[] raw = amount.split(" ");
                    StringBuilder builder = new StringBuilder();
                    for (String temp : raw) {
                        builder.append(temp);
                    }
                    amount = builder.toString();
                    amount = amount.replace(",", ".");
                }
                calculate(amount);
            }
        });
        currency_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing currency relabels the toggle and recalculates from the raw field text;
                // calculate itself removes spaces and turns commas into dots.
                if (isChecked) {
                    currency_toggle.setText("USD");
                } else {
                    currency_toggle.setText("UZS");
                }
                currency = isChecked;
                calculate(et_amount.getText().toString());
            }
        });
    }

    /**
     * In sum mode, with rate 8300 and 1000 typed: 1000×100 = 100000, which divided by 8300 with
     * ceiling to two places gives 12.05, cut to 12, then divided by 100 gives 0.12 dollars, and
     * the charge is 0.12×8300 = 996 sum. In dollar mode, 10 typed gives 83000 sum and take_amount
     * shows 10 $. An empty amount resets both labels to "0". Any exception, including division by
     * a rate of "0", is only logged and leaves the labels as they were.
     */
    private void calculate(String amount) {
        if (!amount.isEmpty()) {
            try {
                BigDecimal value = new BigDecimal(amount.replaceAll(" ", "").replace(",", "."));
                if (!currency) {
                    // Working in hundredths, scaling by 100 before the division and cutting off
                    // the quotient's fraction afterwards floors the dollar result to whole cents.
                    String total = value.multiply(new BigDecimal(100)).toString();
                    String result = new BigDecimal(total).divide(new BigDecimal(rate_exchange), 2, BigDecimal.ROUND_CEILING).toString();
                    if (result.contains(".")) {
                        result = result.substring(0, result.indexOf("."));
                    }
                    try {
                        // Dividing a whole cent count by 100 is exact, so no rounding mode is
                        // needed.
                        BigDecimal result_value = new BigDecimal(result).divide(new BigDecimal(100));
                        total_amount.setText(twoDigitsFormat(result_value.toString()));
                        take_amount.setText(activity.getDecimalFormattedString(calculateChargeAmount(result_value)) + " " + getString(R.string.sum_text));
                        currency_total.setText("$");
                    } catch (NumberFormatException e) {
                        Logger.writeLogError(e.getMessage() + ", 213, MyCustomEditTextListener");
                    }
                } else {
                    Logger.writeLog("else");
                    total_amount.setText(twoDigitsFormat(value.multiply(new BigDecimal(rate_exchange)).toString()));
                    currency_total.setText(getString(R.string.sum_text));
                    // The typed dollar amount is shown as entered, with spaces removed and commas
                    // turned into dots.
                    take_amount.setText(activity.getDecimalFormattedString(amount.replaceAll(" ", "").replace(",", ".")) + " $");
                }
            } catch (Exception e) {
                Logger.writeLogError("ConversionFragment " + e.getLocalizedMessage());
            }
        } else {
            total_amount.setText("0");
            take_amount.setText("0");
        }
    }

    /**
     * Turns commas into dots, parses the text as a double and formats it through
     * activity.toString; text that cannot be parsed throws NumberFormatException, which
     * calculate's outer catch logs.
     */
    private String twoDigitsFormat(String amount) {
        if (amount.contains(",")) {
            amount = amount.replaceAll(",", ".");
        }
        return activity.toString(Double.parseDouble(amount));
    }

    /**
     * Picks the rate for the current direction from the activity's loaded list: the first entry
     * from 000 to 840 when reverse is true, and the first from 840 to 000 otherwise. If no entry
     * matches, rate_exchange keeps its previous value; an empty list sets it to "0". In every case
     * the rate label is refreshed.
     */
    private void getConversionRates() {
        currencyConvers = activity.getCurrencyConvers();
        if (currencyConvers.size() > 0) {
            for (CurrencyConver conver : currencyConvers) {
                if (reverse) {
                    if (conver.getFrom_currency().equals("000") && conver.getTo_currency().equals("840")) {
                        rate_exchange = conver.getRate();
                        break;
                    }
                } else {
                    if (conver.getFrom_currency().equals("840") && conver.getTo_currency().equals("000")) {
                        rate_exchange = conver.getRate();
                        break;
                    }
                }
            }
        } else {
            rate_exchange = "0";
        }
        currency_rate.setText("1$ - " + rate_exchange + " " + getString(R.string.sum_text));
    }

    @Override
    public void onClick(View view) {
        // Every action below runs only while activity.isVisible() reports View.GONE.
        switch (view.getId()) {
            case R.id.back_btn:
                activity.hideKeyboard();
                activity.onBackPressed();
                break;
            case R.id.firstLayout:
                if (activity.isVisible() == View.GONE) {
                    // Opens the picker with the top slot's type and side label; chosenCard later
                    // compares the returned type with first to decide which slot to update.
                    CardChooseBottomSheet fragment;
                    fragment = CardChooseBottomSheet.newInstance(first_type, first);
                    fragment.show(getChildFragmentManager(), fragment.getTag(), activity, this);
                }
                break;
            case R.id.secondLayout:
                if (activity.isVisible() == View.GONE) {
                    CardChooseBottomSheet fragment;
                    fragment = CardChooseBottomSheet.newInstance(second_type, second);
                    fragment.show(getChildFragmentManager(), fragment.getTag(), activity, this);
                }
                break;
            case R.id.change_btn:
                if (activity.isVisible() == View.GONE) {
                    String first_temp;
                    // first equal to "first" means the sum card is on top. Both branches swap
                    // cards, balances and labels, then flip reverse, reload the rate for the new
                    // direction and recalculate the typed amount at it.
                    if (first.equals("first")) {
                        first = "second";
                        second = "first";
                        first_type = "usd";
                        second_type = "sum";
                        // first_temp and secondname_temp keep the old top card and balance while
                        // the top slot is overwritten.
                        first_temp = firstCard;
                        String secondname_temp = balance_first_temp;
                        cardfirst_number.setText(activity.format(secondCard));
                        firstCard = secondCard;
                        cardfirst_name.setText(activity.getDecimalFormattedString(balance_second_temp) + " $");
                        balance_first_temp = balance_second_temp;
                        cardsecond_number.setText(activity.format(first_temp));
                        cardsecond_name.setText(activity.getDecimalFormattedString(secondname_temp) + " " + getString(R.string.sum_text));
                        secondCard = first_temp;
                        balance_second_temp = secondname_temp;
                        first_text.setText(getString(R.string.currency_card_title));
                        second_text.setText(getString(R.string.sum_card_title));
                        reverse = false;
                    } else {
                        first = "first";
                        second = "second";
                        first_type = "sum";
                        second_type = "usd";
                        first_temp = firstCard;
                        String secondname_temp = balance_first_temp;
                        cardfirst_number.setText(activity.format(secondCard));
                        firstCard = secondCard;
                        cardfirst_name.setText(activity.getDecimalFormattedString(balance_second_temp) + " " + getString(R.string.sum_text));
                        balance_first_temp = balance_second_temp;
                        cardsecond_number.setText(activity.format(first_temp));
                        cardsecond_name.setText(activity.getDecimalFormattedString(secondname_temp) + " $");
                        secondCard = first_temp;
                        balance_second_temp = secondname_temp;
                        first_text.setText(getString(R.string.sum_card_title));
                        second_text.setText(getString(R.string.currency_card_title));
                        reverse = true;
                    }
                    getConversionRates();
                    calculate(et_amount.getText().toString());
                }
                break;
            case R.id.convert_btn:
                if (activity.isVisible() == View.GONE) {
                    // With the dollar card on top, the receiving card must start with "860013" or
                    // "9"; otherwise an error is shown and nothing is sent.
                    if (first.equals("second")) {
                        if (!secondCard.startsWith("860013") && !secondCard.startsWith("9")) {
                            activity.showMessage(getString(R.string.error_title), getString(R.string.error_conversion_reverse));
                            return;
                        }
                    }
                    // Continues only when activity.isEmpty returns true for the field, then
                    // rejects zero or negative amounts with the not-acceptable error.
                    if (activity.isEmpty(et_amount, text_input_amount)) {
                        if (new BigDecimal(et_amount.getText().toString().replaceAll(" ", "")).compareTo(new BigDecimal(0)) > 0) {
                            String maincurrency;
                            Double amount = Double.parseDouble(et_amount.getText().toString().replaceAll(" ", "").replace(",", "."));
                            // The currency code sent with the request follows the toggle: 840 for
                            // dollars and 000 for sum.
                            if (currency) {
                                maincurrency = "840";
                            } else {
                                maincurrency = "000";
                            }
                            // balance is the amount leaving the top card, in that card's currency,
                            // and is checked against balance_first_temp. With the dollar card on
                            // top it is the typed value in dollar mode or the computed dollar
                            // total in sum mode. With the sum card on top it is the computed sum
                            // total in dollar mode or the typed value in sum mode.
                            String balance;
                            if (first.equals("second")) {
                                if (currency) {
                                    balance = et_amount.getText().toString().replaceAll(" ", "");
                                } else {
                                    balance = total_amount.getText().toString().replaceAll(" ", "");
                                }
                            } else if (currency) {
                                balance = total_amount.getText().toString().replaceAll(" ", "");
                            } else {
                                balance = et_amount.getText().toString().replaceAll(" ", "");
                            }
                            if (activity.checkBalanceConversion(balance, balance_first_temp, text_input_amount)) {
                                activity.progressVisibility(View.VISIBLE);
                                // Copied into a local so the anonymous callback can capture it.
                                String finalMaincurrency = maincurrency;
                                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                    @Override
                                    public void AsyncCallFunction() {
                                        // Sends the typed amount, not the computed total, along
                                        // with the currency code; response type 1 leads to the
                                        // success page.
                                        new DbApi(activity, activity.response(DB_TYPES.EXECUTE_CONVERSION, 1)).execute_conversion(firstCard, secondCard, finalMaincurrency, amount);
                                    }
                                });
                                activity.customStaticAsyncTask.execute();
                            }
                        } else {
                            text_input_amount.setError(getString(R.string.not_acceptable));
                        }
                    }
                }
                break;
            case R.id.history_btn:
                if (activity.isVisible() == View.GONE) {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            // Its response, type 2, opens HistoryConversionFragment on the back
                            // stack.
                            new DbApi(activity, activity.response(DB_TYPES.GET_CONVERSION_HISTORIES, 2)).get_conversion_histories();
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
        }
    }

    @Override
    public void getResponse(int type) {
        super.getResponse(type);
        switch (type) {
            case 0:
                getConversionRates();
                // exist is cleared before the card list is requested, so the reload happens once;
                // the card-list response, type 3, reruns defValue to fill the slots.
                if (exist) {
                    exist = false;
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 3)).getCardList();
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            case 1:
                // The success page receives the amount field's formatted text.
                activity.switchContent(PaymentSuccessFragment.newInstance("conversion", et_amount.getText().toString()));
                break;
            case 2:
                activity.switchContentAddBackStack(HistoryConversionFragment.newInstance());
                break;
            case 3:
                defValue();
                break;
        }
    }

    @Override
    public void chosenCard(String card_number, String balance, String type) {
        super.chosenCard(card_number, balance, type);
        if (first.equals(type)) {
            cardfirst_number.setText(activity.format(card_number));
            firstCard = card_number;
            if (card_number.startsWith("8600") || card_number.startsWith("6262")) {
                cardfirst_name.setText(activity.getDecimalFormattedString(new BigDecimal(balance).toString()) + " " + getString(R.string.sum_text));
            } else {
                cardfirst_name.setText(activity.getDecimalFormattedString(new BigDecimal(balance).toString()) + " $");
            }
            balance_first_temp = balance;
        } else {
            cardsecond_number.setText(activity.format(card_number));
            secondCard = card_number;
            if (card_number.startsWith("8600") || card_number.startsWith("6262")) {
                cardsecond_name.setText(activity.getDecimalFormattedString(new BigDecimal(balance).toString()) + " " + getString(R.string.sum_text));
            } else {
                cardsecond_name.setText(activity.getDecimalFormattedString(new BigDecimal(balance).toString()) + " $");
            }
            balance_second_temp = balance;
        }
    }

    /**
     * Multiplies the dollar amount by the rate, reading commas as dots, and drops the fractional
     * part by cutting at the dot, so 0.12 at 8300 gives "996" from 996.00.
     */
    private String calculateChargeAmount(BigDecimal amount) {
        String d_amount = amount.multiply(new BigDecimal(rate_exchange.replace(",", "."))).toString();
        if (d_amount.contains(".")) {
            d_amount = d_amount.substring(0, d_amount.indexOf("."));
        }
        return d_amount;
    }
}
