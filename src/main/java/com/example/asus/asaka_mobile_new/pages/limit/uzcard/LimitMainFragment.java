/*
 * Card-limit screen: the user swipes through the UZS or Humo cards held by the activity, and for
 * the selected card the fragment asks the server for its limit status. Depending on the answer it
 * shows either the list of cards linked to that card or an option to make it the main card. Every
 * request goes through the activity's shared customStaticAsyncTask field and a DbApi whose
 * response comes back in getResponse by code: 0 for limit status, 1 for the linked-card list, 2
 * for setting the main card. Code 0 may trigger code 1, and code 2 triggers code 0 again, so the
 * screen refreshes after a change.
 */
package com.example.asus.asaka_mobile_new.pages.limit.uzcard;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.cards.ViewPagerAdapter;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.adapter.CardLimitAdapter;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitCardList;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class LimitMainFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ImageView back_btn;
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private LinearLayout primary_card;
    /**
     * Cards shown in the pager; cardControl replaces this list, so it is empty until init runs.
     */
    private List<Account> list = new ArrayList<>();
    private String type;
    /**
     * Card number that every request callback reads when it executes, not when it is created.
     */
    private String main_card;
    private ViewPagerAdapter adapter;
    private CardLimitAdapter cardLimitAdapter;
    private List<LimitCardList> cardLists;
    private LottieAnimationView progressBar;

    public LimitMainFragment() {
    }

    /**
     * Passes the type through arguments so that it survives re-creation of the fragment.
     */
    public static LimitMainFragment newInstance(String type) {
        Bundle args = new Bundle();
        LimitMainFragment fragment = new LimitMainFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.limit_fragment, container, false);
        init(v);
        return v;
    }

    private void init(View v) {
        // getArguments() must be non-null, so create the fragment through newInstance. A missing
        // "type" falls back to "", which selects Humo cards.
        type = getArguments().getString("type", "");
        back_btn = v.findViewById(R.id.back_btn);
        viewPager = v.findViewById(R.id.viewPager);
        indicator = v.findViewById(R.id.indicator);
        recyclerView = v.findViewById(R.id.recycler_view_list);
        progressBar = v.findViewById(R.id.lottie);
        primary_card = v.findViewById(R.id.primary_layout);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Must run before the size check below, because cardControl is what fills list.
        cardControl();
        back_btn.setOnClickListener(this);
        primary_card.setOnClickListener(this);
        // Starts the first status query, for the card on the first page; the other pages trigger
        // theirs from onPageSelected.
        if (list.size() > 0) {
            isVisible(View.VISIBLE);
            main_card = list.get(0).getCard_number();
            // Overwrites the activity's shared task field with this request; the callback makes
            // the DbApi call from inside the async task, and its answer returns with code 0.
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIMIT_STATUS, 0));
                    dbApi.getCardLimitStatus(main_card);
                }
            });
            activity.customStaticAsyncTask.execute();
        }
    }

    private void isVisible(int isVisible) {
        progressBar.setVisibility(isVisible);
    }

    private void cardControl() {
        list = new ArrayList<>();
        // Any type other than "uzs" uses humoCards.
        if (type.equals("uzs"))
            list.addAll(activity.uzCards);
        else
            list.addAll(activity.humoCards);
        if (list.size() == 0)
            activity.reloadActivity(getString(R.string.error_info), getString(R.string.error_timeout));
        else {
            // Keeps three pages on each side alive so the pages stacked behind the current one
            // stay drawn.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // -0 equals 0, so only the current page and those to its right are
                    // transformed; pages to the left keep the default swipe motion.
                    if (position >= -0) {
                        // For example, position 0 scales to 0.85 wide, position 1 to 0.80 and
                        // position 2 to 0.75, each 0.90 tall.
                        page.setScaleX(0.85f - 0.05f * position);
                        page.setScaleY(0.90f);

                        // Cancels the pager's normal sideways offset so pages to the right sit
                        // stacked behind the current one, each lifted 20 px more than the last:
                        // position 2 moves up 40 px.
                        page.setTranslationX(-page.getWidth() * position);
                        page.setTranslationY(-20 * position);
                    }
                }
            });
            adapter = new ViewPagerAdapter(activity, list, "limit");
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
            // Lets the dot indicator follow changes in the adapter's data.
            adapter.registerDataSetObserver(indicator.getDataSetObserver());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    main_card = list.get(position).getCard_number();
                    isVisible(View.VISIBLE);
                    // Waits 300 ms before querying the newly selected card; main_card is already
                    // updated, and the runnable reads it when it runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                @Override
                                public void AsyncCallFunction() {
                                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIMIT_STATUS, 0));
                                    dbApi.getCardLimitStatus(main_card);
                                }
                            });
                            activity.customStaticAsyncTask.execute();
                        }
                    }, 300);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.primary_layout:
                // Asks the server to make the selected card the main card; the response with code
                // 2 then repeats the limit-status query to refresh the view.
                isVisible(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.SET_SV_GATE_MAIN_CARD, 2));
                        dbApi.setSVGATEMainCard(main_card);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
        }
    }

    @Override
    public void getError(String error) {
        // Any failed request hides the progress animation and passes the error text to the
        // activity to show.
        isVisible(View.GONE);
        activity.showMessage(getString(R.string.error_received_message), error);
    }

    @Override
    public void getResponse(int requestCode) {
        // The base class handles the response first, and the progress animation is hidden before
        // the next step is chosen.
        super.getResponse(requestCode);
        isVisible(View.GONE);
        switch (requestCode) {
            case 0:
                // The activity's level_position decides the view after a status answer: "1" shows
                // the linked-card list and loads it, "2" hides both the list and the main-card
                // option, and "3" offers only the main-card option. Any other value leaves
                // visibility unchanged.
                String level_position = activity.getLevel_position();
                if (level_position.equals("1")) {
                    primary_card.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // After 300 ms, shows the progress animation again and requests the cards
                    // linked to main_card, answered with code 1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isVisible(View.VISIBLE);
                            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                                @Override
                                public void AsyncCallFunction() {
                                    DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST_BY_MAIN_CARD, 1));
                                    dbApi.getCardListByMainCard(main_card);
                                }
                            });
                            activity.customStaticAsyncTask.execute();
                        }
                    }, 300);
                } else if (level_position.equals("2")) {
                    recyclerView.setVisibility(View.GONE);
                    primary_card.setVisibility(View.GONE);
                } else if (level_position.equals("3")) {
                    recyclerView.setVisibility(View.GONE);
                    primary_card.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                cardLists = new ArrayList<>();
                // Takes the activity's list and builds a new adapter each time, bound to the
                // current main_card.
                cardLists = activity.getLimitCardLists();
                cardLimitAdapter = new CardLimitAdapter(activity, cardLists, main_card);
                recyclerView.setAdapter(cardLimitAdapter);
                break;
            case 2:
                // After the main card is set, repeats the status query (code 0) for the same card
                // so the visibility branches above update.
                isVisible(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        DbApi dbApi = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIMIT_STATUS, 0));
                        dbApi.getCardLimitStatus(main_card);
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
        }
    }
}
