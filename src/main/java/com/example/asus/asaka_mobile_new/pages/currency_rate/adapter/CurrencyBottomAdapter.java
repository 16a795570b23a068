/*
 * Binds currency entries as rows of a bottom sheet picker and reports the tapped row back to the
 * host. Each bind maps the numeric currency code to a display label and a flag image. A tap passes
 * the shown name, description and position to the host fragment through
 * ChooseItemSpinnerInterface, then dismisses the sheet. The host fragment must implement that
 * interface, because the cast happens on every tap. Item view type equals position, so each row
 * keeps holders of its own.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class CurrencyBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the inflation context and as the selection target; it is cast to
     * ChooseItemSpinnerInterface when a row is tapped.
     */
    private BaseFragment fragment;
    /**
     * Stored as given, with no copy, and indexed directly by bind position.
     */
    private ArrayList<CurrencyData> list;
    /**
     * Dismissed after every selection, so the sheet closes once the host has the choice.
     */
    private BottomSheetDialogFragment dialogFragment;
    /**
     * Shared across all binds rather than kept per row; each bind resets it, so an unlisted code
     * shows no icon.
     */
    private int imageRes;

    public CurrencyBottomAdapter(BaseFragment fragment, ArrayList<CurrencyData> list, BottomSheetDialogFragment dialogFragment) {
        this.fragment = fragment;
        this.list = list;
        this.dialogFragment = dialogFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.currency_bottom_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Keys are ISO 4217 numeric currency codes; CurrencyChooseAdapter uses the same set. An
        // unlisted code shows its currency char with no description and no icon.
        imageRes = 0;
        switch (list.get(position).getCurrency_code()) {
            case "840":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Доллар США");
                imageRes = R.drawable.united_states;
                break;
            case "392":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Японская иена");
                imageRes = R.drawable.japan;
                break;
            case "643":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Рубль");
                imageRes = R.drawable.russia;
                break;
            case "756":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Швейцарский франк");
                imageRes = R.drawable.switzerland;
                break;
            case "826":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Фунт стерлингов");
                imageRes = R.drawable.united_kingdom;
                break;
            // Code "978", for example, shows the entry's currency char, the label "Евро" and the
            // european_union drawable.
            case "978":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Евро");
                imageRes = R.drawable.european_union;
                break;
            case "398":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Казахстанский тенге");
                imageRes = R.drawable.kazakhstan;
                break;
            default:
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("");
                break;
        }
        viewHolder.icon.setImageResource(imageRes);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ChooseItemSpinnerInterface) fragment).selected(viewHolder.name.getText().toString(), viewHolder.abbreviation.getText().toString(), position);
                // Runs after the callback, so the host sees the selection before the sheet goes
                // away.
                dialogFragment.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row slot rather than the currency.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as view type gives each row its own holder pool, so a holder
        // built for one position is never rebound to another. onCreateViewHolder ignores the type
        // and inflates the same layout for every row.
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView abbreviation;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            abbreviation = itemView.findViewById(R.id.abbreviation);
        }
    }
}
