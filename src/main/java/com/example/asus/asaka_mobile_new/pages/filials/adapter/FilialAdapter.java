package com.example.asus.asaka_mobile_new.pages.filials.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.FilialChosenInterface;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.filials.beans.Filials;

import java.util.List;

/**
 * The list under the map: CategoryAdapter's rows, but showing the distance that
 * FilialMainFragment has already worked out for each filial, and handing a tapped row to the
 * fragment without touching a category sheet.
 */
public class FilialAdapter extends CategoryAdapter {
    private FilialChosenInterface fragment;
    private List<Filials> list;

    public FilialAdapter(Main activity, FilialChosenInterface fragment, List<Filials> list) {
        super(activity, null, list);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Filials filials = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(filials.getName());
        ((TextView) holder.itemView.findViewById(R.id.distance)).setText(filials.getDistance() + " km");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.clicked(filials);
            }
        });
    }
}
