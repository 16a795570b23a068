/*
 * Lets the user order a new card or a card delivery, paid from a chosen sum card. init reads the
 * "type" argument and fills the district list at once for "deliver"; for any other type it first
 * requests order prices. It then shows the activity's first sum card as the paying card and wires
 * the text watchers and click handlers. Bottom sheets hand choices back through chosenCard (paying
 * card) and selectedCard (card type, theme or district), which fill the shared fields card_code,
 * theme_code, total_amount, background and pay_purpose. The order button sends these through DbApi
 * once the amount fits the balance, and getResponse handles the numeric result codes passed to
 * activity.response.
 */
package com.example.asus.asaka_mobile_new.pages.order_card;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet.CardChooseBottomSheet;
import com.example.asus.asaka_mobile_new.pages.order_card.beans.AllServiceLists;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderCardMainFragment extends BaseFragment implements View.OnClickListener, ChooseItemSpinnerInterface {
    private ImageView back_btn;
    private String type;
    private Button order_btn;
    private LinearLayout chooseCardLayout;
    private TextView balance,card_number,amount_txt;
    private ImageView icon;
    private MaskEditText et_phone;
    private EditText theme,card_type;
    /**
     * The fields that enableButton checks. The list stays empty until getViews fills it, and an
     * empty list makes enableButton turn the button on.
     */
    private List<EditText> views = new ArrayList<>();
    /**
     * theme_list is rebuilt on each theme click from commission_list (code "SV") or
     * humo_commission_list (code "GL"). card_type_list holds card types for a new card or
     * districts for a delivery.
     */
    private ArrayList<CodeAndName> theme_list,card_type_list,commission_list,humo_commission_list;
    /**
     * Codes of the current theme and card type. card_code stays empty until a card type or
     * district is chosen, and the theme click checks for that.
     */
    private String theme_code="",card_code = "";
    /**
     * Price of the chosen theme or district. It stays zero until one is chosen, is compared with
     * balance_txt, and is sent as the order amount.
     */
    private BigDecimal total_amount = new BigDecimal(0);
    private ConstraintLayout second_layout;
    /**
     * Readable summary of the user's choices, rebuilt by selectedCard and sent with the order.
     */
    private String pay_purpose="";
    private String background = "";
    /**
     * Raw number and balance of the paying card, as opposed to the formatted text on screen.
     * balance_txt must parse as a BigDecimal for the order check to work.
     */
    private String card_number_temp,balance_txt;
    /**
     * Stores the mode under "type". The code acts on "deliver" and "new"; any other value follows
     * the price-request path in init and the "priceList" path in organizeList.
     */
    public static OrderCardMainFragment newInstance(String type) {

        Bundle args = new Bundle();
        OrderCardMainFragment fragment = new OrderCardMainFragment();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.order_card_main_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init(view);
    }

    private void init(View view){
        back_btn = view.findViewById(R.id.back_btn);

        order_btn   = view.findViewById(R.id.order_btn);
        chooseCardLayout = view.findViewById(R.id.chooseCardLayout);
        balance = view.findViewById(R.id.balance_id);
        card_number = view.findViewById(R.id.card_number);
        icon = view.findViewById(R.id.icon);
        et_phone = view.findViewById(R.id.et_phone);
        theme = view.findViewById(R.id.theme);
        card_type = view.findViewById(R.id.card_type);
        second_layout = view.findViewById(R.id.second_layout);
        amount_txt = view.findViewById(R.id.amount_txt);

        // Falls back to an empty string, so the equals checks below never see null. getArguments
        // itself must not be null, so the fragment should be built through newInstance.
        type = getArguments().getString("type","");
        // The button starts disabled; enableButton turns it on once every field in views passes
        // its checks.
        order_btn.setEnabled(false);
        order_btn.setBackgroundResource(R.drawable.button_background_disable);
        // Delivery reuses the two inputs: card_type becomes the district picker and theme a
        // free-text address field. Its list comes from data the activity already holds, so no
        // request is made here.
        if(type.equals("deliver")){
            ((TextView)view.findViewById(R.id.title)).setText(getString(R.string.deliver_title));
            ((TextView)view.findViewById(R.id.amount_title)).setText(getString(R.string.deliver_amount_title));
            card_type.setHint(getString(R.string.district_title));
            theme.setHint(getString(R.string.address_title));
            organizeList();
        }else{
            // Turns theme into a picker. Because it is not focusable, no keyboard opens, and a
            // click shows the theme list instead.
            theme.setClickable(true);
            theme.setFocusable(false);
            theme.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop, 0);

            // Prices are requested first. Result code 0 matches the getResponse case that calls
            // organizeList once they arrive.
            activity.progressVisibility(View.VISIBLE);
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(this.activity ,true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    new DbApi(activity,activity.response(DB_TYPES.Get_Order_Prices,0)).getOrderPrices();
                }
            });
            activity.customStaticAsyncTask.execute();
        }
        // getViews must run before functionTextWatcher. Otherwise a watcher could check an empty
        // views list, and that would enable the button.
        getViews();
        defValue();
        functionTextWatcher();
        order_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);
        // In delivery mode theme stays an editable address field, so it gets no click handler.
        if(!type.equals("deliver")){
            theme.setOnClickListener(this);
        }
        card_type.setOnClickListener(this);
    }

    private void functionTextWatcher(){
        // The saved phone number is set before the watcher is added, so this setText does not run
        // enableButton.
        et_phone.setText(new LoginPasswordDBHelper(activity).getLoginData().getPhoneNumber());
        et_phone.addTextChangedListener(new TextWatcher() {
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
        // Only phone and theme have watchers. card_type is set only through selectedCard, which
        // calls enableButton itself.
        theme.addTextChangedListener(new TextWatcher() {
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
     * Builds the picker lists from activity.getAllServiceMap(). For "new", the card types are the
     * two fixed entries, and the themes come from the two commission lists, with each entry's
     * price kept in temp_id. Any other type fills card_type_list from "priceList".
     */
    private void organizeList(){
        theme_list = new ArrayList<>();
        card_type_list = new ArrayList<>();
        commission_list = new ArrayList<>();
        humo_commission_list  = new ArrayList<>();
        if(type.equals("new")){
            CodeAndName uzcard_code = new CodeAndName();
            uzcard_code.setName("Uzcard");
            uzcard_code.setCode("SV");
            card_type_list.add(uzcard_code);
            CodeAndName humo_code = new CodeAndName();
            humo_code.setName("Humo");
            humo_code.setCode("GL");
            card_type_list.add(humo_code);
            // A missing commission list throws from requireNonNull. If "commissionList" is
            // missing, neither list is filled; if only "humoCommissionList" is missing, the first
            // list stays filled.
            try{
                for(int i = 0; i< Objects.requireNonNull(activity.getAllServiceMap().get("commissionList")).size(); i++){
                    AllServiceLists lists = Objects.requireNonNull(activity.getAllServiceMap().get("commissionList")).get(i);
                    CodeAndName codeAndName = new CodeAndName();
                    codeAndName.setCode(lists.getCode());
                    codeAndName.setName(lists.getName());
                    codeAndName.setTemp_id(lists.getPrice());
                    commission_list.add(codeAndName);
                }
                for(int i = 0; i< Objects.requireNonNull(activity.getAllServiceMap().get("humoCommissionList")).size(); i++){
                    AllServiceLists lists = Objects.requireNonNull(activity.getAllServiceMap().get("humoCommissionList")).get(i);
                    CodeAndName codeAndName = new CodeAndName();
                    codeAndName.setCode(lists.getCode());
                    codeAndName.setName(lists.getName());
                    codeAndName.setTemp_id(lists.getPrice());
                    humo_commission_list.add(codeAndName);
                }
            }catch (NullPointerException ex){
                // The message shows only when both lists are missing. Its code 1 matches the
                // getResponse case that requests the prices again.
                if(activity.getAllServiceMap().get("commissionList") == null && activity.getAllServiceMap().get("humoCommissionList") == null){
                    activity.showMessageNoTitleBack(getString(R.string.question_update),1);
                }

            }

        }else {
            for(int i = 0; i< Objects.requireNonNull(activity.getAllServiceMap().get("priceList")).size(); i++){
                AllServiceLists lists = Objects.requireNonNull(activity.getAllServiceMap().get("priceList")).get(i);

                CodeAndName codeAndName = new CodeAndName();
                codeAndName.setCode(lists.getCode());
                codeAndName.setName(lists.getName());
                codeAndName.setTemp_id(lists.getPrice());
                card_type_list.add(codeAndName);
            }

        }

    }

    private void getViews(){
        views = new ArrayList<>();
        views.add(et_phone);
        views.add(theme);
        views.add(card_type);
    }
    /**
     * Checks views in order and stops at the first field that fails. The button is enabled only
     * when all fields pass.
     */
    private void enableButton(){
        for(EditText editText : views){
            if(editText.getText().toString().isEmpty()){
                order_btn.setEnabled(false);
                order_btn.setBackgroundResource(R.drawable.button_background_disable);
                return;
            }
            if(editText instanceof MaskEditText){
                MaskEditText maskEditText = (MaskEditText)editText;
                // et_phone is declared a MaskEditText, so it gets this check. Without spaces it
                // needs at least 13 characters: "+123 45 678 90 12" gives 13 and passes, while a
                // shorter entry keeps the button off.
                if(maskEditText.getText().toString().replaceAll(" ","").length() < 13){
                    order_btn.setEnabled(false);
                    order_btn.setBackgroundResource(R.drawable.button_background_disable);
                    return;
                }
            }
        }
        order_btn.setEnabled(true);
        order_btn.setBackgroundResource(R.drawable.button_background);
    }

    /**
     * Shows the first entry of activity.sumCards as the paying card, so that list must not be
     * empty when the fragment opens.
     */
    private void defValue(){
        card_number.setText(activity.formatCard(activity.sumCards.get(0).getCard_number()));
        card_number_temp = activity.sumCards.get(0).getCard_number();
        balance.setText(activity.getDecimalFormattedString(activity.sumCards.get(0).getSaldo())+" "+ getString(R.string.sum_text));
        balance_txt = activity.sumCards.get(0).getSaldo();
        // A number starting with "9" shows the Humo icon; any other number keeps the layout's icon
        // until chosenCard sets one.
        if(card_number_temp.startsWith("9")){
            icon.setImageResource(R.drawable.ic_humo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            // The bottom sheet reports the picked card back through chosenCard.
            case R.id.chooseCardLayout:
                CardChooseBottomSheet bottomSheet = CardChooseBottomSheet.newInstance("sum","asaka");
                bottomSheet.show(getChildFragmentManager(),bottomSheet.getTag(),activity,this);
                break;
            case R.id.card_type:
                String tag ="card_type";
                String text_title = getString(R.string.card_type_title);
                // The tag matches a case in selectedCard. A district pick therefore sets the
                // price, while a card type pick clears the theme.
                if(type.equals("deliver")){
                    tag ="deliver";
                    text_title = getString(R.string.district_title);
                }
                CardChooseBottomSheet spinner = CardChooseBottomSheet.newInstance(tag,text_title);
                spinner.show(getChildFragmentManager(),spinner.getTag(),activity,this,card_type_list);
                break;
            case R.id.theme:
                // Themes depend on the card type, so without card_code there is no list to show.
                if(card_code.isEmpty()){
                    activity.showMessageNoTitleOk(getString(R.string.choose_card_type_error),1000);
                    return;
                }
                theme_list = new ArrayList<>();
                // A card_code other than "SV" or "GL" leaves the theme list empty.
                if(card_code.equals("SV")){
                    theme_list.addAll(commission_list);
                }
                if(card_code.equals("GL")){
                    theme_list.addAll(humo_commission_list);
                }
                CardChooseBottomSheet bottomSheet_theme = CardChooseBottomSheet.newInstance("theme",getString(R.string.theme_title));
                bottomSheet_theme.show(getChildFragmentManager(),bottomSheet_theme.getTag(),activity,this,theme_list);
                break;
            case R.id.order_btn:
                // Proceeds only when the price does not exceed the balance. For example, 25000
                // against a balance of 30000 passes, while 35000 shows the balance message
                // instead.
                if(total_amount.compareTo(new BigDecimal(balance_txt)) <= 0){
                    activity.progressVisibility(View.VISIBLE);
                    if(type.equals("deliver")){
                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(this.activity ,true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                // The phone is sent without spaces or "+", so "+123 45 678 90 12"
                                // becomes "123456789012". Here card_code holds the district code
                                // and theme the typed address. Result code 3 leads to the delivery
                                // success screen.
                                new DbApi(activity,activity.response(DB_TYPES.Set_Card_Delivery,3)).setCardDelivery(card_number_temp,total_amount.toString(),pay_purpose,card_code,et_phone.getText().toString().replaceAll(" ","").replace("+",""),theme.getText().toString(),activity.getContract_id());
                            }
                        });
                        activity.customStaticAsyncTask.execute();

                    }else {
                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(this.activity ,true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                // Sends the theme code, price, background and summary built in
                                // selectedCard. Result code 2 leads to the new-card success
                                // screen.
                                new DbApi(activity,activity.response(DB_TYPES.Set_Order_New_Card,2)).orderNewCard(card_number_temp,theme_code,total_amount.toString(),background,pay_purpose,et_phone.getText().toString().replaceAll(" ","").replace("+",""),card_code);
                            }
                        });
                        activity.customStaticAsyncTask.execute();

                    }
                }else {
                    activity.showMessageNoTitleOk(getString(R.string.info_balance_message),1000);
                }
                break;
        }
    }

    @Override
    public void chosenCard(String result, String balance_txt, String chosenType) {
        super.chosenCard(result, balance_txt, chosenType);
        card_number.setText(activity.formatCard(result));
        card_number_temp = result;
        balance.setText(activity.getDecimalFormattedString(balance_txt)+" "+ getString(R.string.sum_text));
        // Numbers starting with "8600" or "6262" get the Uzcard icon; any other number gets the
        // Humo icon.
        if(card_number_temp.startsWith("8600") || card_number_temp.startsWith("6262")){
            icon.setImageResource(R.drawable.ic_uzcard);
        }else {
            icon.setImageResource(R.drawable.ic_humo);
        }
        // Stored so that the order check compares the price with the newly chosen card's balance.
        this.balance_txt = balance_txt;
    }

    /**
     * Called by the bottom sheets with the picked item, and showType tells which picker it came
     * from. In the theme and district cases, amount is parsed as a BigDecimal, so it must be
     * numeric there.
     */
    @Override
    public void selectedCard(String name, String code, String amount, String showType,int position) {
        switch (showType){
            case "theme":
                theme.setText(name);
                theme_code = code;
                second_layout.setVisibility(View.VISIBLE);
                total_amount = new BigDecimal(amount);
                amount_txt.setText(activity.getDecimalFormattedString(total_amount.toString())+" "+activity.getString(R.string.sum_text));
                // This rebuilds the text from the chosen card type, so a card type must be
                // chosen before the theme.
                pay_purpose = getString(R.string.card_type_title)+": "+card_type.getText().toString()+", "+ getString(R.string.theme_title)+": "+name+", "+ getString(R.string.amount_title)+": "+amount_txt.getText().toString();
                break;
            case "card_type":
                card_type.setText(name);
                card_code = code;
                if(card_code.equals("SV")){
                    background = "humo_card";
                }else{
                    background = "asaka_card";
                }
                pay_purpose =getString(R.string.card_type_title)+": "+name;
                // Clearing theme drops a theme picked for the previous card type. It also fires
                // theme's watcher, which disables the button until a new theme is chosen.
                theme.setText("");
                break;
            case "deliver":
                card_type.setText(name);
                card_code = code;
                // The district's price becomes the amount charged for the delivery.
                total_amount = new BigDecimal(amount);
                amount_txt.setText(activity.getDecimalFormattedString(total_amount.toString())+" "+activity.getString(R.string.sum_text));
                pay_purpose = getString(R.string.district_title)+": "+name+", "+ getString(R.string.deliver_amount_title)+": "+amount_txt.getText().toString();
                break;
        }
        // Needed because card_type has no text watcher of its own.
        enableButton();
    }

    /**
     * Handles the result codes given to activity.response and the message in organizeList. Code 0
     * builds the lists once prices arrive, and 1 requests the prices again. Codes 2 and 3 open the
     * success screen for a new card or a delivery, passing the paid amount.
     */
    @Override
    public void getResponse(int code) {
        switch (code){
            case 0:
                organizeList();
                break;
            case 1:
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity ,true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity,activity.response(DB_TYPES.Get_Order_Prices,0)).getOrderPrices();
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case 2:
                activity.switchContent(PaymentSuccessFragment.newInstance("order_card",total_amount.toString()));
                break;
            case 3:
                activity.switchContent(PaymentSuccessFragment.newInstance("deliver",total_amount.toString()));
                break;
        }
    }

}
