/*
 * Shows the conversion history already held by the activity, which ConversionFragment loads before
 * it opens this page. A non-empty list is displayed in a RecyclerView through
 * HistoryConversionAdapter, while a null or empty one shows the empty placeholder instead. The
 * back button returns through the activity's back handling.
 */
package com.example.asus.asaka_mobile_new.pages.conversion.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.conversion.adapter.HistoryConversionAdapter;

public class HistoryConversionFragment extends BaseFragment {
    private ImageView back_btn;
    private LinearLayout empty_layout;
    private RecyclerView recyclerView;
    private HistoryConversionAdapter adapter;

    public static HistoryConversionFragment newInstance() {
        Bundle args = new Bundle();
        HistoryConversionFragment fragment = new HistoryConversionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_conversion_fragment, container, false);
        init(view);
        return view;
    }

    /**
     * The activity's history list at view creation decides which one of the list and the
     * placeholder is visible; the other is set to GONE.
     */
    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);
        if (activity.getConversionHisItems() != null && activity.getConversionHisItems().size() > 0) {
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new HistoryConversionAdapter(activity, activity.getConversionHisItems());
            recyclerView.setAdapter(adapter);
        } else {
            empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        //when click back button
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }

}
