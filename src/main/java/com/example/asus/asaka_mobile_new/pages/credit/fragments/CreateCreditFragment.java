/*
 * Shows a credit form for one credit group and runs it in one of three modes set by the "type"
 * argument: "calculate" asks the server for a calculation, "create" checks the amount against a
 * per-card limit before applying, and "send" applies without that check. init reads the arguments,
 * takes the group from the activity's list, fills in the default term and, in create and send
 * modes, loads the first sum card and asks for its limit. Server replies and dialog answers come
 * back to getResponse as integer codes. Each code either starts the next request, passing on the
 * code its reply will carry, or opens the next page. Values returned by the server are read from
 * the activity's getLevel_position slot. The amount field reformats itself on every edit and turns
 * the action button on or off.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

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
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditGroupTypes;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditProducts;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.OffertaFragment;
import com.example.asus.asaka_mobile_new.utils.DecimalDigitsInputFilter;
import com.example.asus.asaka_mobile_new.utils.GenerateAllDataCredit;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click listener and as the callback target of both bottom sheets: the card picker
 * reports through chosenCard and the term picker through selected.
 */
public class CreateCreditFragment extends BaseFragment implements View.OnClickListener, ChooseItemSpinnerInterface
{
    ImageView back_btn;
    TextView title;
    Button create_btn;
    LinearLayout chooseCardLayout,available_layout;
    /**
     * Index into the activity's credit group list; the same index is passed to
     * GenerateAllDataCredit and read again in getResponse code 2.
     */
    public int position;
    CreditGroupTypes creditGroupTypes;
    private String balance_txt,type, isOnline;
    TextView balance,card_number,available_amount;
    EditText et_amount,credit_term;
    /**
     * Term options for the picker; the first element is shown as the default term.
     */
    String[] period_months_max;
    String date_type = "";
    TextInputLayout text_input_amount;
    /**
     * Raw limit string from the server, in hundredths of the main unit.
     */
    String availableSum = "";

    /**
     * Limit in main units at scale 2. It stays 0 until a code 0 reply arrives, so in create mode
     * any positive amount shows the limit error until then, and always when no sum card exists.
     */
    BigDecimal available_double = new BigDecimal(0);
    ImageView icon;
    /**
     * card_number_temp is the card sent with the limit and application requests;
     * previousCleanString is the last unformatted amount and lets the watcher skip the call caused
     * by its own replace.
     */
    private String card_number_temp,previousCleanString = "", product_id = "";

