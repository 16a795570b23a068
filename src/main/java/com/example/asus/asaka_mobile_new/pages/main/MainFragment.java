/*
 * The home screen shows the user's cards in a three-tab pager, a row of action buttons and an
 * overdraft bar for the first UZCARD card. onViewCreated calls init, which finds the views and
 * calls cardControl. If activity.accounts is empty, cardControl starts a background card-list
 * request; otherwise it builds the pager at once. The pager is then built when getResponse(3)
 * arrives. The field type ("uzs", "humo" or "usd") follows the selected tab, and onClick uses it
 * to decide what each button opens. Several things are shared with the host activity:
 * currentPosition, the per-group card lists and the selected card numbers.
 */
package com.example.asus.asaka_mobile_new.pages.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.DisableSwipeViewPager;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.interfaces.ViewPagerScrollListenerInterface;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.cards.CardFragmentNew;
import com.example.asus.asaka_mobile_new.pages.credit.adapter.TablayoutControllerAdapter;
import com.example.asus.asaka_mobile_new.pages.limit.humo.pages.HumoLimitMainFragment;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.LimitMainFragment;
import com.example.asus.asaka_mobile_new.pages.mobile_payment.MobilePaymentFragment;
import com.example.asus.asaka_mobile_new.pages.money_transaction.MoneyTransactionMainFragment;
import com.example.asus.asaka_mobile_new.pages.monitoring.MonitoringMainFragment;
import com.example.asus.asaka_mobile_new.pages.news.NewsFragment;
import com.example.asus.asaka_mobile_new.pages.nfc.ui.NFCControllerFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentFillFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.TransferFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SplashFragment;
import com.example.asus.asaka_mobile_new.pages.template.TemplateMainFragment;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Besides the view click listener, it takes getOverdraftAvailable calls through
 * ViewPagerScrollListenerInterface, and it handles numbered callbacks in getResponse.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener, ViewPagerScrollListenerInterface {

    private LinearLayout transfer_id, limit_id, mobile_id, order_card_id, monitoring_id, layout_humo_pay, second_layout, pog_id;
    private LinearLayout money_transaction_id, one_time_payment_btn;
    private ConstraintLayout main;
    private ImageView menu_btn,template_btn, notification_btn;
    private MobileDBHelper mobileDBHelper;
    /**
     * These stay null until viewpagerSetup runs, so any getResponse branch that reloads them
     * depends on the pager having been built first.
     */
    private CardFragmentNew cardFragment, currencyFragment, humoFragment;
    /**
     * Starts as "uzs" to match tab 0. onPageSelected and onClick both overwrite it from the pager
     * position.
     */
    private String type = "uzs";
    private TextView credit, balance, overdraft, my_balance, overdraft_amount;
    private CardView indicator_overdraft;
    private DisableSwipeViewPager viewPager;
    private TabLayout tabLayout;
    private TablayoutControllerAdapter adapter;

    /**
     * Creates the fragment with an empty arguments bundle; the screen reads all its data from the
     * host activity, not from arguments.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before init because the order-card button and getResponse codes 6 and 100 all
        // use this helper.
        mobileDBHelper = new MobileDBHelper(activity);
        activity.checkUpdate();
        init(view);

        // Shows the rating dialog only when the stored flag is exactly the string "1".
        if (AppPreferences.isRated().equals("1")) {
            activity.createAppRatingDialog().show();
        }
    }

    /**
     * Finds every view before calling cardControl, because viewpagerSetup (which cardControl may
     * call at once) touches second_layout, indicator_overdraft and the balance text views.
     */
    private void init(View view) {
        viewPager = (DisableSwipeViewPager) view.findViewById(R.id.viewPager);
        menu_btn = (ImageView) view.findViewById(R.id.menu_btn);
        notification_btn = (ImageView) view.findViewById(R.id.notification_id);
        template_btn = (ImageView) view.findViewById(R.id.template_id);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        main = (ConstraintLayout) view.findViewById(R.id.main);
        transfer_id = (LinearLayout) view.findViewById(R.id.transfer_id);
        limit_id = (LinearLayout) view.findViewById(R.id.limit_id);
        mobile_id = (LinearLayout) view.findViewById(R.id.mobile_id);
        order_card_id = (LinearLayout) view.findViewById(R.id.order_card_id);
        monitoring_id = (LinearLayout) view.findViewById(R.id.monitoring_id);
        pog_id = (LinearLayout) view.findViewById(R.id.pogash_btn);
        one_time_payment_btn = (LinearLayout) view.findViewById(R.id.one_time_payment_btn);
        money_transaction_id = (LinearLayout) view.findViewById(R.id.money_transaction_id);
        layout_humo_pay = (LinearLayout) view.findViewById(R.id.layout_humo_pay);
        second_layout = (LinearLayout) view.findViewById(R.id.second_layout);
        indicator_overdraft = (CardView) view.findViewById(R.id.indicator_overdraft);
        my_balance = (TextView) view.findViewById(R.id.my_balance_amount);
        overdraft_amount = (TextView) view.findViewById(R.id.overdraft_amount);
        credit = (TextView) view.findViewById(R.id.credit);
        balance = (TextView) view.findViewById(R.id.balance);
        overdraft = (TextView) view.findViewById(R.id.overdraft);
        cardControl();

        // This runs after cardControl. When the pager was built synchronously with paging off,
        // this line turns paging back on.
        viewPager.setPagingEnabled(true);

        menu_btn.setOnClickListener(this);
        notification_btn.setOnClickListener(this);
        template_btn.setOnClickListener(this);
        transfer_id.setOnClickListener(this);
        limit_id.setOnClickListener(this);
        mobile_id.setOnClickListener(this);
        order_card_id.setOnClickListener(this);
        monitoring_id.setOnClickListener(this);
        layout_humo_pay.setOnClickListener(this);
        pog_id.setOnClickListener(this);
        money_transaction_id.setOnClickListener(this);
        one_time_payment_btn.setOnClickListener(this);
    }


    /**
     * Sizes the pager and makes sure its pages exist, either now from cached accounts or later
     * through a network callback.
     */
    private void cardControl() {
        try {

            // The width is only known after the first layout pass, so the height is set from
            // inside a global-layout callback rather than directly.
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = viewPager.getWidth();
                    ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                    // Sets the height to six tenths of the width, using integer division first.
                    // For a width of 1085, 1085/10 is 108 and 108*6 gives a height of 648, so the
                    // remainder is dropped.
                    params.height = (width / 10) * 6;
                    viewPager.setLayoutParams(params);
                    // Removes the listener so the resize happens once; otherwise every layout
                    // triggered by setLayoutParams would call it again.
                    viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        } catch (Exception ex) {
            Logger.writeLogError(ex.getLocalizedMessage());
        }

        // With no cached accounts, this shows progress and fetches the card list in the
        // background. The request carries code 3, the same number getResponse handles by building
        // the pager.
        if (activity.accounts.size() == 0) {
            activity.progressVisibility(View.VISIBLE);
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    DbApi api = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 3));
                    api.getCardList();
                }
            });
            activity.customStaticAsyncTask.execute();
        } else {
            // Accounts are already loaded, so the pager is built immediately with swiping
            // disabled.
            viewpagerSetup(false);
        }
    }


    /**
     * The check argument decides whether swiping between card groups is allowed once the pager is
     * built.
     */
    private void viewpagerSetup(boolean check) {
        cardFragment = CardFragmentNew.newInstance("uzs");
        currencyFragment = CardFragmentNew.newInstance("usd");
        humoFragment = CardFragmentNew.newInstance("humo");
        // Pages are added in the order UZCARD, HUMO, MASTERCARD, which gives indices 0, 1 and 2.
        // The onPageSelected switch and onClick both rely on those indices meaning "uzs", "humo"
        // and "usd".
        adapter = new TablayoutControllerAdapter(getChildFragmentManager());
        adapter.addFragment(cardFragment, "UZCARD");
        adapter.addFragment(humoFragment, "HUMO");
        adapter.addFragment(currencyFragment, "MASTERCARD");
        // A limit of 3 keeps all three card pages alive, so reload calls in getResponse reach
        // pages the user is not looking at.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // This restores the last tab stored on the activity. It runs before the page-change
        // listener below is attached, so it does not run that listener's button-visibility switch.
        viewPager.setCurrentItem(activity.currentPosition);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setPagingEnabled(check);

        // The overdraft bar starts from the first active UZCARD card. With no UZCARD cards, the
        // whole second row is hidden.
        if (activity.uzCards.size() > 0) {
            getOverdraftAvailable(activity.uzCards.get(0).getCard_number(), activity.uzCards.get(0).getOwerdraft_limit(), activity.uzCards.get(0).getSaldo());
        } else {
            second_layout.setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is stored on the activity so that onClick, and a later
                // rebuild of the pager, use the same tab.
                activity.currentPosition = position;
                Logger.writeLog("Position viewpager" + activity.currentPosition);

                switch (position) {
                    case 0:
                        type = "uzs";
                        limit_id.setVisibility(View.VISIBLE);
                        pog_id.setVisibility(View.VISIBLE);
                        one_time_payment_btn.setVisibility(View.VISIBLE);
                        second_layout.setVisibility(View.VISIBLE);
                        layout_humo_pay.setVisibility(View.INVISIBLE);
                        // With UZCARD cards present, the page is asked to recheck its overdraft.
                        // Otherwise the indicator and second row are hidden even though they were
                        // just made visible.
                        if (activity.uzCards.size() > 0) {
                            cardFragment.overdraftCheck();
                        } else {
                            indicator_overdraft.setVisibility(View.GONE);
                            second_layout.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        type = "humo";

                        limit_id.setVisibility(View.VISIBLE);
                        pog_id.setVisibility(View.VISIBLE);
                        one_time_payment_btn.setVisibility(View.VISIBLE);
                        second_layout.setVisibility(View.VISIBLE);
                        // The HUMO pay button is revealed only when the device has an NFC adapter
                        // at all, whether or not NFC is switched on.
                        if (showNfc()) {
                            layout_humo_pay.setVisibility(View.VISIBLE);
                        }

                        if (activity.humoCards.size() > 0) {
                            humoFragment.overdraftCheck();
                        } else {
                            indicator_overdraft.setVisibility(View.GONE);
                            second_layout.setVisibility(View.GONE);
                        }
                        break;
                    // The currency tab hides limits, loan payment, one-time payment and the
                    // overdraft display, because those actions are offered only for the UZCARD and
                    // HUMO tabs.
                    case 2:
                        type = "usd";
                        limit_id.setVisibility(View.INVISIBLE);
                        pog_id.setVisibility(View.INVISIBLE);
                        one_time_payment_btn.setVisibility(View.INVISIBLE);
                        indicator_overdraft.setVisibility(View.GONE);
                        second_layout.setVisibility(View.GONE);
                        layout_humo_pay.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Returns true only when NFC is switched on. When it is off, it opens the settings prompt for
     * NFC and returns false so the caller does not open the NFC screen.
     */
    private Boolean checkForNfc() {
        NfcManager manager = (NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            showAppSettingsDialog(Settings.ACTION_NFC_SETTINGS);
            return false;
        }
        return true;
    }

    /**
     * Returns true when the device reports a default NFC adapter, meaning the hardware exists. It
     * does not check whether NFC is enabled.
     */
    private Boolean showNfc() {
        NfcManager manager = (NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE);
        NfcAdapter adapter = manager.getDefaultAdapter();
        if (adapter != null)
            return true;
        else
            return false;
    }


    /**
     * Sends each button to its screen or shows a message, depending on the current card group and
     * on which cards the activity holds.
     */
    @Override
    public void onClick(View v) {

        // The type is recomputed from the activity's stored position so it matches the visible
        // tab. Any position other than 0 to 2 leaves the previous type in place.
        if (activity.currentPosition == 0) {
            type = "uzs";
        } else if (activity.currentPosition == 1) {
            type = "humo";
        } else if (activity.currentPosition == 2) {
            type = "usd";
        }

        // Clicks do something only while the activity's isVisible() reports View.GONE; otherwise
        // every button is ignored.
        if (activity.isVisible() == View.GONE) {
            switch (v.getId()) {
                case R.id.notification_id:
                    activity.switchContent(NewsFragment.newInstance());
                    break;
                case R.id.template_id:
                    activity.switchContent(TemplateMainFragment.newInstance());
                    break;
                case R.id.transfer_id:
                    // Each group follows the same order of checks. If there are active cards, the
                    // transfer screen opens. If there are only blocked cards, the user is asked to
                    // unlock one. If there are no cards, the user is asked to add one.
                    if (type.equals("usd")) {
                        if (activity.visaCards.size() > 0) {
                            activity.switchContent(TransferFragment.newInstance(type));
                        } else if (activity.blockedVisaCards.size() > 0) {
                            activity.showMessageNoTitleOk(getString(R.string.unlock_card), 10000);
                        } else {
                            activity.showMessageNoTitleOk(getString(R.string.add_currency_title), 10000);
                        }
                    } else if (type.equals("uzs")) {
                        if (activity.uzCards.size() > 0) {
                            activity.switchContent(TransferFragment.newInstance(type));
                        } else if (activity.blockedUzCards.size() > 0) {
                            activity.showMessageNoTitleOk(getString(R.string.unlock_card), 10000);
                        } else {
                            activity.showMessageNoTitleOk(getString(R.string.add_sum_card), 10000);
                        }
                    } else {
                        if (activity.humoCards.size() > 0) {
                            activity.switchContent(TransferFragment.newInstance(type));
                        } else if (activity.blockedHumoCards.size() > 0) {
                            activity.showMessageNoTitleOk(getString(R.string.unlock_card), 10000);
                        } else {
                            activity.showMessageNoTitleOk(getString(R.string.add_sum_card), 10000);
                        }
                    }
                    break;

                case R.id.layout_humo_pay:
                    // The NFC screen opens only after checkForNfc has confirmed NFC is on.
                    // Otherwise the settings prompt appears and nothing is opened.
                    if (checkForNfc()) {
                        activity.switchContent(NFCControllerFragment.Companion.newInstance(""));
                    }
                    break;
                case R.id.limit_id:
                    // UZCARD limits (SV-Gate) and HUMO limits have their own screens; other groups get an in-process message.
                    if (type.equals("uzs")) {
                        if (activity.uzCards.size() > 0)
                            activity.switchContent(LimitMainFragment.newInstance(type));
                        else if (activity.blockedUzCards.size() > 0)
                            activity.showMessageNoTitleOk(getString(R.string.unlock_card), 10000);
                        else
                            activity.showMessageNoTitleOk(getString(R.string.add_uz_card), 10000);
                    } else if (type.equals("humo") && activity.humoCards.size() > 0) {
                        // HUMO with no active cards falls through to the in-process message below,
                        // without any blocked-card check.
                        activity.switchContent(new HumoLimitMainFragment());
                    } else {
                        activity.showMessageNoTitle(this.getString(R.string.in_process_title), 1000);
                    }
                    break;
                case R.id.mobile_id:
                    // Mobile payment depends on sumCards, not on the tab's own list, so from the
                    // UZCARD or HUMO tab a card in either group can qualify. Blocked cards in
                    // either of those groups lead to the unlock message.
                    if (type.equals("usd")) {
                        activity.showMessageNoTitleOk(this.getString(R.string.not_available_mobile_transfer), -1);
                    } else {
                        //show sum cards
                        if (activity.sumCards.size() > 0) {
                            activity.switchContent(MobilePaymentFragment.newInstance());
                        } else if (activity.blockedHumoCards.size() > 0 || activity.blockedUzCards.size() > 0) {
                            activity.showMessageNoTitleOk(getString(R.string.unlock_card), 10000);
                        } else {
                            activity.showMessageNoTitleOk(getString(R.string.add_sum_card), 10000);
                        }
                    }
                    break;
                case R.id.order_card_id:
                    try {
                        // Opens the stored "plast_card" URL in a viewer. Any exception here, such
                        // as a missing or unparsable URL or no app to open it, switches to showing
                        // progress and calling downloadPayment instead.
                        Uri uri = Uri.parse(mobileDBHelper.getMobileUrl("plast_card"));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        activity.progressVisibility(View.VISIBLE);
                        activity.downloadPayment();
                    }
                    break;
                case R.id.monitoring_id:
                    // cards() picks the card to monitor and returns false after showing a message
                    // when the group has none.
                    if (cards()) {
                        // Resets the paging state (total -1, page 0, last page "false") so the
                        // monitoring list starts from its first page.
                        activity.setTotalPages(-1);
                        activity.setPage_number(0);
                        activity.setLastPage("false");
                        activity.switchContent(MonitoringMainFragment.newInstance(type));
                    }
                    break;
                case R.id.one_time_payment_btn:
                    // The one-time payment and loan buttons both open the same payment form, with
                    // different service codes, titles and icon names.
                    activity.switchContent(PaymentFillFragment.newInstance("ONE_TIME_PAY", getString(R.string.one_time_payment_title), -7, "", "ic_razoviy_platej"));
                    break;
                case R.id.pogash_btn:
                    activity.switchContent(PaymentFillFragment.newInstance("LOAN", getString(R.string.pogash_credit), -2, "", "ic_loan"));
                    break;
                case R.id.money_transaction_id:
                    activity.switchContent(new MoneyTransactionMainFragment());
                    break;
                case R.id.menu_btn:
                    activity.openDrawer();
                    break;
            }
        }
    }

    /**
     * Picks the card number that the monitoring screen will query for the current group. It
     * prefers the first active card and falls back to the first blocked card, so history is still
     * available for blocked cards. For example, with type "humo", no active HUMO cards and
     * blockedHumoCards holding card X, it stores {X} and returns true. With neither list
     * populated, it shows the add-card message and returns false without changing the stored
     * numbers.
     */
    private boolean cards() {
        String[] cardType = new String[]{};
        if (type.equals("uzs")) {
            if (activity.uzCards.size() > 0) {
                cardType = new String[]{activity.uzCards.get(0).getCard_number()};
            } else if (activity.blockedUzCards.size() > 0) {
                cardType = new String[]{activity.blockedUzCards.get(0).getCard_number()};
            } else {
                activity.showMessageNoTitleOk(this.getString(R.string.add_uz_card), 1000);
                return false;
            }
        } else if (type.equals("humo")) {
            if (activity.humoCards.size() > 0) {
                cardType = new String[]{activity.humoCards.get(0).getCard_number()};
            } else if (activity.blockedHumoCards.size() > 0) {
                cardType = new String[]{activity.blockedHumoCards.get(0).getCard_number()};
            } else {
                activity.showMessageNoTitleOk(this.getString(R.string.add_humo_card), 1000);
                return false;
            }
        } else {
            if (activity.visaCards.size() > 0) {
                cardType = new String[]{activity.visaCards.get(0).getCard_number()};
            } else if (activity.blockedVisaCards.size() > 0) {
                cardType = new String[]{activity.blockedVisaCards.get(0).getCard_number()};
            } else {
                activity.showMessageNoTitleOk(this.getString(R.string.add_currency_title), 1000);
                return false;
            }
        }
        activity.setCard_numbers(cardType);
        return true;
    }

    /**
     * Handles numbered results from background work. Codes 0, 2 and 4 reload pages that must
     * already exist; code 1 updates a card's lock state; code 3 builds the pager; code 5 refetches
     * the list; code 6 opens the card-order URL; code 100 clears the session.
     */
    @Override
    public void getResponse(int response) {
        super.getResponse(response);
        switch (response) {
            case 0:
                cardFragment.reload();
                currencyFragment.reload();
                humoFragment.reload();
                break;
            case 1://for lock and unlock card
                // Copies the new lock state from activity.getBlockCard() onto every account whose
                // number equals activity.getNeedUpdate(), before the activity's cardDivider runs.
                for (int i = 0; i < activity.accounts.size(); i++) {
                    if (activity.getNeedUpdate().equals(activity.accounts.get(i).getCard_number())) {
                        activity.accounts.get(i).setSv_state(activity.getBlockCard().getSv_state());
                        activity.accounts.get(i).setSv_state_name(activity.getBlockCard().getSv_state_name());
                    }
                }
                activity.cardDivider();
                // If the pager was never built, the pages do not exist yet, so the method calls
                // itself with code 3 to build them instead of reloading.
                if (cardFragment != null) {
                    cardFragment.reload();
                    currencyFragment.reload();
                    humoFragment.reload();
                } else {
                    getResponse(3);
                }
                break;
            case 2:
                cardFragment.reload();
                currencyFragment.reload();
                humoFragment.reload();
                break;
            case 3:
                // Reached when the card-list request started in cardControl completes; the pager
                // is built here with swiping enabled.
                viewpagerSetup(true);
                break;
            case 4:
                activity.cardDivider();
                cardFragment.reload();
                currencyFragment.reload();
                humoFragment.reload();
                break;

            case 5: // reload the card list after a short delay

                // A Handler made with no looper posts to the current thread's looper. After 100 ms
                // it shows progress and refetches the card list with code 0, which this method
                // answers by reloading all three pages.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.progressVisibility(View.VISIBLE);
                        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                DbApi api = new DbApi(activity, activity.response(DB_TYPES.GET_CARD_LIST, 0));
                                api.getCardList();
                            }
                        });
                        activity.customStaticAsyncTask.execute();
                    }
                }, 100);
                break;

            case 6:
                // This opens the same "plast_card" URL as the order-card button, but without that
                // button's exception fallback.
                Uri uri = Uri.parse(mobileDBHelper.getMobileUrl("plast_card"));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            // Ends the session. It deletes the saved login, PIN and pattern, drops the mobile
            // tables and returns to the splash screen.
            case 100:
                LoginPasswordDBHelper loginPasswordDBHelper = new LoginPasswordDBHelper(activity);
                loginPasswordDBHelper.deleteLoginData();
                loginPasswordDBHelper.deletePin();
                loginPasswordDBHelper.deletePattern();
                mobileDBHelper.dropTables();
                activity.switchContent(SplashFragment.newInstance());
                break;
        }
    }

    /**
     * Updates the overdraft bar for the given limit and balance, then makes this card the
     * activity's selected card number.
     */
    @Override
    public void getOverdraftAvailable(String card_number, String mark, String saldo) {
        calculateOverdraft(mark, saldo);
        String[] array;
        array = new String[]{card_number};
        activity.setCard_numbers(array);
    }

    /**
     * Here mark is the overdraft limit and saldo is the card balance, both as decimal strings.
     * Both are parsed at the subtraction below, outside any try block, so non-numeric input throws
     * out of this method. Only the exact string "0" hides the indicator; "0.00" goes through the
     * calculation.
     */
    private void calculateOverdraft(String mark, String saldo) {
        if(mark.equals("0")){
            indicator_overdraft.setVisibility(View.GONE);
        }else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,MATCH_PARENT);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, MATCH_PARENT);
            LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(0, MATCH_PARENT);

            // Available money is the balance minus the limit. When it is negative, the balance is
            // still inside the overdraft.
            BigDecimal available = new BigDecimal(saldo).subtract(new BigDecimal(mark));
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            BigDecimal credit_persent = new BigDecimal(0);
            BigDecimal overdraft_persent = new BigDecimal(0);
            BigDecimal balance_persent = new BigDecimal(0);
            BigDecimal total_overdraft = new BigDecimal(0);
            BigDecimal overdraft_mark = new BigDecimal(0);


            // Case where the balance is below the limit. For saldo 300 and mark 1000, available is
            // clamped from -700 to 0 and the overdraft shown is 300. credit_persent is
            // 300*100/1000 = 30.00 and overdraft_persent is 70.00, so balance_persent stays 0.
            if (available.compareTo(new BigDecimal(0)) < 0) {
                available = new BigDecimal(0);
                overdraft_mark = new BigDecimal(saldo);
                try {
                    // This divides rounding up to two places. A zero divisor throws
                    // ArithmeticException, which is caught so the share falls back to 0.
                    credit_persent = new BigDecimal(saldo).multiply(new BigDecimal(100)).divide(new BigDecimal(mark), 2, RoundingMode.CEILING);
                } catch (Exception ex) {
                    Logger.writeLogError("Error parsing number 1");
                    credit_persent = new BigDecimal(0);
                }
                overdraft_persent = new BigDecimal(100).subtract(credit_persent);
            } else {
                // Case where the balance covers the limit. For saldo 1500 and mark 1000, available
                // is 500 and credit_persent is 100000/1500, rounded up to 66.67. balance_persent
                // is 33.33 and overdraft_persent stays 0.
                overdraft_mark = new BigDecimal(mark);
                try {
                    credit_persent = new BigDecimal(mark).multiply(new BigDecimal(100)).divide(new BigDecimal(saldo), 2, RoundingMode.CEILING);
                } catch (Exception ex) {
                    Logger.writeLogError("Error parsing number 2");
                    credit_persent = new BigDecimal(0);
                }
                balance_persent = new BigDecimal(100).subtract(credit_persent);
            }

            // The percentages become layout weights on zero-width views, so LinearLayout splits
            // the bar in those proportions. The overdraft view gets the credit_persent weight and
            // the credit view gets the overdraft_persent weight.
            params.weight = credit_persent.floatValue();
            param.weight = overdraft_persent.floatValue();
            paramss.weight = balance_persent.floatValue();
            credit.setLayoutParams(param);
            overdraft.setLayoutParams(params);
            balance.setLayoutParams(paramss);

            // The first label shows the clamped available amount and the second shows
            // overdraft_mark, both formatted by the activity with the currency suffix.
            my_balance.setText(activity.getDecimalFormattedString(available.toString()) + " " + getString(R.string.sum_text));
            overdraft_amount.setText(activity.getDecimalFormattedString(overdraft_mark.toString()) + " " + getString(R.string.sum_text));
            indicator_overdraft.setVisibility(View.VISIBLE);
        }
    }
}
