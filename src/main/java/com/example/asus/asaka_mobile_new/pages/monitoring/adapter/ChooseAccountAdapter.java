/*
 * Lists accounts with a checkbox each and keeps the activity's selected card numbers in step with
 * clicks. A row with an empty card number acts as an "all" row tagged "all"; every other row is
 * tagged with its position. Each bound holder is kept in views, so a click can update every
 * tracked checkbox and rebuild the selection array from their states. setList replaces the
 * accounts and clears views before rebinding.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Main activity;
    private BottomSheetDialogFragment dialogFragment;
    private List<Account> accounts;
    /**
     * Toggle for the "all" row: true means the next click on it selects every card, false means it
     * clears the selection. checkSecond flips it after each such click.
     */
    private boolean checked = true;
    /**
     * Each bound holder is added only once; setList empties the list before the data is reloaded.
     */
    private List<ViewHolder> views;

    public ChooseAccountAdapter(Main activity, BottomSheetDialogFragment dialogFragment, List<Account> accounts) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
        this.accounts = accounts;
        this.views = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.account_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ViewHolder oneHolder = (ViewHolder) holder;
        // An empty card number marks the "all" row: its number is hidden, its tag is "all" and it
        // shows the combined-cards icon.
        if (accounts.get(position).getCard_number().isEmpty()) {
            oneHolder.card_number.setVisibility(View.GONE);
            oneHolder.itemView.setTag("all");
            oneHolder.icon.setImageResource(R.drawable.all_card);
        } else {
            oneHolder.itemView.setTag(position);

            // The icon is picked by card number prefix: 8600 or 6262 gives uzcard, a leading 9
            // gives humo, 676662 gives maestro, 518969 gives mastercard. A number matching none of
            // these gets no icon set here.
            if (accounts.get(position).getCard_number().startsWith("8600") || accounts.get(position).getCard_number().startsWith("6262")) {
                oneHolder.icon.setImageResource(R.drawable.ic_uzcard);
            } else if (accounts.get(position).getCard_number().startsWith("9")) {
                oneHolder.icon.setImageResource(R.drawable.ic_humo);
            } else if (accounts.get(position).getCard_number().startsWith("676662")) {
                oneHolder.icon.setImageResource(R.drawable.ic_maestro_card);
            } else if (accounts.get(position).getCard_number().startsWith("518969")) {
                oneHolder.icon.setImageResource(R.drawable.card_mastercard);
            }
        }

        String string = accounts.get(position).getAccount_name();

        // Names longer than 24 characters are cut to their first two words, so "Savings account in
        // local currency" becomes "Savings account". With fewer than two spaces, second_index is
        // -1 and substring throws; the error is logged and the full name is kept.
        if (string.length() > 24) {

            try {
                int first_index = string.indexOf(" ");
                int second_index = string.indexOf(" ", first_index + 1);
                string = string.substring(0, second_index);
            } catch (StringIndexOutOfBoundsException e) {
                Logger.writeLogError(e.getMessage());
            }
        }

        oneHolder.name.setText(string);
        oneHolder.card_number.setText(activity.formatCard(accounts.get(position).getCard_number()));
        oneHolder.itemView.setOnClickListener(this);
        // Ticked only if this card number is in the activity's selection; a null selection leaves
        // every box unticked.
        oneHolder.check.setChecked(checkCard(accounts.get(position).getCard_number()));

        if (!views.contains(oneHolder))
            views.add(oneHolder);
    }

    private boolean checkCard(String number) {

        String[] numbers = activity.getCard_numbers();
        if (numbers == null)
            return false;
        for (String n : numbers) {
            if (number.equals(n))
                return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for the same
     * position. The position tags on holders in views therefore stay valid.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag().equals("all")) {

            // checkAll acts on the current value of checked, and only afterwards does checkSecond
            // flip it for the next click.
            checkAll();
            checkSecond();
        } else {

            unchecked(view);
        }
    }

    private void checkSecond() {
        if (checked)
            checked = false;
        else
            checked = true;
    }

    /**
     * When checked is true, every tracked box is ticked and the selection becomes the card numbers
     * of activity.sumCards, not of accounts. Otherwise the selection is set to null and every box
     * is unticked.
     */
    private void checkAll() {
        for (ViewHolder viewHolder : views) {
            if (checked) {
                viewHolder.check.setChecked(true);
                String[] strings = new String[activity.sumCards.size()];

                for (int i = 0; i < activity.sumCards.size(); i++) {
                    strings[i] = activity.sumCards.get(i).getCard_number();
                }
                activity.setCard_numbers(strings);
            } else {
                activity.setCard_numbers(null);
                viewHolder.check.setChecked(false);
            }
        }
    }

    /**
     * Toggles the clicked row and unticks the "all" row. It then collects the card number of every
     * ticked holder, looked up by its position tag, into the new selection. For example, with rows
     * 1 and 3 ticked, clicking row 2 leaves rows 1, 2 and 3 selected.
     */
    private void unchecked(View view) {
        List<String> list = new ArrayList<>();
        for (ViewHolder viewHolder : views) {
            if (view.getTag().equals(viewHolder.itemView.getTag())) {

                if (viewHolder.check.isChecked()) {
                    viewHolder.check.setChecked(false);
                } else {
                    viewHolder.check.setChecked(true);
                }
            } else {

                if (viewHolder.itemView.getTag().equals("all")) {
                    viewHolder.check.setChecked(false);
                }
            }

            if (viewHolder.check.isChecked()) {
                list.add(accounts.get((int) viewHolder.itemView.getTag()).getCard_number());
            }
        }

        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i);
        }
        activity.setCard_numbers(strings);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name, card_number;
        private CheckBox check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.card_number = (TextView) itemView.findViewById(R.id.card_number);
            this.check = (CheckBox) itemView.findViewById(R.id.check);
        }
    }

    /**
     * The accounts are copied into a new list. Clearing views and notifying run on the UI thread,
     * so tracked holders are rebuilt by the next bind pass.
     */
    public void setList(List<Account> list) {
        this.accounts = new ArrayList<>();
        this.accounts.addAll(list);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                views.clear();
                notifyDataSetChanged();
            }
        });
    }
}
