/*
 * Lists every currency with a checkbox that mirrors its isShow flag, and writes each toggle back
 * into the activity's shared currency list. Labels come from the same code table as the bottom
 * picker. Rows are read from the list passed in, but updates go to
 * activity.getCurrencyDataArrayList() at the same position, so both lists must share their order.
 * The main rate screen later filters on these flags.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;

import java.util.ArrayList;

public class CurrencyChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Main activity;
    /**
     * Source of the labels and of the checked state shown at bind time.
     */
    private ArrayList<CurrencyData> list;

    public CurrencyChooseAdapter(Main activity, ArrayList<CurrencyData> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.currency_choose_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Same ISO 4217 numeric codes and labels as CurrencyBottomAdapter; an unlisted code shows
        // its currency char with no description.
        switch (list.get(position).getCurrency_code()) {
            case "840":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Доллар США");
                break;
            case "392":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Японская иена");
                break;
            case "643":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Рубль");
                break;
            case "756":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Швейцарский франк");
                break;
            case "826":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Фунт стерлингов");
                break;
            case "978":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Евро");
                break;
            case "398":
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("Казахстанский тенге");
                break;
            default:
                viewHolder.name.setText(list.get(position).getCurrency_char());
                viewHolder.abbreviation.setText("");
                break;
        }
        // A recycled holder still carries the listener bound to its previous position
        viewHolder.check.setOnCheckedChangeListener(null);
        // Runs while no listener is attached, so restoring the stored state does not write it
        // back.
        if (list.get(position).isShow()) {
            viewHolder.check.setChecked(true);
        } else
            viewHolder.check.setChecked(false);

        // A tap anywhere on the row flips the checkbox. Because the listener set below is attached
        // by then, setChecked already calls setShow, and the next line sets the same value again:
        // tapping an unchecked row gives setChecked(true), then setShow(true) twice.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.check.isChecked()) {
                    viewHolder.check.setChecked(false);
                    // Writes to the activity's list, not the adapter's, at the same index.
                    activity.getCurrencyDataArrayList().get(position).setShow(viewHolder.check.isChecked());
                } else {
                    viewHolder.check.setChecked(true);
                    activity.getCurrencyDataArrayList().get(position).setShow(viewHolder.check.isChecked());
                }
            }
        });

        // Attached after the state is restored, so it fires only for later changes, such as a tap
        // directly on the checkbox.
        viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activity.getCurrencyDataArrayList().get(position).setShow(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's checkbox and the two labels filled on bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox check;
        private TextView name;
        private TextView abbreviation;

        public ViewHolder(View itemView) {
            super(itemView);

            check = itemView.findViewById(R.id.acceptance);
            name = itemView.findViewById(R.id.name);
            abbreviation = itemView.findViewById(R.id.abbreviation);
        }
    }
}
