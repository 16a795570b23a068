/*
 * Lets the user pick a new background image for one of the activity's existing cards. init() finds
 * the card in activity.accounts by the number passed in the arguments, then fills a pager with the
 * background names and tracks the selected page in curposition. The ready button sends
 * editCardInfo with the card's current number, name and default flag plus the chosen image name. A
 * response of code 0 writes the new background into the matching entry of activity.accounts,
 * selects that entry and closes with action 4.
 */
package com.example.asus.asaka_mobile_new.pages.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.adapter.CardsAdapter;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.viewpagerindicator.CirclePageIndicator;

public class ChangeBackgroundFragment extends BaseFragment implements View.OnClickListener{

    private ImageView back_btn;
    private Button ready_btn;
    private String type = "";
    private String card_number;
    private ViewPager viewPager;
    /**
     * Same names in the same order as in AddCardFragment; curposition indexes into this array.
     */
    private String[] images = {"card_bg_cob", "card_bg_1", "card_bg_2", "card_bg_3", "card_bg_4", "card_bg_5", "card_bg_6"};
    private CirclePageIndicator indicator;
    private CardsAdapter adapter;
    private int curposition = 0;
    private Account account;

    /**
     * card_id is stored under the "card_number" key, which cardType() matches against each
     * account's card number.
     */
    public static ChangeBackgroundFragment newInstance(String card_id, String type) {
        Bundle args = new Bundle();
        ChangeBackgroundFragment fragment = new ChangeBackgroundFragment();
        args.putString("type", type);
        args.putString("card_number", card_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_background_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        ready_btn = view.findViewById(R.id.ready_btn);
        viewPager = view.findViewById(R.id.viewPager);
        indicator = view.findViewById(R.id.indicator);

        type = getArguments().getString("type");
        card_number = getArguments().getString("card_number");

        // Must run before the click listeners are set, since the ready click reads account.
        cardType();

        controlCardBackground();
        back_btn.setOnClickListener(this);
        ready_btn.setOnClickListener(this);
    }

    private void controlCardBackground() {
        adapter = new CardsAdapter(this, images);

        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        viewPager.setClipToPadding(false);
        // Pixel padding with clipping off lets neighbouring cards peek in at the sides.
        viewPager.setPadding(80, 0, 80, 0);
        viewPager.setPageMargin(24);

        // Starts at curposition, which is 0 on a new fragment (images[0]), until onPageSelected
        // records a swipe.
        viewPager.setCurrentItem(curposition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                curposition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                activity.onBackPressed();
                break;
            }
            case R.id.ready_btn: {
                activity.progressVisibility(View.VISIBLE);
                // Only the background changes: the name and default flag are sent back unchanged
                // from the looked-up account.
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.EDIT_CARD_INFO, 0))
                                .editCardInfo(account.getCard_number(), account.getAccount_name(), account.getDefault_is(), images[curposition]);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            }
        }
    }

    @Override
    public void getResponse(int resp) {
        super.getResponse(resp);
        switch (resp) {
            case 0: {
                // Updates the local copy by matching card number rather than by index and stops at
                // the first match. That entry becomes the activity's current position before the
                // fragment closes.
                for (int i = 0; i < activity.accounts.size(); i++) {
                    if (account.getCard_number().equals(activity.accounts.get(i).getCard_number())) {
                        activity.accounts.get(i).setBackground(images[curposition]);
                        activity.setPosition(i);
                        break;
                    }
                }
                activity.closeFragmentWithAction(4);
                break;
            }
        }
    }

    // picks the account whose card number was passed in; a blank account if none matches
    private void cardType() {
        // Scans every account without stopping, so if two accounts share a number the last match
        // wins.
        account = new Account();
        for (Account account1 : activity.accounts) {
            if (card_number.equals(account1.getCard_number())) {
                account = account1;
            }
        }
    }
}
