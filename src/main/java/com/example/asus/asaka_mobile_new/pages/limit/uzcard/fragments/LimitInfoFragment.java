/*
 * Screen listing the limits of one card as tabs over a ViewPager. When its view is created it
 * reads main_card and card_number, and update starts a background task that asks DbApi for the
 * card's limits under request id 1. When getResponse receives id 1, controller reads the result
 * from activity.getLimits() and builds the pager; id 2 triggers a fresh load. The toolbar buttons
 * go back, open SetLimitFragment to add a limit, or open DeleteCardFragment for the limit on the
 * selected tab.
 */
package com.example.asus.asaka_mobile_new.pages.limit.uzcard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.adapter.LimitInfoAdapter;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.CardSvGateLimits;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DeleteCardFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LimitInfoFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private TabLayout tabLayout;
    private ImageView back_btn, add_btn, delete_btn;
    private ViewPager viewPager;
    private LimitInfoAdapter adapter;
    private LinearLayout empty_layout;
    private List<CardSvGateLimits> limits;
    private List<String> tabNames;
    /**
     * Index of the selected tab: reset to 0 on each rebuild, updated by the page listener, and
     * passed to DeleteCardFragment.
     */
    private int curPosition = 0;
    private String main_card = "", card_number = "";

    public static LimitInfoFragment newInstance(String main_card, String card_number) {
        Bundle bundle = new Bundle();
        LimitInfoFragment fragment = new LimitInfoFragment();
        bundle.putString("main_card", main_card);
        bundle.putString("card_number", card_number);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.limit_info_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View v) {
        back_btn = v.findViewById(R.id.back_btn);
        add_btn = v.findViewById(R.id.add_btn);
        delete_btn = v.findViewById(R.id.delete_btn);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.viewpager);
        empty_layout = v.findViewById(R.id.empty_layout);

        main_card = getArguments().getString("main_card");
        card_number = getArguments().getString("card_number");

        back_btn.setOnClickListener(this);
        add_btn.setOnClickListener(this);
        delete_btn.setOnClickListener(this);


        // Runs whenever onCreateView does, so each new view triggers a fresh fetch.
        update();

    }


    private void update() {
        activity.progressVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                // Runs inside the async task; the response is routed under request id 1, which
                // getResponse maps to controller.
                new DbApi(activity, activity.response(DB_TYPES.GET_CARD_SV_GATE_LIMITS, 1)).getCardSVGateLimits(card_number);
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    private void controller() {
        // Decides on activity.getLimits(), the same list tabName takes, so pages and tab titles
        // match its current contents.
        if (activity.getLimits().size() > 0) {
            tabLayout.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            tabName();
            // A new adapter is built per load; LimitInfoAdapter keeps the limits and tabNames
            // references as given.
            adapter = new LimitInfoAdapter(limits, tabNames, activity, main_card);
            curPosition = 0;
            // Clearing must come before setAdapter and setupWithViewPager: it drops the listener
            // added on an earlier load, and setupWithViewPager then registers the tab layout's own
            // listener again, which clearing afterwards would remove.
            viewPager.clearOnPageChangeListeners();
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Example: swiping to the third tab sets curPosition to 2, the index later
                    // handed to DeleteCardFragment.
                    curPosition = position;

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no limits, the empty state replaces the pager and tabs, and delete is ignored
            // because it checks these visibilities.
            empty_layout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }


    }


    private void tabName() {
        // The fresh ArrayList is replaced at once, so limits ends up referring to the activity's
        // own list.
        limits = new ArrayList<>();
        limits = activity.getLimits();

        tabNames = new ArrayList<>();
        for (int i = 0; i < limits.size(); i++) {
            // One title per limit, in list order, so title i belongs to page i.
            tabNames.add(limits.get(i).getLimit_name());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                activity.onBackPressed();
                break;
            }
            case R.id.add_btn: {
                activity.switchContentAddBackStack(SetLimitFragment.newInstance(card_number, main_card, "new"));
                break;
            }
            case R.id.delete_btn: {
                // Acts only while pages are shown, so curPosition refers to an existing limit.
                if (empty_layout.getVisibility() == View.GONE && tabLayout.getVisibility() == View.VISIBLE) {
                    activity.switchContentAddBackStackwithoutAnimation(DeleteCardFragment.newInstance("limit", curPosition, main_card, card_number));
                }
                break;
            }
        }
    }

    @Override
    public void getResponse(int requestId) {
        // The base class sees every response first; this switch adds screen-specific handling and
        // ignores other ids.
        super.getResponse(requestId);
        switch (requestId) {
            case 1: {
                controller();
                break;
            }
            case 2: {
                // Id 2 starts another fetch, which again ends in id 1 and a rebuilt pager.
                update();
                break;
            }
        }

    }


}
