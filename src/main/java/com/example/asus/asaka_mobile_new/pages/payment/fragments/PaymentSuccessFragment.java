/*
 * Shows the result screen after an operation such as a payment, transfer, credit, conversion or
 * card order completes. One of three factories stores a type key, an amount string and optional
 * extras in the arguments. init reads them once and switches on the type to set the title, the
 * amount line and which buttons are shown. Taps on the template and check buttons start background
 * requests through the host activity, and their results come back through getResponse as codes 0,
 * 1 or 2. The contract id, detail code and payment name are filled only by init for certain types,
 * and the later handlers read them from the fields.
 */
package com.example.asus.asaka_mobile_new.pages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.pages.order_card.OrderCardMainFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PaymentSuccessFragment extends BaseFragment implements View.OnClickListener {

    private Button deliver_btn, back_to_main;
    private RelativeLayout save_template, info_payment;
    private TextView addition_txt, title_txt, text_order;
    private String addition, type;
    /**
     * Stays 0 unless init handles a payment, transfer or QR type; it is then read from the
     * arguments when a template is saved.
     */
    private int contract_id;
    private String payment_detail_code, payment_name;

    /**
     * Stores only type and addition. Any type that reads contract_id gets 0 from getInt and null
     * for the two string extras.
     */
    public static PaymentSuccessFragment newInstance(String type, String addition)
    {
        Bundle bundle = new Bundle();
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();

        bundle.putString("type", type);
        bundle.putString("addition", addition);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The currency key is read only by the "nfc" case, where it becomes the unit shown after the
     * amount.
     */
    public static PaymentSuccessFragment newInstance(String type, String addition, String currency)
    {
        Bundle bundle = new Bundle();
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();

        bundle.putString("type", type);
        bundle.putString("addition", addition);
        bundle.putString("currency", currency);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Supplies everything the template-saving and check paths need: contract id, detail code, and
     * the payment name that collectData copies into the check record.
     */
    public static PaymentSuccessFragment newInstance(String type, String addition, int contract_id, String payment_detail_code, String payment_name)
    {
        Bundle bundle = new Bundle();
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();

        bundle.putString("type", type);
        bundle.putString("addition", addition);
        bundle.putInt("contract_id", contract_id);
        bundle.putString("payment_detail_code", payment_detail_code);
        bundle.putString("payment_name", payment_name);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.payment_success_fragment, container, false);
        init(v);
        return v;
    }

    private void init(View v) {
        back_to_main = (Button) v.findViewById(R.id.back_to_main);
        save_template = (RelativeLayout) v.findViewById(R.id.save_template);
        info_payment = (RelativeLayout) v.findViewById(R.id.info_payment);
        title_txt = (TextView) v.findViewById(R.id.title_txt);
        addition_txt = (TextView) v.findViewById(R.id.addition_info);
        deliver_btn = (Button) v.findViewById(R.id.deliver_btn);
        text_order = (TextView) v.findViewById(R.id.text_order);

        // A stored rating value of "-1" is replaced with "1" each time this screen is built. Any
        // other value is left as it is.
        if (AppPreferences.isRated().equals("-1"))
        {
            AppPreferences.setRating("1");
        }

        // getArguments() must be non-null, so the fragment has to come from a newInstance factory.
        // A null type makes the string switch throw, and a type matching no case leaves every view
        // at its layout default.
        type = getArguments().getString("type");
        addition = getArguments().getString("addition");

        switch (type)
        {
            case "credit":
                title_txt.setText(R.string.credit_openned_success);
                // Spaces are stripped before formatting, so an addition of "1 500 000" reaches
                // getDecimalFormattedString as "1500000". For credit the text is set and then
                // hidden in the next line.
                addition_txt.setText(activity.getDecimalFormattedString(addition.replaceAll(" ", "")) + " " + getString(R.string.sum_text));
                addition_txt.setVisibility(View.GONE);
                break;
            case "payment":
            case "payment_sms":
            case "qr_code":
                // These three types share one branch, so they all show the payed title and both
                // the template and check buttons.
                contract_id = getArguments().getInt("contract_id");
                payment_detail_code = getArguments().getString("payment_detail_code");
                payment_name = getArguments().getString("payment_name");

                title_txt.setText(R.string.payed_title);
                addition_txt.setText(activity.getDecimalFormattedString(addition.replaceAll(" ", "")) + " " + getString(R.string.sum_text));

                save_template.setVisibility(View.VISIBLE);
                info_payment.setVisibility(View.VISIBLE);
                break;
            case "nfc":
                title_txt.setText(R.string.payed_title);
                // The unit comes from the currency argument rather than a string resource. Both
                // action buttons are explicitly hidden.
                addition_txt.setText(activity.getDecimalFormattedString(addition.replaceAll(" ", "")) + " " + getArguments().getString("currency"));

                save_template.setVisibility(View.GONE);
                info_payment.setVisibility(View.GONE);
                break;
            case "transferusd":
                contract_id = getArguments().getInt("contract_id");
                payment_detail_code = getArguments().getString("payment_detail_code");
                payment_name = getArguments().getString("payment_name");

                title_txt.setText(R.string.transfered_title);
                // The dollar sign is appended literally. Saving a template is hidden for this
                // type, but the check button stays available.
                addition_txt.setText(activity.getDecimalFormattedString(addition.replaceAll(" ", "")) + " $");

                save_template.setVisibility(View.GONE);
                info_payment.setVisibility(View.VISIBLE);
                break;
            case "transfer":
                contract_id = getArguments().getInt("contract_id");
                payment_detail_code = getArguments().getString("payment_detail_code");
                payment_name = getArguments().getString("payment_name");

                title_txt.setText(R.string.transfered_title);
                addition_txt.setText(activity.getDecimalFormattedString(addition.replaceAll(" ", "")) + " " + getString(R.string.sum_text));

                save_template.setVisibility(View.VISIBLE);
                info_payment.setVisibility(View.VISIBLE);
                break;
            case "conversion":
                title_txt.setText(R.string.transfered_title);
                // The addition argument is ignored for conversion, and a fixed success text
                // replaces the amount.
                addition_txt.setText(R.string.conversion_success_title);
                break;
            case "deliver":
            case "transaction":
                title_txt.setText(R.string.successful);
                addition_txt.setVisibility(View.GONE);
                break;
            case "order_card":
                title_txt.setText(R.string.payed_title);
                addition_txt.setText(activity.getDecimalFormattedString(addition.replaceAll(" ", "")) + " " + getString(R.string.sum_text));
                // Only order_card reveals the order text and the deliver button, which leads into
                // the card-order flow.
                text_order.setVisibility(View.VISIBLE);
                deliver_btn.setVisibility(View.VISIBLE);
                break;
        }

        // Applied after the switch, so the title is upper-cased for every type.
        title_txt.setAllCaps(true);

        // Listeners are set on all four views whatever their visibility. Views left GONE cannot
        // receive taps, so only the buttons shown for the current type can fire.
        save_template.setOnClickListener(this);
        info_payment.setOnClickListener(this);
        back_to_main.setOnClickListener(this);
        deliver_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.save_template:

                // Continues only while the activity reports GONE, then immediately sets progress
                // to VISIBLE. This makes a second tap ignored until the request finishes.
                if (activity.isVisible() == View.GONE)
                {
                    activity.progressVisibility(View.VISIBLE);
                    // The task is stored on the activity, replacing any earlier reference, and its
                    // callback performs the network call.
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {

                            // The 0 here is the response code that later arrives in getResponse as
                            // the template-saved case.
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.SAVE_PAYMENT_TEMPLATE, 0));
                            // Uses the contract id and detail code captured in init, together with
                            // the activity's current key-value list.
                            dbApi.savePaymentTemplate(contract_id, payment_detail_code, activity.getNeedUpdate(), activity.getKeyValueList(), "D", "N");
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            case R.id.info_payment:

                if (activity.isVisible() == View.GONE)
                {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {

                            // Code 2 routes the loaded check to getResponse, which opens
                            // CheckFragment.
                            DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.PRINT_CHECK, 2));
                            dbApi.getCHECK(activity.getLevel_position());
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            case R.id.back_to_main:
                // Delegates to the activity's back handling instead of replacing content directly.
                activity.onBackPressed();
                break;
            case R.id.deliver_btn:
                // Uses the same busy check as the other buttons, so navigation is skipped while a
                // request shows progress.
                if (activity.isVisible() == View.GONE)
                {
                    activity.switchContent(OrderCardMainFragment.newInstance("deliver"));
                }
                break;
        }
    }

    /**
     * Builds the record that CheckFragment displays. It holds the payment name, the activity's
     * level position as the transaction number, empty strings for card and terminal fields, and
     * the current local date and time.
     */
    private SvGateHistory collectData(){

        SvGateHistory allItem = new SvGateHistory();

        allItem.setAmount_in_tiyn("");
        allItem.setHidden_cardnumber("");
        allItem.setMerchantName(payment_name);
        allItem.setUnique_numIntrans(activity.getLevel_position());
        allItem.setMerchant("");
        allItem.setTerminal("");


        // The underscore separates the two digit-only halves, so splitting on it always yields
        // exactly a yyyyMMdd date string and an HHmmss time string.
        DateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timestamp_formatted = timestampFormat.format(Calendar.getInstance().getTime());
        String date = timestamp_formatted.split("_")[0];
        String time = timestamp_formatted.split("_")[1];

        allItem.setTransaction_date(date);
        allItem.setTransaction_time(time);

        return allItem;
    }

    @Override
    public void getResponse(int type) {
        // The base class handles the response first; the switch below adds this screen's follow-up
        // for each code.
        super.getResponse(type);

        // 0: template saved, 1: message confirmed, 2: check loaded
        switch (type)
        {
            case 0:
                // Passing 1 means confirming this message comes back here as case 1, which returns
                // to the main screen.
                activity.showMessageNoTitleOk(getString(R.string.successful), 1);
                break;
            case 1:
                activity.switchContentMain(MainFragment.newInstance());
                break;
            case 2:
                // this.type is the operation type string stored by init, not the int parameter
                // that shadows it here.
                activity.switchContentAddBackStack(CheckFragment.newInstance(this.type, collectData()));
                break;
        }
    }
}
