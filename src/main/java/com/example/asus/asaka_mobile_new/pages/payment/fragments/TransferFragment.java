/*
 * Runs the card-to-card transfer screen: the user picks a sender card, enters a 16-digit receiver
 * card, gets transfer details from the server, types an amount, and then either pays or saves the
 * transfer as a payment template. The "type" argument picks the mode: "save" and "edit" save a
 * template, "saved" and "edit" prefill from a template, "usd" uses dollar cards, and "humo" or
 * anything else uses sum cards. Each DbApi request runs through activity.customStaticAsyncTask
 * with a number that matches a case in getResponse, and that case starts the next step. The amount
 * watcher keeps commission_txt as the fee-inclusive total, which checkBalance and the success
 * screen read back.
 */
package com.example.asus.asaka_mobile_new.pages.payment.fragments;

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
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.payment.adapter.SpinnerSheetAdapter;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.P2PInfo;
import com.example.asus.asaka_mobile_new.pages.template.TemplateMainFragment;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Handles clicks on the back, card-choice, available-banks and transfer views itself, and gets
 * receiver picks and history deletions from CardChooseBottomSheet through
 * ChooseItemSpinnerInterface.
 */
public class TransferFragment extends BaseFragment implements View.OnClickListener, ChooseItemSpinnerInterface {
    private ImageView back_btn, available_btn, drop, drowp_down;
    private TextView balance, card_number_txt, commission_txt,
            fio_id, limit_id, interbank_id, percent_id, currency_txt;
    private LinearLayout info_layout;
    private Button transfer_btn;
    private LinearLayout chooseCardLayout;
    /**
     * card_number_temp is the sender card used in every request and template, balance_txt is its
     * unformatted balance string parsed by checkBalance, and type is the mode read once from the
     * arguments.
     */
    private String card_number_temp, balance_txt, type;
    private MaskEditText et_card_number;
    private EditText et_amount;
    private LinearLayout amount_layout;
    private TextInputLayout text_input_amount;
    /**
     * Fee percentage parsed from P2PInfo in function(); the amount watcher adds this share of the
     * amount to get the total, and it stays 0 until a valid percent is parsed.
     */
    private double percent = 0;
    /**
     * Prefilled amount from the arguments in "edit" or "saved" mode; function() copies it into
     * et_amount once the receiver info arrives.
     */
    private String amount = "";
    /**
     * Receiver card from the arguments, used only to prefill et_card_number; checkCards and
     * chosenCard take a parameter of the same name that hides this field.
     */
    private String card_number;
    private boolean condition = true;
    /**
     * Set when no sender card could be chosen; response 7 then fetches the card list, and response
     * 8 clears it and picks a default card again.
     */
    private boolean empty = false;
    private ArrayList<KeyValue> templateKeyValues;
    /**
     * Last amount digits written back by the amount watcher, which lets the watcher skip its own
     * replace() call.
     */
    private String previousCleanString = "";
    /**
     * Adapter and row kept by deleteItem so that response 9 can remove the same row after the
     * server confirms the deletion.
     */
    private SpinnerSheetAdapter sheetAdapter;
    private int sheetPosition = 0;

    public TransferFragment() {
    }

