/*
 * Shows the user's credits in a recycler view, inside a parent credit screen. The root view is
 * inflated once and kept, and the list is filled only when load is called, not during
 * onCreateView. load then shows either the list or the empty layout.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.CreditMainFrament;
import com.example.asus.asaka_mobile_new.pages.credit.adapter.MyCreditAdapter;

public class MyCreditFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private MyCreditAdapter adapter;
    private LinearLayout empty_layout;
    /**
     * Cached root view; onCreateView returns it on later calls instead of inflating again.
     */
    private View view;

    public static MyCreditFragment newInstance() {
        Bundle args = new Bundle();
        MyCreditFragment fragment = new MyCreditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.mycredit_fragment, container, false);
        }

        return view;
    }

    /**
     * Looks up the children in the cached view and attaches a new layout manager each time load
     * runs.
     */
    private void init(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                activity.onBackPressed();
                break;
            }
        }
    }

    /**
     * Must run after onCreateView, because init looks up children in the cached view. Each call
     * repeats the lookups and builds a fresh adapter from getAllCredit.
     */
    public void load() {
        init(view);
        if (activity.getAllCredit().size() > 0) {
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The parent fragment is cast to CreditMainFrament, so this fragment has to be hosted
            // as its child for load to work.
            adapter = new MyCreditAdapter(activity, (CreditMainFrament) this.getParentFragment(), activity.getAllCredit());
            recyclerView.setAdapter(adapter);

        } else {
            empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
