/*
 * Hosts two monitoring pages, credit first and debit second, in a pager that cannot be swiped.
 * Both pages start with the last 30 days as yyyyMMdd strings and with the type passed to
 * newInstance. Paging and tabs stay locked and the lottie view stays visible until getResponse
 * receives code 1. That response hides the lottie view, unlocks paging and tabs, and tells both
 * pages to load. The filter button opens a bottom sheet only after the lottie view is gone; the
 * sheet calls back filter, which resets the activity's monitoring state and reloads both pages
 * with the new range.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.DisableSwipeViewPager;
import com.example.asus.asaka_mobile_new.interfaces.FilterInterface;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.adapter.TablayoutControllerAdapter;
import com.example.asus.asaka_mobile_new.pages.monitoring.bottomsheet.FilterAndCardsBottomSheet;
import com.example.asus.asaka_mobile_new.pages.monitoring.fragments.CreditMonitoringFragment;
import com.example.asus.asaka_mobile_new.pages.monitoring.fragments.DebitMonitoringFragment;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MonitoringMainFragment extends BaseFragment implements View.OnClickListener, FilterInterface {

    private ImageView back_btn, filter_btn;
    public TabLayout tabLayout;
    private TablayoutControllerAdapter adapter;
    public DisableSwipeViewPager viewPager;
    private CreditMonitoringFragment creditMonitoringFragment;
    private DebitMonitoringFragment debitMonitoringFragment;

    public LottieAnimationView lottie;

    /**
     * Read from the arguments in init and compared with "humo" in setupViewPager.
     */
    public String type;

    /**
     * Starts at 1 because setupViewPager opens the debit page, index 1. The page listener keeps it
     * current, and filter uses it to decide which page counts as visible.
     */
    public int currentPosition = 1;

    public MonitoringMainFragment() {

    }

    /**
     * Stores type under the "type" key. init reads it back through getArguments, so instances need
     * to be created here for that lookup to succeed.
     */
    public static MonitoringMainFragment newInstance(String type) {
        Bundle args = new Bundle();

        MonitoringMainFragment fragment = new MonitoringMainFragment();
        args.putString("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.monitoring_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View v) {

        activity.setLoadMonitoring(true);

        back_btn = (ImageView) v.findViewById(R.id.back_btn);
        filter_btn = (ImageView) v.findViewById(R.id.monitor_btn);
        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        viewPager = (DisableSwipeViewPager) v.findViewById(R.id.viewPager);
        lottie = (LottieAnimationView) v.findViewById(R.id.lottie);

        // Must be read before setupViewPager, which branches on it and passes it to both pages.
        type = getArguments().getString("type");
        setupViewPager();

        back_btn.setOnClickListener(this);
        filter_btn.setOnClickListener(this);

        activity.setFirst(true);
    }

    private void setupViewPager() {

        Calendar c = Calendar.getInstance();
        if (type.equals("humo")) {
            c.add(Calendar.DAY_OF_MONTH, -30);
        } else {
            c.add(Calendar.DAY_OF_MONTH, -30);
        }

        // begin is 30 days before today and current is today; sdf writes each as eight digits,
        // year then month then day.
        Date todayBegin = c.getTime();
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String current = sdf.format(today);
        String begin = sdf.format(todayBegin);

        // Both pages receive the same range, with current before begin.
        creditMonitoringFragment = CreditMonitoringFragment.newInstance(current, begin, type);
        debitMonitoringFragment = DebitMonitoringFragment.newInstance(current, begin, type);

        adapter = new TablayoutControllerAdapter(getChildFragmentManager());
        adapter.addFragment(creditMonitoringFragment, getString(R.string.credit_monitor_title));
        adapter.addFragment(debitMonitoringFragment, getString(R.string.debit_monitor_title));

        // A limit of 2 with only two pages keeps both fragments alive. getResponse and filter call
        // methods on both, so neither may be destroyed when it is off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Opens the debit page and locks swiping; getResponse later unlocks it with code 1.
        viewPager.setCurrentItem(1);
        viewPager.setPagingEnabled(false);
        tabLayout.setEnabled(false);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.selected_tab));
        tabLayout.setTabTextColors(getResources().getColor(R.color.unselected_tab), getResources().getColor(R.color.selected_tab));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On the credit page (0), the activity's Humo dates are copied into the credit
                // fragment and the tab highlight turns green. Any other page restores the default
                // selected colour.
                currentPosition = i;

                if (i == 0) {

                    creditMonitoringFragment.currentDate = activity.getCurrentHumoDate();
                    creditMonitoringFragment.beginDate = activity.getBeginHumoDate();

                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.green));
                    tabLayout.setTabTextColors(getResources().getColor(R.color.unselected_tab), getResources().getColor(R.color.green));
                } else {
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.selected_tab));
                    tabLayout.setTabTextColors(getResources().getColor(R.color.unselected_tab), getResources().getColor(R.color.selected_tab));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_btn:
                activity.onBackPressed();
                break;

            case R.id.monitor_btn:

                // The sheet opens only once getResponse or getError has hidden the lottie view;
                // until then clicks are ignored.
                if (lottie.getVisibility() == View.GONE) {
                    FilterAndCardsBottomSheet bottomSheetDialog = FilterAndCardsBottomSheet.newInstance(type);
                    bottomSheetDialog.show(getChildFragmentManager(), bottomSheetDialog.getTag(), activity, this);
                }

                break;
        }
    }

    @Override
    public void getResponse(int responseCode) {
        super.getResponse(responseCode);

        // Only code 1 unlocks paging and tabs and starts loading. Any other code leaves the lottie
        // view visible and the filter button inactive.
        if (responseCode == 1) {

            lottie.setVisibility(View.GONE);
            viewPager.setPagingEnabled(true);
            activity.enableTabs(tabLayout, true);

            debitMonitoringFragment.load(true);
            creditMonitoringFragment.load(true);
        }
    }

    @Override
    public void getError(String error) {
        // Hides the lottie view, so the filter button starts working, but paging and tabs stay
        // locked.
        lottie.setVisibility(View.GONE);
    }

    @Override
    public void filter(String fromDate, String toDate, String type) {

        // Resets the activity's paging state and clears the monitoring results it has gathered, so
        // the reload starts from an empty list.
        activity.setLoadMonitoring(true);
        activity.setLastPage("false");
        activity.getMonitoringLis().clear();

        fromDate = activity.dateFormatCalendar(fromDate, "yyyyMMdd");
        toDate = activity.dateFormatCalendar(toDate, "yyyyMMdd");
        activity.setFirst(true);

        // toDate goes before fromDate, matching the current-then-begin order given to newInstance.
        // The page number is reset to 0. The boolean is true only for the visible page: debit when
        // currentPosition is 1, credit otherwise. The type here is the sheet's parameter, not the
        // field.
        if (currentPosition == 1) {
            debitMonitoringFragment.changePageNumber(0, toDate, fromDate, true, type);
            creditMonitoringFragment.changePageNumber(0, toDate, fromDate, false, type);
        } else {
            debitMonitoringFragment.changePageNumber(0, toDate, fromDate, false, type);
            creditMonitoringFragment.changePageNumber(0, toDate, fromDate, true, type);
        }
    }

}
