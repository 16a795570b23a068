/*
 * Shows two pages in a pager, deposit products and the user's own deposits, keeping tabs and
 * swiping locked while data loads. After the view is built, a task posted 200 ms later fetches
 * deposit types, and getResponse with id 0 then loads the products page and unlocks the tabs. The
 * first time the second page is selected, loadDeposits requests page page_number of the user's
 * deposits. getResponse with id 1 passes the activity's deposit list to MyDepositFragment and
 * requests the next page while that list holds 13 or more entries, and responseFromCredit with id
 * 0 opens the detail page for a position.
 */
package com.example.asus.asaka_mobile_new.pages.deposit;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.DisableSwipeViewPager;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.adapter.TablayoutControllerAdapter;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.DepositCalculatorFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.DepositInfoFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.MyDepositFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.fragments.NewDepositInfoFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class DepositMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads it back.
     */
    public static DepositMainFragment newInstance() {
        Bundle args = new Bundle();
        DepositMainFragment fragment = new DepositMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView back_btn, calculate_btn;
    private DisableSwipeViewPager viewPager;
    private TabLayout tabLayout;
    private TablayoutControllerAdapter adapter;
    /**
     * Stays true until the first deposit-list request starts, so selecting the second page
     * triggers loading only once.
     */
    private boolean condition = true;
    /**
     * Index of the deposit-list page to request next; it starts at 0 and rises by one each time
     * getResponse asks for another page.
     */
    public int page_number = 0;

    private NewDepositInfoFragment depositInfoFragment;
    private MyDepositFragment myDepositFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view){
        back_btn = view.findViewById(R.id.back_btn);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        calculate_btn = view.findViewById(R.id.calculate_btn);

        setupViewPager();

        back_btn.setOnClickListener(this);
        calculate_btn.setOnClickListener(this);

        // Progress is shown here, before the delayed request; setupViewPager has already locked
        // the tabs.
        activity.progressVisibility(View.VISIBLE);
        Handler handler = new Handler();
        // Runs the deposit-types request 200 ms later on a new task stored in the activity; the
        // response is registered with id 0, which getResponse uses to pick its branch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_DEPOSIT_TYPES, 0));
                        dbApi.getDepositTypes();
                    }
                });
                activity.customStaticAsyncTask.execute();
            }
        }, 200);
    }

    private void setupViewPager(){
        depositInfoFragment = NewDepositInfoFragment.newInstance();
        myDepositFragment = MyDepositFragment.newInstance();

        adapter = new TablayoutControllerAdapter(getChildFragmentManager());

        adapter.addFragment(depositInfoFragment, getString(R.string.deposit_products_title));
        adapter.addFragment(myDepositFragment, getString(R.string.mydeposit_title));

        // Paging and tabs start disabled and are enabled in getResponse once deposit types arrive;
        // an offscreen limit of 2 keeps both pages attached while switching between them.
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        activity.enableTabs(tabLayout, false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Loads only when page index 1, the user's deposits, is selected and no
                // deposit-list request has started yet.
                if (i == 1 && condition)
                    loadDeposits();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void loadDeposits(){
        // Locks the pager for every page fetch, including follow-up pages requested from
        // getResponse; it is unlocked only when the activity's list holds fewer than 13 entries.
        viewPager.setPagingEnabled(false);
        activity.enableTabs(tabLayout, false);
        activity.progressVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_DEPOSITS_LIST, 1));
                dbApi.getDepositList(page_number);
            }
        });
        activity.customStaticAsyncTask.execute();
        condition = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.calculate_btn:
                if (activity.isVisible() == View.GONE)
                    activity.switchContentAddBackStack(DepositCalculatorFragment.newInstance());
                break;
        }
    }

    @Override
    public void getResponse(int id) {
        super.getResponse(id);

        switch (id){
            case 0:
                depositInfoFragment.load();
                activity.enableTabs(tabLayout, true);
                viewPager.setPagingEnabled(true);
                break;
            case 1:
                myDepositFragment.load(activity.getMyDeposits());
                // With 13 or more entries, page_number goes from 0 to 1 and page 1 is requested
                // while the pager stays locked; with, say, 5 entries, tabs and paging are enabled
                // and no further page is fetched.
                if (activity.getMyDeposits().size() < 13){
                    activity.enableTabs(tabLayout, true);
                    viewPager.setPagingEnabled(true);
                } else {
                    page_number += 1;
                    loadDeposits();
                }
                break;
        }
    }

    @Override
    public void responseFromCredit(int id, List<String> list, int position) {
        super.responseFromCredit(id, list, position);

        switch (id){
            case 0:
                // Opens the detail page of the deposit at the given position and adds it to the
                // back stack.
                activity.switchContentAddBackStack(DepositInfoFragment.newInstance(position));
                break;
        }
    }
}
