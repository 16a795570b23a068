/*
 * Shows the user's list of applications, or an empty-state layout when there is none. onCreateView
 * binds the views, then either shows the list already held by the activity or, when that list is
 * null or empty, starts a load. The load runs a DbApi request in a background task with code 0.
 * getResponse with 0 calls control, which reads the activity's list again and picks the list or
 * the empty view. Code 1, sent by CreateOfferFragment after a successful send, starts the load
 * again.
 */
package com.example.asus.asaka_mobile_new.pages.offer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.offer.adapter.OfferAdapter;
import com.example.asus.asaka_mobile_new.pages.offer.beans.OfferModel;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.util.List;

/**
 * The user's suggestions and complaints (online applications), fetched with
 * getOnlineAppplicationList unless already cached in Main; create opens CreateOfferFragment.
 */
public class OfferFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private Button create_btn;
    private RecyclerView recyclerView;
    private LinearLayout empty_layout;

    public static OfferFragment newInstance() {
        Bundle arg = new Bundle();
        OfferFragment fragment = new OfferFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_fragment, container, false);
        // init must run first, because control uses the views it binds.
        init(view);
        // An empty cached list is treated like no list, so it is fetched again rather than showing
        // the empty view straight away.
        if (activity.getOfferModelList() != null && activity.getOfferModelList().size() > 0) {
            control();
        } else {
            load();
        }
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        create_btn = view.findViewById(R.id.create_btn);
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);

        // Rows go in one vertical column; setHasFixedSize tells RecyclerView that item changes do
        // not resize the RecyclerView itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);

        back_btn.setOnClickListener(this);
        create_btn.setOnClickListener(this);
    }

    private void load() {
        activity.progressVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                // Code 0 given to activity.response is the code that getResponse turns into a call
                // to control.
                new DbApi(activity, activity.response(DB_TYPES.GET_ONLINE_APPLICATION_LIST, 0)).getOnlineAppplicationList();
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    private void control() {
        // The list is read from the activity each time, so after a load it shows whatever the
        // activity holds then; a new adapter is set on each call.
        List<OfferModel> list = activity.getOfferModelList();
        if (list != null && !list.isEmpty()) {
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new OfferAdapter(activity, list));
        } else {
            // Null or empty: the empty-state layout takes the list's place.
            empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.create_btn:
                // On success, CreateOfferFragment closes with action 1, which arrives here in
                // getResponse.
                activity.switchContentAddBackStack(CreateOfferFragment.newInstance());
                break;
        }
    }

    @Override
    public void getResponse(int code) {
        super.getResponse(code);
        switch (code) {
            case 0:
                control();
                break;
            // CreateOfferFragment returns 1 once an application is sent: the list is fetched again.
            case 1:
                load();
                break;
        }
    }
}
