/*
 * Bottom sheet offering up to three actions for one card: make it primary, set a new limit, or
 * list its limits. The card number, main card and exist flag travel in the arguments bundle.
 * setupDialog inflates the layout, and init reads those arguments, hides the primary option unless
 * exist is true, and wires clicks, the back key, outside touches and sheet state handling. Each
 * action switches content through the host Main activity and then dismisses the sheet.
 */
package com.example.asus.asaka_mobile_new.pages.limit.uzcard.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.fragments.MakePrimaryCardFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LimitFunctionBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private LinearLayout bottomSheet, set_limit_layout, list_limit_layout, primary_layout;
    private BottomSheetBehavior bottomSheetBehavior;
    private View rootView;
    private boolean exist = false;
    private String card_number, main_card;
    private Main activity;
    private BaseFragment fragment;


    /**
     * These values go into the arguments bundle so they survive fragment recreation. activity and
     * fragment are not in it; they are set through the four-argument show, and activity is
     * otherwise taken from the host in onCreate.
     */
    public static LimitFunctionBottomSheet newInstance(String card_number, String main_card,  boolean exist) {
        Bundle validFragment = new Bundle();
        validFragment.putString("card_number", card_number);
        validFragment.putString("main_card", main_card);
        validFragment.putBoolean("exist", exist);
        LimitFunctionBottomSheet fragment = new LimitFunctionBottomSheet();
        fragment.setArguments(validFragment);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills activity only when show has not already supplied it and the host really is Main;
        // onClick depends on activity having been set by one of these two paths.
        if (activity == null && getActivity() instanceof Main) {
            activity = (Main) getActivity();
        }
    }


    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        // Inflated with no parent; setContentView then places it inside the dialog's
        // design_bottom_sheet container, which init later reaches through rootView.getParent().
        rootView = inflater.inflate(R.layout.limit_sheet, null);
        dialog.setContentView(rootView);
        // init must follow setContentView, because it looks up the touch_outside and
        // design_bottom_sheet views and rootView's parent, which exist only once the content is
        // set.
        init(dialog);
    }

    private void init(Dialog dialog) {

        primary_layout = (LinearLayout) rootView.findViewById(R.id.primary_layout);
        set_limit_layout = (LinearLayout) rootView.findViewById(R.id.set_limit_layout);
        list_limit_layout = (LinearLayout) rootView.findViewById(R.id.list_limit_layout);

        // getArguments is non-null only when the sheet was created through newInstance.
        card_number = getArguments().getString("card_number");
        main_card = getArguments().getString("main_card");
        exist = getArguments().getBoolean("exist");

        // The primary option appears only for a card that CardLimitAdapter found among the user's
        // cards and that is not already the main card.
        if(exist)
            primary_layout.setVisibility(View.VISIBLE);
        else
            primary_layout.setVisibility(View.GONE);

        primary_layout.setOnClickListener(this);
        set_limit_layout.setOnClickListener(this);
        list_limit_layout.setOnClickListener(this);

        // Replaces the default outside-touch handling with an explicit dismiss of the fragment.
        dialog.getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key here means the dialog's own back handling never runs;
                // other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Expands the outer sheet once it is on screen, so the content opens fully instead
                // of at peek height.
                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        bottomSheet = (LinearLayout) rootView.findViewById(R.id.bottom_linear);
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottom_linear sits in a
        // CoordinatorLayout with a BottomSheetBehavior in its layout params, so limit_sheet must
        // declare one.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        FrameLayout bottomSheet1 = (FrameLayout) dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // Clears the container's background, so only the inflated layout's own background shows.
        bottomSheet1.setBackgroundResource(android.R.color.transparent);
        // With peek height 0, the collapsed inner sheet shows nothing.
        bottomSheetBehavior.setPeekHeight(0);


        // attach the state callback to the dialog's bottom sheet behavior
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        // rootView's parent is the dialog's sheet container, whose CoordinatorLayout params hold
        // the outer behavior; the instanceof test skips attaching when that behavior is of another
        // type.
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        toggleBottomSheet();

    }


    private void toggleBottomSheet() {
        // Flips the inner sheet on bottom_linear: it expands from any other state and collapses if
        // already expanded.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Watches the dialog's outer sheet: swiping it hidden dismisses the fragment, and reaching
     * expanded pushes the inner bottom_linear sheet to expanded as well.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };


    /**
     * Each option opens a screen and then closes the sheet. activity is set by show or, after
     * recreation, in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.primary_layout: {
                // MakePrimaryCardFragment takes main_card before card_number, while
                // SetLimitFragment below takes card_number first, so argument order differs per
                // target.
                activity.switchContentAddBackStackwithoutAnimation(MakePrimaryCardFragment.newInstance("limit", main_card, card_number));
                dismiss();
                break;
            }
            case R.id.set_limit_layout: {
                activity.switchContentAddBackStack(SetLimitFragment.newInstance(card_number, main_card, "new"));
                dismiss();
                break;
            }
            case R.id.list_limit_layout: {
                // LimitInfoFragment takes main_card first, then card_number.
                activity.switchContentAddBackStack(LimitInfoFragment.newInstance(main_card, card_number));
                dismiss();
                break;
            }


        }
    }

    /**
     * Overload used by CardLimitAdapter. DialogFragment.show only commits the transaction
     * asynchronously, so these fields are set before onCreate runs, and onCreate then leaves the
     * non-null activity alone.
     */
    public void show(FragmentManager fragmentManager, String tag, Main act, BaseFragment fragment) {
        show(fragmentManager, tag);
        this.activity = act;
        this.fragment = fragment;
    }


}
