/*
 * Shows one row per credit group, titled with the name of the group's first product, and opens the
 * product info screen for the tapped group. The screen is given only the group's position in the
 * list, so it must read the same list in the same order. The adapter keeps the list reference it
 * receives, and both item ids and view types equal the row position.
 */
package com.example.asus.asaka_mobile_new.pages.credit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditGroupTypes;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditProducts;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.NewCreditInfoFragment;

import java.util.List;

public class NewCreditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Main activity;
    private List<CreditGroupTypes> list;
    /**
     * Holds the position of the last tapped row; only the click listener writes it, just before it
     * is passed to the info screen.
     */
    private int curposition = 0;

    public NewCreditListAdapter(Main activity, List<CreditGroupTypes> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.name_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        CreditGroupTypes creditGroupTypes = list.get(position);

        ViewHolder viewHolder = ((ViewHolder) holder);
        // Every group must hold at least one product, since get(0) on an empty product list throws
        // IndexOutOfBoundsException.
        viewHolder.name.setText(creditGroupTypes.getCreditProducts().get(0).getCredit_product_name());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one this row was bound with; binding the row again refreshes
                // the value the listener uses.
                curposition = position;
                activity.switchContentAddBackStack(NewCreditInfoFragment.newInstance(curposition));
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The id is the position, so it identifies the slot rather than a particular group.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each row gets its own view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder{
        private TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
