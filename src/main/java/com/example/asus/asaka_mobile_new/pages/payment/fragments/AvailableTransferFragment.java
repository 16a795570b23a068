/*
 * Shows the activity's list of available banks in a vertical RecyclerView with dividers, and its
 * back button returns to the previous screen. The list is read from activity.getAvailableBanks()
 * when the view is built and again whenever getResponse fires. Each time it goes through a new
 * AvailableAdapter, so the screen shows whatever list the activity holds at that moment.
 */
package com.example.asus.asaka_mobile_new.pages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.payment.adapter.AvailableAdapter;

public class AvailableTransferFragment extends BaseFragment{

    private RecyclerView recyclerView;
    private AvailableAdapter adapter;
    private ImageView back_btn;

    /**
     * Builds the fragment with an empty argument bundle, and nothing reads from it later.
     */
    public static AvailableTransferFragment newInstance(){

        Bundle b = new Bundle();

        AvailableTransferFragment fragment = new AvailableTransferFragment();

        fragment.setArguments(b);

        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.available_transfer_fragment,container, false);
        init(view);
        return view;
    }

    private void init(View view){

        back_btn = view.findViewById(R.id.back_btn);
        recyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // init must run before getResponse, because setBanks relies on recyclerView having been
        // set here.
        adapter = new AvailableAdapter(activity, activity.getAvailableBanks());
        recyclerView.setAdapter(adapter);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

    }
    /**
     * The tag is not inspected, so any response rebuilds the list after the base handling.
     */
    @Override
    public void getResponse(int tag) {
        super.getResponse(tag);

        setBanks();

    }

    /**
     * Replaces the adapter instead of updating the old one, so the RecyclerView rebinds from the
     * list the activity returns right now.
     */
    private void setBanks(){
        adapter = new AvailableAdapter(activity, activity.getAvailableBanks());
        recyclerView.setAdapter(adapter);
    }
}
