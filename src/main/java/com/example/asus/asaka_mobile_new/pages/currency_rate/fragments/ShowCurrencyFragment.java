/*
 * Shows the activity's currency data as a vertical list through CurrencyChooseAdapter. The back
 * button defers to the activity's back handling, and the save button asks the activity to close
 * the fragment with action 0.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.currency_rate.adapter.CurrencyChooseAdapter;

public class ShowCurrencyFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private Button save_btn;
    private RecyclerView recyclerView;
    private CurrencyChooseAdapter adapter;

    public static ShowCurrencyFragment newInstance() {
        Bundle args = new Bundle();

        ShowCurrencyFragment fragment = new ShowCurrencyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.show_currency_fragment,container,false);
        init(rootView);
        return rootView;
    }

    private void init(View rootview){
        back_btn=rootview.findViewById(R.id.back_btn);
        save_btn=rootview.findViewById(R.id.save_btn);

        recyclerView=rootview.findViewById(R.id.recycler_view);
        // The RecyclerView's own size does not depend on its items, so adapter changes need not
        // remeasure it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter gets the list returned by getCurrencyDataArrayList, the same source whose
        // isShow flags CalculateCurrencyRateFragment reads to pick its currencies.
        adapter=new CurrencyChooseAdapter(activity,activity.getCurrencyDataArrayList());
        recyclerView.setAdapter(adapter);

        back_btn.setOnClickListener(this);
        save_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.save_btn:
                // Save does not pop this fragment itself; closing is left to the activity's
                // closeFragmentWithAction.
                activity.closeFragmentWithAction(0);
                break;
        }
    }
}
