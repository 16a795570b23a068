/*
 * Hosts three credit tabs in a ViewPager and loads their data with background tasks stored on the
 * activity. init builds the pager and then starts a fetch of credit types under code 0. The first
 * time the second tab is selected, a fetch of the user's credit list starts under code 1.
 * getResponse sends code 0 to the product list tab's load and code 1 to the "my credit" tab's
 * load. responseFromCredit, on code 0, reads up to two limits from the activity's credit
 * operations list and opens the credit detail screen with them.
 */
package com.example.asus.asaka_mobile_new.pages.credit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.adapter.TablayoutControllerAdapter;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditOperations;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CalculateCreditFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.CreditDetailInfoFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.MyCreditFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.NewCreditListFragment;
import com.example.asus.asaka_mobile_new.pages.credit.fragments.OnlineCreditInfoFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Implements the click listener itself, so the back and calculate buttons share the onClick switch
 * below.
 */
public class CreditMainFrament extends BaseFragment implements View.OnClickListener{

    private ImageView back_btn;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TablayoutControllerAdapter adapter;
    private ImageView calculate_btn;
    private NewCreditListFragment newCreditListFragment;
    private MyCreditFragment myCreditFragment;
    private OnlineCreditInfoFragment onlineCreditInfoFragment;
    /**
     * Stays true until the credit list has been requested once; onPageSelected clears it, so going
     * back to the second tab does not start another fetch.
     */
    private boolean condition = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.credit_main_fragment,container,false);
        init(v);
        return v;
    }


    /**
     * The argument bundle is empty; nothing reads arguments in this class.
     */
    public static CreditMainFrament newInstance(){
        Bundle args = new Bundle();
        CreditMainFrament fragment = new CreditMainFrament();
        fragment.setArguments(args);
        return fragment;
    }

    private void init(View v){
        back_btn = v.findViewById(R.id.back_btn);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.viewPager);
        calculate_btn = v.findViewById(R.id.calculate_btn);

        // The tab fragments are created here, before the first task starts, so the fields that
        // getResponse calls load() on are assigned before any response can arrive.
        setupViewPager();

        back_btn.setOnClickListener(this);
        calculate_btn.setOnClickListener(this);


        activity.progressVisibility(0);
        // The task is kept in the activity's customStaticAsyncTask field and replaces any task
        // stored there. Its callback builds the request with code 0, which getResponse answers by
        // loading the product list tab.
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(activity,activity.response(DB_TYPES.GET_MOBILE_CREDIT_TYPES,0)).getMobileCreditTypes();
            }
        });
        activity.customStaticAsyncTask.execute();

        back_btn.setOnClickListener(this);
        calculate_btn.setOnClickListener(this);
    }

    private void setupViewPager() {

        newCreditListFragment = NewCreditListFragment.newInstance();
        myCreditFragment = MyCreditFragment.newInstance();
        onlineCreditInfoFragment = OnlineCreditInfoFragment.newInstance();

        adapter = new TablayoutControllerAdapter(getChildFragmentManager());
        adapter.addFragment(newCreditListFragment, getString(R.string.credit_products_title));
        adapter.addFragment(myCreditFragment, getString(R.string.mycredit_title));
        adapter.addFragment(onlineCreditInfoFragment, getString(R.string.info_about_credits));

        // With three pages, a limit of 3 keeps every page in memory while it is off screen, so
        // paging away does not destroy any tab.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the second page added to the adapter, myCreditFragment. The
                // condition check makes the list load only on the first visit.
                if(position == 1 && condition){
                    activity.progressVisibility(0);

                    // Replaces the activity's stored task with one that asks for the credit list
                    // under code 1, which getResponse routes to myCreditFragment.load().
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            new DbApi(activity,activity.response(DB_TYPES.GET_MOBILE_CREDIT_LIST,1)).getMobileCreditList();
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                    condition = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.calculate_btn:
                // Opens the credit calculator on the back stack, so the back button returns to
                // these tabs.
                activity.switchContentAddBackStack(CalculateCreditFragment.newInstance());
                break;
        }
    }

    /**
     * The base handler runs first, and then the code picks which tab reloads; any code other than
     * 0 or 1 does nothing here.
     */
    @Override
    public void getResponse(int response) {
        super.getResponse(response);

        switch (response){
            case 0:
                newCreditListFragment.load();
                break;
            case 1:
                myCreditFragment.load();
                break;
        }
    }

    /**
     * Only code 0 is handled here. str must hold at least two entries, and position is passed
     * unchanged to the detail screen.
     */
    @Override
    public void responseFromCredit(int i, List<String> str, int position) {
        super.responseFromCredit(i, str, position);

        switch (i){
            case 0:
                // These defaults stay in place whenever the operations list cannot supply a value.
                String maxLimit = "0";
                String minLimit = "0";

                try {
                    // With one entry, only minLimit is set, from that entry's max_amount, and
                    // maxLimit stays "0". With two or more, entries 0 and 1 give min and max, and
                    // the rest are ignored. An empty list leaves both limits at "0".
                    if(activity.getCreditOpeationsArrayList().size()<2) {
                        minLimit = activity.getCreditOpeationsArrayList().get(0).getMax_amount();

                    }else {
                        minLimit = activity.getCreditOpeationsArrayList().get(0).getMax_amount();
                        maxLimit = activity.getCreditOpeationsArrayList().get(1).getMax_amount();
                    }

                }catch (NullPointerException | IndexOutOfBoundsException e){
                    // A null or empty list or a null entry leaves both limits at "0", since maxLimit is only
                    // assigned after minLimit.
                    minLimit = "0";
                }
                // Entry 1 of str is passed first and entry 0 second. With fewer than two entries,
                // get throws before the fragment opens.
                activity.switchContentAddBackStack(CreditDetailInfoFragment.newInstance(str.get(1),str.get(0),position,maxLimit,minLimit));
                break;
        }
    }


}
