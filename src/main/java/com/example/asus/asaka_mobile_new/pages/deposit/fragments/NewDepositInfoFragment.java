/*
 * Lists the deposit group types held by the hosting activity, or shows an empty-state layout when
 * there are none. onCreateView only inflates the layout. load must be called afterwards; it finds
 * the views and reads the activity's list as it stands at that moment, so later changes to that
 * list are not picked up until load runs again.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.adapter.NewDepositAdapter;

public class NewDepositInfoFragment extends BaseFragment {

    private View view;
    private ListView listView;
    private NewDepositAdapter adapter;

    private LinearLayout empty_layout;


    public static NewDepositInfoFragment newInstance() {
        Bundle args = new Bundle();
        NewDepositInfoFragment fragment = new NewDepositInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public NewDepositInfoFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.newdeposit_info_fragment, container, false);

        return view;
    }

    private void init() {
        listView = view.findViewById(R.id.list_view);
        empty_layout = view.findViewById(R.id.empty_layout);
    }

    public void load() {
        init();

        // A size of zero hides the ListView and leaves it without an adapter.
        if (activity.getDepositGroupTypes().size() == 0) {
            listView.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);

            // The adapter gets the ListView itself as well as the group types.
            adapter = new NewDepositAdapter(activity, activity.getDepositGroupTypes(), listView);
            listView.setAdapter(adapter);
            listView.setSmoothScrollbarEnabled(true);

        }


    }


}
