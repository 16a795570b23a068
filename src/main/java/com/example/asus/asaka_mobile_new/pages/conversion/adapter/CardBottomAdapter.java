/*
 * Binds a list of Account objects into rows of a bottom-sheet card picker. Each row shows the card
 * number, a primary badge, a possibly shortened name, a balance with a currency suffix and a logo
 * picked from the card number's prefix. A tap either hands the Account to a BaseInterface
 * callback, when one was given, or normalises the balance and reports it with the card number and
 * type string to the BaseFragment through chosenCard. In both cases the BottomSheetDialogFragment
 * given at construction is then dismissed.
 */
package com.example.asus.asaka_mobile_new.pages.conversion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.base.BaseInterface;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class CardBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference rather than copied, so balance rewrites made in the click handler land on
     * the caller's Account objects.
     */
    private List<Account> list;
    private Main activity;
    private BaseFragment fragment;
    private BottomSheetDialogFragment dialogFragment;
    /**
     * Index of the last tapped row; set and read only inside the click handler's callback-less
     * path.
     */
    private int curposition = 0;
    /**
     * Passed unchanged as the third argument to fragment.chosenCard; nothing else in this class
     * reads it.
     */
    private String type = "";
    /**
     * Null unless the six-argument constructor is used, and its presence decides which click path
     * runs.
     */
    private BaseInterface baseInterface;

    /**
     * Leaves baseInterface null, so taps are reported through fragment.chosenCard.
     */
    public CardBottomAdapter(Main activity, BaseFragment fragment, List<Account> list, String type, BottomSheetDialogFragment dialogFragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.list = list;
        this.type = type;
        this.dialogFragment = dialogFragment;
    }

    /**
     * Supplying baseInterface routes taps to its selectedCard instead of the fragment.
     */
    public CardBottomAdapter(Main activity, BaseFragment fragment, List<Account> list, String type, BottomSheetDialogFragment dialogFragment, BaseInterface baseInterface) {
        this.activity = activity;
        this.fragment = fragment;
        this.list = list;
        this.type = type;
        this.dialogFragment = dialogFragment;
        this.baseInterface = baseInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.card_bottom_item,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Account account = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.card_number.setText(activity.format(account.getCard_number()));

        // Only the value Y makes the primary badge visible; other values leave it as the inflated
        // layout has it.
        if(account.getDefault_is().equals("Y")){
            viewHolder.primary_card.setVisibility(View.VISIBLE);
        }

        // Long names are cut down to their first two words
        String cardName = account.getAccount_name();
        // Names of 24 characters or fewer are kept whole. Longer ones are cut before the second
        // space, so "ALPHA BETA GAMMA DELTA EPSILON" (30 characters) becomes "ALPHA BETA". With
        // fewer than two spaces the second indexOf gives -1, substring throws, the exception is
        // logged and the full name stays.
        if (cardName.length()>24){
            try {
                cardName = cardName.substring(0, cardName.indexOf(" ", cardName.indexOf(" ") + 1));
            } catch (StringIndexOutOfBoundsException e) {
                Logger.writeLogError(e.getMessage());
            }
        }
        viewHolder.card_name.setText(cardName);

        // UZS accounts get the sum_text suffix and a logo chosen by card-number prefix. The checks
        // run top to bottom and the first match wins; 9860 or 9000 share one logo and anything
        // unmatched gets the default bank logo.
        if (account.getCurrency_char_code().equals("UZS")) {
            viewHolder.balance_id.setText(activity.getDecimalFormattedString(account.getSaldo())+" "+activity.getString(R.string.sum_text));

            if (account.getCard_number().startsWith("860055"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_aliance);
            else if (account.getCard_number().startsWith("860002"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_nbu);
            else if (account.getCard_number().startsWith("860006"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_xalqbank);
            else if (account.getCard_number().startsWith("860033"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_ipoteka);
            else if (account.getCard_number().startsWith("860003"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_psb);
            else if (account.getCard_number().startsWith("860004"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_agrobank);
            else if (account.getCard_number().startsWith("860009"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_qqb);
            else if (account.getCard_number().startsWith("860011"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_turon);
            else if (account.getCard_number().startsWith("860005"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_mikrokredit);
            else if (account.getCard_number().startsWith("860031"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_aloqa);
            else if (account.getCard_number().startsWith("860014"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_ipakyuli);
            else if (account.getCard_number().startsWith("860049"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_kapital);
            else if (account.getCard_number().startsWith("860053"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_infin_bank);
            else if (account.getCard_number().startsWith("860059"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_uzagroeksport);
            else if (account.getCard_number().startsWith("860058"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_madad);
            else if (account.getCard_number().startsWith("860030"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_trast);
            else if (account.getCard_number().startsWith("860038"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_turkiston);
            else if (account.getCard_number().startsWith("860051"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_davr);
            else if (account.getCard_number().startsWith("860048"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_universal);
            else if (account.getCard_number().startsWith("860050"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_ravnaq);
            else if (account.getCard_number().startsWith("860057"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_ofb);
            else if (account.getCard_number().startsWith("860008"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_savdogar);
            else if (account.getCard_number().startsWith("860012"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_hamkor);
            else if (account.getCard_number().startsWith("860034"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_kdb);
            else if (account.getCard_number().startsWith("860020"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_ziraat);
            else if (account.getCard_number().startsWith("860056"))
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_htb);
            else if (account.getCard_number().startsWith("9860") || account.getCard_number().startsWith("9000"))
                viewHolder.char_value.setImageResource(R.drawable.ic_humo);
            else
                viewHolder.char_value.setImageResource(R.drawable.ic_bank_asaka);

        }else{
            // Every non-UZS account is labelled with a dollar sign whatever its currency code. The
            // logo comes from the first six digits: two prefixes have their own drawables and all
            // others fall back to a third.
            viewHolder.balance_id.setText(activity.getDecimalFormattedString(account.getSaldo()) + " $");
            if (account.getCard_number().substring(0,6).startsWith("676662"))
                viewHolder.char_value.setImageResource(R.drawable.ic_maestro_card);
            else if(account.getCard_number().substring(0,6).startsWith("518969"))
                viewHolder.char_value.setImageResource(R.drawable.card_mastercard);
            else
                viewHolder.char_value.setImageResource(R.drawable.ic_visa);
        }

        // The listener captures the position from this bind, and both paths dismiss the bottom
        // sheet after the selection has been delivered.
        viewHolder.itemView.setOnClickListener(v -> {
            if (baseInterface != null)
                baseInterface.selectedCard(list.get(position));
            else {
                curposition = position;

                // A balance starting with a decimal point gets a leading zero written back into
                // the Account before it is reported, so .75 becomes 0.75.
                if (list.get(position).getSaldo().substring(0, 1).equals(".")) {
                    String balance = "";
                    balance = list.get(curposition).getSaldo();
                    list.get(curposition).setSaldo("0" + balance);
                }

                // Reports the card number, the possibly normalised balance and the constructor's
                // type to the fragment.
                fragment.chosenCard(list.get(curposition).getCard_number(), list.get(curposition).getSaldo(), type);
            }
            dialogFragment.dismiss();
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Ids equal positions, so an id names a slot in the list rather than a particular Account.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position reports its own view type; onCreateViewHolder ignores the value and inflates
     * the same row layout each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the five row views found once per inflated layout, so binding does not search the
     * hierarchy again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView char_value;
        private TextView primary_card;
        private TextView card_name;
        private TextView card_number;
        private TextView balance_id;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            char_value = itemView.findViewById(R.id.char_value);
            primary_card = itemView.findViewById(R.id.primary_card);
            card_name = itemView.findViewById(R.id.card_name);
            card_number = itemView.findViewById(R.id.card_number);
            balance_id = itemView.findViewById(R.id.balance_id);
        }
    }
}
