/*
 * Shows the user's deposits in a vertical RecyclerView, or an empty-state layout when there are
 * none. onCreateView inflates the layout and creates the empty backing list. A caller then hands
 * deposits to load, which finds the views, sets the layout manager, appends the items and chooses
 * which of the two views is visible. load must run after onCreateView, because it reads both view
 * and list, which are set there.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.adapter.MyDepositAdapter;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.MyDeposit;
import com.example.asus.asaka_mobile_new.utils.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MyDepositFragment extends BaseFragment {
    private View view;
    private RecyclerView recyclerView;
    private MyDepositAdapter adapter;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Backing data for the adapter. It grows across calls to load because addAll appends, and only
     * onCreateView replaces it with a new empty list.
     */
    private ArrayList<MyDeposit> list;

    private LinearLayout empty_layout;


    public static MyDepositFragment newInstance() {
        Bundle args = new Bundle();
        MyDepositFragment fragment = new MyDepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MyDepositFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mydeposit_fragment, container, false);

        list = new ArrayList<>();
        return view;
    }

    private void init() {
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The RecyclerView's own size is treated as independent of its adapter's contents.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Each call looks up the views again and, if there are items, builds a new adapter over the
     * whole accumulated list rather than only depositList.
     */
    public void load(List<MyDeposit> depositList) {
        init();


        list.addAll(depositList);

        // With no items at all, no adapter is attached and only empty_layout is shown.
        if (list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            adapter = new MyDepositAdapter(activity, list);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
        }


    }
}
