/*
 * Lists the online credit info held by the activity in a recycler view, or shows the empty layout
 * when that list is empty. The list is read once, when the view is created. Back leaves through
 * the activity.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.adapter.GetOnlineInfoAdapter;

public class GetOnlineInfoFragment extends BaseFragment {

    private ImageView back_btn;
    private GetOnlineInfoAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout empty_layout;

    public static GetOnlineInfoFragment newInstance() {
        Bundle args = new Bundle();
        GetOnlineInfoFragment fragment = new GetOnlineInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.get_onlineinfo_fragment, container, false);
        init(view);

        return view;
    }

    private void init(View root) {
        back_btn = root.findViewById(R.id.back_btn);
        recyclerView = root.findViewById(R.id.recycler_view);
        empty_layout = root.findViewById(R.id.empty_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setHasFixedSize tells the recycler view that its own size does not depend on the adapter
        // content, so item changes do not force a full relayout.
        recyclerView.setHasFixedSize(true);

        // Exactly one of the two views is visible. The adapter is created only when there is data,
        // so with an empty list the recycler view has no adapter.
        if(activity.getOnlineCreditInfoArrayList().size() == 0){
            recyclerView.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
        }
        else {
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter is given the activity's list, not a copy made here.
            adapter = new GetOnlineInfoAdapter(activity, activity.getOnlineCreditInfoArrayList());
            recyclerView.setAdapter(adapter);
        }

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activity.onBackPressed();
            }
        });
    }
}
