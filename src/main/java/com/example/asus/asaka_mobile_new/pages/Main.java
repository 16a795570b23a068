/*
 * Hosts every screen of the app as a fragment in one container, and holds the fragment
 * bookkeeping, shared data and helpers those fragments call. Screens change through the
 * switchContent methods. Replace sets a new root in parentFragment, while the back-stack variants
 * add children that onBackPressed and closeFragmentWithAction remove in reverse order, and
 * baseFragment names the fragment that gets results. A background request runs as a
 * CustomStaticAsyncTask that gives DbApi a Handler from response or responseCredit, and that
 * handler stores card data and calls the target fragment's getResponse or getError on the main
 * thread. onPause records the time, and onStart, through lock, lays a PIN or pattern screen over
 * the content after a long enough absence. The rest covers formatting, validation, dialogs, app
 * updates and the payment catalogue download.
 */
package com.example.asus.asaka_mobile_new.pages;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.interpolator.BetterBounceInterpolator;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.ConversionHisItem;
import com.example.asus.asaka_mobile_new.pages.conversion.beans.CurrencyConver;
import com.example.asus.asaka_mobile_new.pages.conversion.fragments.ConversionFragment;
import com.example.asus.asaka_mobile_new.pages.credit.CreditMainFrament;
import com.example.asus.asaka_mobile_new.pages.credit.beans.Credit;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditCalculatedInfo;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditGroupTypes;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditOperations;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditOperationsHistory;
import com.example.asus.asaka_mobile_new.pages.credit.beans.GraphLimitData;
import com.example.asus.asaka_mobile_new.pages.credit.beans.OnlineCreditInfo;
import com.example.asus.asaka_mobile_new.pages.currency_rate.CurrencyRateMainFragment;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;
import com.example.asus.asaka_mobile_new.pages.deposit.DepositMainFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepOperAmount;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepOperHis;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepPersentOper;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositGroupType;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.DepositOper;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.MyDeposit;
import com.example.asus.asaka_mobile_new.pages.filials.FilialMainFragment;
import com.example.asus.asaka_mobile_new.pages.filials.beans.Filials;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.CardSvGateLimits;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitCardList;
import com.example.asus.asaka_mobile_new.pages.limit.uzcard.beans.LimitParams;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.main.beans.BlockCard;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.Countries;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemittanceType;
import com.example.asus.asaka_mobile_new.pages.money_transaction.beans.RemmitanceItem;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.CheckPrint;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.pages.news.beans.News;
import com.example.asus.asaka_mobile_new.pages.nfc.ui.NFCControllerFragment;
import com.example.asus.asaka_mobile_new.pages.offer.beans.OfferModel;
import com.example.asus.asaka_mobile_new.pages.offer.fragments.OfferFragment;
import com.example.asus.asaka_mobile_new.pages.order_card.beans.AllServiceLists;
import com.example.asus.asaka_mobile_new.pages.order_card.beans.OrdersList;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.example.asus.asaka_mobile_new.pages.payment.beans.KeyValue;
import com.example.asus.asaka_mobile_new.pages.payment.beans.P2PInfo;
import com.example.asus.asaka_mobile_new.pages.payment.beans.P2pAvailableBanks;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentGroup;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentModel;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentParams;
import com.example.asus.asaka_mobile_new.pages.payment.beans.TemplatePaymentList;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.CheckFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentMainFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentSuccessFragment;
import com.example.asus.asaka_mobile_new.pages.qrcode.QRCodeMainFragment;
import com.example.asus.asaka_mobile_new.pages.savedchecks.SavedChecksMainFragment;
import com.example.asus.asaka_mobile_new.pages.settings.SettingsFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SignFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SplashFragment;
import com.example.asus.asaka_mobile_new.pages.template.TemplateMainFragment;
import com.example.asus.asaka_mobile_new.pattern_lock.PatternLockFragment;
import com.example.asus.asaka_mobile_new.utils.AppSignatureHelper;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.PipeLineResponse;
import com.example.asus.asaka_mobile_new.utils.Tag;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.example.asus.asaka_mobile_new.utils.UnzipUtility;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A single activity that implements View.OnClickListener for the drawer header items wired in
 * navigationViewInit. Every screen change goes through the switchContent family so that
 * baseFragment, parentFragment and the child list stay in step with the FragmentManager back
 * stack.
 */
