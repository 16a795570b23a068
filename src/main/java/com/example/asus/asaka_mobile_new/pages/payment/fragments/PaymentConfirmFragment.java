/*
 * Confirms a payment before it is sent: it shows either a service payment form or a card-to-card
 * transfer summary, lets the user pick a source card, checks its balance and then submits the
 * payment through DbApi. init picks the mode from the contract id argument and stores it in
 * condition, which onClick, checkBalance and getResponse read again. defValue first fills the
 * source card fields card_number_txt and balance_txt, and chosenCard replaces them when the user
 * picks from the card chooser. Once the payment request returns with tag 0, getResponse opens
 * PaymentSuccessFragment with amountTemp, which checkBalance must already have set.
 */
package com.example.asus.asaka_mobile_new.pages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentGroup;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentParams;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentService;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PaymentConfirmFragment extends BaseFragment implements View.OnClickListener{

    private ImageView back_btn;
    private Button pay_btn;
    private ImageView payment_icon;
    private TextView payment_name;
    private String name = "";
    private String imageName = "";
    private TableLayout tableLayout;
    private LinearLayout chooseCardLayout;
    private TextView card_number;
    private ImageView currency_image;
    private TextView balance;
    /**
     * Form parameters taken from the activity in builForm; onClick and checkBalance read them
     * again, so they exist only in service-payment mode.
     */
    private List<PaymentParams> receive_params;
    /**
     * Number of the card paid from, sent as CARD_NUMBER; card_number_temp holds the receiving card
     * in transfer mode.
     */
    private String card_number_txt="";
    private String card_number_temp = "";
    private String balance_txt= "";
    private String owner_txt="";
    private String limit_txt="";
    private String amount = "";
    private int contract_id;
    /**
     * True for service payments and false for card-to-card transfers; set once in init from
     * contract_id.
     */
    private boolean condition = true;
    private String paymentDetailCode;
    private LinearLayout title_layout;
    private LinearLayout transferLayout;

    private TextView amount_txt;
    private TextView owner;
    private TextView limit_id;
    private TextView card_number_transfer;
    /**
     * Pairs sent with createPayment; rebuilt from scratch on every pay tap, so repeated taps do
     * not pile up entries.
     */
    private ArrayList<KeyValue> params = new ArrayList<>();
    /**
     * Amount compared with the balance in checkBalance and later passed to the success screen.
     */
    private BigDecimal amountTemp;
    /**
     * Money amount of commission, computed by builForm when an AMOUNT parameter has a default
     * value; otherwise it stays zero.
     */
    private BigDecimal commission = new BigDecimal(0);
    private String type;
    private String sms_code = "";
    /**
     * Stays "N" unless the type argument is "payment_sms", in which case onClick switches it to
     * "Y" and fills sms_code with the client id.
     */
    private String sms_confirmation = "N";


    /**
     * Factory for service-payment mode; init uses name and icon_name for the header, and type is
     * used for SMS confirmation and for the success screen.
     */
    public static PaymentConfirmFragment newInstance(String icon_name, String name,
                                                     int contract_id, String paymentDetailCode,
                                                     String type){

        Bundle bundle = new Bundle();

        PaymentConfirmFragment fragment = new PaymentConfirmFragment();

        bundle.putString("icon_name", icon_name);
        bundle.putString("name", name);
        bundle.putInt("contract_id", contract_id);
        bundle.putString("payment_detail_code", paymentDetailCode);
        bundle.putString("type", type);

        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Factory for transfer mode; init shows the transfer layout only when contract_id is -1, and
     * then reads card_number, limit, amount, amount_commision and owner, so these keys must stay
     * spelled as init reads them.
     */
    public static PaymentConfirmFragment newInstance(String paymentDetailCode, int contract_id, String card_number,
                                                     String limit, String amount, String amount_commission, String owner_txt){
        Bundle bundle = new Bundle();

        PaymentConfirmFragment fragment = new PaymentConfirmFragment();

        bundle.putString("payment_detail_code", paymentDetailCode);
        bundle.putInt("contract_id", contract_id);
        bundle.putString("card_number", card_number);
        bundle.putString("limit", limit);
        bundle.putString("amount", amount);
        bundle.putString("amount_commision", amount_commission);
        bundle.putString("owner", owner_txt);

        fragment.setArguments(bundle);

        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_confirm_fragment, container,false);
        init(view);
        return view;
    }

    private void init(View view){

        back_btn = view.findViewById(R.id.back_btn);
        pay_btn = view.findViewById(R.id.pay_btn);
        payment_icon = view.findViewById(R.id.icon);
        payment_name = view.findViewById(R.id.payment_name);
        tableLayout = view.findViewById(R.id.table_layout);
        chooseCardLayout = view.findViewById(R.id.chooseCardLayout);
        card_number = view.findViewById(R.id.card_number);
        balance = view.findViewById(R.id.balance_id);
        title_layout = view.findViewById(R.id.title_layout);
        currency_image = view.findViewById(R.id.currency_image);
        transferLayout = view.findViewById(R.id.transfer_layout);
        amount_txt = view.findViewById(R.id.amount_txt);
        owner = view.findViewById(R.id.owner);
        limit_id = view.findViewById(R.id.limit_id);
        card_number_transfer = view.findViewById(R.id.card_number_p2p);


        // Both factories always set a bundle, so getArguments is non-null here.
        paymentDetailCode = getArguments().getString("payment_detail_code", "");

        // The default of 0 when the key is absent routes to the service form, like any value other
        // than -1.
        contract_id = getArguments().getInt("contract_id", 0);
        if(contract_id!=-1) {
            condition = true;
            name = getArguments().getString("name", "");
            imageName = getArguments().getString("icon_name", "");
            type = getArguments().getString("type");

            // With no name passed in, looks the name up among the activity's payment groups by
            // matching the icon name; an icon with no match leaves the header empty.
            if (name.isEmpty()){
                for (PaymentGroup paymentGroup : activity.getGroupArrayList()){
                    for (PaymentService paymentService : paymentGroup.getService_list()){
                        if (paymentService.getIcon_name().equals(imageName)){
                            name = paymentService.getNameIndex();
                            break;
                        }
                    }
                }
            }

            payment_name.setText(name);

            if (!imageName.isEmpty()) {
                try {
                    // Drops the last four characters, e.g. "tax_icon.png" becomes "tax_icon", so
                    // the name can match a drawable resource; getIdentifier returns 0 when no
                    // drawable has that name.
                    if (imageName.contains(".png")) {
                        imageName = imageName.substring(0, imageName.length() - 4).trim();
                    }
                    int imageResource = getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
                    payment_icon.setImageResource((imageResource));
                } catch (StringIndexOutOfBoundsException e) {
                    Logger.writeLogError("Payment Confirm fragment " + e.getMessage());
                }
            }
            builForm(view);
        }else{
            // Transfer mode hides the service header, shows the transfer block and fills it from
            // the arguments. The displayed figure is amount_commision, while the plain amount
            // argument is what gets sent and checked against the balance.
            condition = false;
            title_layout.setVisibility(View.GONE);
            transferLayout.setVisibility(View.VISIBLE);
            card_number_temp = getArguments().getString("card_number");
            limit_txt = getArguments().getString("limit");
            amount = getArguments().getString("amount");
            String amount_commission = getArguments().getString("amount_commision");
            owner_txt = getArguments().getString("owner");

            card_number_transfer.setText(activity.formatCard(card_number_temp));
            limit_id.setText(limit_txt);
            amount_txt.setText(amount_commission+" "+getString(R.string.sum_text));
            owner.setText(owner_txt);
        }

        // Runs in both modes to preselect the first sum card or warn that none is usable.
        defValue();

        back_btn.setOnClickListener(this);
        pay_btn.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);
    }

    /**
     * Adds a two-column table row for each visible receive parameter: the label on the left and
     * the formatted default value on the right, each weighted 1.0 so they split the row equally.
     * Rows whose is_visible is not "Y" are built but never added to the table.
     */
    @SuppressWarnings("deprecation")
    private void builForm(View view){

        tableLayout = view.findViewById(R.id.table_layout);
        tableLayout.setVisibility(View.VISIBLE);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT, 1.0f);

        receive_params = activity.getReceive_params();

        for(int i=0; i<receive_params.size(); i++){

            TableRow tableRow = new TableRow(activity);
            // The same params1 object is reused for every row, so each row gets the 16dp bottom
            // margin.
            params1.setMargins(0, 0, 0, activity.dipToPixels(16));
            tableRow.setLayoutParams(params1);

            TextView titleName = new TextView(activity);
            titleName.setLayoutParams(params2);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text size is 16sp.
            titleName.setTextSize(2, 16);

            // A blank name gives an empty label instead of a lone colon.
            if(receive_params.get(i).getName().trim().length()>0){
                titleName.setText(receive_params.get(i).getName() + ":     ");
            }else {
                titleName.setText("");
            }

            titleName.setTextColor(getResources().getColor(R.color.text_normal_color));
            tableRow.addView(titleName);

            TextView definedText = new TextView(activity);
            definedText.setLayoutParams(params3);
            definedText.setTextSize(2, 16);
            definedText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);

            // AMOUNT shows the amount plus commission. The activity's commission string has ","
            // turned into "." and "%" removed, then is divided by 100 at scale 4, rounding up.
            // Example: "1,5%" gives 0.0150, so a default of "10000" gives a commission of 150.0000
            // and a displayed total of 10150.00. An empty default shows 0 and leaves commission as
            // it was.
            if (receive_params.get(i).getCode().equals("AMOUNT")){
                BigDecimal com = new BigDecimal(0);
                if(receive_params.get(i).getDef_value().isEmpty()){
                    com = new BigDecimal(0);
                }else {
                    BigDecimal tempCommission = new BigDecimal(activity.getCommission().replace(",", ".").replace("%", "")).divide(new BigDecimal(100), 4, BigDecimal.ROUND_CEILING);
                    commission = new BigDecimal(receive_params.get(i).getDef_value().replace(",", ".")).multiply(tempCommission);
                    com = new BigDecimal(receive_params.get(i).getDef_value().replace(",", ".")).add(commission).setScale(2, RoundingMode.HALF_DOWN);
                }
                definedText.setText(activity.getDecimalFormattedString(com.toString())+" "+getString(R.string.sum_text));
            }else {
                if (receive_params.get(i).getCode().equals("PHONE")|| (receive_params.get(i).getCode().equals("PROVIDER_ACC"))) {

                    String definedTextString = "";

                    if (receive_params.get(i).getDef_value().trim().length() > 0) {
                        definedTextString = receive_params.get(i).getDef_value();
                    }

                    // When param_lenght is "9", "+998" is put in front before formatting; other
                    // lengths are formatted as stored, and empty values stay empty.
                    if (receive_params.get(i).getParam_lenght().equals("9")) {
                        if (!definedTextString.isEmpty()) {
                            String s = "+998" + definedTextString;
                            definedTextString = activity.formatPhoneNumber(s);
                        }
                    } else {
                        if (!definedTextString.isEmpty()) {
                            definedTextString = activity.formatPhoneNumber(definedTextString);
                        }
                    }

                    definedText.setText(definedTextString);

                } else {
                    definedText.setText(receive_params.get(i).getDef_value());
                }
            }
            definedText.setTextColor(getResources().getColor(R.color.text_normal_color));

            // Only parameters marked visible reach the table; hidden ones are still sent on pay if
            // required.
            if(receive_params.get(i).getIs_visible().equals("Y")) {
                tableRow.addView(definedText);
                tableLayout.addView(tableRow);
            }
        }
    }

    /**
     * Preselects the first sum card only when both activity.accounts and activity.sumCards are
     * non-empty. Otherwise it shows unlock_card if any blocked card exists, else add_sum_card. In
     * that case the card fields keep their earlier values (empty on first run), and checkBalance
     * then rejects them.
     */
    private void defValue(){

        if(activity.accounts.size()>0 && activity.sumCards.size()>0) {

            card_number.setText(activity.formatCard(activity.sumCards.get(0).getCard_number()));
            card_number_txt = activity.sumCards.get(0).getCard_number();
            balance.setText(activity.getDecimalFormattedString(activity.sumCards.get(0).getSaldo())+" "+getString(R.string.sum_text));
            balance_txt = activity.sumCards.get(0).getSaldo();
            // The number prefix picks the icon: "8600" or "6262" gives ic_uzcard, and anything
            // else gives ic_humo.
            if (card_number.getText().toString().startsWith("8600") || card_number.getText().toString().startsWith("6262")) {
                currency_image.setImageResource(R.drawable.ic_uzcard);
            } else {
                currency_image.setImageResource(R.drawable.ic_humo);
            }
        }else if(activity.blockedUzCards.size()>0 || activity.blockedHumoCards.size()>0){
            activity.showMessageNoTitleOk(activity.getString(R.string.unlock_card));
        } else {
            activity.showMessageNoTitleOk(getString(R.string.add_sum_card));
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                activity.onBackPressed();
                break;

            case R.id.chooseCardLayout:

                // Taps act only while activity.isVisible() returns View.GONE; otherwise they are
                // ignored.
                if (activity.isVisible()==View.GONE) {
                    // This fragment is passed as the listener, so the pick comes back through
                    // chosenCard.
                    CardChooseBottomSheet cardChooseBottomSheet = CardChooseBottomSheet.newInstance("sum", "first");
                    cardChooseBottomSheet.show(getChildFragmentManager(), cardChooseBottomSheet.getTag(), activity, this);
                }

                break;

            case R.id.pay_btn:
                if (activity.isVisible()==View.GONE){

                    params = new ArrayList<>();

                    // Service mode sends only required parameters. CARD_NUMBER takes the chosen
                    // card, and every other code takes its default value with "+" removed, e.g.
                    // "+12345" becomes "12345". With contract_id -4, PROVIDER_ACC instead has its
                    // spaces removed and keeps any plus sign.
                    if(condition) {
                        for (int i = 0; i < receive_params.size(); i++) {

                            KeyValue keyValue = new KeyValue();

                            if (receive_params.get(i).getIs_required().equals("Y")) {

                                if (receive_params.get(i).getCode().equals("CARD_NUMBER")) {
                                    keyValue.setKey("CARD_NUMBER");
                                    keyValue.setValue(card_number_txt);
                                    params.add(keyValue);
                                } else {
                                    if (contract_id == -4) {
                                        if (receive_params.get(i).getCode().equals("PROVIDER_ACC")) {
                                            keyValue.setKey(receive_params.get(i).getCode());
                                            keyValue.setValue(receive_params.get(i).getDef_value().replaceAll(" ", ""));
                                        } else {
                                            keyValue.setKey(receive_params.get(i).getCode());
                                            keyValue.setValue(receive_params.get(i).getDef_value().replace("+", ""));
                                        }
                                    } else {
                                        keyValue.setKey(receive_params.get(i).getCode());
                                        keyValue.setValue(receive_params.get(i).getDef_value().replace("+", ""));
                                    }
                                    params.add(keyValue);
                                }
                            }

                        }
                    }else {
                        // Transfer mode sends exactly three pairs: the source card, the receiving
                        // card and the amount.
                        KeyValue keyValue1 = new KeyValue();
                        keyValue1.setKey("CARD_NUMBER");
                        keyValue1.setValue(card_number_txt);
                        params.add(keyValue1);

                        KeyValue keyValue2 = new KeyValue();
                        keyValue2.setKey("CARD_RECEIVER");
                        keyValue2.setValue(card_number_temp);
                        params.add(keyValue2);

                        KeyValue keyValue3 = new KeyValue();
                        keyValue3.setKey("AMOUNT");
                        // Spaces are removed and the comma becomes a dot, e.g. "1 250,50" becomes
                        // "1250.50".
                        keyValue3.setValue(amount.replaceAll(" ", "").replaceAll(",", "."));
                        params.add(keyValue3);
                    }

                    // The request starts only when the balance check passes; otherwise
                    // checkBalance has already shown its own message.
                    if(checkBalance()) {
                        if (type!=null){
                            if (type.equals("payment_sms")){
                                sms_code = activity.getClient_id();
                                sms_confirmation = "Y";
                            }
                        }
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener()
                        {
                            @Override
                            public void AsyncCallFunction()
                            {
                                // The request uses contract_id, params, sms_confirmation and
                                // sms_code as they stand when the callback runs.
                                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.CREAT_PAYMENT,0));
                                dbApi.createPayment(contract_id, params, sms_confirmation, sms_code);
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                    }

                }
                break;

        }
    }

    /**
     * Returns false with add_sum_card when no card balance is known. Otherwise it takes the
     * amount: in service mode the default of the last AMOUNT parameter (empty counts as 0), and in
     * transfer mode the amount argument with spaces removed and the comma made a dot. A balance
     * below the amount shows info_balance_message; an equal or larger one passes, e.g. a balance
     * of 5000 with amount "5 000,00" passes.
     */
    private boolean checkBalance(){
        if (balance_txt == null || balance_txt.isEmpty()) {
            activity.showMessageNoTitleOk(getString(R.string.add_sum_card));
            return false;
        }
        BigDecimal balance = new BigDecimal(balance_txt);
        boolean boolBalance = false;

        if (condition) {
            for (int i = 0; i < receive_params.size(); i++) {
                if (receive_params.get(i).getCode().equals("AMOUNT")) {
                    amountTemp = receive_params.get(i).getDef_value().isEmpty() ? new BigDecimal(0) : new BigDecimal(receive_params.get(i).getDef_value().replace(",", "."));
                }
            }
        } else {
            amountTemp = new BigDecimal(amount.replaceAll(" ", "").replaceAll(",", "."));
        }

        if ((balance.compareTo(amountTemp))<0){
            activity.showMessageNoTitleOk(getString(R.string.info_balance_message), 100);
        }else {
            boolBalance = true;
        }

        return boolBalance;
    }

    /**
     * Replaces the source card number, balance and their labels with the card picked in
     * CardChooseBottomSheet, and chooses the icon by number prefix.
     */
    @Override
    public void chosenCard(String card_number_txt, String balance_txt, String currency) {
        super.chosenCard(card_number_txt, balance_txt, currency);

        card_number.setText(activity.formatCard(card_number_txt));
        this.card_number_txt = card_number_txt;
        balance.setText(activity.getDecimalFormattedString(balance_txt)+" "+getString(R.string.sum_text));
        this.balance_txt = balance_txt;

        if (card_number.getText().toString().startsWith("8600") || card_number_txt.startsWith("6262")){
            currency_image.setImageResource(R.drawable.ic_uzcard);
        }else {
            currency_image.setImageResource(R.drawable.ic_humo);
        }


    }

    /**
     * Tag 0 opens PaymentSuccessFragment with the amountTemp set by the balance check that came
     * before the request. Transfer mode passes the fixed values "transfer", -1 and "CARD_TO_CARD".
     * Tag 3 runs defValue again to reselect a card, and other tags get only the base handling.
     */
    @Override
    public void getResponse(int tag) {
        super.getResponse(tag);

        switch (tag) {
            case 0:
                if(condition) {
                    activity.switchContent(PaymentSuccessFragment.newInstance(type, amountTemp.toString(), contract_id, paymentDetailCode, name));
                } else {
                    activity.switchContent(PaymentSuccessFragment.newInstance("transfer", amountTemp.toString(), -1, "CARD_TO_CARD", name));
                }
                break;

            case 3:
                defValue();
                break;
        }
    }
}
