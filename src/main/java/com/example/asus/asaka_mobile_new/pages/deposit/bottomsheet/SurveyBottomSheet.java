/*
 * Shows a bottom sheet of six answers, keeps the tapped one in source and marks it through check,
 * then on ready starts the save as a background task on the host activity and closes. setupDialog
 * inflates survey_sheet and sets it as the dialog's content before init runs. init reads the
 * arguments from newInstance, selects internet, wires the taps and forces the sheet open. The host
 * activity arrives through the show overload and is read only when ready is tapped, for the
 * progress view, the task and the response routing.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks where the user heard of the deposit before it is opened (internet, TV, friends, bank, SMS
 * or other; icon..icon5 mark the choice in that order) and saves the answer with
 * saveSurveyDeposit. Its success reaches CreateDepositFragment as 8, which goes on to the offer.
 */
public class SurveyBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * bottom_linear inside survey_sheet; BottomSheetBehavior.from throws unless that view carries
     * the behavior in its layout params.
     */
    private LinearLayout bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private View rootView;

    private RelativeLayout bank, friend, internet, sms, tv, others;
    private Button ready_btn;
    private ImageView[] icons;

    /**
     * source is the localized text of the chosen answer, not an index; the two deposit strings
     * come unchanged from newInstance's arguments.
     */
    private String source, deposit_type_name, deposit_type;

    private Main activity;

    /**
     * Acts only on the expanded state, where it sets expanded again; dragging, settling and the
     * other states pass through untouched.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };

    /**
     * Both strings go into the arguments bundle, so they survive the fragment being recreated, and
     * init reads them back under the same keys.
     */
    public static SurveyBottomSheet newInstance(String deposit_type_name, String deposit_type) {
        Bundle bundle = new Bundle();
        SurveyBottomSheet bottomSheetView = new SurveyBottomSheet();
        bundle.putString("deposit_type_name", deposit_type_name);
        bundle.putString("deposit_type", deposit_type);
        bottomSheetView.setArguments(bundle);
        return bottomSheetView;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated without a parent because setContentView below gives it one; init must come
        // after, since it reads that parent's layout params.
        rootView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.survey_sheet, null);
        dialog.setContentView(rootView);
        init(dialog);
    }

    private void init(final Dialog dialog) {
        bank = rootView.findViewById(R.id.bank);
        friend = rootView.findViewById(R.id.friend);
        internet = rootView.findViewById(R.id.internet);
        sms = rootView.findViewById(R.id.sms);
        tv = rootView.findViewById(R.id.tv);
        others = rootView.findViewById(R.id.others);
        ready_btn = rootView.findViewById(R.id.ready_btn);
        // The array order is the index that check takes, so 3 is bank: tapping bank runs check(3),
        // which shows icon3 checked and the other five unchecked.
        icons = new ImageView[]{rootView.findViewById(R.id.icon), rootView.findViewById(R.id.icon1),
                rootView.findViewById(R.id.icon2), rootView.findViewById(R.id.icon3),
                rootView.findViewById(R.id.icon4), rootView.findViewById(R.id.icon5)};

        deposit_type_name = getArguments().getString("deposit_type_name");
        deposit_type = getArguments().getString("deposit_type");

        // Like the block reasons, the first answer is chosen until another one is tapped.
        check(0);
        source = getString(R.string.survey_internet);

        bank.setOnClickListener(this);
        friend.setOnClickListener(this);
        internet.setOnClickListener(this);
        sms.setOnClickListener(this);
        tv.setOnClickListener(this);
        others.setOnClickListener(this);
        ready_btn.setOnClickListener(this);

        // touch_outside is the dialog's outer area; tapping it dismisses the sheet through this
        // listener.
        dialog.getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Back is consumed with true after dismissing, so the dialog's own handling does not also
        // run; every other key returns false and goes on as usual.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Once the dialog is shown, opens the library's own design_bottom_sheet frame fully rather
        // than at its peek height.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        bottomSheet = rootView.findViewById(R.id.bottom_linear);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The library frame's background is made transparent so only survey_sheet's own background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetBehavior.setPeekHeight(0);
        // After setContentView, rootView's parent is the coordinator child, so its params are
        // CoordinatorLayout's; the callback goes on that parent's behavior only when it is a
        // BottomSheetBehavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Call this overload instead of plain show: activity is set before the dialog is built.
     */
    public void show(FragmentManager fragmentManager, String tag, Main activity, BaseFragment fragment) {
        super.show(fragmentManager, tag);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Answer rows update both the mark and source and may be tapped any number of times; only
        // ready sends, using the last choice.
        switch (v.getId()) {
            case R.id.internet:
                check(0);
                source = getString(R.string.survey_internet);
                break;
            case R.id.tv:
                check(1);
                source = getString(R.string.survey_tv);
                break;
            case R.id.friend:
                check(2);
                source = getString(R.string.survey_friend);
                break;
            case R.id.bank:
                check(3);
                source = getString(R.string.survey_bank);
                break;
            case R.id.sms:
                check(4);
                source = getString(R.string.survey_sms);
                break;
            case R.id.others:
                check(5);
                source = getString(R.string.survey_others);
                break;
            case R.id.ready_btn:
                // A second tap while a request runs does nothing.
                if (activity.isVisible() == View.GONE) {
                    // Shows the progress view before starting, which is what the guard above
                    // checks on the next tap.
                    activity.progressVisibility(View.VISIBLE);
                    // The listener holds the request; it runs once execute below starts the task,
                    // while this sheet is already closing.
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            // source is sent as the display text from getString, so the same
                            // answer is saved in the app's current language.
                            new DbApi(activity, activity.response(DB_TYPES.Save_Source_For_Deposit, 8))
                                    .saveSurveyDeposit(deposit_type, deposit_type_name, source);
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                    // Dismissed at once without waiting, because the result goes to the activity's
                    // response and not to this sheet.
                    dismiss();
                }
                break;
        }
    }

    // marks the chosen answer's icon and clears the others
    private void check(int chosen) {
        // Walks all six icons on each call, so exactly one stays checked whatever was marked
        // before.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == chosen ? R.drawable.ic_radio_button_checked : R.drawable.ic_radio_button_unchecked);
        }
    }
}
