/*
 * Shows the host's cards of one type in a stacked ViewPager with a circle indicator: "uzs",
 * "humo", or any other value for visa. init reads the type argument and calls reload. reload
 * builds the card list, sets the adapter, moves to the card matching the host's selected account
 * and wires page selection. When a page is selected, and when overdraftCheck is called, the card's
 * number, overdraft limit and balance go to the parent fragment. The parent fragment must
 * implement ViewPagerScrollListenerInterface.
 */
package com.example.asus.asaka_mobile_new.pages.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.interfaces.ViewPagerScrollListenerInterface;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class CardFragmentNew extends BaseFragment {

    private String type;
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private ViewPagerAdapter adapter;
    private List<Account> list;

    private int currentPosition = 0;
    /**
     * Start page found by findPosition; it stays 0 when no card matches.
     */
    private int position = 0;

    public CardFragmentNew() {
        // Required empty public constructor
    }

    /**
     * The type goes into the arguments bundle so it is still there when the system rebuilds the
     * fragment through the empty constructor.
     */
    public static CardFragmentNew newInstance(String type) {
        Bundle bundle = new Bundle();
        CardFragmentNew fragment = new CardFragmentNew();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.card_fragment_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View v) {
        // getArguments is null unless the fragment was made through newInstance or given arguments
        // some other way.
        type = getArguments().getString("type");

        viewPager = v.findViewById(R.id.viewPager);
        indicator = v.findViewById(R.id.indicator);

        reload();
    }

    private void cardType() {
        list = new ArrayList<>();

        // Blocked cards are added first, and only when isVisibleBlock is false, so they come
        // before active ones. For example, one blocked and two active uzs cards put the blocked
        // one at index 0. The visa branch also adds visaCards and then visaSumCards.
        if (type.equals("uzs")) {
            if (!AppPreferences.isVisibleBlock()) {
                list.addAll(activity.blockedUzCards);
            }
            list.addAll(activity.uzCards);
        } else if (type.equals("humo")) {
            if (!AppPreferences.isVisibleBlock()) {
                list.addAll(activity.blockedHumoCards);
            }
            list.addAll(activity.humoCards);
        } else {
            if (!AppPreferences.isVisibleBlock()) {
                list.addAll(activity.blockedVisaCards);
            }
            list.addAll(activity.visaCards);
            list.addAll(activity.visaSumCards);
        }

        // an empty list still gets one (null) page
        if (list.size() == 0) {
            list.add(null);
        } else {
            if (list.get(0) == null) {

            } else {
                findPosition();
            }
        }

    }

    /**
     * Compares the card number of the host's selected account, accounts at getPosition, with each
     * list entry. The first match sets position.
     */
    private void findPosition() {
        for (int i = 0; i < list.size(); i++) {
            if (activity.accounts.get(activity.getPosition()).getCard_number()
                    .equals(list.get(i).getCard_number())) {
                position = i;
                break;
            }
        }
    }

    public void reload() {
        // Keeps three pages on each side alive, so the cards stacked behind the current one are
        // drawn.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Only the current page and those to its right are transformed. Width scale drops
                // 0.05 per step from 0.85, so position 1 gives 0.8 and position 2 gives 0.75;
                // height stays at 0.9. Shifting by minus width times position pulls later pages
                // back behind the current one, and the -20 per step lifts them to form a stack.
                if (position >= 0) {
                    float scale = 0.85f - 0.05f * position;
                    page.setScaleX(scale);
                    page.setScaleY(0.9f);

                    page.setTranslationX(-page.getWidth() * position);
                    page.setTranslationY(position * -20);
                }
            }
        });

        cardType();
        adapter = new ViewPagerAdapter(activity, list, type);
        viewPager.setAdapter(adapter);

        // Set after the adapter so the index refers to the new list.
        viewPager.setCurrentItem(position);

        indicator.setViewPager(viewPager);
        // Lets the indicator redraw its dots when the adapter's data changes.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected index and passes that card's details to the parent through
                // the interface cast.
                currentPosition = position;

                ((ViewPagerScrollListenerInterface) getParentFragment()).getOverdraftAvailable(list.get(position).getCard_number(),
                        list.get(position).getOwerdraft_limit(), list.get(position).getSaldo());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void overdraftCheck() {
        // The item is null when the list held only the empty placeholder page; in that case the
        // parent is not told anything.
        Account account = list.get(viewPager.getCurrentItem());
        if (account == null) {
            return;
        }
        ((ViewPagerScrollListenerInterface) getParentFragment()).getOverdraftAvailable(account.getCard_number(),
                account.getOwerdraft_limit(), account.getSaldo());
    }
}
