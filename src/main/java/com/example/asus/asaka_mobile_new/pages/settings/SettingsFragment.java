/*
 * Runs the settings screen: two switches that persist preferences, a language picker shown as a
 * tooltip popover, contact actions, and navigation to the password, pin or pattern, and about
 * screens. onClick routes every tap, including taps on rows that exist only inside the popover,
 * while dialog answers and server replies come back through getResponse as numbered codes. A
 * language change stores the locale locally, then sends a language id to the server, and reply
 * code 3 reloads the activity. Account deletion runs in two steps: code 1 sends the request, and
 * code 2 clears the locally stored login, pin and pattern. isVisible and popoverDialog are the
 * shared state that keeps the popover, its backdrop and the toggle in step.
 */
package com.example.asus.asaka_mobile_new.pages.settings;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.example.asus.asaka_mobile_new.db.LoginPasswordDBHelper;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.ChangePasswordFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.PinLockFragment;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SplashFragment;
import com.example.asus.asaka_mobile_new.pattern_lock.PatternLockFragment;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private RelativeLayout change_pin;
    private RelativeLayout language_btn;
    private RelativeLayout change_pass;
    private RelativeLayout exit_id;
    private RelativeLayout blocked_cards_id;
    private RelativeLayout touch_id;
    private RelativeLayout phone_number;
    private ImageView language_icon;
    private RelativeLayout email_id;
    private TextView my_phone_number;
    private TextView language_txt;

    private RelativeLayout info_about_btn;

    private FingerprintManager fingerprintManager;
    private SwitchCompat switchTouch;
    private SwitchCompat switchBlock;

    private RelativeLayout russian_btn,english_btn, uzbek_btn, uzbekL_btn;
    private ToolTipView popoverDialog;
    private ToolTipRelativeLayout tooltip_relative_layout;
    private RelativeLayout layout_background;
    /**
     * True while the language popover is on screen. onClick flips it after addRedToolTipView runs,
     * and the close paths reset it.
     */
    private boolean isVisible = false;

    /**
     * Created in init. It supplies the stored phone number, pin and pattern, and is cleared in
     * getResponse once deletion succeeds.
     */
    private LoginPasswordDBHelper dbHelper;
    private MobileDBHelper dbHelperMob;

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        init(view);
        return view;
    }

    /**
     * Every view field and dbHelper is assigned here, so onClick and getResponse depend on this
     * having run during onCreateView.
     */
    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        language_btn = view.findViewById(R.id.language_btn);
        my_phone_number = view.findViewById(R.id.my_phone_number);
        blocked_cards_id = view.findViewById(R.id.blocked_cards_id);
        touch_id = view.findViewById(R.id.touch_id);
        switchTouch = view.findViewById(R.id.switchfinger);
        switchBlock = view.findViewById(R.id.switchblock);
        phone_number = view.findViewById(R.id.phone_number);
        email_id = view.findViewById(R.id.email_id);
        info_about_btn = view.findViewById(R.id.info_btn);
        change_pass = view.findViewById(R.id.change_pass);
        change_pin = view.findViewById(R.id.change_pin);
        exit_id = view.findViewById(R.id.exit_id);
        language_icon = view.findViewById(R.id.language_icon);
        language_txt = view.findViewById(R.id.language_txt);
        layout_background = view.findViewById(R.id.layout_background);
        tooltip_relative_layout = view.findViewById(R.id.tooltip_relative_layout);
        dbHelper = new LoginPasswordDBHelper(activity);

        // The switches get their stored values before their listeners are attached, so this
        // initial setChecked does not write the values back to AppPreferences.
        switchTouch.setChecked(AppPreferences.getFinger());
        switchBlock.setChecked(AppPreferences.isVisibleBlock());

        // Any code other than "ru", "en" or "uz" falls to the last branch. For example "uzl" shows
        // the Latin Uzbek label and reuses the Uzbek icon.
        if (LocaleHelper.getLanguage(activity).equals("ru")){
            language_txt.setText(getString(R.string.russian));
            language_icon.setImageResource(R.drawable.russia_lan);
        }
        else if(LocaleHelper.getLanguage(activity).equals("en")){
            language_txt.setText(getString(R.string.english));
            language_icon.setImageResource(R.drawable.english);
        }
        else if (LocaleHelper.getLanguage(activity).equals("uz")){
            language_txt.setText(getString(R.string.uzbekc));
            language_icon.setImageResource(R.drawable.uzbek);
        }
        else {
            language_txt.setText(getString(R.string.uzbekl));
            language_icon.setImageResource(R.drawable.uzbek);
        }

        switchTouch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                AppPreferences.setFinger(isChecked);
            }
        });

        switchBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The preference is written before activity.cardDivider() runs.
                AppPreferences.setVisibleBlock(isChecked);
                activity.cardDivider();
            }
        });

        // Copies the fingerprint preference into the login database as the string "true" or
        // "false" each time the screen is built. Toggling the switch afterwards changes only the
        // preference until init runs again.
        if (AppPreferences.getFinger()){
            dbHelper.changeFingerprintState("true");
        }else {
            dbHelper.changeFingerprintState("false");
        }

        // FingerprintManager needs API 23 (M). On older devices, or when no sensor or enrolled
        // fingerprint is found, touch_id keeps the visibility set in its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) activity.getSystemService(activity.FINGERPRINT_SERVICE);

            // Show the fingerprint option only when a sensor exists and a fingerprint is enrolled
            if (fingerprintManager != null) {
                if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints())
                    touch_id.setVisibility(View.VISIBLE);
            }
        }

        // Removes every '+' and then prepends a single one, so "+12345" and "12345" both become
        // "+12345" before the host formats the number.
        my_phone_number.setText(activity.formatPhoneNumber("+" + dbHelper.getLoginData().getPhoneNumber().replace("+","")));
        back_btn.setOnClickListener(this);
        language_btn.setOnClickListener(this);
        phone_number.setOnClickListener(this);
        email_id.setOnClickListener(this);
        info_about_btn.setOnClickListener(this);
        change_pass.setOnClickListener(this);
        change_pin.setOnClickListener(this);
        exit_id.setOnClickListener(this);
        layout_background.setOnClickListener(this);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    public void call() {
        Uri number = Uri.parse("tel:" + "1000");
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }


    /**
     * Reads isVisible before onClick flips it. If the popover is showing, it removes it and hides
     * the backdrop. Otherwise it shows the backdrop, anchors a new popover on language_btn and
     * wires its four language rows to this onClick. Those rows are created fresh with each
     * popover, so their listeners must be set again every time.
     */
    private void addRedToolTipView() {
        if (isVisible) {
            popoverDialog.remove();
            layout_background.setVisibility(View.GONE);
        } else {
            // The backdrop's own click, handled in onClick, closes the popover.
            layout_background.setVisibility(View.VISIBLE);

            ToolTip toolTip = new ToolTip()
                    .withContentView(LayoutInflater.from(activity).inflate(R.layout.language_layout, null))
                    .withColor(getResources().getColor(R.color.white))
                    .withAnimationType(ToolTip.AnimationType.NONE);

            // popoverDialog is assigned only here, so each remove call in onClick relies on this
            // branch having run at least once.
            popoverDialog = tooltip_relative_layout.showToolTipForView(toolTip, language_btn);
            russian_btn = popoverDialog.findViewById(R.id.language_russian);
            english_btn = popoverDialog.findViewById(R.id.language_eng);
            uzbek_btn = popoverDialog.findViewById(R.id.language_uzb);
            uzbekL_btn = popoverDialog.findViewById(R.id.language_uzbl);
            russian_btn.setOnClickListener(this);
            english_btn.setOnClickListener(this);
            uzbek_btn.setOnClickListener(this);
            uzbekL_btn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A single dispatcher serves both the rows of this screen and the language rows inside the
        // popover.
        switch (v.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;

            case R.id.change_pass:
                activity.switchContentAddBackStack(ChangePasswordFragment.newInstance("change"));
                break;

            case R.id.change_pin:
                // With no pattern and no pin, a new pin is created. With a pin but no pattern, the
                // pin is changed. Once a pattern is set, the pattern screen opens whatever the pin
                // holds.
                if (dbHelper.getPattern().isEmpty() && dbHelper.getPin().isEmpty()) {
                    activity.switchContentAddBackStack(PinLockFragment.newInstance("new"));
                } else if (dbHelper.getPattern().isEmpty()) {
                    activity.switchContentAddBackStack(PinLockFragment.newInstance("change"));
                } else {
                    activity.switchContentAddBackStack(PatternLockFragment.newInstance("change"));
                }
                break;

            case R.id.phone_number:
                call();
                break;

            case R.id.email_id:
                // Copies the contact address to the clipboard through the host, then confirms with
                // a short toast.
                activity.setClipboard("office@bank.example");
                Toast.makeText(activity, R.string.copy_string, Toast.LENGTH_SHORT).show();
                break;

            case R.id.exit_id:
                // The 0 passed here matches the getResponse case that opens the pin confirmation
                // screen.
                activity.showMessageNoTitle(getString(R.string.question_delete_account_from_db), 0);
                break;

            case R.id.language_eng:
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                // The en and uz cases reload the activity right away as well as on reply code 3,
                // while the ru and uzl cases wait for the reply.
                LocaleHelper.setLocale(activity.getApplicationContext(), "en");
                AppPreferences.inside = true;
                activity.reloadActivityForLanguage();
                activity.progressVisibility(0);
                // Language ids sent to the server, as sign-in sends them: "1" ru, "2" uz, "3" uzl,
                // "4" en. Reply code 3 reaches getResponse, which reloads the activity again.
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.CHANGE_LANGUAGE, 3)).changeLanguage("4");
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;

            case R.id.language_russian:
                // Closing the popover here also resets isVisible, so the next tap on the language
                // row opens it again instead of trying to remove it.
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                isVisible = false;
                LocaleHelper.setLocale(activity.getApplicationContext(),"ru");
                AppPreferences.inside = true;
                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.CHANGE_LANGUAGE, 3)).changeLanguage("1");
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            case R.id.language_uzb:

                // Same sequence as the en case, with the "uz" locale and server id "2".
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                LocaleHelper.setLocale(activity.getApplicationContext(), "uz");
                AppPreferences.inside = true;
                activity.reloadActivityForLanguage();
                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.CHANGE_LANGUAGE, 3)).changeLanguage("2");
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;

            case R.id.language_uzbl:
                // Same as the ru case, with the "uzl" locale, which init shows under the
                // last-branch label.
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                isVisible = false;
                LocaleHelper.setLocale(activity.getApplicationContext(), "uzl");
                AppPreferences.inside = true;
                activity.progressVisibility(0);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.CHANGE_LANGUAGE, 3)).changeLanguage("3");
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;

            // The flip comes after the call, so the first tap sees false and shows the popover,
            // then sets true. The second tap sees true, removes it and sets false.
            case R.id.language_btn:
                addRedToolTipView();
                isVisible = !isVisible;
                break;

            // A tap outside the popover, on the backdrop, closes it and clears the flag.
            case R.id.layout_background:
                popoverDialog.remove();
                layout_background.setVisibility(View.GONE);
                isVisible = false;
                break;

            case R.id.info_btn:
                activity.switchContentAddBackStack(AboutBankFragment.newInstance());
                break;
        }
    }

    /**
     * Handles numbered codes after the base class. 0 opens pin confirmation, 1 starts account
     * deletion, 2 is the deletion reply, and 3 is the language-change reply. Any other code is
     * ignored here.
     */
    @Override
    public void getResponse(int requestCode) {
        super.getResponse(requestCode);
        switch (requestCode) {
            case 0:
                activity.switchContentAddBackStack(PinLockFragment.newInstance("confirm"));
                break;

            case 1:
                activity.progressVisibility(0);
                // Deletion runs through CustomStaticAsyncTask with the progress indicator shown,
                // and its reply is routed back here as code 2.
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.DELETE_ACCOUNT, 2)).deleteAccount();
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;

            case 2:
                // Local login data, pin and pattern are cleared only after the server reply, and
                // then the splash screen replaces the current content.
                dbHelper.deleteLoginData();
                dbHelper.deletePin();
                dbHelper.deletePattern();
                activity.switchContent(SplashFragment.newInstance());
                break;

            case 3:
                // Reloading the activity rebuilds the screens under the locale already stored when
                // the language row was tapped.
                activity.reloadActivityForLanguage();
                break;
        }
    }
}
