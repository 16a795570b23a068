/*
 * Lists the activity's credit groups in a RecyclerView, or shows an empty layout when there are
 * none. onCreateView inflates once and keeps the view. load is called from outside; it binds the
 * widgets and fills the list, so onCreateView must have run first.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.adapter.NewCreditListAdapter;

public class NewCreditListFragment extends BaseFragment {

    private View view;
    private RecyclerView recyclerView;
    private NewCreditListAdapter adapter;
    private LinearLayout empty_layout;

    public NewCreditListFragment() {
    }

    public static NewCreditListFragment newInstance() {
        Bundle args = new Bundle();
        NewCreditListFragment fragment = new NewCreditListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView returns the same hierarchy
        // instead of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.new_creditlist_fragment, container, false);
        }
        return view;
    }

    private void init(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Each call rebinds the widgets, resets the layout manager and builds a new adapter over the
     * activity's current list.
     */
    public void load() {
        init(view);
        // An empty list hides the recycler and shows empty_layout; no adapter is attached then.
        if (activity.getCreditGroupTypesArrayList().size() > 0) {
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new NewCreditListAdapter(activity, activity.getCreditGroupTypesArrayList());
            recyclerView.setAdapter(adapter);
        } else {
            empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
