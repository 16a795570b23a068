/*
 * Binds a list of CurrencyData into course_item rows of a RecyclerView. Each row shows the central
 * bank, buying and selling rates as numbers formatted by the Main activity, plus a three-letter
 * code and a string resource picked from the numeric currency code. The list is held by reference,
 * not copied, so its size and contents at bind time decide what is shown. The inflater also takes
 * its context from the activity.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CurrencyRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Main activity;
    private ArrayList<CurrencyData> list;
    private int seletedPosition;

    public CurrencyRateAdapter(Main activity, ArrayList<CurrencyData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(activity)
                .inflate(R.layout.course_item, parent, false);
        ViewHolder vh = new ViewHolder(v); // pass the view to View Holder
        return vh;
    }

    // Holds the views of a currency row
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, abbreviation, tvCurrencyCB, tvBuy, tvSell;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            abbreviation = (TextView) view.findViewById(R.id.abbreviation);
            tvCurrencyCB = (TextView) view.findViewById(R.id.tvCurrencyCB);
            tvBuy = (TextView) view.findViewById(R.id.tvBuy);
            tvSell = (TextView) view.findViewById(R.id.tvSell);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only this ViewHolder, whatever the view
        // type.
        ViewHolder currencyViewHolder = (ViewHolder) holder;

        // Each rate string has its comma swapped for a dot before parsing, so "10950,25" becomes
        // "10950.25" and then the Double text "10950.25". A null rate, or text that is still not a
        // number, throws here.
        currencyViewHolder.tvCurrencyCB.setText(activity.getDecimalFormattedString(Double.valueOf(list.get(position).getSb_course().replace(",", ".")).toString()));
        currencyViewHolder.tvBuy.setText(activity.getDecimalFormattedString(Double.valueOf(list.get(position).getBuying_rate().replace(",", ".")).toString()));
        currencyViewHolder.tvSell.setText(activity.getDecimalFormattedString(Double.valueOf(list.get(position).getSelling_rate().replace(",", ".")).toString()));
        // The keys are ISO 4217 numeric codes kept as strings. A null code throws here. An
        // unmatched code shows its currency char with no description.
        switch (list.get(position).getCurrency_code()) {
            case "398"://тенге
                currencyViewHolder.name.setText("KZT");
                currencyViewHolder.abbreviation.setText(R.string.kazax_cur);
                break;
            case "643"://Рубль
                currencyViewHolder.name.setText("RUB");
                currencyViewHolder.abbreviation.setText(R.string.rubl_cur);
                break;
            case "978"://Евро
                currencyViewHolder.name.setText("EUR");
                currencyViewHolder.abbreviation.setText(R.string.euro_cur);
                break;
            case "840"://Доллар
                currencyViewHolder.name.setText("USD");
                currencyViewHolder.abbreviation.setText(R.string.dollar_cur);
                break;
            case "756"://Франк
                currencyViewHolder.name.setText("CHF");
                currencyViewHolder.abbreviation.setText(R.string.swiss_cur);
                break;
            case "392"://Йена
                // For JPY the central bank figure is redone with BigDecimal, whose toString keeps
                // the digits as parsed. For example, "0,0005" becomes "0.0005", where Double's
                // toString would give "5.0E-4".
                currencyViewHolder.tvCurrencyCB.setText(activity.getDecimalFormattedString(new BigDecimal(list.get(position).getSb_course().replace(",", ".")).toString()));
                currencyViewHolder.name.setText("JPY");
                currencyViewHolder.abbreviation.setText(R.string.japan_cur);
                break;
            case "826"://Фунт
                currencyViewHolder.name.setText("GBP");
                currencyViewHolder.abbreviation.setText(R.string.funt_cur);
                break;
            default:
                currencyViewHolder.name.setText(list.get(position).getCurrency_char());
                currencyViewHolder.abbreviation.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions; RecyclerView reads them only when stable ids are switched on.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView pools holders
        // per position and a holder is reused only for the row it was first made for.
        return position;
    }

}
