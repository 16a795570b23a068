/*
 * Collects a new card's holder name, number and expiry date, plus a background picked from a
 * swipeable pager, then sends a card check request before moving on to SMS confirmation. Every
 * keystroke in the three fields reruns a validity pass. That pass rebuilds the list of text fields
 * under main_layout and enables the next button only when all of them pass, while the expiry
 * watcher adds its own month and year checks and error text. A tap on next, limited to one per
 * second, queues DbApi.checkCard on the activity's async task. A response of code 0 opens
 * SmsConfirmFragment with the raw number, the name, the raw expiry and the image name at
 * curposition.
 */
package com.example.asus.asaka_mobile_new.pages.main.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.adapter.CardsAdapter;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddCardFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private Button next_btn,sms_info;
    private EditText et_name;
    private MaskEditText date_expire, card_number;
    private TextInputLayout text_input_card_number, text_input_date_expire;
    private String type;
    private ViewPager viewPager;
    /**
     * Drawable names offered as card backgrounds, in pager order; curposition indexes into this
     * array, so images[0] is what gets sent when the pager is never shown.
     */
    private String[] images = {"card_bg_cob", "card_bg_1", "card_bg_2", "card_bg_3", "card_bg_4", "card_bg_5", "card_bg_6"};
    private CirclePageIndicator indicator;
    private CardsAdapter adapter;
    private LinearLayout main_layout, viewLayout;
    /**
     * Text fields counted by enableButton(); countEdittext() replaces this list on every check, so
     * visibility changes are picked up.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Time of the last accepted next tap, in SystemClock.elapsedRealtime() milliseconds, used to
     * drop repeats within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Index of the selected background page; it lives on the fragment, so a recreated view reopens
     * the pager at the same page.
     */
    private int curposition = 0;

    /**
     * Only the type string goes into the arguments, and init() reads it back and compares it to
     * "usd" and "humo", so instances should be made here rather than with the bare constructor.
     */
    public static AddCardFragment newInstance(String type) {
        Bundle args = new Bundle();
        AddCardFragment fragment = new AddCardFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_card_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        next_btn = view.findViewById(R.id.next_btn);
        sms_info = view.findViewById(R.id.sms_info);
        et_name = view.findViewById(R.id.et_name);
        card_number = view.findViewById(R.id.et_card_number);
        date_expire = view.findViewById(R.id.et_expire_date);
        text_input_card_number = view.findViewById(R.id.text_input_card_number);
        text_input_date_expire = view.findViewById(R.id.text_input_expire_date);
        indicator = view.findViewById(R.id.indicator);
        viewPager = view.findViewById(R.id.viewPager);
        main_layout = view.findViewById(R.id.main_layout);
        viewLayout = view.findViewById(R.id.viewlayout);

        // Requires arguments holding a "type" entry, as set by newInstance().
        type = getArguments().getString("type");

        next_btn.setAllCaps(false);

        // Starts disabled; only enableButton() can switch it on, once every field passes.
        next_btn.setEnabled(false);
        next_btn.setBackgroundResource(R.drawable.button_background_disable);
        functionTextWatcher();
        // For "usd" the background chooser is hidden and the pager never gets an adapter, so
        // curposition stays 0 and images[0] goes to the confirmation screen.
        if (type.equals("usd"))
            viewLayout.setVisibility(View.GONE);
        else
            controlCardBackground();

        // The SMS info button is shown only for "humo"; its click opens SmsInfoControlFragment.
        if (type.equals("humo"))
            sms_info.setVisibility(View.VISIBLE);

        back_btn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        sms_info.setOnClickListener(this);
    }

    private void functionTextWatcher() {
        // the tag marks the card number field for the 16-digit check in enableButton()
        card_number.setTag("card_number");
        // The IME next action moves focus from name to number and from number to expiry; returning
        // true consumes the action, so the default focus search does not run.
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    card_number.requestFocus();
                    return true;
                }
                return false;
            }
        });
        card_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    date_expire.requestFocus();
                    return true;
                }
                return false;
            }
        });
        // Any edit to the name or number reruns the full check; onTextChanged fires after the text
        // is replaced, so enableButton() sees the new value.
        et_name.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        enableButton();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
        card_number.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        enableButton();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
        date_expire.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Checks run only at lengths 1, 2 and 5; at lengths 3 and 4, and when the
                        // field is emptied, neither the error nor the button is touched, so both
                        // keep their state from the previous keystroke.
                        if (s.toString().length() > 0) {
                            if (s.toString().length() == 1) {
                                // A month can only begin with 0 or 1: typing "3" shows the warning
                                // and disables next, while "1" clears the error and runs the full
                                // check.
                                if (s.toString().equals("1") || s.toString().equals("0")) {
                                    text_input_date_expire.setError(null);
                                    enableButton();
                                } else {
                                    text_input_date_expire.setError(getString(R.string.warning_date_expire));
                                    next_btn.setEnabled(false);
                                    next_btn.setBackgroundResource(R.drawable.button_background_disable);
                                }
                            } else if (s.toString().length() == 2) {
                                try {
                                    // Two digits form the month: "13" and "00" fail, while "09"
                                    // passes. A parse failure here is only logged, which leaves
                                    // the button as it was.
                                    if (Integer.parseInt(s.toString()) > 12 || Integer.parseInt(s.toString()) <= 0) {
                                        text_input_date_expire.setError(getString(R.string.warning_date_expire));
                                        next_btn.setEnabled(false);
                                        next_btn.setBackgroundResource(R.drawable.button_background_disable);
                                    } else {
                                        text_input_date_expire.setError(null);
                                        enableButton();
                                    }
                                } catch (Exception e) {
                                    Logger.writeLog("Error: " + e.getMessage());
                                }
                            } else if (s.toString().length() == 5) {
                                // The year is taken from the last two characters and the month
                                // from the first two, so the separator in the middle is never
                                // parsed. The current two-digit year is the calendar year minus
                                // 2000, and a YY three above it gives a diff of 3, which is
                                // accepted. Calendar.MONTH is zero-based, hence the + 1 before
                                // comparing with MM.
                                try {
                                    // full MM/YY: month 1..12, year from the current one up to five years ahead
                                    int diff_date = Integer.parseInt(s.toString().substring(s.toString().length() - 2)) - (Calendar.getInstance().get(Calendar.YEAR) - 2000);
                                    // Worked case: if YY equals this year's last two digits, the
                                    // difference is 0 and the date passes unless its month has
                                    // already gone by. Six years ahead gives 6
                                    // and is rejected, as is any past year.
                                    if (diff_date > 5 || diff_date < 0 || Integer.parseInt(s.toString().substring(0, 2)) > 12 || Integer.parseInt(s.toString().substring(0, 2)) < 1
                                            || (diff_date == 0 && Integer.parseInt(s.toString().substring(0, 2)) < Calendar.getInstance().get(Calendar.MONTH) + 1)) {
                                        text_input_date_expire.setError(getString(R.string.warning_date_expire));
                                        next_btn.setEnabled(false);
                                        next_btn.setBackgroundResource(R.drawable.button_background_disable);
                                    } else {
                                        text_input_date_expire.setError(null);
                                        enableButton();
                                    }
                                } catch (Exception e) {
                                    // A non-numeric month or year lands here and is only logged;
                                    // the error text and button keep their previous state.
                                    Logger.writeLogError(e.getLocalizedMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

        // The format hint appears only while the field has focus and is cleared when focus leaves,
        // so an unfocused empty field shows no placeholder.
        card_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    card_number.setHint("XXXX XXXX XXXX XXXX");
                else
                    card_number.setHint("");
            }
        });
        date_expire.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    date_expire.setHint(getString(R.string.expire_hint_title));
                else
                    date_expire.setHint("");
            }
        });
    }

    /**
     * Counts failures across the collected fields and enables next only when the count is zero.
     * Each empty field adds one, and the tagged field adds one more unless it holds exactly 16
     * characters once spaces are removed.
     */
    private void enableButton() {
        countEdittext();
        int flag = 0;
        for (View view1 : views) {
            View view2 = view1;
            TextView tView = (TextView) view2;
            if (tView.getText().toString().isEmpty()) {
                flag++;
            }
            // The card number is the tagged field: "1111 2222 3333 4444" strips to 16 characters
            // and passes, while "1111 2222" strips to 8 and fails.
            if (view2.getTag() != null) {
                String str = tView.getText().toString().replaceAll(" ", "");
                int count = str.length();
                if (count != 16)
                    flag++;
            }

        }
        // An expiry field that is counted must also be complete (MM/YY) and show no error.
        if (views.contains(date_expire) && (text_input_date_expire.getError() != null || date_expire.getText().toString().length() != 5))
            flag++;
        // A single failure of any kind keeps next disabled and shows the disabled background.
        if (flag > 0) {
            next_btn.setEnabled(false);
            next_btn.setBackgroundResource(R.drawable.button_background_disable);
        } else {
            next_btn.setEnabled(true);
            next_btn.setBackgroundResource(R.drawable.button_background);
        }
    }

    /**
     * Rebuilds views from main_layout's direct children. Visible child groups are searched through
     * getRequiredViews(), while invisible or gone groups are skipped. A bare EditText at the top
     * level is added whatever its visibility.
     */
    private void countEdittext() {
        views = new ArrayList<>();
        for (int i = 0; i < main_layout.getChildCount(); i++) {
            View view = main_layout.getChildAt(i);
            if (view instanceof ViewGroup) {
                if (view.getVisibility() == View.VISIBLE) {
                    getRequiredViews((ViewGroup) view, views);
                } else if (view instanceof EditText) {
                    views.add(view);
                }
            } else if (view instanceof EditText) {
                views.add(view);
            }
        }
    }

    /**
     * Recursively appends every EditText under viewGroup to empty_views. Nested groups are entered
     * unless GONE, so fields inside INVISIBLE nested groups still count and must be filled.
     */
    private void getRequiredViews(ViewGroup viewGroup, List<View> empty_views) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                if (view.getVisibility() != View.GONE)
                    getRequiredViews((ViewGroup) view, empty_views);
                else if (view instanceof EditText) {
                    empty_views.add(view);
                }
            }
            if (view instanceof EditText) {
                empty_views.add(view);
            }
        }
    }

    /**
     * Fills the pager with the background images. The 80 px side padding, with clipping turned
     * off, lets neighbouring cards show at the edges, 24 px apart.
     */
    private void controlCardBackground() {
        adapter = new CardsAdapter(this, images);

        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(80, 0, 80, 0);
        viewPager.setPageMargin(24);

        // Reopens the page chosen earlier; onPageSelected then keeps curposition in step with each
        // swipe, so images[curposition] matches the card on screen.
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
            case R.id.sms_info: {
                activity.switchContentAddBackStack(SmsInfoControlFragment.newInstance("add"));
                break;
            }
            case R.id.next_btn: {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The time is recorded before the request is started, so even a tap that starts no
                // request blocks taps for the next second.
                mLastClickTime = SystemClock.elapsedRealtime();

                // The request is queued only when activity.isVisible() returns View.GONE. Progress
                // is then made visible before the task is stored on activity.customStaticAsyncTask
                // and executed.
                if (activity.isVisible() == View.GONE) {
                    activity.progressVisibility(View.VISIBLE);
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            // Sends the expiry and number through getRawText(), together with
                            // activity.keyHash(). The name and background are not part of the
                            // check and are passed on only in getResponse().
                            new DbApi(activity, activity.response(DB_TYPES.CHECK_CARD, 0))
                                    .checkCard(date_expire.getRawText(), card_number.getRawText(), activity.keyHash());
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
            }
        }
    }

    @Override
    public void getResponse(int resp) {
        // Base handling runs first. Only code 0 is acted on here: it opens SMS confirmation with
        // the card data and the selected background name. Any other code leaves the form as it is.
        super.getResponse(resp);
        switch (resp) {
            case 0: {
                activity.switchContentAddBackStack(SmsConfirmFragment.newInstance(card_number.getRawText(), et_name.getText().toString(), date_expire.getRawText(), images[curposition], "add"));
                break;
            }
        }
    }
}