    /**
     * param1 becomes the mode ("calculate", "create" or "send"), and isOnline "Y" picks the
     * create-credit label; init calls equals on type and isOnline, so neither may be null.
     */
    public static CreateCreditFragment newInstance(String param1, int position, String isOnline){
        Bundle args = new Bundle();
        CreateCreditFragment fragment = new CreateCreditFragment();
        args.putString("type", param1);
        args.putInt("position", position);
        args.putString("isOnline", isOnline);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_credit_fragment, container, false);
        init(view);
        return view;
    }
    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        title = view.findViewById(R.id.title);
        create_btn = view.findViewById(R.id.create_btn);
        chooseCardLayout = view.findViewById(R.id.chooseCardLayout);
        balance = view.findViewById(R.id.balance_id);
        card_number = view.findViewById(R.id.card_number);
        credit_term = view.findViewById(R.id.credit_term);
        available_amount = view.findViewById(R.id.full_amount_id);
        et_amount = view.findViewById(R.id.et_amount);
        text_input_amount = view.findViewById(R.id.text_input_amount);
        icon = view.findViewById(R.id.icon);
        available_layout = view.findViewById(R.id.available_layout);

        // position must be a valid index into the activity's group list, and the group needs at
        // least one product, because product_id and the term type come from element 0.
        position = getArguments().getInt("position");
        isOnline = getArguments().getString("isOnline");
        type = getArguments().getString("type");
        creditGroupTypes = activity.getCreditGroupTypesArrayList().get(position);
        product_id = creditGroupTypes.getCreditProducts().get(0).getProduct_id();
        // The button starts disabled; the amount watcher or the limit reply turns it on.
        create_btn.setEnabled(false);
        create_btn.setBackgroundResource(R.drawable.button_background_disable);
        create_btn.setAllCaps(false);
        if (isOnline.equals("Y")) {
            create_btn.setText(getString(R.string.create_credit));
        } else {
            create_btn.setText(getString(R.string.send_requestcredit));
        }
        // Calculate mode overrides the label chosen above and hides the card and limit rows, since
        // the calculation request sends only the product and the amount.
        if (type.equals("calculate")) create_btn.setText(getString(R.string.calculate_btn_title));
        if (type.equals("calculate")) {
            chooseCardLayout.setVisibility(View.GONE);
            available_layout.setVisibility(View.GONE);
        }

        // The unit word follows the number: "1" takes the singular, "2" to "4" take the for_num
        // form, and anything else takes the plural. For example, "3" with term type "M" gives
        // month_for_num and "12" gives months. An unknown term type leaves date_type empty, so
        // only the number and a space are shown.
        GenerateAllDataCredit generateAllDataCredit = new GenerateAllDataCredit(activity,position,"credit");
        period_months_max = generateAllDataCredit.getPeriod_months_max_credit();
        if (period_months_max[0].equals("1")) {
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("D")) {
                date_type = getString(R.string.day);
            }
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("M")) {
                date_type = getString(R.string.month);
            }
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("Y")) {
                date_type = getString(R.string.year);
            }
            // selected() picks the unit word again for the number of a term picked later.
            credit_term.setText(period_months_max[0] + " " + date_type);
        } else if (period_months_max[0].equals("2") || period_months_max[0].equals("3") || period_months_max[0].equals("4")) {
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("D")) {
                date_type = getString(R.string.day_for_num);
            }
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("M")) {
                date_type = getString(R.string.month_for_num);
            }
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("Y")) {
                date_type = getString(R.string.year_for_num);
            }
            credit_term.setText(period_months_max[0] + " " + date_type);
        }else{
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("D")) {
                date_type = getString(R.string.days);
            }
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("M")) {
                date_type = getString(R.string.months);
            }
            if (creditGroupTypes.getCreditProducts().get(0).getTerm_type().equals("Y")) {
                date_type = getString(R.string.years);
            }
            credit_term.setText(period_months_max[0] + " " + date_type);
        }

        // Only create and send load a card, so calculate mode never asks for a limit.
        if (type.equals("create")) {
            title.setText(getString(R.string.take_credit_title));

            defValue();
        }
        if (type.equals("send")) {
            title.setText(getString(R.string.send_requestcredit));
            defValue();
        }

        functionTextWatcher();

        back_btn.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);
        create_btn.setOnClickListener(this);
        credit_term.setOnClickListener(this);
    }

    private void functionTextWatcher() {
        // The length cap applies to the text as shown, including any spaces the formatting adds,
        // because Editable.replace runs through the same filters.
        et_amount.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2),
                new InputFilter.LengthFilter(24)
        });
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable et) {
                if (!et.toString().isEmpty()){
                    create_btn.setEnabled(true);
                    create_btn.setBackgroundResource(R.drawable.button_background);

                    String cleanString = et.toString();

                        // The activity helper removes the display formatting, so the comparison
                        // and parsing work on the bare number.
                        cleanString = activity.noSpaceNoComma(cleanString);

                    if (cleanString.equals(previousCleanString)|| cleanString.isEmpty()) {
                        return;
                    }
                    previousCleanString = cleanString;

                    String formattedString;
                    // Decimal amounts go to putMoneySpace. Whole numbers are parsed as a long
                    // first, and a value too long for a long, such as 20 digits, throws
                    // NumberFormatException and is kept as typed.
                    if (cleanString.contains(".")){
                        formattedString = activity.putMoneySpace(cleanString);
                    }else{
                        try {
                            Long parsed = Long.parseLong(cleanString);
                            formattedString = activity.toString(parsed);
                        } catch (NumberFormatException e) {
                            formattedString = cleanString;
                        }
                    }

                    et.replace(0, et.length(), formattedString);
                    // Replacing the whole text would otherwise lose the cursor, so it is moved to
                    // the end to keep typing there.
                    et_amount.setSelection(et_amount.getText().length());
                    // Spaces are stripped before BigDecimal parsing. With a limit of 1500.00, "1
                    // 500" passes (1500 <= 1500), while "1 500.01" fails, which disables the
                    // button and shows the limit error.
                    if (type.equals("create")) {
                        BigDecimal entered_amount = new BigDecimal(et_amount.getText().toString().replaceAll(" ", ""));
                        if (entered_amount.compareTo(available_double) <= 0) {
                            text_input_amount.setError(null);
                            create_btn.setEnabled(true);
                            create_btn.setBackgroundResource(R.drawable.button_background);
                        } else {
                            create_btn.setEnabled(false);
                            create_btn.setBackgroundResource(R.drawable.button_background_disable);
                            text_input_amount.setError(activity.getString(R.string.limit_over_title));
                        }
                    }
                }else{
                    // An empty field disables the button and clears any limit error.
                    create_btn.setEnabled(false);
                    create_btn.setBackgroundResource(R.drawable.button_background_disable);
                    text_input_amount.setError(null);
                }
            }
        });
    }

    /**
     * The first sum card becomes the default card, and its limit is requested with reply code 0.
     */
    private void defValue() {
        if (!(activity.sumCards.size() == 0)) {
            card_number_temp = activity.sumCards.get(0).getCard_number();
            card_number.setText(activity.formatCard(activity.sumCards.get(0).getCard_number()));
            balance.setText(activity.getDecimalFormattedString(activity.sumCards.get(0).getSaldo()) + " " + getString(R.string.sum_text));
            balance_txt = activity.sumCards.get(0).getSaldo();
            if (card_number_temp.startsWith("9")) icon.setImageResource(R.drawable.ic_humo);
            activity.progressVisibility(0);
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                public void AsyncCallFunction() {
                    new DbApi(activity,
                            activity.response(DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT, 0 ))
                            .getMobileCreditAvailableAmount(card_number_temp,product_id);
                }
            });
            activity.customStaticAsyncTask.execute();
        }else{
            // With no sum card, the message depends on whether either blocked-card list is
            // non-empty, and no limit is requested.
            if (activity.blockedHumoCards.size() > 0 || activity.blockedUzCards.size() > 0) {
                activity.showMessageNoTitleOk(getString(R.string.unlock_card));
            } else {
                activity.showMessageNoTitleOk(getString(R.string.add_sum_card));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.chooseCardLayout:
                CardChooseBottomSheet bottomSheet = CardChooseBottomSheet.newInstance("sum", "asaka");
                bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag(),activity, this);
                break;
            // In create mode the amount is checked against the limit again, and an over-limit
            // amount does nothing. Both confirmation dialogs are given code 1, the code
            // getResponse handles by opening the offer page.
            case R.id.create_btn:
                if (type.equals("calculate")) {
                    activity.progressVisibility(0);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        public void AsyncCallFunction() {
                            new DbApi(activity,
                                    activity.response( DB_TYPES.CALC_MOBILE_CREDIT,5 )).calculateMobileCredit(product_id,et_amount.getText().toString().replaceAll(" ", ""));
                        }
                    });
                    activity.customStaticAsyncTask.execute();

                }
                if (type.equals("create") && !et_amount.getText().toString().replaceAll(" ", "").isEmpty()) {
                    BigDecimal entered_amount = new BigDecimal(et_amount.getText().toString().replaceAll(" ", ""));
                    if (entered_amount.compareTo(available_double) <= 0)
                        activity.showMessageNoTitle(getString(R.string.question_create_credit), 1);
                }
                if (type.equals("send") && !et_amount.getText().toString().replaceAll(" ", "").isEmpty()) {
                    activity.showMessageNoTitle(getString(R.string.question_create_credit), 1);
                }
                break;
            // The picker gets the full period list, and a choice comes back through selected.
            case R.id.credit_term:
                ArrayList<String> data = new ArrayList<>();
                Collections.addAll(data, period_months_max);
                CardChooseBottomSheet bottomSheet2 = CardChooseBottomSheet.newInstance(getString(R.string.credit_term_title), "credit");
                bottomSheet2.show(getChildFragmentManager(), bottomSheet2.getTag(),activity, (BaseFragment) this, (List) data);
                break;
        }
    }

    /**
     * Create and send modes: 1 opens the offer page, 6 sends the application with reply 2, and in
     * create mode for an online product 2 opens a dialog with code 3. Code 3 takes the credit with
     * reply 4, and 4 shows success. Calculate mode: 5 shows the results. Code 0 is the limit
     * reply.
     */
    @Override
    public void getResponse(int response) {
        super.getResponse(response);
        switch (response){
            case 0: //GET_MOBILE_CREDIT_AVAILABLE_AMOUNT
                availableSum = activity.getLevel_position();
                // A zero limit disables both the field and the button. A non-zero limit enables
                // both even when the field is empty, and onClick's empty-amount check covers that
                // case.
                if (Double.valueOf(availableSum)==0)
                {
                    create_btn.setEnabled(false);
                    et_amount.setEnabled(false);
                } else {
                    create_btn.setEnabled(true);
                    et_amount.setEnabled(true);
                }
                // the available amount arrives multiplied by 100
                available_double = new BigDecimal(availableSum).divide(new BigDecimal(100),2,2);
                available_amount.setText(activity.getDecimalFormattedString(String.valueOf(available_double)));

                break;
            case 1:
                // The offer page is keyed by the product id.
                activity.switchContentAddBackStack(OffertaFragment.newInstance("credit", "credit_"+ product_id));
                break;
            case 2: //CREATE_MOBILE_CREDIT_APPLICATION

                // Send mode ends here on the success page. Create mode goes on only when the
                // group's first product is online, through a dialog answered as code 3.
                if (type.equals("send"))
                    activity.switchContent(PaymentSuccessFragment.newInstance("credit", et_amount.getText().toString()));

                if (type.equals("create") && activity.getCreditGroupTypesArrayList().get(position).getCreditProducts().get(0).getIs_online().equals("Y"))
                    activity.showMessageNoTitleCredit(getString(R.string.question_credit2), 3);

                break;
            case 3: //TAKE_MOBILE_CREDIT
                // The take request sends whatever the latest reply left in the activity's
                // getLevel_position slot.
                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    public void AsyncCallFunction() {
                        new DbApi(activity,
                                activity.response(DB_TYPES.TAKE_MOBILE_CREDIT,4) )
                                .takeMobileCredit(activity.getLevel_position());
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case 4: //TAKE_MOBILE_CREDIT
                // The success page gets the amount as displayed, spaces included.
                activity.switchContent(PaymentSuccessFragment.newInstance("credit", et_amount.getText().toString()));
                break;
            case 5: //CALC_MOBILE_CREDIT
                activity.switchContentAddBackStack(CreditCalculatedInfoFragment.newInstance(""));
                break;
            case 6: //CREATE_MOBILE_CREDIT_APPLICATION
                // The application sends the product, the chosen card and the amount without
                // spaces, and its reply comes back as code 2.
                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    public void AsyncCallFunction() {
                        new DbApi(activity,
                                activity.response(DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION,2) )
                                .createMobileCreditApplication(product_id,card_number_temp, et_amount.getText().toString().replaceAll(" ", ""));
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;

        }
    }

    /**
     * Called by the card picker. The icon follows the card's first digit, and the limit is
     * requested again for the new card. The old limit stays in available_double until the code 0
     * reply replaces it. The amount watcher does not rerun, so a shown limit error reflects the
     * old limit until the next edit, while onClick checks against the current value.
     */
    @Override
    public void chosenCard(String cardName, String sumText, String cardType) {
        super.chosenCard(cardName, sumText, cardType);
        card_number.setText(activity.formatCard(cardName));

        card_number_temp = cardName;
        balance.setText(activity.getDecimalFormattedString(sumText)+" "+getString(R.string.sum_text));
        if (card_number_temp.startsWith("9")) icon.setImageResource(R.drawable.ic_humo);
        else icon.setImageResource(R.drawable.ic_uzcard);
        balance_txt = sumText;
        activity.progressVisibility(0);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            public void AsyncCallFunction() {
                new DbApi(activity,
                        activity.response(DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT,0 ))
                        .getMobileCreditAvailableAmount(card_number_temp, product_id);
            }
        });
        activity.customStaticAsyncTask.execute();

    }

    /**
     * The term label takes its unit word from termUnit for the picked number.
     */
    @Override
    public void selected(String item, String type, int position) {
        credit_term.setText(item + " " + termUnit(item));
    }

    /**
     * Uses the same number rules as init: "1" with type "D" gives day, "4" gives day_for_num, and
     * "21" gives days, since only the exact string "1" counts as singular. An unknown term type
     * returns an empty string.
     */
    private String termUnit(String num) {
        String termType = creditGroupTypes.getCreditProducts().get(0).getTerm_type();
        boolean one = num.equals("1");
        boolean few = num.equals("2") || num.equals("3") || num.equals("4");
        if (termType.equals("D")) return getString(one ? R.string.day : few ? R.string.day_for_num : R.string.days);
        if (termType.equals("M")) return getString(one ? R.string.month : few ? R.string.month_for_num : R.string.months);
        if (termType.equals("Y")) return getString(one ? R.string.year : few ? R.string.year_for_num : R.string.years);
        return "";
    }
}
