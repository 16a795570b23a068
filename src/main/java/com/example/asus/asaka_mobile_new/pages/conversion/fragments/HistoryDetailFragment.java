/*
 * Shows the details of one currency conversion record, picked by its index in the activity's
 * shared history list. newInstance stores the index in the argument bundle, and init later reads
 * it back, looks up the record and fills the seven views. The status text is green when the
 * record's message is empty and red otherwise. Amount and rate fall back to "0" when their text is
 * empty; otherwise spaces are stripped before the activity formats the number and the currency
 * word is appended.
 */
package com.example.asus.asaka_mobile_new.pages.conversion.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.ConversionHisItem;

import java.math.BigDecimal;

public class HistoryDetailFragment extends BaseFragment{

    private ImageView back_btn;
    private TextView status_text;
    private TextView from_card;
    private TextView to_card;
    private TextView amount_txt;
    private TextView currency_rate;
    private TextView date_txt;

    /**
     * Starts at 0 and is overwritten in init from the "position" argument, so the default is only
     * used before init runs.
     */
    private int position = 0;

    private ConversionHisItem conversionHisItem;


    /**
     * The index must still be valid in activity.getConversionHisItems() when the view is created,
     * because init calls get(position) on it and an out-of-range index throws.
     */
    public static HistoryDetailFragment newInstance(int position){
        Bundle args = new Bundle();
        HistoryDetailFragment fragment = new HistoryDetailFragment();
        args.putInt("position",position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.history_detail_fragment, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        status_text = view.findViewById(R.id.status_text);
        from_card = view.findViewById(R.id.from_card_number);
        to_card = view.findViewById(R.id.to_card_number);
        amount_txt = view.findViewById(R.id.amount_txt);
        currency_rate = view.findViewById(R.id.currency_rate);
        date_txt = view.findViewById(R.id.date_txt);


        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // getArguments() returns null for an instance built with the plain constructor, so this
        // line needs the bundle set by newInstance.
        position = getArguments().getInt("position");

        // Looks the record up by index in the activity's list, so that list must keep the same
        // order between choosing the item and opening this screen.
        conversionHisItem = activity.getConversionHisItems().get(position);

        // Any non-empty message counts as a failure and turns the status red, and only an empty
        // message gives green; a null message would throw here.
        if(conversionHisItem.getMessage().isEmpty()){
            status_text.setTextColor(activity.getResources().getColor(R.color.green));
        }else {
            status_text.setTextColor(activity.getResources().getColor(R.color.red));
        }


        status_text.setText(conversionHisItem.getState());
        from_card.setText(conversionHisItem.getFrom_Card());
        to_card.setText(conversionHisItem.getTo_Card());

        if(conversionHisItem.getSum_amount().isEmpty()){
            amount_txt.setText("0 "+getString(R.string.sum_text));
        }else {
            // Spaces are removed so that "1 500 000" reaches the formatter as "1500000", and the
            // currency word is appended after it.
            amount_txt.setText(activity.getDecimalFormattedString(conversionHisItem.getSum_amount().replaceAll(" ",""))+ " "+getString(R.string.sum_text));
        }


        // The rate may use spaces and a decimal comma: "10 950,55" becomes "10950.55" before
        // parsing. Empty text shows 0; non-numeric text throws NumberFormatException.
        if(conversionHisItem.getCur_rate().isEmpty()){
            currency_rate.setText("1$"+ " - " + "0 " + getString(R.string.sum_text));
        }else {
            currency_rate.setText("1$"+ " - " + activity.getDecimalFormattedString(new BigDecimal(conversionHisItem.getCur_rate().replaceAll(" ","").replace(",",".")).toString()) + " " + getString(R.string.sum_text));
        }
        // The date is shown exactly as stored in the record, with no parsing or formatting.
        date_txt.setText(conversionHisItem.getDate());
    }
}
