/*
 * Shows the remittance operations held by the host activity as a vertical list, or an empty-state
 * text when there are none. The back button hands control to the activity's back handling.
 */
package com.example.asus.asaka_mobile_new.pages.money_transaction.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.money_transaction.adapter.MoneyTransactionOperationAdapter;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemmitanceItem;

import java.util.ArrayList;

public class MoneyTransactionOperationListFragment extends BaseFragment {

    private ImageView back_btn;
    private RecyclerView recyclerView;
    private TextView empty_layout;

    private ArrayList<RemmitanceItem> list;

    private MoneyTransactionOperationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.money_transaction_operation_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init(view);
    }

    private void init(View v) {

        back_btn = (ImageView) v.findViewById(R.id.back_btn);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        empty_layout = v.findViewById(R.id.empty_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);

        // Copies the activity's items into a new list when the view is created, so the adapter
        // shows only the items present at that moment and later additions to the activity's list
        // do not appear here.
        list = new ArrayList<>();
        list.addAll(activity.getRemmitanceItemArrayList());

        // With zero items no adapter is attached at all; the list is hidden and only the
        // empty-state text is shown.
        if (list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            adapter = new MoneyTransactionOperationAdapter(activity, list);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
        }

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }
}
