/*
 * Screen for one operation on one of the user's deposits, where the user enters an amount and
 * picks a card to pay from or into. Two positions from the arguments select the data: fposition
 * indexes the activity's deposits, and sposition indexes its operation list. Setup fills a default
 * card, installs amount formatting and requests the operation's preset amount. The codes passed to
 * activity.response and to the message dialogs are the case numbers that getResponse switches on,
 * so replies chain as follows: 0 amount loaded, 1 execute, 2 success message, 3 reload cards, 4
 * leave, 5 refill the default card.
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
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.deposit.DepositMainFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositOper;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

public class OperationDepositFragment extends BaseFragment implements View.OnClickListener {
    private ImageView back_btn, icon;
    private TextView title, card_number, balance;
    /**
     * Raw card number and balance of the selected card. The TextViews show formatted copies of
     * them.
     */
    private String card_number_temp, balance_txt;
    private Button next_btn;
    private LinearLayout chooseCardLayout;
    private EditText et_amount;
    private TextInputLayout text_input_amount;

    /**
     * fposition selects the deposit in activity.getMyDeposits(), and sposition selects the
     * operation in activity.getDepositOperList().
     */
    private int fposition = 0, sposition = 0;
    private DepositOper depositOper;


    /**
     * Set by defValue when the activity has no accounts yet. getResponse case 0 consumes it once
     * to fetch the card list, and the reply, code 5, runs defValue again.
     */
    private boolean exist = false;
    /**
     * Last unformatted amount. The watcher compares against it so that the text it writes back
     * does not get formatted a second time.
     */
    private String previousCleanString = "";


    /**
     * Stores both positions in the arguments, which init reads. Creating the fragment another way
     * leaves getArguments() null.
     */
    public static OperationDepositFragment newInstance(int fPosition, int sPosition) {
        Bundle args = new Bundle();
        OperationDepositFragment fragment = new OperationDepositFragment();
        args.putInt("fposition", fPosition);
        args.putInt("sposition", sPosition);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.operation_fragment, container, false);

        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        title = view.findViewById(R.id.title);
        next_btn = view.findViewById(R.id.next_btn);
        chooseCardLayout = view.findViewById(R.id.chooseCardLayout);
        balance = view.findViewById(R.id.balance_id);
        card_number = view.findViewById(R.id.card_number);
        et_amount = view.findViewById(R.id.et_amount);
        text_input_amount = view.findViewById(R.id.text_input_amount);
        icon = view.findViewById(R.id.icon);

        fposition = getArguments().getInt("fposition");
        sposition = getArguments().getInt("sposition");
        // depositOper must be set before the title, the request below and onClick use it.
        depositOper = activity.getDepositOperList().get(sposition);

        title.setText(depositOper.getName());

        defValue();

        functionTextWatcher();


        next_btn.setAllCaps(false);
        // Next stays disabled until the amount field has text or the server supplies an amount.
        next_btn.setEnabled(false);
        next_btn.setBackgroundResource(R.drawable.button_background_disable);


        //=============== listeners =============
        back_btn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);


        // The reply to this amount request comes back to getResponse as code 0.
        activity.progressVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                DbApi db = new DbApi(activity, activity.response(DB_TYPES.GET_DEPOSIT_OPER_AMOUNT, 0));
                db.getDepositOperAmount(activity.getMyDeposits().get(fposition).getDep_id(), depositOper.getOper_id());
            }
        });
        activity.customStaticAsyncTask.execute();


    }

    /**
     * Picks the first card whose currency matches the deposit. A deposit with currency "UZS" uses
     * sumCards and shows the sum suffix; any other currency uses visaCards with "$". When no
     * matching card exists, the user is told to unlock a card if blocked ones exist, or otherwise
     * to add one.
     */
    private void defValue() {
        if (activity.accounts.size() > 0) {
            if (activity.getMyDeposits().get(fposition).getCurrency_name().equals("UZS")) {
                if (activity.sumCards.size() > 0) {
                    card_number.setText(activity.formatCard(activity.sumCards.get(0).getCard_number()));
                    card_number_temp = activity.sumCards.get(0).getCard_number();
                    balance.setText(activity.getDecimalFormattedString(activity.sumCards.get(0).getSaldo()) + " " + getString(R.string.sum_text));
                    balance_txt = activity.sumCards.get(0).getSaldo();

                    // Among sum cards, a number starting with "9" gets the Humo icon and any other
                    // number gets UzCard.
                    if (card_number_temp.startsWith("9")) {
                        icon.setImageResource(R.drawable.ic_humo);
                    } else {
                        icon.setImageResource(R.drawable.ic_uzcard);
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

                    // substring(0, 6) needs at least six characters. For example, "676662…" gets
                    // the Maestro icon, "518969…" gets the Mastercard icon, and anything else gets
                    // the Visa icon.
                    if (card_number_temp.substring(0, 6).startsWith("676662")) {
                        icon.setImageResource(R.drawable.ic_maestro_card);

                    } else if (card_number_temp.substring(0, 6).startsWith("518969")) {
                        icon.setImageResource(R.drawable.card_mastercard);

                    } else {
                        icon.setImageResource(R.drawable.ic_visa);
                    }

                } else {
                    if (activity.blockedVisaCards.size() > 0) {
                        activity.showMessageNoTitleOk(getString(R.string.unlock_card));
                    } else {
                        activity.showMessageNoTitleOk(getString(R.string.warning_visacard_not_exist));
                    }
                }
            }

        } else {
            // With no accounts loaded, no card can be chosen yet, so the card-list fetch is
            // deferred until the amount reply arrives.
            exist = true;
        }

    }


    private void functionTextWatcher() {
        // The length limit also counts the spaces that the formatter inserts, because the replace
        // below passes through these filters too.
        et_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(24)});
        et_amount.addTextChangedListener(new TextWatcher() {

            // Next is enabled whenever the field is non-empty, whether the text came from typing
            // or from setText.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    next_btn.setEnabled(true);
                    next_btn.setBackgroundResource(R.drawable.button_background);
                } else {
                    next_btn.setEnabled(false);
                    next_btn.setBackgroundResource(R.drawable.button_background_disable);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            // Strips spaces and commas, then re-formats. Values with a "." go to putMoneySpace;
            // whole numbers are parsed as long and formatted by activity.toString.
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    String str = s.toString();
                    String cleanString = activity.noSpaceNoComma(str);

                    // s.replace below triggers this callback again. On that second pass the
                    // cleaned text equals previousCleanString, so the recursion stops.
                    if (!cleanString.equals(previousCleanString) && !cleanString.isEmpty()) {
                        previousCleanString = cleanString;
                        String formattedString = "";
                        if (cleanString.contains(".")) {
                            formattedString = activity.putMoneySpace(cleanString);
                        } else {
                            Long parsed;
                            try {
                                parsed = Long.parseLong(cleanString);
                            } catch (NumberFormatException e) {
                                // A whole number longer than a long allows, for example 20 nines,
                                // against a maximum of 9223372036854775807, leaves the text
                                // unformatted. previousCleanString has already been updated at
                                // this point.
                                return;
                            }
                            formattedString = activity.toString(parsed);
                        }
                        s.replace(0, s.length(), formattedString);

                        // Replacing the text changes its length, so the cursor is moved to the
                        // end.
                        et_amount.setSelection(et_amount.getText().length());

                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.chooseCardLayout:
                boolean sum = false;

                if (activity.getMyDeposits().get(fposition).getCurrency_name().equals("UZS")) {
                    sum = true;
                }

                // The bottom sheet lists only cards of this type. The selection comes back through
                // chosenCard, with this fragment passed as its listener.
                String typeCard = sum ? "sum" : "usd";

                CardChooseBottomSheet cardChooseBottomSheet = CardChooseBottomSheet.newInstance(typeCard, "asaka");
                cardChooseBottomSheet.show(getChildFragmentManager(), cardChooseBottomSheet.getTag(), activity, this);

                break;
            case R.id.next_btn:
                // The confirmation uses code 1, which getResponse handles by executing the
                // operation. A property other than "I" or "O" shows no question.
                if (depositOper.getOper_property().equals("I")) {
                    activity.showMessageNoTitle(getString(R.string.warning_deposit_question1), 1);
                } else if (depositOper.getOper_property().equals("O")) {
                    activity.showMessageNoTitle(getString(R.string.warning_deposit_question2), 1);
                }
                break;
        }
    }


    /**
     * Replaces the default card chosen by defValue with the user's pick. The balance suffix and
     * icon follow the deposit's currency, not the currency argument.
     */
    @Override
    public void chosenCard(String cardNumber, String cardBalance, String currency) {
        super.chosenCard(cardNumber, cardBalance, currency);

        card_number.setText(activity.formatCard(cardNumber));
        card_number_temp = cardNumber;
        balance_txt = cardBalance;

        if (activity.getMyDeposits().get(fposition).getCurrency_name().equals("UZS")) {
            balance.setText(activity.getDecimalFormattedString(cardBalance) + " " + getString(R.string.sum_text));
        } else {
            balance.setText(activity.getDecimalFormattedString(cardBalance) + " $");
        }

        // contains on a six-character prefix matches only when the prefix equals the value, so
        // this works the same as startsWith in defValue. Other cards on a non-UZS deposit get the
        // Visa icon, and the rest are told apart by a leading "9".
        if (card_number_temp.substring(0, 6).contains("676662")) {
            icon.setImageResource(R.drawable.ic_maestro_card);

        } else if (card_number_temp.substring(0, 6).contains("518969")) {
            icon.setImageResource(R.drawable.card_mastercard);

        } else if (!activity.getMyDeposits().get(fposition).getCurrency_name().equals("UZS")) {
            icon.setImageResource(R.drawable.ic_visa);

        } else {
            if (card_number_temp.startsWith("9")) {
                icon.setImageResource(R.drawable.ic_humo);
            } else {
                icon.setImageResource(R.drawable.ic_uzcard);
            }
        }
    }

    /**
     * Handles both server replies and dialog results for this screen, using the codes listed in
     * the setup calls.
     */
    @Override
    public void getResponse(int dbType) {
        super.getResponse(dbType);
        switch (dbType) {
            case 0:
                // With "N", the amount is fixed. The field is locked, and Next is usable only if
                // the server sent a non-empty amount.
                if (activity.getDepOperAmount().getIs_edit_amount().equals("N")) {
                    et_amount.setEnabled(false);
                    if (!activity.getDepOperAmount().getAmount().isEmpty()) {
                        // setText runs the watcher, so the amount is re-formatted and Next is
                        // enabled there as well.
                        et_amount.setText(activity.getDecimalFormattedString(activity.getDepOperAmount().getAmount()));
                        next_btn.setEnabled(true);
                        next_btn.setBackgroundResource(R.drawable.button_background);
                    } else {
                        next_btn.setEnabled(false);
                        next_btn.setBackgroundResource(R.drawable.button_background_disable);
                    }
                } else {
                    // With an editable amount, the server's value is only a prefill, and the user
                    // can change it.
                    if (!activity.getDepOperAmount().getAmount().isEmpty()) {
                        et_amount.setText(activity.getDecimalFormattedString(activity.getDepOperAmount().getAmount()));
                    }

                }

                // The flag is cleared first, so this extra card-list fetch happens at most once
                // per setting of exist.
                if (exist) {
                    exist = false;
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            DbApi db = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 5));
                            db.getCardList();
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            case 1:
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi db = new DbApi(activity, activity.response(DB_TYPES.EXECUTE_DEPOSIT_OPERATION, 2));
                        // Only spaces are stripped from the displayed amount before it is sent,
                        // together with the raw card number from the default or chosen card.
                        db.executeDepositOperation(activity.getMyDeposits().get(fposition).getDep_id(), depositOper.getOper_id(), et_amount.getText().toString().replace(" ", ""), card_number_temp);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case 2:
                // After the user acknowledges the success message, code 3 comes back.
                activity.showMessageNoTitleOk(getString(R.string.successful), 3);
                break;
            case 3:
                // Reloads the card list after the operation; its reply, code 4, leaves the screen.
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi db = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 4));
                        db.getCardList();
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case 4:
                // Returns to the main deposit screen in place of this one.
                activity.switchContentMain(DepositMainFragment.newInstance());
                break;
            case 5:
                // The card list has arrived after the deferred fetch, so the default card is
                // filled again from the new lists.
                defValue();
                break;
        }
    }


}
