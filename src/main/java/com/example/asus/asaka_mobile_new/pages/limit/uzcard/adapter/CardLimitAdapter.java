/*
 * Shows a list of cards, each row with an optional name, the card number as formatted by the host
 * activity, and a settings icon. Tapping the icon checks whether the row's card is in
 * activity.uzCards and is not main_card. It then opens LimitFunctionBottomSheet with that flag,
 * inside the child fragment manager of activity.baseFragment. The constructor stores the list,
 * activity and main_card references as given.
 */
package com.example.asus.asaka_mobile_new.pages.limit.uzcard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitCardList;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.fragments.LimitFunctionBottomSheet;

import java.util.List;

public class CardLimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LimitCardList> list;
    private Main activity;
    private String main_card;


    public CardLimitAdapter(Main activity, List<LimitCardList> app_list, String main_card) {
        this.activity = activity;
        list = app_list;
        this.main_card = main_card;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.limit_item, parent, false);
        return new CardLimitAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int posiotion) {
        // Each position is its own view type, so RecyclerView never reuses a holder from one
        // position at another, and the pos argument of onCreateViewHolder receives a position
        // rather than a shared type.
        return posiotion;
    }

    @Override
    public long getItemId(int posiotion) {
        // The position doubles as the item id; RecyclerView uses it as a stable id only if
        // setHasStableIds(true) is called.
        return  posiotion;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderr, int position) {
        CardLimitAdapter.ViewHolder holder = (CardLimitAdapter.ViewHolder) holderr;
        LimitCardList item  = list.get(position);
        // getCard_name must not be null here; an empty name hides the label instead of leaving a
        // blank line.
        if(!item.getCard_name().isEmpty()) {
            holder.card_name.setVisibility(View.VISIBLE);
            holder.card_name.setText(item.getCard_name());
        }
        else
            holder.card_name.setVisibility(View.GONE);


        holder.card_number.setText(activity.formatCard(item.getCard_number()));

        holder.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Computed on each tap, so it reflects activity.uzCards at click time rather than
                // at bind time.
                boolean exist = checkExisting(item.getCard_number());
                LimitFunctionBottomSheet bottomSheetDialogFragment = LimitFunctionBottomSheet.newInstance(item.getCard_number(), main_card, exist);
                bottomSheetDialogFragment.show(activity.baseFragment.getChildFragmentManager(), bottomSheetDialogFragment.getTag(), activity, activity.baseFragment);
            }
        });
    }

    private boolean checkExisting(String card_number) {
            boolean exist = false;
            for (int i = 0; i < activity.uzCards.size(); i++) {
                if (card_number.equals(activity.uzCards.get(i).getCard_number())) {
                    exist = true;
                }
            }
        // A card equal to main_card always yields false. Example: with uzCards holding cards A and
        // B and main_card A, checking B gives true, checking A gives false, and checking C gives
        // false.
        return !card_number.equals(main_card) ? exist : false;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView  card_number, card_name;
        private ImageView settings;

        public ViewHolder(View v) {
            super(v);
            card_number = (TextView) v.findViewById(R.id.card_number);
            card_name = (TextView) v.findViewById(R.id.card_name);

            settings = (ImageView) v.findViewById(R.id.settings);

        }
    }
}