public class Main extends AppCompatActivity implements View.OnClickListener {
    /**
     * The request now running. Both response handlers deliver a message only while this is
     * non-null and not cancelled, and they null it on delivery, so each task reports at most once.
     */
    public TopLevelAsyncTask.CustomStaticAsyncTask customStaticAsyncTask;
    /**
     * Holds the Handler from the latest response or responseCredit call; each call overwrites it,
     * and onPause, onDestroy and onBackPressed clear its pending work.
     */
    public Handler handler;
    public static final int GET_MY_PERMISSION = 1;
    /**
     * Request code passed to startUpdateFlowForResult in checkUpdate and matched in
     * onActivityResult.
     */
    public static final int UPDATE_CODE = 3;
    public Toolbar toolbar;
    public BottomNavigationView navbot;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout drawerLayout;
    private FrameLayout mainLayout;
    private NavigationView navigationView;
    private LinearLayout topLayout;
    private RelativeLayout background;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private LottieAnimationView lottie;
    private CoordinatorLayout coordinator_layout;
    private AlertDialog dialog;
    /**
     * Request code for the camera permission asked for by the QR menu item; a grant opens the QR
     * screen in onRequestPermissionsResult.
     */
    public final int PERMISSION_REQUEST = 200;
    /**
     * Request code for PERMISSIONS. PERMISSION_ALL + 1, that is 101, is reused as the code for
     * returning from the app settings screen, after which the permissions are asked for again.
     */
    public final int PERMISSION_ALL = 100;
    public String[] PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Wall-clock time of the last onPause. A value of 0 means onStart has nothing to check, and
     * onStart resets it to 0 after each check.
     */
    private long pausedMillis = 0;
    /**
     * True for 2000 ms after the first back press on a root screen; a second press inside that
     * window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Fragments added above parentFragment through the back-stack methods, in the order they were
     * added. onBackPressed and closeFragmentWithAction expect one entry per FragmentManager back
     * stack entry.
     */
    private List<BaseFragment> childFragments = new ArrayList<>();
    /**
     * Maps a root fragment to its child list. The value is the same list object as childFragments,
     * so later additions show up in the map without another put.
     */
    private HashMap<BaseFragment, List<BaseFragment>> parentFragments = new HashMap<>();
    /**
     * The root fragment last placed with replace; it becomes the response target again once all
     * its children are closed.
     */
    private BaseFragment parentFragment = new MainFragment();
    /**
     * The fragment that response handlers and dialog buttons report to. Switch methods point it at
     * the newest fragment, and back navigation moves it down the stack.
     */
    public BaseFragment baseFragment = new BaseFragment();
    /**
     * Card list from the last successful card-list, sign-in, registration or forgot-password
     * reply; cardDivider splits it into the lists below.
     */
    public List<Account> accounts = new ArrayList<>();
    public List<Account> sumCards = new ArrayList<>();
    public List<Account> visaCards = new ArrayList<>();
    public List<Account> visaSumCards = new ArrayList<>();
    public List<Account> asakaCards = new ArrayList<>();
    public List<Account> humoCards = new ArrayList<>();
    public List<Account> uzCards = new ArrayList<>();
    public List<Account> blockedUzCards = new ArrayList<>();
    public List<Account> blockedHumoCards = new ArrayList<>();
    public List<Account> blockedVisaCards = new ArrayList<>();
    /**
     * Rate string used until a GET_PAYMENT_USD_COURSE reply replaces it.
     */
    public String currency = "4210.35";
    private String[] card_numbers;
    /**
     * Set by lock after a short pause. While it is true, a back press with fragments on the back
     * stack ends the process instead of popping.
     */
    public boolean isExit = false;
    /**
     * When true, a back press on a non-root screen with an empty back stack opens the template
     * list once, and the flag is then cleared.
     */
    public boolean template = false;
    /**
     * When non-empty, back navigation hands this PIN to an NFCControllerFragment shown afterwards;
     * the PIN is not cleared there.
     */
    public String nfcPin = "";
    public int currentPosition = 0;
    private AppUpdateManager appUpdateManager;
    /**
     * Registered only after the update flow returns RESULT_OK; when the download finishes it shows
     * the restart prompt.
     */
    private InstallStateUpdatedListener updateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showMessageComplete();
            }
        }
    };
    /**
     * Fields from here on are shared state for the fragments. Apart from screenPaused,
     * paymentModel and download_url, the class itself touches them only through the accessors
     * further down.
     */
    private String sessionId = "";
    /**
     * getKey returns this same array, not a copy, so a change by one caller is seen by every later
     * caller.
     */
    private byte[] key;
    private String needUpdate = "";
    private String fio;
    private String phone_number = "";
    private String client_id = "";
    private ArrayList<PaymentGroup> groupArrayList = new ArrayList<>();
    private List<KeyValue> templatePaymentParams = new ArrayList<>();
    private ArrayList<TemplatePaymentList> templatePaymentLists = new ArrayList<>();
    private ArrayList<KeyValue> keyValueList = new ArrayList<>();
    private List<PaymentParams> receive_params = new ArrayList<>();
    private String level_position = "";
    private P2PInfo p2PInfo;
    private ArrayList<P2pAvailableBanks> availableBanks = new ArrayList<>();
    private ArrayList<CodeAndName> transferedCard = new ArrayList<>();
    private String commission = "0";
    private GraphLimitData data;
    private ArrayList<RemmitanceItem> remmitanceItemArrayList = new ArrayList<>();
    private ArrayList<Countries> countriesArrayList = new ArrayList<>();
    private ArrayList<RemittanceType> remittanceTypes = new ArrayList<>();
    private ArrayList<CurrencyConver> currencyRatesArrayList = new ArrayList<>();
    private HashMap<String, ArrayList<AllServiceLists>> allServiceMap = new HashMap<>();
    private String contract_id = "";
    private ArrayList<OrdersList> ordersListArrayList = new ArrayList<>();
    private List<OfferModel> offerModelList = new ArrayList<>();
    private ArrayList<Credit> allCredit = new ArrayList<>();
    private ArrayList<Credit> creditArrayList = new ArrayList<>();
    private ArrayList<Credit> creditLists = new ArrayList<>();
    private ArrayList<Credit> creditListsOffline = new ArrayList<>();
    private boolean condition = true;
    private ArrayList<CreditGroupTypes> creditGroupTypesArrayList;
    private boolean newcreditExist = true;
    private ArrayList<CreditCalculatedInfo> creditCalculatedInfoArrayList = new ArrayList<>();
    private ArrayList<OnlineCreditInfo> onlineCreditInfoArrayList = new ArrayList<>();
    private ArrayList<CreditOperations> creditOpeationsArrayList = new ArrayList<>();
    private ArrayList<CreditOperationsHistory> creditOperationsHistoriesArrayList;
    private ArrayList<CurrencyConver> currencyConvers = new ArrayList<>();
    private ArrayList<ConversionHisItem> conversionHisItems = new ArrayList<>();
    private HashMap<String, HashMap<String, ArrayList<SvGateHistory>>> monitoringLis = new HashMap<>();
    private int page_number = 0;
    /**
     * Stays -1 until a caller sets the page count.
     */
    private int totalPages = -1;
    private List<CheckPrint> checkPrints = new ArrayList<>();
    /**
     * Held as a string, not a boolean, and starts as "false".
     */
    private String lastPage = "false";
    private String beginHumoDate;
    private String currentHumoDate;
    private boolean isLoadMonitoring = true;
    private boolean isFirst = true;
    private List<News> newsList = new ArrayList<>();
    private ArrayList<CurrencyData> currencyDataArrayList = new ArrayList<>();
    private ArrayList<Filials> filialsArrayList = new ArrayList<>();
    private List<DepositGroupType> depositGroupTypes = new ArrayList<>();
    private List<MyDeposit> myDeposits = new ArrayList<>();
    private List<DepositOper> depositOperList = new ArrayList<>();
    private DepOperAmount depOperAmount = new DepOperAmount();
    private List<DepOperHis> depOperHis = new ArrayList<>();
    private List<DepPersentOper> depPersentOper = new ArrayList<>();
    private List<CardSvGateLimits> limits = new ArrayList<>();
    private List<LimitParams> limitID = new ArrayList<>();
    private List<LimitParams> cycle_type = new ArrayList<>();
    private List<LimitCardList> limitCardLists = new ArrayList<>();
    /**
     * lock does nothing unless this is true, and it clears the flag before checking the pause
     * length.
     */
    private boolean screenPaused = false;
    private boolean pinLockView = false;
    private BlockCard blockCard = new BlockCard();
    private PaymentModel paymentModel;
    private String download_url;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font scale is capped before setContentView so the layout inflates with the capped
        // value.
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.main);
        appUpdateManager = AppUpdateManagerFactory.create(Main.this);
        // The Firebase instance token is only written to the log here; a failed fetch logs the
        // exception and stops.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Logger.writeLogByKey("getInstanceId failed", task.getException() + "");
                            return;
                        }
                        Logger.writeLogByKey("Token ", task.getResult().getToken());
                    }
                });
    }

    /**
     * Views are looked up here, not in onCreate, and the first screen is chosen. An intent extra
     * "operation" of "humo_pay" opens the NFC screen. Otherwise AppPreferences.reload, which
     * reloadActivityForLanguage sets before restarting, leads to the settings screen when
     * AppPreferences.inside is set and to sign-in when it is not. With neither flag set, the
     * splash screen opens.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // lottie is found only here; init and reinit do not look it up, so progressVisibility and
        // isVisible depend on this having run.
        lottie = findViewById(R.id.lottie);
        init();
        // The null check runs first, so an intent without the extra takes the other branch instead
        // of throwing.
        if (getIntent().getStringExtra("operation") != null && getIntent().getStringExtra("operation").equals("humo_pay")) {
            switchContent(NFCControllerFragment.Companion.newInstance("nfc_pay"));
        } else {
            if (AppPreferences.reload) {
                if (AppPreferences.inside) {
                    switchContent(SettingsFragment.newInstance());
                    AppPreferences.inside = false;
                } else {
                    switchContent(SignFragment.newInstance());
                }
                // Both flags are one-shot: they are cleared here so the next normal start returns
                // to the splash screen.
                AppPreferences.reload = false;
            } else {
                switchContent(SplashFragment.newInstance());
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Every resource lookup of the activity goes through the context wrapped here, so strings
        // follow the language stored by LocaleHelper.
        super.attachBaseContext(LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base)));
    }

    /**
     * Shows or hides the overlay and the animation together. A NullPointerException, as when this
     * is called before the views are found, is logged and ignored.
     */
    public void progressVisibility(int visibility) {
        try {
            background.setVisibility(visibility);
            lottie.setVisibility(visibility);
        } catch (NullPointerException e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }
    }

    /**
     * Returns the animation's visibility, which the code treats as a busy flag: bottom navigation
     * and the payment-success back path act only while it is GONE. On any exception it looks the
     * views up again and asks once more.
     */
    public int isVisible() {
        try {
            return lottie.getVisibility();
        } catch (Exception e) {
            reinit();
            return lottie.getVisibility();
        }
    }

    /**
     * Repeats the view lookups of init without inflating the drawer header or setting listeners,
     * so it can be called again after a failure.
     */
    private void reinit() {
        manager = getSupportFragmentManager();
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        mainLayout = findViewById(R.id.container_id);
        coordinator_layout = findViewById(R.id.coordinate);
        background = findViewById(R.id.background);
        navbot = findViewById(R.id.navbot);
    }

    /**
     * Binds the layout views, builds the drawer and sets the bottom bar listener.
     */
    private void init() {
        manager = getSupportFragmentManager();
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        mainLayout = findViewById(R.id.container_id);
        coordinator_layout = findViewById(R.id.coordinate);
        background = findViewById(R.id.background);
        navbot = findViewById(R.id.navbot);
        drawerNavigationController();
        // Taps are ignored while the progress overlay is showing, and returning false then also
        // keeps the previous item selected. Each tab opens a new instance through
        // switchContentMainInside, which keeps the bar visible.
        navbot.setOnNavigationItemSelectedListener(item -> {
            if (isVisible() == View.GONE) {
                switch (item.getItemId()) {
                    case R.id.home_btn:
                        switchContentMainInside(MainFragment.newInstance());
                        return true;

                    case R.id.payment_btn:
                        switchContentMainInside(PaymentMainFragment.newInstance(""));
                        return true;
                    case R.id.conversion_btn:
                        switchContentMainInside(ConversionFragment.newInstance());
                        return true;

                    case R.id.deposit_btn:
                        switchContentMainInside(DepositMainFragment.newInstance());
                        return true;
                    case R.id.credit_btn:
                        switchContentMainInside(CreditMainFrament.newInstance());
                        return true;
                }
            }

            return false;
        });
    }

    private void drawerNavigationController() {
        navigationViewInit();
        // Links the drawer to the toolbar toggle; the two 0 arguments are the open and close
        // accessibility string resources.
        mDrawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, 0, 0) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content slides with the drawer, starting 40 px further out and easing in.
                // For a 300 px drawer at offset 0.5 it moves from 190 to 150 px over 300 ms, and
                // setFillAfter keeps the final position.
                TranslateAnimation animation =
                        new TranslateAnimation(40 + slideOffset * drawerView.getWidth(),
                                slideOffset * drawerView.getWidth(),
                                0, 0);
                animation.setDuration(300);
                animation.setInterpolator(new BetterBounceInterpolator(1));
                animation.setFillAfter(true);
                mainLayout.startAnimation(animation);
                // On each slide event the drawer itself eases 10 px leftward into its place.
                TranslateAnimation animation1 =
                        new TranslateAnimation(10, 0,
                                0, 0);
                animation1.setDuration(300);
                animation1.setInterpolator(new BetterBounceInterpolator(0));
                animation1.setFillAfter(true);
                navigationView.startAnimation(animation1);
                mainLayout.setScaleY(1);
                // Brings the drawer above the translated content so it still draws on top.
                drawerLayout.bringChildToFront(drawerView);
                drawerLayout.requestLayout();
                // The status bar colour follows the slide offset: primary when closed, white when
                // fully open.
                transitionBottomSheetBackgroundColor(slideOffset);

            }
        };

        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(android.R.color.black));
        drawerLayout.setDrawerListener(mDrawerToggle);
        // syncState makes the toggle icon match whether the drawer is open at this moment.
        mDrawerToggle.syncState();
    }

    private void transitionBottomSheetBackgroundColor(float slideOffset) {

        int startColor = getResources().getColor(R.color.colorPrimary);
        int endColor = getResources().getColor(R.color.white);
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(interpolateColor(slideOffset, startColor, endColor));
        }
    }

    /**
     * Blends two ARGB colours channel by channel, each channel being start + (int)(fraction × (end
     * − start)), truncated. With fraction 0.5, a red channel going from 0x00 to 0xFF gives 0 +
     * (int)127.5 = 127. Fraction 0 returns startValue and 1 returns endValue; a value outside 0..1
     * can push a channel past 8 bits into its neighbour, while drawer offsets stay inside that
     * range.
     */
    private int interpolateColor(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }

    /**
     * Applies the same primary-to-white blend as the status bar to a given view group's
     * background.
     */
    public void transitionBottomSheetBackgroundColor(float fraction, ViewGroup v) {
        int colorFrom = getResources().getColor(R.color.colorPrimary);
        int colorTo = getResources().getColor(R.color.white);
        v.setBackgroundColor(interpolateColor(fraction, colorFrom, colorTo));
    }

    /**
     * Each call inflates one more header into the navigation view. Once the layout has been
     * measured, the header's top section gets one fifth of the drawer's height (200 px for a 1000
     * px drawer), and the listener is then removed so later layouts keep that value.
     */
    private void navigationViewInit() {
        View view = navigationView.inflateHeaderView(R.layout.menu_nav);
        topLayout = view.findViewById(R.id.topLayout);
        try {
            topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int drawerLayoutHeight = drawerLayout.getHeight();
                    ViewGroup.LayoutParams params = topLayout.getLayoutParams();
                    params.height = drawerLayoutHeight / 5;
                    topLayout.setLayoutParams(params);
                    drawerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        } catch (Exception e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }

        // All header items report to onClick below.
        view.findViewById(R.id.saved_check_id).setOnClickListener(this);
        view.findViewById(R.id.currency_id).setOnClickListener(this);
        view.findViewById(R.id.filials_id).setOnClickListener(this);
        view.findViewById(R.id.offer_id).setOnClickListener(this);
        view.findViewById(R.id.qrcode_id).setOnClickListener(this);
        view.findViewById(R.id.exit_id).setOnClickListener(this);
        view.findViewById(R.id.setting_id).setOnClickListener(this);
        view.findViewById(R.id.telegram_support_id).setOnClickListener(this);
    }

    /**
     * If the drawer field is unset, the views are looked up again and the open is tried once more.
     */
    public void openDrawer() {
        try {
            drawerLayout.openDrawer(Gravity.LEFT);
        } catch (Exception e) {
            reinit();
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * true unlocks swipe-open and false locks the drawer closed; in the switch methods, only a
     * MainFragment root gets swipe-open.
     */
    public void makedisableSwipe(boolean status) {
        int makedisable;
        if (status) {
            makedisable = DrawerLayout.LOCK_MODE_UNLOCKED;
        } else {
            makedisable = DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        }
        try {
            drawerLayout.setDrawerLockMode(makedisable, GravityCompat.START);
        } catch (Exception e) {
            init();
        }
    }

    /**
     * Used by the bottom bar: after popping any back stack of the previous root, it replaces the
     * container content with a new root and keeps the bar visible.
     */
    private void switchContentMainInside(BaseFragment baseFragment) {
        this.baseFragment = new BaseFragment();
        transaction = manager.beginTransaction();
        if (parentFragments.size() > 0)
            clearFragments();
        transaction.setCustomAnimations(R.anim.fade_in_faster, R.anim.fade_out_faster);
        transaction.replace(R.id.container_id, baseFragment, null);
        // commitAllowingStateLoss lets the switch go through even after state has been saved, and
        // the change is then lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        parentFragment = baseFragment;
        this.baseFragment = baseFragment;
        if (baseFragment instanceof MainFragment) {
            makedisableSwipe(true);
        } else {
            makedisableSwipe(false);
        }
        // childFragments gets a new list so later additions do not reach a list held under another
        // key.
        childFragments = new ArrayList<>();
        navbot.setVisibility(View.VISIBLE);
    }

    /**
     * Only selects a bottom bar tab. The bar's listener then builds a fresh fragment of that kind,
     * so the instance passed in is not the one shown. While the progress overlay is visible, the
     * listener refuses the change.
     */
    public void switchContentMain(BaseFragment baseFragment) {
        if (baseFragment instanceof MainFragment) {
            navbot.setSelectedItemId(R.id.home_btn);
        }
        if (baseFragment instanceof PaymentMainFragment) {
            navbot.setSelectedItemId(R.id.payment_btn);
        }
        if (baseFragment instanceof DepositMainFragment) {
            navbot.setSelectedItemId(R.id.deposit_btn);
        }
        if (baseFragment instanceof ConversionFragment) {
            navbot.setSelectedItemId(R.id.conversion_btn);
        }
        if (baseFragment instanceof CreditMainFrament) {
            navbot.setSelectedItemId(R.id.credit_btn);
        }
    }

    /**
     * Same steps as switchContentMainInside but hides the bottom bar; used for the start screens
     * and the drawer items.
     */
    public void switchContent(BaseFragment baseFragment) {
        this.baseFragment = new BaseFragment();
        // The back stack is cleared, and the current root's map entry dropped, only when some root
        // has children recorded.
        if (parentFragments.size() > 0)
            clearFragments();
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in_faster, R.anim.fade_out_faster);
        transaction.replace(R.id.container_id, baseFragment, null);
        transaction.commitAllowingStateLoss();
        parentFragment = baseFragment;
        this.baseFragment = baseFragment;
        if (baseFragment instanceof MainFragment) {
            makedisableSwipe(true);
        } else {
            makedisableSwipe(false);
        }
        childFragments = new ArrayList<>();
        navbot.setVisibility(View.GONE);
    }

    /**
     * The argument is ignored: selecting the home tab makes the bar's listener open a new
     * MainFragment.
     */
    public void switchContentBack(BaseFragment baseFragment) {
        navbot.setSelectedItemId(R.id.home_btn);
    }


    /**
     * Adds the fragment on top of the current one and records it on the back stack, so the one
     * below stays in place and reappears on back; the third and fourth animations play when
     * popping. The fragment joins childFragments and the current root's map entry is refreshed.
     * Leaving MainFragment locks the drawer closed.
     */
    public void switchContentAddBackStack(BaseFragment baseFragment) {
        this.baseFragment = new BaseFragment();
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in_faster, R.anim.fade_out_faster, R.anim.fade_in, R.anim.fade_out);
        transaction.add(R.id.container_id, baseFragment, null);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        childFragments.add(baseFragment);
        parentFragments.put(parentFragment, childFragments);
        if (parentFragment instanceof MainFragment) {
            makedisableSwipe(false);
        }
        this.baseFragment = baseFragment;
        navbot.setVisibility(View.GONE);
    }

    /**
     * Same bookkeeping as switchContentAddBackStack, but with no pop animation and no change to
     * the drawer lock. lock uses it to lay PIN or pattern screens over whatever is open.
     */
    public void switchContentAddBackStackwithoutAnimation(BaseFragment baseFragment) {
        this.baseFragment = new BaseFragment();
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in_faster, R.anim.fade_out_faster);
        transaction.add(R.id.container_id, baseFragment, null);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        childFragments.add(baseFragment);
        parentFragments.put(parentFragment, childFragments);
        this.baseFragment = baseFragment;
        navbot.setVisibility(View.GONE);
    }

    /**
     * Replaces the topmost child: it removes that child from the list and pops its back stack
     * entry, then adds the new one. There must be at least one child, since with an empty list the
     * first line throws IndexOutOfBoundsException. popBackStack is asynchronous, so the pop is
     * queued and runs before the add committed here.
     */
    public void switchContentAddBackStackWithRemove(BaseFragment baseFragment) {
        childFragments.remove(childFragments.size() - 1);
        manager.popBackStack();
        this.baseFragment = new BaseFragment();
        transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in_faster, R.anim.fade_out_faster, R.anim.fade_in, R.anim.fade_out);
        transaction.add(R.id.container_id, baseFragment, null);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        childFragments.add(baseFragment);
        parentFragments.put(parentFragment, childFragments);
        this.baseFragment = baseFragment;
        navbot.setVisibility(View.GONE);
    }

    /**
     * Closes the topmost child and passes action to whichever fragment is then on top: the
     * previous child, or the root when none remain. The bottom bar returns only when that fragment
     * is a MainFragment. Like the method above, it needs at least one child.
     */
    public void closeFragmentWithAction(int action) {
        childFragments.remove(childFragments.size() - 1);
        manager.popBackStack();
        baseFragment = new BaseFragment();
        if (childFragments.size() == 0) {
            baseFragment = parentFragment;
        } else {
            baseFragment = childFragments.get(childFragments.size() - 1);
        }
        if (baseFragment instanceof MainFragment) {
            navbot.setVisibility(View.VISIBLE);
        }
        baseFragment.getResponse(action);

    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry at once,
     * synchronously, and the root's child list is then dropped from the map.
     */
    private void clearFragments() {
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        parentFragments.remove(parentFragment);
    }

    /**
     * Font scales above 1.2 are cut to 1.1 and scaledDensity is recomputed from that: at scale 1.3
     * and density 3.0, scaledDensity becomes 3.3. Scales of 1.2 or less pass unchanged, so 1.15
     * stays 1.15.
     */
    private void adjustFontScale(Configuration configuration) {

        if (configuration.fontScale > 1.2) {
            configuration.fontScale = (float) 1.1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }

    }

    /**
     * Restarts the activity with the same intent. Setting reload to true sends the new instance to
     * sign-in or settings instead of splash; the static flag is set on this thread before the new
     * activity's callbacks run, so it is seen there.
     */
    public void reloadActivityForLanguage() {
        finish();
        startActivity(getIntent());
        AppPreferences.reload = true;
    }

    /**
     * Restarts with the same intent and clears reload, so the new instance opens the splash
     * screen.
     */
    public void reloadActivity() {
        finish();
        startActivity(getIntent());
        AppPreferences.reload = false;
    }

    /**
     * Clears the session flag and stores the pause time for onStart. It also cancels the running
     * task, so its handler drops any late result, and dismisses the dialog last shown through
     * dialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
        AppPreferences.setSession(false);
        pausedMillis = Calendar.getInstance().getTimeInMillis();
        progressVisibility(View.GONE);
        if (customStaticAsyncTask != null) {
            customStaticAsyncTask.cancel(true);
        }
        if (handler != null)
            handler.removeCallbacks(null);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(updateListener);
        if (customStaticAsyncTask != null) {
            customStaticAsyncTask.cancel(true);
        }
        if (handler != null)
            handler.removeCallbacks(null);
    }

    /**
     * Runs the lock check once per pause. When a sign-in, PIN or pattern screen is already shown,
     * the check is skipped and only the stored time is cleared.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (pausedMillis != 0) {
            try {

                if (parentFragment instanceof SignFragment || baseFragment instanceof PinLockFragment || parentFragment instanceof PatternLockFragment || baseFragment instanceof PatternLockFragment || parentFragment instanceof PinLockFragment) {
                    pausedMillis = 0;
                } else {
                    hideKeyboard();
                    lock(pausedMillis);
                    pausedMillis = 0;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Picks a lock screen from the time away. At least 150000 ms ends the session and opens the
     * chosen screen in "session" mode; more than 5000 ms opens it in "lock" mode and sets isExit;
     * 5000 ms or less does nothing. For example, 10000 ms away gives "lock", exactly 5000 gives
     * nothing and exactly 150000 gives "session". A stored pattern selects PatternLockFragment;
     * otherwise PinLockFragment is used.
     */
    private void lock(long pause) {
        try {
            if (isScreenPaused()) {
                setScreenPaused(false);
                long resume = Calendar.getInstance().getTimeInMillis();
                LoginPasswordDBHelper loginPasswordDBHelper = new LoginPasswordDBHelper(this);
                long millis = resume - pause;
                if (millis >= 150000) {
                    AppPreferences.setSession(false);
                    if (loginPasswordDBHelper.getPattern().isEmpty()) {
                        switchContentAddBackStackwithoutAnimation(PinLockFragment.newInstance("session"));
                    } else {
                        switchContentAddBackStackwithoutAnimation(PatternLockFragment.newInstance("session"));

                    }

                } else if (millis > 5000) {
                    isExit = true;
                    if (loginPasswordDBHelper.getPattern().isEmpty()) {
                        switchContentAddBackStackwithoutAnimation(PinLockFragment.newInstance("lock"));
                    } else {
                        switchContentAddBackStackwithoutAnimation(PatternLockFragment.newInstance("lock"));

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Steps run in order: hide the keyboard and overlay, wipe lock-screen input, hand over an NFC
     * PIN, close the drawer, cancel the running request, and only then navigate. A press that
     * closes the drawer also goes on to navigate.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        progressVisibility(View.GONE);
        if (baseFragment instanceof PinLockFragment) {
            ((PinLockFragment) baseFragment).clearAllData();
        }
        // With an NFC PIN pending, the default back runs. 300 ms later, once the pop has settled,
        // the PIN goes to the container's fragment if that fragment is an NFCControllerFragment,
        // and nothing below runs.
        if (!nfcPin.isEmpty()) {
            super.onBackPressed();
            Log.d("ASAKA_MOBILE", "HERE1");
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Log.d("ASAKA_MOBILE", "HERE2");
                if (getSupportFragmentManager().findFragmentById(R.id.container_id) instanceof NFCControllerFragment) {
                    Log.d("ASAKA_MOBILE", "HERE3");
                    ((NFCControllerFragment) getSupportFragmentManager().findFragmentById(R.id.container_id)).getNfcPin(nfcPin);
                }
            }, 300);
            return;
        }
        if (baseFragment instanceof PatternLockFragment) {
            ((PatternLockFragment) baseFragment).clearAllData();
        }
        if (baseFragment instanceof SmsConfirmFragment) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        }
        // The cancelled task makes the handler drop its result, so the fragment being left gets no
        // callback.
        if (customStaticAsyncTask != null) {
            customStaticAsyncTask.cancel(true);
            progressVisibility(View.GONE);
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // Fragments are on the back stack: the bookkeeping is updated first, then one entry is
        // popped.
        if (manager.getBackStackEntryCount() > 0) {
            if (isExit) {
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                if (parentFragment instanceof MainFragment) {
                    // With n back stack entries, the child at n − 1 is removed and the child at n
                    // − 2 becomes the target: for n = 2 and children [A, B], B goes and A becomes
                    // baseFragment. When no child is left, the root becomes the target and the
                    // drawer swipe and bottom bar return. This depends on the child list matching
                    // the back stack one for one.
                    parentFragments.get(parentFragment).remove(manager.getBackStackEntryCount() - 1);
                    if (parentFragments.get(parentFragment).size() > 0) {
                        baseFragment = parentFragments.get(parentFragment).get(manager.getBackStackEntryCount() - 2);
                    } else {
                        baseFragment = parentFragment;
                        makedisableSwipe(true);
                        navbot.setVisibility(View.VISIBLE);
                    }
                } else {
                    try {
                        // Same step for other roots. If the index lookup fails, the default back
                        // handling runs instead; if the root has no child list, the activity
                        // restarts.
                        parentFragments.get(parentFragment).remove(manager.getBackStackEntryCount() - 1);
                        if (parentFragments.get(parentFragment).size() > 0) {
                            try {
                                baseFragment = parentFragments.get(parentFragment).get(manager.getBackStackEntryCount() - 2);
                            } catch (Exception e) {
                                super.onBackPressed();
                                return;
                            }
                        } else {
                            // Tab roots get the bottom bar back when their last child closes.
                            if (parentFragment instanceof CreditMainFrament || parentFragment instanceof DepositMainFragment || parentFragment instanceof ConversionFragment || parentFragment instanceof PaymentMainFragment) {
                                navbot.setVisibility(View.VISIBLE);
                            }
                            baseFragment = parentFragment;
                        }
                    } catch (NullPointerException e) {
                        finish();
                        startActivity(getIntent());
                    }
                }
                // The pop itself is queued after the bookkeeping and runs asynchronously.
                manager.popBackStack();
            }
        } else {
            // Empty back stack on a root screen: the first press only shows a hint. A second press
            // within 2000 ms removes the stored key and session id and ends the process.
            if (parentFragment instanceof SignFragment || parentFragment instanceof MainFragment || parentFragment instanceof PinLockFragment || parentFragment instanceof PatternLockFragment) {
                if (doubleBackToExitPressedOnce) {
                    AppPreferences.removeKey();
                    AppPreferences.removeSessionId();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return;
                }

                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, R.string.click_back, Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            } else if (parentFragment instanceof SplashFragment) {
                // The splash screen ends the process on the first press.
                android.os.Process.killProcess(android.os.Process.myPid());
            } else if (parentFragment instanceof PaymentSuccessFragment) {
                // From the payment-success screen the card list is reloaded with action 1, unless
                // a request is already showing the overlay.
                if (isVisible() == View.GONE) {
                    progressVisibility(View.VISIBLE);
                    customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(this, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            new DbApi(Main.this, response(DB_TYPES.GET_CARD_LIST, 1)).getCardList();
                        }
                    });
                    customStaticAsyncTask.execute();
                }
            } else {
                // Any other root returns to the template list once if template is set, and to the
                // home tab otherwise.
                if (template) {
                    switchContent(TemplateMainFragment.newInstance());
                    template = false;
                } else {
                    switchContentBack(MainFragment.newInstance());
                }
            }
        }

    }

    /**
     * Each drawer item replaces the content with a new root. The exit item asks for confirmation,
     * and "yes" passes PERMISSION_ALL (100) to the current fragment as its action code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filials_id:
                switchContent(FilialMainFragment.newInstance());
                break;

            case R.id.offer_id:
                switchContent(OfferFragment.newInstance());
                break;
            case R.id.setting_id:
                switchContent(SettingsFragment.newInstance());
                break;
            case R.id.currency_id:
                switchContent(CurrencyRateMainFragment.newInstance());
                break;
            case R.id.saved_check_id:
                switchContent(SavedChecksMainFragment.newInstance());
                break;
            case R.id.exit_id:
                showMessageNoTitle(getString(R.string.question_delete_account), PERMISSION_ALL);
                break;
            case R.id.qrcode_id:
                // The two checks are complementary, so exactly one runs: either the QR screen
                // opens now, or the camera permission is requested and onRequestPermissionsResult
                // opens it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    switchContent(QRCodeMainFragment.newInstance());

                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
                }
                break;

            case R.id.telegram_support_id:
                // Opens the support channel through any app that handles ACTION_VIEW for that
                // link.
                Intent telegram_support = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/example_support"));
                startActivity(telegram_support);
                break;
        }
    }

    /**
     * Only grantResults[0] is looked at. For PERMISSION_ALL, an empty result (as when the request
     * is interrupted) or a first grant does nothing, and a denial shows errorRequest, which leads
     * to the app settings. Code 101 asks for all three permissions again, and a camera grant opens
     * the QR screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_ALL:
                if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    break;
                else {
                    errorRequest(getString(R.string.error_permission));
                }
                break;
            case PERMISSION_ALL + 1:
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                break;
            case PERMISSION_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switchContent(QRCodeMainFragment.newInstance());
                }
                break;

        }

    }

    /**
     * Builds a main-thread Handler for DbApi that applies one reply to the current screen. A
     * message counts only when what is 1 and the task that sent it is still set and not cancelled.
     * resultCode "-10" restarts the activity, and a reply of another DB_TYPES is ignored and
     * leaves the overlay up. On "0", card data and the rate are stored, the overlay hides unless
     * the type is INIT_PIN, and getResponse(action) runs. Any other code goes to getError and is
     * then handled per screen.
     */
    public Handler response(DB_TYPES dbTypes, int action) {
        handler = new Handler(Looper.getMainLooper()) {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                if (customStaticAsyncTask != null && !customStaticAsyncTask.isCancelled()) {
                    if (msg.what == 1) {
                        // Nulled first, so any later message from the same task fails the check
                        // above and is dropped.
                        customStaticAsyncTask = null;
                        PipeLineResponse pipeLineResponse = (PipeLineResponse) msg.obj;
                        if (pipeLineResponse.resultCode != null && pipeLineResponse.resultCode.equals("-10")) {
                            progressVisibility(View.GONE);
                            reloadActivity(getString(R.string.error_title), pipeLineResponse.message);
                        } else {
                            if (pipeLineResponse.dbTypes == dbTypes) {
                                if (pipeLineResponse.resultCode != null && pipeLineResponse.resultCode.equals("0")) {
                                    // Replies of these four types carry the card list, so accounts
                                    // is replaced and cardDivider rebuilds the card groups before
                                    // the fragment reacts.
                                    if (dbTypes.equals(DB_TYPES.GET_CARD_LIST) || dbTypes.equals(DB_TYPES.SIGN_IN) || dbTypes.equals(DB_TYPES.FINISH_REGISTRATION) || dbTypes.equals(DB_TYPES.START_WHITH_FORGOT_PASSWORD)) {
                                        accounts = new ArrayList<>();
                                        accounts = (List<Account>) pipeLineResponse.result;
                                        cardDivider();
                                    }
                                    if (pipeLineResponse.dbTypes == DB_TYPES.GET_PAYMENT_USD_COURSE) {
                                        currency = (String) pipeLineResponse.result;
                                    }
                                    // INIT_PIN leaves the overlay up for the screen that continues
                                    // after it.
                                    if (pipeLineResponse.dbTypes != DB_TYPES.INIT_PIN) {
                                        progressVisibility(View.GONE);
                                    }
                                    baseFragment.getResponse(action);
                                } else {
                                    progressVisibility(View.GONE);
                                    baseFragment.getError(pipeLineResponse.message);
                                    // An error on the splash screen restarts the activity.
                                    // CheckFragment also gets getResponse after getError, the SMS
                                    // screen shows the message and clears its input, and other
                                    // screens show the message, with a PIN screen also wiped.
                                    if (baseFragment instanceof SplashFragment) {
                                        reloadActivity(getString(R.string.error_title), pipeLineResponse.message);
                                    } else if (baseFragment instanceof CheckFragment) {
                                        baseFragment.getResponse(action);
                                    } else if (baseFragment instanceof SmsConfirmFragment) {
                                        showMessage(getString(R.string.error_info), pipeLineResponse.message);
                                        ((SmsConfirmFragment) baseFragment).clear();
                                    } else {
                                        showMessage(getString(R.string.error_info), pipeLineResponse.message);
                                        if (baseFragment instanceof PinLockFragment) {
                                            ((PinLockFragment) baseFragment).clearAllData();
                                        }
                                        if (baseFragment instanceof SmsConfirmFragment) {
                                            ((SmsConfirmFragment) baseFragment).clear();
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        };
        return handler;
    }

    /**
     * Same gating as response. On success it calls responseFromCredit, passing the caller's list
     * and position through unchanged. The overlay hides after every handled reply except "-10",
     * including a reply of another type.
     */
    public Handler responseCredit(DB_TYPES dbTypes, int action, List<String> list, int position) {
        handler = new Handler(Looper.getMainLooper()) {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                if (customStaticAsyncTask != null && !customStaticAsyncTask.isCancelled()) {
                    if (msg.what == 1) {
                        customStaticAsyncTask = null;
                        PipeLineResponse pipeLineResponse = (PipeLineResponse) msg.obj;
                        if (pipeLineResponse.resultCode != null && pipeLineResponse.resultCode.equals("-10")) {
                            reloadActivity(getString(R.string.error_title), pipeLineResponse.message);
                            return;
                        } else if (pipeLineResponse.dbTypes == dbTypes) {
                            if (pipeLineResponse.resultCode != null && pipeLineResponse.resultCode.equals("0")) {
                                baseFragment.responseFromCredit(action, list, position);
                            } else {
                                showMessage(getString(R.string.error_info), pipeLineResponse.message);
                                if (baseFragment instanceof PinLockFragment) {
                                    ((PinLockFragment) baseFragment).clearAllData();
                                }
                            }
                        }
                        progressVisibility(View.GONE);
                    }

                }
            }
        };
        return handler;
    }

    /**
     * Rebuilds the card groups from accounts using new lists, so a caller still holding an old
     * list keeps the old contents. An empty sv_state or "000" counts as active and any other value
     * as blocked. Type "SV" goes to uzCards or blockedUzCards and "GL" to humoCards or
     * blockedHumoCards. Any other type goes to visaSumCards when active and in UZS, to visaCards
     * when active in another currency, and to blockedVisaCards when blocked. For example, an
     * active "SV" card with the prefix below lands in uzCards, asakaCards and sumCards.
     */
    public void cardDivider() {
        sumCards = new ArrayList<>();
        visaCards = new ArrayList<>();
        visaSumCards = new ArrayList<>();
        asakaCards = new ArrayList<>();
        humoCards = new ArrayList<>();
        uzCards = new ArrayList<>();
        blockedUzCards = new ArrayList<>();
        blockedVisaCards = new ArrayList<>();
        blockedHumoCards = new ArrayList<>();
        for (Account account : accounts) {
            if (account.getCard_type().equals("SV")) {
                if (account.getSv_state().isEmpty() || account.getSv_state().equals("000")) {
                    uzCards.add(account);
                } else {
                    blockedUzCards.add(account);
                }
                // The prefix test ignores the block state, so asakaCards can hold blocked cards.
                if (account.getCard_number().startsWith("860013")) {
                    asakaCards.add(account);
                }
            } else if (account.getCard_type().equals("GL")) {
                if (account.getSv_state().isEmpty() || account.getSv_state().equals("000")) {
                    humoCards.add(account);
                } else {
                    blockedHumoCards.add(account);
                }
            } else {
                if (account.getSv_state().isEmpty() || account.getSv_state().equals("000")) {
                    if (account.getCurrency_char_code().equals("UZS")) {
                        visaSumCards.add(account);
                    } else {
                        visaCards.add(account);
                    }
                } else {
                    blockedVisaCards.add(account);
                }
            }
        }
        // sumCards holds the active "SV" cards first, then the active "GL" cards.
        sumCards.addAll(uzCards);
        sumCards.addAll(humoCards);
    }

    /**
     * Fetches the card list again. The reply, handled with action 4, refreshes accounts and the
     * card groups before the current fragment's getResponse(4).
     */
    public void reloadCard() {
        progressVisibility(View.VISIBLE);
        customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(this, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(Main.this, response(DB_TYPES.GET_CARD_LIST, 4)).getCardList();
            }
        });
        customStaticAsyncTask.execute();
    }

    /**
     * Restarts the activity with its original intent; AppPreferences.reload is left as it is.
     */
    public void reloadActivity(String title, String message) {
        hideKeyboard();
        finish();
        startActivity(getIntent());

    }

    /**
     * An empty title is left out. As in the other builders below except createAppRatingDialog, the
     * dialog is kept in dialog so onPause can dismiss it, and it closes only through its buttons,
     * not by an outside touch or the back key.
     */
    public void showMessage(String title, String message1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        if (title.length() > 0) builder.setTitle(title);
        builder.setMessage(message1);
        builder.setPositiveButton("\u041eK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The settings screen is started for result with code 101, so returning from it asks for the
     * permissions again in onActivityResult.
     */
    public void errorRequest(String message1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        builder.setMessage(message1);
        builder.setPositiveButton("Войти в настройки", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                dialog.cancel();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, PERMISSION_ALL + 1);
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The action goes to the fragment held in baseFragment when "yes" is tapped, not when the
     * dialog was shown; "no" only closes.
     */
    public void showMessageNoTitle(String message, int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        builder.setMessage(message);

        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                baseFragment.getResponse(action);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The single button passes action to the current fragment.
     */
    public void showMessageNoTitleOk(String message, int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        builder.setMessage(message);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                baseFragment.getResponse(action);
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Built but not shown; the caller shows it. The rating is stored as "0" after rate or
     * never-ask, and as "-1" after ask-later.
     */
    public AlertDialog createAppRatingDialog() {
        return new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.rate_app), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        openAppInPlayStore();
                        AppPreferences.setRating("0");
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.never_ask), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppPreferences.setRating("0");
                        //never ask
                    }
                })
                .setNeutralButton(getString(R.string.dialog_ask_later), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppPreferences.setRating("-1");
                        //ask later
                    }
                })
                .setMessage(getString(R.string.dialog_app_rate))
                .setCancelable(false).create();
    }

    /**
     * Tries the market: scheme first and falls back to the web store page when no app handles it.
     * The flags open the store as a separate task that does not stay in history.
     */
    private void openAppInPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * The button closes the dialog and then runs the same back navigation as the back key.
     */
    public void showMessageNoTitleOk(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        builder.setMessage(message);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                onBackPressed();
            }
        });

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * With isUpdate false there is only the update button, so the dialog cannot be left. With
     * true, a cancel button passes action to the current fragment. The update button opens the
     * store entry and falls back to the web page.
     */
    public void showMessageNoTitleUpdate(boolean isUpdate, int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.warning));
        builder.setMessage(getString(R.string.update_app_text));

        builder.setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String pkgName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
                }
            }
        });
        if (isUpdate)
            builder.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    baseFragment.getResponse(action);
                    dialog.dismiss();
                }
            });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showMessageNoTitleCredit(String message, int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        builder.setMessage(message);

        builder.setPositiveButton(getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                baseFragment.getResponse(action);
                dialog.dismiss();
            }
        });
        builder.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showMessageNoTitleBack(String message, int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                baseFragment.getResponse(action);
                dialog.dismiss();
            }
        });
        builder.setNeutralButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                onBackPressed();
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shown when the update listener reports a finished download; the button calls completeUpdate,
     * which installs the update and restarts the app.
     */
    public void showMessageComplete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this, R.style.MyDialogTheme);
        builder.setMessage(R.string.downloaded);
        builder.setPositiveButton(R.string.restart_title, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                appUpdateManager.completeUpdate();
            }
        });

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Groups the integer part in threes with spaces and keeps one fraction: "1234567.89" becomes
     * "1 234 567.89", and "1.2.3" becomes "1.2" since only the first two tokens are used. The
     * value must not be empty, because the trailing-dot check reads its last character.
     */
    public String getDecimalFormattedString(String value) {

        StringTokenizer lst = new StringTokenizer(value, ".");
        String integerPart = value;
        String fraction = "";
        if (lst.countTokens() > 1) {
            integerPart = lst.nextToken();
            fraction = lst.nextToken();
        }
        String result = "";
        int i = 0;
        int j = -1 + integerPart.length();
        // A trailing dot ("1234.") gives StringTokenizer a single token, so the dot is still on
        // integerPart. It is moved to the end of the result: "1234." gives "1 234.".
        if (integerPart.charAt(-1 + integerPart.length()) == '.') {
            j--;
            result = ".";
        }
        // Walks the integer part right to left. i counts the digits in the current group, and a
        // space goes in front once three are written. The fraction is appended when k passes the
        // first digit.
        for (int k = j; ; k--) {
            if (k < 0) {
                if (fraction.length() <= 0) break;
                result = result + "." + fraction;
                break;
            }
            if (i == 3) {
                result = " " + result;
                i = 0;
            }
            result = integerPart.charAt(k) + result;
            i++;
        }
        return result;

    }

    /**
     * Masks everything before index 12: "1234567812345678" becomes "**** 5678". A string shorter
     * than 12 is logged and returned unchanged, and one of exactly 12 gives "**** ".
     */
    public String format(String s) {
        try {
            s = "**** " + s.substring(12);
        } catch (StringIndexOutOfBoundsException e) {
            Logger.writeLogError(e.getMessage());
        }
        return s;
    }

    /**
     * "1234567812345678" becomes "1234 56** **** 5678"; input with fewer than 12 characters is
     * logged and returned unchanged.
     */
    public String formatCard(String s) {
        try {
            s = s.substring(0, 4) + " " + s.substring(4, 6) + "** **** " + s.substring(12);
        } catch (StringIndexOutOfBoundsException e) {
            Logger.writeLogError(e.getMessage());
        }
        return s;
    }

    /**
     * Keeps the first five and last two characters: "1234567890123" becomes "12345 *** ** 23". The
     * min and max bounds stop short input from throwing, so "abc" gives "abc *** ** bc".
     */
    public String formatPhone(String number) {
        try {
            number = number.substring(0, Math.min(number.length(), 5)) + " *** ** " + number.substring(Math.max(number.length() - 2, 0));
        } catch (StringIndexOutOfBoundsException e) {
            Logger.writeLogError(e.getMessage());
        }
        return number;
    }

    /**
     * Splits the number into 4, 2, 3 and 2 characters plus the last two: "1234567890123" becomes
     * "1234 56 789 01 23". Input shorter than 11 characters is logged and returned unchanged.
     */
    public String formatPhoneNumber(String number) {
        try {
            number = number.substring(0, 4) + " " + number.substring(4, 6) + " " + number.substring(6, 9) + " " + number.substring(9, 11) + " " + number.substring(number.length() - 2);
        } catch (StringIndexOutOfBoundsException e) {
            Logger.writeLogError(e.getMessage());
        }
        return number;
    }

    /**
     * Whole amounts with a space between thousands: 1234567 gives "1 234 567", and 0 gives "0"
     * because the last pattern digit is mandatory.
     */
    public String toString(long value) {
        //format to currency
        DecimalFormat myFormatter = new DecimalFormat("###,##0");

        DecimalFormatSymbols symbols = myFormatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator(' ');

        myFormatter.setDecimalFormatSymbols(symbols);

        return myFormatter.format(value);
    }

    /**
     * A null amount gives an empty string rather than "0".
     */
    public String toString(Long value) {
        //format to currency
        if (value == null)
            return "";
        return toString(value.longValue());
    }

    /**
     * Always two decimals, rounded half-even as DecimalFormat does by default: 1234.5 gives "1
     * 234.50". Only the grouping separator is fixed; the decimal separator comes from the default
     * locale and can be a comma.
     */
    public String toString(double value) {
        //format to currency
        DecimalFormat myFormatter = new DecimalFormat("#,##0.00");
        final DecimalFormatSymbols symbols = myFormatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator(' ');

        myFormatter.setDecimalFormatSymbols(symbols);

        return myFormatter.format(value);
    }

    /**
     * A null amount gives an empty string.
     */
    public String toString(Double value) {
        //format to currency
        if (value == null)
            return "";
        return toString(value.doubleValue());
    }

    /**
     * True if any ASCII digit appears anywhere in s.
     */
    public boolean stringContainsNumber(String s) {
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(s);
        return m.find();
    }

    @SuppressWarnings("deprecation")
    public void setClipboard(String value) {
        // Below API 11 only the older text-only clipboard exists; newer versions store a
        // plain-text clip with a label.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(value);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", value);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Asks Play Core whether a newer version exists and, if one does, starts the flexible flow
     * (type 0). The result arrives in onActivityResult under UPDATE_CODE, where the install
     * listener is registered; a failure is only logged.
     */
    public void checkUpdate() {
        runOnUiThread(() -> {
            com.google.android.play.core.tasks.Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, Main.this, UPDATE_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        Log.d("=========", Objects.requireNonNull(e.getLocalizedMessage()));
                    }
                }
            });
            appUpdateInfoTask.addOnFailureListener(e -> Log.d("UPDATE", Objects.requireNonNull(e.getLocalizedMessage())));
        });
    }

    /**
     * Each validator below returns false and sets an error on the layout when its check fails;
     * none clears an earlier error when the check passes.
     */
    public boolean isEmpty(TextView textView, TextInputLayout textInputLayout) {
        boolean isValid = true;
        if (textView.getText().toString().isEmpty()) {
            isValid = false;
            textInputLayout.setError(getResources().getText(R.string.fill_gap));
        }
        return isValid;
    }

    /**
     * After spaces are removed, exactly 13 characters must remain, for example a plus sign and 12
     * digits; the characters themselves are not checked.
     */
    public boolean isPhoneEmpty(String textView, TextInputLayout textInputLayout) {
        boolean isValid = true;
        if (textView.replace(" ", "").length() != 13) {
            textInputLayout.setError(getResources().getString(R.string.phone_number_error));
            isValid = false;
        }
        return isValid;
    }

    /**
     * Exactly 16 characters must remain after spaces are removed, for example "1234 5678 1234
     * 5678"; digits are not checked.
     */
    public boolean isCardNumberEmpty(TextView textView, TextInputLayout textInputLayout) {
        boolean isValid = true;
        if (textView.getText().toString().replace(" ", "").length() != 16) {
            isValid = false;
            textInputLayout.setError(getResources().getString(R.string.card_number_error));
        }
        return isValid;
    }

    public boolean isPasswordSame(TextView passsword, TextView confirm, TextInputLayout textInputLayout) {
        boolean isValid = true;
        if (!passsword.getText().toString().equals(confirm.getText().toString())) {
            isValid = false;
            textInputLayout.setError(getString(R.string.error_password));
        }
        return isValid;
    }

    /**
     * Only the length is checked, 5 characters as in "12/34", and no error is set on the layout.
     */
    public boolean isDateExpire(TextView textView, TextInputLayout textInputLayout1) {
        boolean isValid = true;
        if (textView.getText().toString().length() != 5) {
            isValid = false;

        }
        return isValid;
    }

    /**
     * The text is trimmed before the pattern check, but the empty check uses the raw text. So "
     * " fails with the email error, while "" ends with the fill-in error, which overwrites it.
     */
    public boolean isEmail(TextView textView, TextInputLayout textInputLayout) {
        boolean isValid = true;
        String emailInput = textView.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            isValid = false;
            textInputLayout.setError(getString(R.string.email_error));
        }
        if (textView.getText().toString().isEmpty()) {
            isValid = false;
            textInputLayout.setError(getResources().getText(R.string.fill_gap));
        }
        return isValid;
    }

    /**
     * The amount must be strictly below the balance in data, so balance "100" with amount "100"
     * fails. Spaces are removed but commas are not, so "1,5" throws NumberFormatException.
     */
    public boolean checkBalance(TextView textView, String data, TextInputLayout textInputLayout) {
        boolean isValid = !textView.getText().toString().isEmpty();
        if (!textView.getText().toString().isEmpty()) {
            double amount = Double.parseDouble(textView.getText().toString().replaceAll(" ", ""));
            if (Double.parseDouble(data) <= amount) {
                isValid = false;
                textInputLayout.setError(getString(R.string.not_enough_money));
            }
        }

        return isValid;
    }

    /**
     * Unlike checkBalance, this uses BigDecimal, turns commas into dots and fails only when the
     * amount exceeds the balance. Amount "1 000,50" is read as 1000.50 and passes against a
     * balance of exactly "1000.50".
     */
    public boolean checkBalanceConversion(String textView, String data, TextInputLayout textInputLayout) {
        boolean isValid = !textView.isEmpty();
        if (!textView.isEmpty()) {
            BigDecimal amount = new BigDecimal(textView.replaceAll(" ", "").replace(",", "."));
            if (new BigDecimal(data).compareTo(amount) < 0) {
                isValid = false;
                textInputLayout.setError(getString(R.string.not_enough_money));
            }
        }

        return isValid;
    }

    @SuppressWarnings("ConstantConditions")
    public void getRequiredViews(ViewGroup root, List<View> requiredViews) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            Object tag = child.getTag();
            if (child instanceof ViewGroup) {
                if (child.getVisibility() != View.GONE)
                    getRequiredViews((ViewGroup) child, requiredViews); // Recursive call.
                else {
                    if (tag != null && tag instanceof Tag && ((Tag) tag).isRequired()) {
                        if (child instanceof TextView) {
                            requiredViews.add(child);
                        }
                        if (child instanceof Spinner) {
                            requiredViews.add(child);
                        }
                    } else {
                        if (child instanceof Spinner) {
                            requiredViews.add(child);
                        }
                        if (child instanceof TextView) {
                            requiredViews.add(child);
                        }
                    }
                }

            }
            if (child instanceof Spinner) {
                requiredViews.add(child);
            }
            if (child instanceof TextView) {
                requiredViews.add(child);
            }

        }
    }


    //Remove spaces and replace commas with dots
    public String noSpaceNoComma(String text) {
        // For example, "1 234,5" becomes "1234.5".
        if (text.contains(" ")) {
            text = text.replace(" ", "");
        }
        if (text.contains(",")) {
            text = text.replace(",", ".");
        }
        return text;
    }

    //Insert a space between groups of three digits
    public String putMoneySpace(@NonNull String text) {
        int i = 0;
        StringBuilder sb = new StringBuilder();
        // With a dot, the counter starts at −3 so the dot and two decimals pass before grouping:
        // "1234567.89" becomes "1 234 567.89". This assumes exactly two decimals; "1234.5" comes
        // back unchanged because its "4" uses up the offset.
        if (text.contains(".")) {
            i = -3;
        }
        for (int j = text.length() - 1; j >= 0; j--) {
            if (i != 3) {
                sb.insert(0, text.charAt(j));
                i++;
            } else {
                // After a space, the counter restarts at 1 because the character just written
                // already counts toward the next group of three.
                i = 1;
                sb.insert(0, text.charAt(j) + " ");
            }
        }

        return sb.toString();
    }

    /**
     * 16 dp at density 2.0 gives 32 px; the cast drops any fraction.
     */
    public int dipToPixels(float dipValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * A null context, a null array or an empty array counts as granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks the same three permissions as PERMISSIONS one by one and stops at the first that is
     * missing.
     */
    public boolean doesUserHavePermission() {
        int result = this.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        result = this.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        result = this.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An update flow that returns RESULT_OK registers the listener that later offers the restart.
     * A return from app settings (101) asks for the permissions again, whatever the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_CODE) {
            if (resultCode == RESULT_OK) {
                appUpdateManager.registerListener(updateListener);
            }
        }
        if (requestCode == PERMISSION_ALL + 1) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    /**
     * When nothing has focus, a fresh, unattached view is used in its place.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        // toggleSoftInput flips the keyboard's state, so it hides the keyboard if it is already
        // showing.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Parses "yyyyMMdd" and writes the day, full month name and year. When LANG_EN is selected the
     * month names come from Locale("uz"); otherwise they come from the default locale. Input that
     * does not parse leaves the date null, and the final format call then throws.
     */
    public String dateFormat(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date today = null;
        try {
            today = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat java_date_format = null;
        if (LocaleHelper.getSelectedLang(this) == AppPreferences.LANG_EN) {
            java_date_format = new SimpleDateFormat("dd MMMM yyyy",
                    new Locale("uz"));
        } else {
            java_date_format = new SimpleDateFormat("dd MMMM yyyy");
        }
        return java_date_format.format(today);
    }

    /**
     * Same output as dateFormat, from "dd.MM.yyyy" input.
     */
    public String dateFormatCurrency(String date) {

        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        Date today = null;
        try {
            today = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat java_date_format = null;
        if (LocaleHelper.getSelectedLang(this) == AppPreferences.LANG_EN) {
            java_date_format = new SimpleDateFormat("dd MMMM yyyy",
                    new Locale("uz"));
        } else {
            java_date_format = new SimpleDateFormat("dd MMMM yyyy");
        }
        return java_date_format.format(today);

    }

    /**
     * Parses a local timestamp without a zone and formats it with the caller's pattern, choosing
     * the locale as in dateFormat.
     */
    public String getFormatedDate(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date today = null;
        try {
            today = format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat java_date_format = null;
        if (LocaleHelper.getSelectedLang(this) == AppPreferences.LANG_EN) {
            java_date_format = new SimpleDateFormat(pattern,
                    new Locale("uz"));
        } else {
            java_date_format = new SimpleDateFormat(pattern);
        }
        return java_date_format.format(today);
    }

    /**
     * Moves the parsed day back by days through Calendar, so month and year borders are handled; 0
     * keeps the day and a negative value moves it forward. The output uses the default locale.
     */
    public String dateFormatMonitoring(String date, String pattern, int days) {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date today = null;
        try {
            today = format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DATE, -days);
            today.setTime(cal.getTime().getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat java_date_format = new SimpleDateFormat(pattern);
        return java_date_format.format(today);
    }

    /**
     * Reformats a "yyyyMMdd" string with the caller's pattern in the default locale.
     */
    public String dateFormatMonitoring(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date today = null;
        try {
            today = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat java_date_format = new SimpleDateFormat(pattern);
        return java_date_format.format(today);
    }

    /**
     * Same as above, from "dd.MM.yyyy" input.
     */
    public String dateFormatCalendar(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        Date today = null;
        try {
            today = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat java_date_format = new SimpleDateFormat(pattern);
        return java_date_format.format(today);
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    /**
     * A TabLayout's first child is the strip that holds the tab views, so enabling or disabling
     * its children turns taps on each tab on or off. A null or empty layout is left alone.
     */
    public void enableTabs(TabLayout tabLayout, Boolean enable) {
        ViewGroup tab = getTabViewGroup(tabLayout);
        if (tab != null) {
            for (int i = 0; i < tab.getChildCount(); i++) {
                View child = tab.getChildAt(i);
                if (child != null)
                    child.setEnabled(enable);
            }
        }
    }

    private ViewGroup getTabViewGroup(TabLayout tabLayout) {
        ViewGroup tab = null;
        if (tabLayout != null && tabLayout.getChildCount() > 0) {
            View view = tabLayout.getChildAt(0);
            if (view != null && view instanceof ViewGroup) {
                tab = (ViewGroup) view;
            }
        }
        return tab;
    }


    public String getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(String needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public ArrayList<PaymentGroup> getGroupArrayList() {
        return groupArrayList;
    }

    public void setGroupArrayList(ArrayList<PaymentGroup> groupArrayList) {
        this.groupArrayList = groupArrayList;
    }

    public List<KeyValue> getTemplatePaymentParams() {
        return templatePaymentParams;
    }

    public void setTemplatePaymentParams(List<KeyValue> templatePaymentParams) {
        this.templatePaymentParams = templatePaymentParams;
    }

    public ArrayList<TemplatePaymentList> getTemplatePaymentLists() {
        return templatePaymentLists;
    }

    public void setTemplatePaymentLists(ArrayList<TemplatePaymentList> templatePaymentLists) {
        this.templatePaymentLists = templatePaymentLists;
    }

    public ArrayList<KeyValue> getKeyValueList() {
        return keyValueList;
    }

    public void setKeyValueList(ArrayList<KeyValue> keyValueList) {
        this.keyValueList = keyValueList;
    }

    public List<PaymentParams> getReceive_params() {
        return receive_params;
    }

    public void setReceive_params(List<PaymentParams> receive_params) {
        this.receive_params = receive_params;
    }

    public List<OfferModel> getOfferModelList() {
        return offerModelList;
    }

    public void setOfferModelList(List<OfferModel> offerModelList) {
        this.offerModelList = offerModelList;
    }

    public ArrayList<Credit> getCreditArrayList() {
        return creditArrayList;
    }

    public void setCreditArrayList(ArrayList<Credit> creditArrayList) {
        this.creditArrayList = creditArrayList;
    }

    public ArrayList<Credit> getCreditLists() {
        return creditLists;
    }

    public void setCreditLists(ArrayList<Credit> creditLists) {
        this.creditLists = creditLists;
    }

    public ArrayList<Credit> getCreditListsOffline() {
        return creditListsOffline;
    }

    public void setCreditListsOffline(ArrayList<Credit> creditListsOffline) {
        this.creditListsOffline = creditListsOffline;
    }

    public boolean isCondition() {
        return condition;
    }

    public void setCondition(boolean condition) {
        this.condition = condition;
    }

    public ArrayList<CreditGroupTypes> getCreditGroupTypesArrayList() {
        return creditGroupTypesArrayList;
    }

    public void setCreditGroupTypesArrayList(ArrayList<CreditGroupTypes> creditGroupTypesArrayList) {
        this.creditGroupTypesArrayList = creditGroupTypesArrayList;
    }

    public boolean isNewcreditExist() {
        return newcreditExist;
    }

    public void setNewcreditExist(boolean newcreditExist) {
        this.newcreditExist = newcreditExist;
    }

    public ArrayList<CurrencyConver> getCurrencyConvers() {
        return currencyConvers;
    }

    public void setCurrencyConvers(ArrayList<CurrencyConver> currencyConvers) {
        this.currencyConvers = currencyConvers;
    }

    public ArrayList<ConversionHisItem> getConversionHisItems() {
        return conversionHisItems;
    }

    public void setConversionHisItems(ArrayList<ConversionHisItem> conversionHisItems) {
        this.conversionHisItems = conversionHisItems;
    }

    public HashMap<String, HashMap<String, ArrayList<SvGateHistory>>> getMonitoringLis() {
        return monitoringLis;
    }

    public void setMonitoringLis(HashMap<String, HashMap<String, ArrayList<SvGateHistory>>> monitoringLis) {
        this.monitoringLis = monitoringLis;
    }

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public String[] getCard_numbers() {
        return card_numbers;
    }

    public void setCard_numbers(String[] card_numbers) {
        this.card_numbers = card_numbers;
    }

    public List<News> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<CurrencyData> getCurrencyDataArrayList() {
        return currencyDataArrayList;
    }

    public void setCurrencyDataArrayList(ArrayList<CurrencyData> currencyDataArrayList) {
        this.currencyDataArrayList = currencyDataArrayList;
    }

    public ArrayList<Filials> getFilialsArrayList() {
        return filialsArrayList;
    }

    public void setFilialsArrayList(ArrayList<Filials> filialsArrayList) {
        this.filialsArrayList = filialsArrayList;
    }

    public List<DepositGroupType> getDepositGroupTypes() {
        return depositGroupTypes;
    }

    public void setDepositGroupTypes(List<DepositGroupType> depositGroupTypes) {
        this.depositGroupTypes = depositGroupTypes;
    }

    public List<MyDeposit> getMyDeposits() {
        return myDeposits;
    }

    public void setMyDeposits(List<MyDeposit> myDeposits) {
        this.myDeposits = myDeposits;
    }

    public List<DepositOper> getDepositOperList() {
        return depositOperList;
    }

    public void setDepositOperList(List<DepositOper> depositOperList) {
        this.depositOperList = depositOperList;
    }

    public ArrayList<CreditCalculatedInfo> getCreditCalculatedInfoArrayList() {
        return creditCalculatedInfoArrayList;
    }

    public void setCreditCalculatedInfoArrayList(ArrayList<CreditCalculatedInfo> creditCalculatedInfoArrayList) {
        this.creditCalculatedInfoArrayList = creditCalculatedInfoArrayList;
    }

    public ArrayList<OnlineCreditInfo> getOnlineCreditInfoArrayList() {
        return onlineCreditInfoArrayList;
    }

    public void setOnlineCreditInfoArrayList(ArrayList<OnlineCreditInfo> onlineCreditInfoArrayList) {
        this.onlineCreditInfoArrayList = onlineCreditInfoArrayList;
    }

    public ArrayList<CreditOperations> getCreditOpeationsArrayList() {
        return creditOpeationsArrayList;
    }

    public void setCreditOpeationsArrayList(ArrayList<CreditOperations> creditOpeationsArrayList) {
        this.creditOpeationsArrayList = creditOpeationsArrayList;
    }

    public ArrayList<CreditOperationsHistory> getCreditOperationsHistoriesArrayList() {
        return creditOperationsHistoriesArrayList;
    }

    public void setCreditOperationsHistoriesArrayList(ArrayList<CreditOperationsHistory> creditOperationsHistoriesArrayList) {
        this.creditOperationsHistoriesArrayList = creditOperationsHistoriesArrayList;
    }

    public boolean isScreenPaused() {
        return screenPaused;
    }

    public void setScreenPaused(boolean screenPaused) {
        this.screenPaused = screenPaused;
    }

    public boolean isPinLockView() {
        return pinLockView;
    }

    public void setPinLockView(boolean pinLockView) {
        this.pinLockView = pinLockView;
    }

    public String getLevel_position() {
        return level_position;
    }

    public void setLevel_position(String level_position) {
        this.level_position = level_position;
    }

    public P2PInfo getP2PInfo() {
        return p2PInfo;
    }

    public void setP2PInfo(P2PInfo p2PInfo) {
        this.p2PInfo = p2PInfo;
    }

    public ArrayList<Credit> getAllCredit() {
        return allCredit;
    }

    public void setAllCredit(ArrayList<Credit> allCredit) {
        this.allCredit = allCredit;
    }

    public DepOperAmount getDepOperAmount() {
        return depOperAmount;
    }

    public void setDepOperAmount(DepOperAmount depOperAmount) {
        this.depOperAmount = depOperAmount;
    }

    public List<DepOperHis> getDepOperHis() {
        return depOperHis;
    }

    public void setDepOperHis(List<DepOperHis> depOperHis) {
        this.depOperHis = depOperHis;
    }

    public List<DepPersentOper> getDepPersentOper() {
        return depPersentOper;
    }

    public void setDepPersentOper(List<DepPersentOper> depPersentOper) {
        this.depPersentOper = depPersentOper;
    }

    public BlockCard getBlockCard() {
        return blockCard;
    }

    public void setBlockCard(BlockCard blockCard) {
        this.blockCard = blockCard;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<CardSvGateLimits> getLimits() {
        return limits;
    }

    public void setLimits(List<CardSvGateLimits> limits) {
        this.limits = limits;
    }

    public List<LimitParams> getLimitID() {
        return limitID;
    }

    public void setLimitID(List<LimitParams> limitID) {
        this.limitID = limitID;
    }

    public List<LimitParams> getCycle_type() {
        return cycle_type;
    }

    public void setCycle_type(List<LimitParams> cycle_type) {
        this.cycle_type = cycle_type;
    }

    public List<LimitCardList> getLimitCardLists() {
        return limitCardLists;
    }

    public void setLimitCardLists(List<LimitCardList> limitCardLists) {
        this.limitCardLists = limitCardLists;
    }

    public List<CheckPrint> getCheckPrints() {
        return checkPrints;
    }

    public void setCheckPrints(List<CheckPrint> checkPrints) {
        this.checkPrints = checkPrints;
    }

    public ArrayList<P2pAvailableBanks> getAvailableBanks() {
        return availableBanks;
    }

    public ArrayList<CodeAndName> getTransferedCard() {
        return transferedCard;
    }

    public void setTransferedCard(ArrayList<CodeAndName> transferedCard) {
        this.transferedCard = transferedCard;
    }

    public void setAvailableBanks(ArrayList<P2pAvailableBanks> availableBanks) {
        this.availableBanks = availableBanks;
    }

    public String isLastPage() {
        return lastPage;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCurrentHumoDate() {
        return currentHumoDate;
    }

    public void setCurrentHumoDate(String currentHumoDate) {
        this.currentHumoDate = currentHumoDate;
    }

    public String getBeginHumoDate() {
        return beginHumoDate;
    }

    public void setBeginHumoDate(String beginHumoDate) {
        this.beginHumoDate = beginHumoDate;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public GraphLimitData getData() {
        return data;
    }

    public void setData(GraphLimitData data) {
        this.data = data;
    }

    public ArrayList<RemmitanceItem> getRemmitanceItemArrayList() {
        return remmitanceItemArrayList;
    }

    public void setRemmitanceItemArrayList(ArrayList<RemmitanceItem> remmitanceItemArrayList) {
        this.remmitanceItemArrayList = remmitanceItemArrayList;
    }

    public ArrayList<Countries> getCountriesArrayList() {
        return countriesArrayList;
    }

    public void setCountriesArrayList(ArrayList<Countries> countriesArrayList) {
        this.countriesArrayList = countriesArrayList;
    }

    public ArrayList<RemittanceType> getRemittanceTypes() {
        return remittanceTypes;
    }

    public void setRemittanceTypes(ArrayList<RemittanceType> remittanceTypes) {
        this.remittanceTypes = remittanceTypes;
    }

    public ArrayList<CurrencyConver> getCurrencyRatesArrayList() {
        return currencyRatesArrayList;
    }

    public void setCurrencyRatesArrayList(ArrayList<CurrencyConver> currencyRatesArrayList) {
        this.currencyRatesArrayList = currencyRatesArrayList;
    }

    public HashMap<String, ArrayList<AllServiceLists>> getAllServiceMap() {
        return allServiceMap;
    }

    public void setAllServiceMap(HashMap<String, ArrayList<AllServiceLists>> allServiceMap) {
        this.allServiceMap = allServiceMap;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public ArrayList<OrdersList> getOrdersListArrayList() {
        return ordersListArrayList;
    }

    public void setOrdersListArrayList(ArrayList<OrdersList> ordersListArrayList) {
        this.ordersListArrayList = ordersListArrayList;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    /**
     * Downloads the payment catalogue archive from download_url, which must be set first, into the
     * app's external files folder. It unzips the archive there, loads payments.txt into
     * paymentModel and then calls setPaymentToStorage. The downloader is initialised on every call
     * with its database off. A download error hides the overlay and is logged, and the current
     * fragment is not told.
     */
    public void downloadPayment() {
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(false)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
        String dirpath = this.getExternalFilesDir(null).getAbsolutePath().toString() + "/AsakaMobile/Files/";
        File file = new File(dirpath);
        // mkdirs creates the whole folder chain when it is missing.
        if (!file.exists()) {
            file.mkdirs();
        }
        PRDownloader.download(download_url, dirpath, "payments.zip")
                .build()
                .setOnProgressListener(progress -> {
                    Thread mThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    mThread.start();
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.d("======", "completed");
                        try {
                            UnzipUtility unzipUtility = new UnzipUtility();
                            // The archive is unpacked into the same folder it was saved to, so
                            // payments.txt is expected next to payments.zip.
                            unzipUtility.unzip(dirpath + "payments.zip", dirpath);
                            // The archive must contain payments.txt; it is read as JSON into a
                            // PaymentModel. Any failure here is logged, nothing is stored, and the
                            // current fragment gets the error.
                            try (FileReader reader = new FileReader(dirpath + "payments.txt")) {
                                paymentModel = new Gson().fromJson(reader, PaymentModel.class);
                            }
                            setPaymentToStorage();
                        } catch (Exception e) {
                            Logger.writeLog(e.getLocalizedMessage());
                            runOnUiThread(() -> {
                                progressVisibility(View.GONE);
                                baseFragment.getError(e.getLocalizedMessage());
                            });
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        progressVisibility(View.GONE);
                        Log.d("======", "error" + error.getResponseCode());
                    }
                });
    }

    public boolean isLoadMonitoring() {
        return isLoadMonitoring;
    }

    public void setLoadMonitoring(boolean loadMonitoring) {
        isLoadMonitoring = loadMonitoring;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Runs on a new thread. Tables are dropped and recreated before the inserts, so the stored
     * payment data is replaced, not merged. getResponse(2) then runs on the main thread.
     */
    private void setPaymentToStorage() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // paymentModel is read when this thread runs, after downloadPayment has set it.
                MobileDBHelper mobileDBHelper = new MobileDBHelper(Main.this);
                mobileDBHelper.dropTables();
                mobileDBHelper.createTables();
                mobileDBHelper.insertGroupsList(paymentModel.service_groups);
                mobileDBHelper.insertServiceList(paymentModel.service_list);
                mobileDBHelper.insertPaymentDetailsList(paymentModel.payment_details);
                mobileDBHelper.insertRefParamList(paymentModel.references_list);
                mobileDBHelper.insertVersionID(paymentModel.curr_version);
                mobileDBHelper.insertMobileUrl(paymentModel.mobile_urls);
                runOnUiThread(() -> baseFragment.getResponse(2));
            }
        }).start();
    }

    /**
     * Returns the first app signature string from AppSignatureHelper, or an empty string when
     * there is none.
     */
    public String keyHash() {
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(Main.this);
        ArrayList<String> appSignatures = appSignatureHelper.getAppSignatures();
        String result = "";
        if (appSignatures.size() > 0)
            result = appSignatures.get(0);
        return result;
    }

    /**
     * Shows a fixed NFC prompt whose settings button opens the screen named by settingsAction. The
     * dialog is kept in dialog and closes only through its buttons.
     */
    public void showAppSettingsDialog(String settingsAction) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        alertDialog.setTitle("Разрешение");
        alertDialog.setMessage("Пожалуйста, включите NFC в настройках телефона");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Войти в настройки", (dialog, which) -> {
            Intent intent = new Intent(settingsAction);
            startActivity(intent);
            dialog.dismiss();
        });
        alertDialog.setNegativeButton("Войти в настройки", (dialog, which) -> {
            dialog.dismiss();
        });
        dialog = alertDialog.create();
        dialog.show();
    }
}
