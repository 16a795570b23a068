/*
 * Implements a two-sided currency calculator: one side holds a foreign currency taken from the
 * activity's visible currency data, and the other holds UZS. A keypad of grid buttons edits the
 * amount on the first side. Each key press, delete or selection rewrites first_amount and then
 * calls calculate, which converts it with the stored selling rate into second_amount. The
 * condition flag records which side shows the foreign currency. It decides whether calculate
 * multiplies or divides, which labels currencyControl fills, and which side may open
 * CurrencyBottomSheet, whose choice comes back through selected.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;
import com.example.asus.asaka_mobile_new.pages.currency_rate.bottomsheet.CurrencyBottomSheet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CalculateCurrencyRateFragment extends BaseFragment implements View.OnClickListener, ChooseItemSpinnerInterface {

    private ImageView back_btn,first_icon,second_icon,exchange;
    private GridLayout gridLayout;
    private TextView first_amount,abbreviation,name,second_amount,second_abbreviation,second_name,date_txt,currency_rate;
    private Button clear;
    private String date_temp;
    /**
     * Selling rate in UZS for one unit of the selected currency; currencyControl overwrites this
     * starting value inside init, before any listener can call calculate.
     */
    private double currency=9350d;
    /**
     * True while the foreign currency sits on the first (input) side, so input is multiplied by
     * the rate; false after an exchange puts UZS there, so input is divided.
     */
    private boolean condition=true;
    private LinearLayout first_layout,second_layout;
    /**
     * Entries whose isShow is true, in the activity's order; position indexes into this list, not
     * into the activity's full list.
     */
    private ArrayList<CurrencyData> list=new ArrayList<>();
    private int position=0;

    public static CalculateCurrencyRateFragment newInstance() {
        Bundle args = new Bundle();

        CalculateCurrencyRateFragment fragment = new CalculateCurrencyRateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.caculate_rate_fragment,container,false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        back_btn = rootView.findViewById(R.id.back_btn);
        gridLayout=rootView.findViewById(R.id.grid_layout);
        first_amount=rootView.findViewById(R.id.first_amount);
        clear=rootView.findViewById(R.id.clear);
        exchange=rootView.findViewById(R.id.exchange);
        first_icon=rootView.findViewById(R.id.first_icon);
        second_icon=rootView.findViewById(R.id.second_icon);
        name=rootView.findViewById(R.id.name);
        abbreviation=rootView.findViewById(R.id.abbreviation);
        second_amount=rootView.findViewById(R.id.second_amount);
        second_abbreviation=rootView.findViewById(R.id.second_abbreviation);
        second_name=rootView.findViewById(R.id.second_name);
        date_txt=rootView.findViewById(R.id.date_txt);
        currency_rate=rootView.findViewById(R.id.currency_rate);
        first_layout=rootView.findViewById(R.id.first_layout);
        second_layout=rootView.findViewById(R.id.second_layout);

        date_temp=activity.getLevel_position();
        date_txt.setText(date_temp);


        // currencyControl must run before the keypad is wired, since it fills the labels, the icon
        // tags that exchange reads and the rate that calculate uses.
        currencyControl();

        // over all functions
        clickForGrid();

        // over all listeners
        clear.setOnClickListener(this);
        exchange.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        first_layout.setOnClickListener(this);
        second_layout.setOnClickListener(this);

        // A long press on clear resets both amounts to "0" without calling calculate; a short
        // press goes through onClick to deleteValue, which drops one character.
        clear.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                first_amount.setText("0");
                second_amount.setText("0");
                return true;
            }
        });

    }

    /**
     * Attaches one shared input handler to every Button in the grid except clear, which has its
     * own delete and long-press behaviour; the pressed button's text is the character it types,
     * with "." handled specially.
     */
    private void clickForGrid() {
        List<View> queryList=new ArrayList<>();
        for (int i=0;i<gridLayout.getChildCount();i++){
            View view=gridLayout.getChildAt(i);
            if (view instanceof Button && view.getId() !=R.id.clear){
                queryList.add(view);
            }
        }

        for (View view:queryList) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Text already has a decimal point: a further "." press matches no branch and
                    // is ignored, and digits are limited to two fractional places.
                    if (first_amount.getText().toString().contains(".")){
                        if (!((Button)view).getText().toString().equals(".")){
                            String[]splite=first_amount.getText().toString().split("\\.");
                            if (splite.length > 1){
                                // With two fractional digits already typed, the last one is
                                // replaced instead of appended: "12.34" then "5" gives "12.35".
                                if (splite[1].length() > 1){
                                    String temp=first_amount.getText().toString().substring(0,first_amount.getText().length()-1);
                                    String value=temp+((Button)view).getText().toString();
                                    BigDecimal decimal=new BigDecimal(value.replaceAll(" ",""));
                                    first_amount.setText(activity.getDecimalFormattedString(decimal.toString()));
                                }else {
                                    // One fractional digit: the new digit is appended, so "12.3"
                                    // then "4" gives "12.34".
                                    String value=first_amount.getText().toString()+((Button)view).getText().toString();
                                    BigDecimal decimal=new BigDecimal(value.replaceAll(" ",""));
                                    first_amount.setText(activity.getDecimalFormattedString(decimal.toString()));
                                }
                            }else {
                                // Text ends in ".", so split drops the empty tail and yields one
                                // part; the point is cut off, the integer part formatted, and the
                                // point plus the digit added back: "12." then "5" gives "12.5".
                                String temp=first_amount.getText().toString().substring(0,first_amount.getText().length()-1);
                                first_amount.setText(activity.getDecimalFormattedString(temp.replaceAll(" ",""))+"."+((Button)view).getText().toString());
                            }
                        }

                    }else {
                        // A lone "0" is replaced by the digit, or becomes "0." when the point is
                        // pressed, so no leading zero builds up.
                        if (first_amount.getText().toString().equals("0")){
                            if (((Button)view).getText().toString().equals(".")){
                                first_amount.setText( "0"+((Button)view).getText().toString());
                            }else {
                                first_amount.setText(((Button)view).getText().toString());
                            }
                        }else {
                            if (((Button)view).getText().toString().equals(".")){

                                String value=first_amount.getText().toString();

                                // The point is appended after formatting, because a BigDecimal
                                // round-trip would turn "12." back into "12".
                                first_amount.setText(activity.getDecimalFormattedString(value.replaceAll(" ",""))+((Button)view).getText().toString());
                            }else {
                                // Spaces are stripped before parsing since formatted text may
                                // contain them: "1 234" then "5" parses as 12345.
                                String value=first_amount.getText().toString()+((Button)view).getText().toString();
                                BigDecimal decimal=new BigDecimal(value.replaceAll(" ",""));
                                first_amount.setText(activity.getDecimalFormattedString(decimal.toString()));

                            }
                        }
                    }

                    // Every press, even an ignored second ".", recomputes the converted amount
                    // from the current input.
                    calculate(first_amount.getText().toString().replaceAll(" ",""));

                }
            });
        }
    }

    /**
     * Converts the space-free input s into second_amount using currency; s must parse as a
     * BigDecimal, and the direction comes from condition.
     */
    private void calculate(String s) {
        BigDecimal first=new BigDecimal(s);
        // The rate's decimal value (12845.3, not the double's binary 12845.2999…); the product is
        // shown without trailing zeros.
        BigDecimal second=BigDecimal.valueOf(currency);

        if (condition){
            // Foreign to UZS: 100 at a rate of 12845.3 gives 1284530.0, and stripping zeros leaves
            // 1284530; toPlainString keeps it from printing as 1.28453E+6.
            second_amount.setText(activity.getDecimalFormattedString(first.multiply(second).stripTrailingZeros().toPlainString()));
        }else {
            // UZS to foreign: the quotient keeps two decimals, rounded toward positive infinity,
            // so 100000 / 12845.3 = 7.7849… shows 7.79.
            second_amount.setText(activity.getDecimalFormattedString(first.divide(second,2, RoundingMode.CEILING).toString()));
        }
    }

    /**
     * Adds the activity's entries flagged isShow to list, shows the entry at position on whichever
     * side condition marks as foreign, and loads its selling rate into currency.
     */
    private void currencyControl(){
        for (CurrencyData data:activity.getCurrencyDataArrayList()){
            if (data.isShow()){
                list.add(data);
            }
        }

        // ISO 4217 numeric currency codes
        switch (list.get(position).getCurrency_code()){

            // Each case sets the name, abbreviation string and flag for one code and stores the
            // flag's drawable id as the icon tag, so exchange can move the same flag to the other
            // side; an unlisted code leaves the labels as they were.
            case "840":
                if (condition){
                    name.setText(list.get(position).getCurrency_char());
                    abbreviation.setText(R.string.dollar);
                    first_icon.setImageResource(R.drawable.united_states);
                    first_icon.setTag(R.drawable.united_states);
                }else {
                    second_name.setText(list.get(position).getCurrency_char());
                    second_abbreviation.setText(R.string.dollar);
                    second_icon.setImageResource(R.drawable.united_states);
                    second_icon.setTag(R.drawable.united_states);
                }
                break;
            case "978":
                if (condition){
                    name.setText(list.get(position).getCurrency_char());
                    abbreviation.setText(R.string.evro);
                    first_icon.setImageResource(R.drawable.european_union);
                    first_icon.setTag(R.drawable.european_union);
                }else {
                    second_name.setText(list.get(position).getCurrency_char());
                    second_abbreviation.setText(R.string.evro);
                    second_icon.setImageResource(R.drawable.european_union);
                    second_icon.setTag(R.drawable.european_union);
                }
                break;
            case "392":
                if (condition){
                    name.setText(list.get(position).getCurrency_char());
                    abbreviation.setText(R.string.yen);
                    first_icon.setImageResource(R.drawable.japan);
                    first_icon.setTag(R.drawable.japan);
                }else {
                    second_name.setText(list.get(position).getCurrency_char());
                    second_abbreviation.setText(R.string.yen);
                    second_icon.setImageResource(R.drawable.japan);
                    second_icon.setTag(R.drawable.japan);
                }
                break;
            case "643":
                if (condition){
                    name.setText(list.get(position).getCurrency_char());
                    abbreviation.setText(R.string.rubl);
                    first_icon.setImageResource(R.drawable.russia);
                    first_icon.setTag(R.drawable.russia);
                }else {
                    second_name.setText(list.get(position).getCurrency_char());
                    second_abbreviation.setText(R.string.rubl);
                    second_icon.setImageResource(R.drawable.russia);
                    second_icon.setTag(R.drawable.russia);
                }
                break;
            case "826":
                if (condition){
                    name.setText(list.get(position).getCurrency_char());
                    abbreviation.setText(R.string.funt);
                    first_icon.setImageResource(R.drawable.united_kingdom);
                    first_icon.setTag(R.drawable.united_kingdom);
                }else {
                    second_name.setText(list.get(position).getCurrency_char());
                    second_abbreviation.setText(R.string.funt);
                    second_icon.setImageResource(R.drawable.united_kingdom);
                    second_icon.setTag(R.drawable.united_kingdom);
                }
                break;
            case "756":
                if (condition){
                    name.setText(list.get(position).getCurrency_char());
                    abbreviation.setText(R.string.frank);
                    first_icon.setImageResource(R.drawable.switzerland);
                    first_icon.setTag(R.drawable.switzerland);
                }else {
                    second_name.setText(list.get(position).getCurrency_char());
                    second_abbreviation.setText(R.string.frank);
                    second_icon.setImageResource(R.drawable.switzerland);
                    second_icon.setTag(R.drawable.switzerland);
                }
                break;
            case "398":
                if (condition){
                    name.setText(list.get(position).getCurrency_char());
                    abbreviation.setText(R.string.tenge);
                    first_icon.setImageResource(R.drawable.kazakhstan);
                    first_icon.setTag(R.drawable.kazakhstan);
                }else {
                    second_name.setText(list.get(position).getCurrency_char());
                    second_abbreviation.setText(R.string.tenge);
                    second_icon.setImageResource(R.drawable.kazakhstan);
                    second_icon.setTag(R.drawable.kazakhstan);
                }
                break;

        }

        // The JPY rate is quoted for ten yen, so the stored rate is divided down to one yen.
        if (list.get(position).getCurrency_char().equals("JPY")){
            // Commas in the selling rate are replaced with points before parsing, so "128,5" is
            // read as 128.5.
            currency_rate.setText("10 "+list.get(position).getCurrency_char() + " = " + activity.getDecimalFormattedString(String.valueOf(Double.valueOf(list.get(position).getSelling_rate().replaceAll(",", "."))))+" UZS");
            // movePointLeft(1) divides exactly by ten, so a quoted 880.5 is stored as 88.05.
            currency = BigDecimal.valueOf(Double.valueOf(list.get(position).getSelling_rate().replaceAll(",", "."))).movePointLeft(1).doubleValue();
        }else {
            currency_rate.setText("1 " + list.get(position).getCurrency_char() + " = " + activity.getDecimalFormattedString(String.valueOf(Double.valueOf(list.get(position).getSelling_rate().replaceAll(",", ".")))) + " UZS");
            // Other currencies use the parsed selling rate directly as the per-unit rate.
            currency = Double.valueOf(list.get(position).getSelling_rate().replaceAll(",", "."));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back_btn:
                activity.onBackPressed();
                break;

            case R.id.clear:

                deleteValue();
                break;

            // Swaps sides: the foreign name, abbreviation and flag tag move across, UZS takes the
            // vacated side, condition flips, and the unchanged first_amount is recalculated in the
            // new direction.
            case R.id.exchange:
                if (condition){
                    String name_text=name.getText().toString();
                    String abb_text=abbreviation.getText().toString();
                    // The tag holds the flag drawable id set by currencyControl or by a previous
                    // exchange, stored as an Integer and read back through its string form.
                    int tag=Integer.parseInt(first_icon.getTag().toString());

                    name.setText("UZS");
                    abbreviation.setText(getString(R.string.sum_text));
                    first_icon.setImageResource(R.drawable.uzbekistn);
                    second_name.setText(name_text);
                    second_abbreviation.setText(abb_text);
                    second_icon.setImageResource(tag);
                    second_icon.setTag(tag);
                    condition=false;
                }else {
                    String name_text=second_name.getText().toString();
                    String abb_text=second_abbreviation.getText().toString();
                    int tag=Integer.parseInt(second_icon.getTag().toString());

                    second_name.setText("UZS");
                    second_abbreviation.setText(getString(R.string.sum_text));
                    second_icon.setImageResource(R.drawable.uzbekistn);
                    name.setText(name_text);
                    abbreviation.setText(abb_text);
                    first_icon.setImageResource(tag);
                    first_icon.setTag(tag);
                    condition=true;
                }
                calculate(first_amount.getText().toString().replaceAll(" ",""));
                break;
            // The currency picker opens only from the side currently showing the foreign currency;
            // tapping the UZS side does nothing.
            case R.id.first_layout:
                if (condition){
                    CurrencyBottomSheet sheet = CurrencyBottomSheet.newInstance();
                    // This fragment is passed as the ChooseItemSpinnerInterface, so the picked
                    // item returns through selected.
                    sheet.show(getChildFragmentManager(), sheet.getTag(),activity,this);
                }

                break;
            case R.id.second_layout:
                if (!condition){
                    CurrencyBottomSheet sheet = CurrencyBottomSheet.newInstance();
                    sheet.show(getChildFragmentManager(), sheet.getTag(),activity,this);
                }

                break;

        }

    }

    /**
     * Removes the last typed character after stripping spaces, so "1 234" becomes "123"; reparsing
     * drops a bare trailing point, so "12.5" becomes "12." and then "12". A single character falls
     * back to "0".
     */
    private void deleteValue() {
        if (first_amount.getText().length() > 1) {

            String value = first_amount.getText().toString().replaceAll(" ", "").substring(0, first_amount.getText().toString().replaceAll(" ", "").length() - 1).trim();
            BigDecimal decimal = new BigDecimal(value);
            first_amount.setText(activity.getDecimalFormattedString(decimal.toString()));

        } else {
            first_amount.setText("0");
        }
        calculate(first_amount.getText().toString().replaceAll(" ", ""));
    }

    @Override
    public void selected(String name, String code, int position) {
        this.position=position;
        // currencyControl is rerun so the labels, icon tag and rate match the new position before
        // the amount is recalculated.
        currencyControl();
        calculate(first_amount.getText().toString().replaceAll(" ",""));
    }
}
