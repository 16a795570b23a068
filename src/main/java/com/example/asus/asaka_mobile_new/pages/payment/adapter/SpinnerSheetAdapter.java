/*
 * Fills a bottom-sheet list of CodeAndName choices and reports the tapped or deleted row to the
 * owning fragment. The type string set by the constructor decides how onBindViewHolder draws each
 * row. Card types show a formatted card number and an icon picked from the code's leading digits;
 * "transaction" and "card_type" map exact codes to icons; "deliver" and "theme" add an amount
 * line; other types show only the name. A row tap sends the choice to the fragment through
 * ChooseItemSpinnerInterface and dismisses the sheet. The delete button asks the fragment to
 * delete, then drops the row locally. The fragment must implement that interface, since every
 * callback casts to it.
 */
package com.example.asus.asaka_mobile_new.pages.payment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.ChooseItemSpinnerInterface;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class SpinnerSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Main activity;
    private BaseFragment fragment;
    private List<CodeAndName> list;
    /**
     * Stays empty with the four-argument constructor. Titles are then not shortened, no styling
     * case in the switch matches, and taps go to the plain selected callback.
     */
    private String type = "";
    /**
     * Holds the position of the last row tapped or deleted; it is set just before each callback
     * and passed to it.
     */
    private int curposition = 0;
    /**
     * The sheet holding this list; it is dismissed once a row is chosen, but not after a delete.
     */
    private BottomSheetDialogFragment dialogFragment;

    public SpinnerSheetAdapter(
            Main activity, BaseFragment fragment, BottomSheetDialogFragment dialogFragment, List<CodeAndName> list) {
        this.activity = activity;
        this.fragment = fragment;
        this.dialogFragment = dialogFragment;
        this.list = list;
    }

    public SpinnerSheetAdapter(
            Main activity, BaseFragment fragment, BottomSheetDialogFragment dialogFragment, List<CodeAndName> list, String type) {
        this.activity = activity;
        this.fragment = fragment;
        this.dialogFragment = dialogFragment;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null guard as in a plain count check.
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout holds every optional view; each type branch below makes visible only the
        // views it needs.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.spinner_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {

        final CodeAndName item = list.get(position);
        final ViewHolder holder = (ViewHolder) h;

        String title = item.getName();

        // Only typed lists shorten titles. Example: with type "country", a 30-character name shows
        // its first 24 characters, while a 24-character name is shown whole.
        if (!type.isEmpty() && title.length() > 24) {
            title = title.substring(0, 24);
        }

        holder.name.setText(title);

        switch (type) {
            case "transfer":
                // Card transfer rows show the delete button, the bank icon and the card number
                // formatted by the activity.
                holder.delete_btn.setVisibility(View.VISIBLE);
                holder.bank_icon.setVisibility(View.VISIBLE);
                holder.card_number.setVisibility(View.VISIBLE);
                holder.card_number.setText(activity.formatCard(item.getCode()));
                // A default icon is set first and then replaced by the first prefix that matches,
                // in the order listed. If no prefix matches, the default stays. Example: a code
                // starting "860055" stops at the first branch, so later branches are never tested
                // for it.
                holder.bank_icon.setImageResource(R.drawable.ic_bank_asaka);
                if (item.getCode().startsWith("860055")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_aliance);
                } else if (item.getCode().startsWith("860002")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_nbu);
                } else if (item.getCode().startsWith("860006")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_xalqbank);
                } else if (item.getCode().startsWith("860033")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ipoteka);
                } else if (item.getCode().startsWith("860003")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_psb);
                } else if (item.getCode().startsWith("860004")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_agrobank);
                } else if (item.getCode().startsWith("860009")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_qqb);
                } else if (item.getCode().startsWith("860011")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_turon);
                } else if (item.getCode().startsWith("860005")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_mikrokredit);
                } else if (item.getCode().startsWith("860031")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_aloqa);
                } else if (item.getCode().startsWith("860014")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ipakyuli);
                } else if (item.getCode().startsWith("860049")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_kapital);
                } else if (item.getCode().startsWith("860053")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_infin_bank);
                } else if (item.getCode().startsWith("860059")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_uzagroeksport);
                } else if (item.getCode().startsWith("860058")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_madad);
                } else if (item.getCode().startsWith("860030")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_trast);
                } else if (item.getCode().startsWith("860038")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_turkiston);
                } else if (item.getCode().startsWith("860051")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_davr);
                } else if (item.getCode().startsWith("860048")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_universal);
                } else if (item.getCode().startsWith("860050")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ravnaq);
                } else if (item.getCode().startsWith("860057")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ofb);
                } else if (item.getCode().startsWith("860008")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_savdogar);
                } else if (item.getCode().startsWith("860012")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_hamkor);
                } else if (item.getCode().startsWith("860034")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_kdb);
                } else if (item.getCode().startsWith("860020")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ziraat);
                } else if (item.getCode().startsWith("860056")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_htb);
                } else if (item.getCode().startsWith("9860") || item.getCode().startsWith("9000")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_humo);
                }
                break;
            case "transferusd":
                // Long names end with an ellipsis instead of wrapping.
                holder.name.setEllipsize(TextUtils.TruncateAt.END);
                holder.delete_btn.setVisibility(View.VISIBLE);
                holder.bank_icon.setVisibility(View.VISIBLE);
                holder.card_number.setVisibility(View.VISIBLE);
                holder.card_number.setText(activity.formatCard(item.getCode()));
                // Only two prefixes are handled and there is no default image. A code matching
                // neither gets no image set in this branch.
                if (item.getCode().startsWith("676662")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_maestro);
                } else if (item.getCode().startsWith("518969")) {
                    holder.bank_icon.setImageResource(R.drawable.card_mastercard);
                }
                break;
            case "transferMy":
                // Same drawing as "transfer", except the delete button is not made visible, so
                // these rows offer no delete.
                holder.bank_icon.setVisibility(View.VISIBLE);
                holder.card_number.setVisibility(View.VISIBLE);
                holder.card_number.setText(activity.formatCard(item.getCode()));
                holder.bank_icon.setImageResource(R.drawable.ic_bank_asaka);
                if (item.getCode().startsWith("860055")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_aliance);
                } else if (item.getCode().startsWith("860002")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_nbu);
                } else if (item.getCode().startsWith("860006")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_xalqbank);
                } else if (item.getCode().startsWith("860033")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ipoteka);
                } else if (item.getCode().startsWith("860003")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_psb);
                } else if (item.getCode().startsWith("860004")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_agrobank);
                } else if (item.getCode().startsWith("860009")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_qqb);
                } else if (item.getCode().startsWith("860011")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_turon);
                } else if (item.getCode().startsWith("860005")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_mikrokredit);
                } else if (item.getCode().startsWith("860031")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_aloqa);
                } else if (item.getCode().startsWith("860014")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ipakyuli);
                } else if (item.getCode().startsWith("860049")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_kapital);
                } else if (item.getCode().startsWith("860053")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_infin_bank);
                } else if (item.getCode().startsWith("860059")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_uzagroeksport);
                } else if (item.getCode().startsWith("860058")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_madad);
                } else if (item.getCode().startsWith("860030")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_trast);
                } else if (item.getCode().startsWith("860038")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_turkiston);
                } else if (item.getCode().startsWith("860051")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_davr);
                } else if (item.getCode().startsWith("860048")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_universal);
                } else if (item.getCode().startsWith("860050")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ravnaq);
                } else if (item.getCode().startsWith("860057")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ofb);
                } else if (item.getCode().startsWith("860008")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_savdogar);
                } else if (item.getCode().startsWith("860012")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_hamkor);
                } else if (item.getCode().startsWith("860034")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_kdb);
                } else if (item.getCode().startsWith("860020")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_ziraat);
                } else if (item.getCode().startsWith("860056")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_htb);
                } else if (item.getCode().startsWith("9860") || item.getCode().startsWith("9000")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_humo);
                }
                break;
            case "transferusdMy":
                // Same drawing as "transferusd", again without making the delete button visible.
                holder.name.setEllipsize(TextUtils.TruncateAt.END);
                holder.bank_icon.setVisibility(View.VISIBLE);
                holder.card_number.setVisibility(View.VISIBLE);
                holder.card_number.setText(activity.formatCard(item.getCode()));
                if (item.getCode().startsWith("676662")) {
                    holder.bank_icon.setImageResource(R.drawable.ic_bank_maestro);
                } else if (item.getCode().startsWith("518969")) {
                    holder.bank_icon.setImageResource(R.drawable.card_mastercard);
                }
                break;
            case "transaction":
                // Matches the whole code as a string, so "10" takes its own case and not the case
                // for "1". Every code not listed, including unknown ones, falls to the default
                // icon.
                holder.bank_icon.setVisibility(View.VISIBLE);
                switch (item.getCode()) {
                    case "9":
                        holder.bank_icon.setImageResource(R.drawable.ic_unistream);
                        break;
                    case "8":
                        holder.bank_icon.setImageResource(R.drawable.logo_aziya_express);
                        break;
                    case "7":
                        holder.bank_icon.setImageResource(R.drawable.ic_money_gram);
                        break;
                    case "10":
                        holder.bank_icon.setImageResource(R.drawable.ic_western_union);
                        break;
                    case "11":
                        holder.bank_icon.setImageResource(R.drawable.logo_contact);
                        break;
                    default:
                        holder.bank_icon.setImageResource(R.drawable.ic_zolotaya_korona);
                        break;
                }
                break;
            case "card_type":
                holder.bank_icon.setVisibility(View.VISIBLE);
                // Only "SV" and "GL" set an icon; any other code leaves the icon view as it was,
                // although it is still made visible.
                switch (item.getCode()) {
                    case "SV":
                        holder.bank_icon.setImageResource(R.drawable.ic_uzcard);
                        break;
                    case "GL":
                        holder.bank_icon.setImageResource(R.drawable.ic_humo);
                        break;
                }
                break;
            case "deliver":
            case "theme":
                // The amount comes from temp_id, formatted by the activity, followed by the
                // localized currency label from resources.
                holder.sum_txt.setVisibility(View.VISIBLE);
                holder.sum_txt.setText(activity.getDecimalFormattedString(item.getTemp_id())
                        + " " + activity.getString(R.string.sum_text));
                break;
        }

        // Listeners are rebound on every bind, so they capture this row's item and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curposition = position;
                // These types report through selectedCard, which also passes temp_id and the type,
                // so one fragment can tell several sheets apart. Every other type, including the
                // card transfer types, uses selected.
                switch (type) {
                    case "deliver":
                    case "theme":
                    case "transaction":
                    case "country":
                    case "card_type":
                        ((ChooseItemSpinnerInterface) fragment).selectedCard(item.getName(),
                                item.getCode(), item.getTemp_id(), type, curposition);
                        break;
                    default:
                        ((ChooseItemSpinnerInterface) fragment).selected(
                                item.getName(), item.getCode(), curposition);
                        break;
                }
                // Dismissed after the callback, so the fragment has the choice before the sheet
                // closes.
                dialogFragment.dismiss();
            }
        });

        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment receives the code, this listener and the position. The row is
                // removed here only after that call returns.
                curposition = position;
                ((ChooseItemSpinnerInterface) fragment).deleteItem(item.getCode(), this, curposition);
                // Removes by the position captured at bind time. notifyDataSetChanged then rebinds
                // every row, so each listener captures its new position.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public List<CodeAndName> getList() {
        // Returns the adapter's own list object, so changes made through it show up in the
        // adapter.
        return list;
    }

    public void setList(List<CodeAndName> list) {
        // Appends the given items after the current ones instead of replacing them; the passed
        // list itself is not kept.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the row at
        // that same position.
        return position;
    }

    /**
     * Caches the row's views once per holder so binding does not look them up again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView card_number;
        private TextView sum_txt;
        private ImageView bank_icon;
        private ImageView delete_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            card_number = itemView.findViewById(R.id.card_number);
            sum_txt = itemView.findViewById(R.id.sum_txt);
            bank_icon = itemView.findViewById(R.id.bank_icon);
            delete_btn = itemView.findViewById(R.id.delete_btn);
        }
    }
}
