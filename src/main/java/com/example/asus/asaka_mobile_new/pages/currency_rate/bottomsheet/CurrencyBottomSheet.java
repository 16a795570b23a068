/*
 * Shows a bottom-sheet dialog listing those of the activity's currencies that are marked to show.
 * setupDialog inflates the layout into the dialog, then init fills a CurrencyBottomAdapter with
 * the filtered list, the parent fragment and this sheet. Tapping outside, pressing back or
 * dragging the sheet to hidden each dismiss it. Two sheet behaviors are driven: the dialog's own
 * design_bottom_sheet frame, which is forced open on show and watched by the callback, and the
 * inner bottom_linear layout, which init toggles open.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.NestedRecyclerView;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.currency_rate.adapter.CurrencyBottomAdapter;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * A dialog listing the currencies whose show flag is set. Open it through show(fm, tag, activity,
 * fragment), because init reads both fields; a sheet that the system recreates takes them from its
 * host in onCreate.
 */
public class CurrencyBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private LinearLayout bottomSheet;
    /**
     * Behavior of the inner bottom_linear layout, not of the dialog's frame; toggleBottomSheet and
     * the callback act on it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private View rootView;
    private CoordinatorLayout coordinatorLayout;
    private NestedRecyclerView recyclerView;
    private TextView title;
    private Main activity;
    private BaseFragment fragment;
    private CurrencyBottomAdapter adapter;
    private ArrayList<CurrencyData> list;

    /**
     * The arguments are empty; the activity and fragment come through show, or from the host when
     * the system recreates the sheet.
     */
    public static CurrencyBottomSheet newInstance() {
        Bundle args = new Bundle();
        CurrencyBottomSheet fragment = new CurrencyBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a sheet the system recreated reaches here with no activity, since show sets both
        // fields before the scheduled transaction runs onCreate.
        if (activity == null && getActivity() instanceof Main) {
            activity = (Main) getActivity();
            fragment = (BaseFragment) getParentFragment();
        }
    }

    private void toggleBottomSheet() {

        // Any state other than expanded opens the sheet. Only an expanded sheet collapses, which
        // with a peek height of 0 leaves nothing showing.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The view is inflated without a parent; setContentView on the bottom-sheet dialog wraps
        // it in the design_bottom_sheet frame, whose layout params init reads later.
        rootView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.card_choose_sheet, null);
        dialog.setContentView(rootView);

        init(dialog);
    }

    private void init(final Dialog dialog) {
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinate);
        title = (TextView) rootView.findViewById(R.id.cardsAllTxt);

        recyclerView = (NestedRecyclerView) rootView.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);

        title.setText(R.string.choose_currency__title);

        list = new ArrayList<>();

        // Entries whose show flag is true are copied into a fresh list, leaving the activity's
        // list untouched; if none qualify the sheet is empty.
        for (CurrencyData card : activity.getCurrencyDataArrayList()) {
            if (card.isShow()) list.add(card);
        }

        adapter = new CurrencyBottomAdapter(fragment, list,  this);

        recyclerView.setAdapter(adapter);

        // touch_outside is the dialog's view behind the sheet, so a tap on the dimmed area
        // dismisses.
        dialog.getWindow()
                .getDecorView()
                .findViewById(R.id.touch_outside)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Only the back key is consumed; every other key returns false so the dialog
                // handles it as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                // Each time the dialog appears its frame is opened fully rather than at its peek
                // height.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        bottomSheet = (LinearLayout) rootView.findViewById(R.id.bottom_linear);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // This local shadows the bottomSheet field: it is the dialog's frame, made transparent so
        // only the inflated layout's own background shows.
        FrameLayout bottomSheet = (FrameLayout) dialog.getWindow()
                .findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        bottomSheetBehavior.setPeekHeight(0);

        // rootView's parent is the frame that setContentView created. Its behavior gets the
        // callback, so hiding that frame dismisses the fragment.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        toggleBottomSheet();
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Going through dismiss removes the fragment from the FragmentManager as well as
            // closing the dialog.
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                dismiss();
            // When the frame reaches expanded, the inner bottom_linear behavior is set to expanded
            // too, keeping the two in step.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    public void show(FragmentManager fm, String tag, Main activity, BaseFragment fragment) {
        super.show(fm, tag);
        // The fields are set after super.show because show only commits a fragment transaction,
        // which runs later. As a result, onCreate and setupDialog still see these values.
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