    /**
     * Plain mode with no prefill; "card_number", "amount" and "temp_id" stay absent from the
     * arguments.
     */
    public static TransferFragment newInstance(String type) {
        Bundle args = new Bundle();
        TransferFragment fragment = new TransferFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the receiver card and amount that functionTextWatcher reads back in "edit" or "saved"
     * mode.
     */
    public static TransferFragment newInstance(String type, String card_number, String amount) {
        Bundle args = new Bundle();
        TransferFragment fragment = new TransferFragment();
        args.putString("type", type);
        args.putString("amount", amount);
        args.putString("card_number", card_number);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also carries temp_id, which response 1 in "edit" mode reads to delete the old template after
     * the new one is saved.
     */
    public static TransferFragment newInstance(String type, String card_number, String amount, String temp_id) {
        Bundle args = new Bundle();
        TransferFragment fragment = new TransferFragment();
        args.putString("type", type);
        args.putString("amount", amount);
        args.putString("card_number", card_number);
        args.putString("temp_id", temp_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.transfer_new_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        available_btn = view.findViewById(R.id.available_btn);
        transfer_btn = view.findViewById(R.id.transfer_btn);
        chooseCardLayout = view.findViewById(R.id.chooseCardLayout);
        balance = view.findViewById(R.id.balance_id);
        card_number_txt = view.findViewById(R.id.card_number);
        et_card_number = view.findViewById(R.id.receiver_card);
        et_amount = view.findViewById(R.id.et_amount);
        commission_txt = view.findViewById(R.id.full_amount_id);
        amount_layout = view.findViewById(R.id.amount_layout);
        text_input_amount = view.findViewById(R.id.text_input_amount);
        drop = view.findViewById(R.id.drop);
        drowp_down = view.findViewById(R.id.dropdown);

        info_layout = view.findViewById(R.id.info_layout);
        fio_id = view.findViewById(R.id.fio_id);
        limit_id = view.findViewById(R.id.limit_id);
        interbank_id = view.findViewById(R.id.interbank_id);
        percent_id = view.findViewById(R.id.percent_id);
        currency_txt = view.findViewById(R.id.currency_txt);

        // Needs arguments from one of the newInstance overloads; a missing bundle or type makes
        // this line and the many type.equals checks throw.
        type = getArguments().getString("type");

        // In these two modes the bottom button saves a template instead of paying, as the
        // transfer_btn case in onClick shows.
        if (type.equals("save") || type.equals("edit"))
            transfer_btn.setText(getString(R.string.save_title));

        // Dollar transfers hide the available-banks link and show "$" as the amount currency.
        if (type.equals("usd")) {
            available_btn.setVisibility(View.GONE);
            currency_txt.setText("$");
        }

        // Takes the sender from the template's CARD_NUMBER parameter; if no entry matches, an
        // empty string is looked up and the sender fields stay unset.
        if (type.equals("saved") || type.equals("edit")) {
            String cardNumber = "";
            for (KeyValue keyValue : activity.getTemplatePaymentParams()) {
                if (keyValue.getKey().equals("CARD_NUMBER")) {
                    cardNumber = keyValue.getValue();
                    break;
                }
            }
            getDataByCardNumber(cardNumber);
        } else
            defValue();
        // Runs after the sender is chosen because the "edit"/"saved" branch inside sends
        // card_number_temp with its operation-info request.
        functionTextWatcher();

        transfer_btn.setAllCaps(false);

        back_btn.setOnClickListener(this);
        transfer_btn.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);

        available_btn.setOnClickListener(this);

        // Starts the start-up chain: history (6), then available banks (7), then the card list (8)
        // only when no sender card was found.
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_P2P_HISTORY, 6));
                dbApi.getp2pHistory(type);
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    private void functionTextWatcher() {
        // Puts the cursor after any text already in the receiver field.
        et_card_number.setSelection(et_card_number.getText().length());

        // The receiver text is set before its TextWatcher is attached, so the watcher does not
        // fire here; the operation-info request is therefore sent directly and answered through
        // response 0.
        if (type.equals("edit") || type.equals("saved")) {
            card_number = getArguments().getString("card_number");
            amount = getArguments().getString("amount");
            et_card_number.setText(card_number);
            et_card_number.setSelection(et_card_number.getText().length());
            activity.progressVisibility(View.VISIBLE);
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                    true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_OPERATION_INFO, 0));
                    dbApi.getOperationInfo("CARD_TO_CARD", et_card_number.getRawText(), card_number_temp);
                }
            });
            activity.customStaticAsyncTask.execute();
        }

        // Keeps at most two digits after the decimal point and 24 characters in all, spaces
        // included.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(24)});

        et_card_number.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the card once the unmasked number reaches 16 digits, and only while
                // activity.isVisible() returns View.GONE.
                if (et_card_number.getRawText().length() == 16) {
                    if (activity.isVisible() == View.GONE)
                        checkCards(card_number_temp);
                } else {
                    // Any other length hides the amount, info and button until a full number is
                    // entered again.
                    amount_layout.setVisibility(View.GONE);
                    info_layout.setVisibility(View.GONE);
                    transfer_btn.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Прослушиватель события щелчка
        drowp_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of past receivers, or shows a prompt if the user has none and no
                // second own card of the matching currency.
                if (activity.isVisible() == View.GONE) {
                    if (type.equals("usd")) {
                        if (activity.getTransferedCard().size() > 0 || activity.visaCards.size() > 1) {
                            CardChooseBottomSheet cardChooseBottomSheet = CardChooseBottomSheet.newInstance("transferusd", getString(R.string.transfered_clients_title));
                            cardChooseBottomSheet.show(getChildFragmentManager(), cardChooseBottomSheet.getTag(), activity, TransferFragment.this, activity.getTransferedCard());
                        } else
                            activity.showMessageNoTitleOk(getString(R.string.make_p2p_title), -1);
                    } else {
                        if (activity.getTransferedCard().size() > 0 || activity.sumCards.size() > 1) {
                            CardChooseBottomSheet cardChooseBottomSheet = CardChooseBottomSheet.newInstance("transfer", getString(R.string.transfered_clients_title));
                            cardChooseBottomSheet.show(getChildFragmentManager(), cardChooseBottomSheet.getTag(), activity, TransferFragment.this, activity.getTransferedCard());
                        } else
                            activity.showMessageNoTitleOk(getString(R.string.make_p2p_title), -1);
                    }
                }
            }
        });

        // amount
        et_amount.addTextChangedListener(new TextWatcher() {
            // The button is enabled on any non-empty amount; limits and balance are checked only
            // on tap, in checkBalance.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    text_input_amount.setError(null);
                    transfer_btn.setBackgroundResource(R.drawable.button_background);
                    transfer_btn.setEnabled(true);
                } else {
                    transfer_btn.setBackgroundResource(R.drawable.button_background_disable);
                    transfer_btn.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // The total stays 0.0 unless a formatted value is produced; on empty text the
                // method returns without touching commission_txt.
                Double commission = 0.0;
                if (!s.toString().isEmpty()) {
                    String formatedValue, current = s.toString();
                    String cleanString = activity.noSpaceNoComma(current);

                    // s.replace below fires this watcher again; the second pass sees the same
                    // cleaned digits and returns, which stops endless recursion.
                    if (cleanString.equals(previousCleanString) || cleanString.isEmpty()) {
                        return;
                    }
                    previousCleanString = cleanString;
                    // Decimal input goes through putMoneySpace, while whole numbers are parsed as
                    // a Long and formatted by activity.toString.
                    if (cleanString.contains(".")) {
                        formatedValue = activity.putMoneySpace(cleanString);
                    } else {
                        try {
                            Long parsed = Long.parseLong(cleanString);
                            formatedValue = activity.toString(parsed);
                        } catch (NumberFormatException e) {
                            formatedValue = activity.putMoneySpace(cleanString);
                        }
                    }
                    // Replaces the whole text with the formatted form and moves the cursor to the
                    // end, because the length and spacing may have changed.
                    s.replace(0, s.length(), formatedValue);
                    et_amount.setSelection(et_amount.getText().length());
                    if (!formatedValue.isEmpty()) {
                        // Total = amount × percent / 100 + amount, with spaces removed before
                        // parsing; for example, an amount of 1000 with percent 0.5 gives 1000 ×
                        // 0.005 + 1000 = 1005.
                        commission = Double.parseDouble(formatedValue.replaceAll(" ", "")) * (percent / 100) + Double.parseDouble(formatedValue.replaceAll(" ", ""));
                    }
                    commission_txt.setText(activity.toString(commission));
                }
            }
        });
    }

    private void checkCards(String card_number) {
        // Compares against the parameter, so chosenCard can check a newly picked sender before
        // card_number_temp is updated.
        if (et_card_number.getRawText().equals(card_number)) {
            activity.showMessageNoTitleOk(getString(R.string.error_transfer_same_card), 4);
        } else if (checkAvailableBank() && !type.equals("usd")) {
            if (condition) {
                condition = false;
                activity.showMessageNoTitleOk(getString(R.string.not_available_bank), 4);
            }
        } else {
            activity.progressVisibility(View.VISIBLE);
            // Reads the receiver number now, so the request sends the value that passed the checks
            // above.
            String card = et_card_number.getRawText();
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                    true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_OPERATION_INFO, 0));
                    dbApi.getOperationInfo("CARD_TO_CARD", card, card_number);
                }
            });
            activity.customStaticAsyncTask.execute();
        }
    }

    @Override
    public void chosenCard(String card_number, String balance, String currency_text) {
        super.chosenCard(card_number, balance, currency_text);
        if (!et_card_number.getText().toString().isEmpty())
            checkCards(card_number);

        card_number_txt.setText(activity.formatCard(card_number));
        this.card_number_temp = card_number;
        balance_txt = balance;

        // The balance label uses "$" in usd mode and the sum text in every other mode.
        if (type.equals("usd"))
            this.balance.setText(activity.getDecimalFormattedString(balance) + " $");
        else
            this.balance.setText(activity.getDecimalFormattedString(balance) + " " + getString(R.string.sum_text));
        activity.setFio(card_number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.hideKeyboard();
                activity.onBackPressed();
                break;

            case R.id.chooseCardLayout:
                if (activity.isVisible() == View.GONE) {
                    CardChooseBottomSheet cardChooseBottomSheet = CardChooseBottomSheet.newInstance(
                            !type.equals("usd") ? "sum" : "usd",
                            "first");
                    cardChooseBottomSheet.show(getChildFragmentManager(), cardChooseBottomSheet.getTag(), activity, this);
                }
                break;

            case R.id.available_btn:
                activity.hideKeyboard();
                activity.switchContentAddBackStack(AvailableTransferFragment.newInstance());
                break;

            case R.id.transfer_btn:
                // Works only while activity.isVisible() returns View.GONE; both branches send the
                // same three-entry list, which is also stored on the activity.
                if (activity.isVisible() == View.GONE) {
                    templateKeyValues = new ArrayList<>();
                    // The list order is fixed: sender CARD_NUMBER, then CARD_RECEIVER, then
                    // AMOUNT, all at level "1".
                    KeyValue kv = new KeyValue();
                    kv.setKey("CARD_NUMBER");
                    kv.setValue(card_number_temp);
                    kv.setLevel_position("1");
                    templateKeyValues.add(kv);
                    for (int i = 0; i < 2; i++) {
                        KeyValue kv1 = new KeyValue();
                        if (i == 0) {
                            kv1.setKey("CARD_RECEIVER");
                            kv1.setValue(et_card_number.getRawText());
                            kv1.setLevel_position("1");
                        } else {
                            kv1.setKey("AMOUNT");
                            // Sends the amount as typed without its spaces, so it does not include
                            // the fee; the fee-inclusive total is checked only in checkBalance.
                            kv1.setValue(et_amount.getText().toString().replaceAll(" ", ""));
                            kv1.setLevel_position("1");
                        }
                        templateKeyValues.add(kv1);
                    }
                    activity.setKeyValueList(templateKeyValues);
                    // "save" and "edit" store a template (response 1); every other mode, "saved"
                    // included, creates the payment (response 3) after checkBalance passes.
                    if (type.equals("save") || type.equals("edit")) {
                        // Stores "formatted receiver/formatted amount", which is then passed as
                        // the template name to savePaymentTemplate.
                        activity.setNeedUpdate(et_card_number.getText().toString() + "/" + et_amount.getText().toString());
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                                true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.SAVE_PAYMENT_TEMPLATE, 1));
                                dbApi.savePaymentTemplate(-1, "CARD_TO_CARD", activity.getNeedUpdate(),
                                        templateKeyValues, "D", "N");
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                    } else {
                        if (checkBalance()) {
                            activity.progressVisibility(View.VISIBLE);
                            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                                    true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                @Override
                                public void AsyncCallFunction() {
                                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CREAT_PAYMENT, 3));
                                    dbApi.createPayment(-1, templateKeyValues, "", "");
                                }
                            });
                            activity.customStaticAsyncTask.execute();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks the fee-inclusive total against a minimum, the P2P limit and the sender balance; all
     * three checks run, and any failure returns false. For example, a total of 400 in sum mode is
     * below 500 and sets the minimum error, and a total of 1005 against a balance of 1000 shows
     * the balance message.
     */
    private boolean checkBalance() {
        boolean boo = true;
        // Needs balance_txt to be set by defValue, chosenCard or getDataByCardNumber, and P2PInfo
        // to be loaded.
        BigDecimal bigDecimal_balance = new BigDecimal(balance_txt);

        BigDecimal bigDecimal_limit = new BigDecimal(activity.getP2PInfo().getLimit());
        // The minimum is 500 in sum and 1 in dollars.
        String message_sum = "500", message_sum_title;
        if (type.equals("usd")) {
            message_sum = "1";
            message_sum_title = "$";
        } else
            message_sum_title = getString(R.string.sum_text);
        BigDecimal bigDecimal_500 = new BigDecimal(message_sum);
        // Turns the displayed total back into a number by removing spaces and changing a comma to
        // a decimal point.
        BigDecimal bigDecimal_commission = new BigDecimal(commission_txt.getText().toString().replaceAll(" ", "").replaceAll(",", "."));

        if (bigDecimal_commission.compareTo(bigDecimal_500) < 0) {
            text_input_amount.setError(getString(R.string.minimum_amount_title) + " " + message_sum + " " + message_sum_title);
            boo = false;
        }
        if (bigDecimal_commission.compareTo(bigDecimal_limit) > 0) {
            text_input_amount.setError(getString(R.string.available_amount_title) + " " + activity.getP2PInfo().getLimit() + " " + message_sum_title);
            boo = false;
        }

        if (bigDecimal_balance.compareTo(bigDecimal_commission) < 0) {
            activity.showMessageNoTitleOk(getString(R.string.info_balance_message), 100);
            boo = false;
        }

        return boo;
    }

    /**
     * Picks the first card of the mode's list as sender: visaCards for usd, humoCards for "humo",
     * and uzCards otherwise. The chooser arrow is enabled only when more than one card exists, and
     * empty is set when the accounts or the chosen list are empty.
     */
    private void defValue() {
        if (type.equals("usd")) {
            if (activity.accounts.size() > 0 && activity.visaCards.size() > 0) {
                card_number_txt.setText(activity.formatCard(activity.visaCards.get(0).getCard_number()));
                card_number_temp = activity.visaCards.get(0).getCard_number();
                balance.setText(activity.getDecimalFormattedString(activity.visaCards.get(0).getSaldo()) + " $");
                balance_txt = activity.visaCards.get(0).getSaldo();
                activity.setFio(card_number_temp);
                if (activity.visaCards.size() > 1) {
                    drop.setVisibility(View.VISIBLE);
                    chooseCardLayout.setEnabled(true);
                } else {
                    drop.setVisibility(View.GONE);
                    chooseCardLayout.setEnabled(false);
                }
            } else
                empty = true;
        } else {
            // Only the list matching the type must be non-empty, but the arrow check below counts
            // sumCards.
            if (activity.accounts.size() > 0 && (type.equals("humo") ? activity.humoCards : activity.uzCards).size() > 0) {
                if (type.equals("humo")) {
                    card_number_txt.setText(activity.formatCard(activity.humoCards.get(0).getCard_number()));
                    card_number_temp = activity.humoCards.get(0).getCard_number();
                    balance.setText(activity.getDecimalFormattedString(activity.humoCards.get(0).getSaldo()) + " " + getString(R.string.sum_text));
                    balance_txt = activity.humoCards.get(0).getSaldo();
                } else {
                    card_number_txt.setText(activity.formatCard(activity.uzCards.get(0).getCard_number()));
                    card_number_temp = activity.uzCards.get(0).getCard_number();
                    balance.setText(activity.getDecimalFormattedString(activity.uzCards.get(0).getSaldo()) + " " + getString(R.string.sum_text));
                    balance_txt = activity.uzCards.get(0).getSaldo();
                }
                activity.setFio(card_number_temp);
                if (activity.sumCards.size() > 1) {
                    drop.setVisibility(View.VISIBLE);
                    chooseCardLayout.setEnabled(true);
                } else {
                    drop.setVisibility(View.GONE);
                    chooseCardLayout.setEnabled(false);
                }
            } else
                empty = true;
        }
    }

    private boolean checkAvailableBank() {
        return false;
    }

    @Override
    public void getResponse(int what) {
        super.getResponse(what);
        // Each case matches the number given to activity.response for a request in this fragment,
        // or passed to showMessageNoTitleOk.
        switch (what) {
            case 0:
                // Operation info for the receiver has arrived; function() shows it or asks again
                // if it is still missing.
                function();
                break;
            case 9:
                // The server confirmed a history deletion; the row saved by deleteItem is removed
                // from the sheet's adapter.
                sheetAdapter.getList().remove(sheetPosition);
                sheetAdapter.notifyDataSetChanged();
                break;
            case 6:
                // History loaded; next load the banks available for P2P, answered as 7.
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                        true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_P2P_AVAILABLE_BANKS, 7));
                        dbApi.getP2pAvailableBanks();
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case 7: {
                // The card list is fetched only when no sender card could be chosen at start-up.
                if (empty) {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                            true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 8));
                            dbApi.getCardList();
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            }
            case 8: {
                // After the card list reloads, default sender selection runs again.
                empty = false;
                defValue();
                break;
            }
            case 1: {
                // In "edit" mode the old template is deleted after the new one is saved, so only
                // one copy remains; both branches end in case 2.
                if (type.equals("edit")) {
                    final String temp_id = getArguments().getString("temp_id");
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                            true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi db = new DbApi(activity, activity.response(DB_TYPES.DELETE_PAYMENT_TEMPLATE, 2));
                            db.deletePaymentTemplate(temp_id);
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                } else {
                    // The success message carries code 2, the same number the template-deletion
                    // request uses.
                    activity.showMessageNoTitleOk(getString(R.string.saved_success_template), 2);
                }
                break;
            }
            case 2:
                // Leaves for the template list after a save.
                activity.switchContent(TemplateMainFragment.newInstance());
                break;
            // 3 is a created payment. The success screen gets the fee-inclusive total with spaces
            // removed and a decimal point, where the locale's format wrote a comma.
            case 3:
            case 5: {
                activity.setNeedUpdate(et_card_number.getText().toString() + "/" + et_amount.getText().toString());
                String text = type.equals("usd") ? "transferusd" : "transfer";
                activity.switchContent(PaymentSuccessFragment.newInstance(text,
                        commission_txt.getText().toString().replaceAll(" ", "").replaceAll(",", "."), -1, "CARD_TO_CARD", getString(R.string.transfer_card_to_card)));
                break;
            }
            case 4:
                // Code 4 is the number passed to showMessageNoTitleOk for card errors; the
                // receiver details are hidden again until the number is entered anew.
                condition = true;
                et_card_number.setSelection(et_card_number.getText().length());
                amount_layout.setVisibility(View.GONE);
                info_layout.setVisibility(View.GONE);
                transfer_btn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the amount entry and receiver details once operation info exists. If the activity
     * still has no P2PInfo, it asks again with the same response 0, which calls this method again.
     */
    private void function() {
        transfer_btn.setVisibility(View.VISIBLE);
        amount_layout.setVisibility(View.VISIBLE);
        info_layout.setVisibility(View.VISIBLE);

        // Writing the prefilled amount runs the amount watcher, which formats it and computes
        // commission_txt with the percent value at that moment.
        if (!amount.isEmpty()) {
            et_amount.setText(activity.getDecimalFormattedString(amount.replaceAll(" ", "")));
        }

        // Repeats the request for as long as getP2PInfo() returns null.
        if (activity.getP2PInfo() == null) {
            activity.progressVisibility(View.VISIBLE);
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                    true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_OPERATION_INFO, 0));
                    dbApi.getOperationInfo("CARD_TO_CARD", et_card_number.getRawText(), card_number_temp);
                }
            });
            activity.customStaticAsyncTask.execute();
        } else {
            P2PInfo p2PInfo = activity.getP2PInfo();
            try {
                // On a bad percent string the error is logged and percent keeps its previous
                // value.
                percent = Double.parseDouble(p2PInfo.getPercent());
            } catch (Exception e) {
                Logger.writeLogError(e.getLocalizedMessage());
            }

            fio_id.setText(p2PInfo.getHolder());

            if (type.equals("usd"))
                limit_id.setText(activity.getDecimalFormattedString(p2PInfo.getLimit()) + " $");
            else
                limit_id.setText(activity.getDecimalFormattedString(p2PInfo.getLimit()) + " " + getString(R.string.sum_text));

            percent_id.setText(p2PInfo.getPercent() + "%");
            // Only the exact string "Y" counts as interbank; any other value shows "no".
            if (p2PInfo.getInterbank().equals("Y"))
                interbank_id.setText(getString(R.string.yes));
            else
                interbank_id.setText(getString(R.string.no));
            et_amount.requestFocus();
            // A prefilled amount enables the button here, because setting text does not go through
            // the user's typing path first.
            if (!et_amount.getText().toString().isEmpty()) {
                transfer_btn.setBackgroundResource(R.drawable.button_background);
                transfer_btn.setEnabled(true);
            }
        }
    }

    @Override
    public void selected(String phone, String item, int position) {
        et_card_number.setText(item);
        et_card_number.setSelection(et_card_number.getText().length());
    }

    @Override
    public void deleteItem(String id, Object object, int position) {
        sheetAdapter = (SpinnerSheetAdapter) object;
        sheetPosition = position;
        activity.getTransferedCard().remove(position);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity,
                false, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.Detete_From_P2p_His, 9));
                dbApi.Detete_From_P2p_His(id);
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Finds the template's sender card among sumCards and fills the sender fields; if nothing
     * matches, they stay as they were. Empty or null sumCards sets empty so that the start-up
     * chain loads cards.
     */
    private void getDataByCardNumber(String cardNumber) {
        if (activity.sumCards != null && activity.sumCards.size() > 0) {
            for (Account account : activity.sumCards) {
                if (account.getCard_number().equals(cardNumber)) {
                    card_number_txt.setText(activity.formatCard(account.getCard_number()));
                    card_number_temp = account.getCard_number();
                    balance.setText(activity.getDecimalFormattedString(account.getSaldo()) + " " + getString(R.string.sum_text));
                    balance_txt = account.getSaldo();
                    activity.setFio(card_number_temp);
                    break;
                }
            }
            // The chooser arrow depends only on how many sum cards exist, not on whether a match
            // was found.
            if (activity.sumCards.size() > 1) {
                drop.setVisibility(View.VISIBLE);
                chooseCardLayout.setEnabled(true);
            } else {
                drop.setVisibility(View.GONE);
                chooseCardLayout.setEnabled(false);
            }
        } else
            empty = true;
    }
}
