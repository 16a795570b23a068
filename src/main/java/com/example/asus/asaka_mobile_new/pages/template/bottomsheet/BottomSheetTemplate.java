/*
 * Shows a bottom sheet with edit and delete actions for one saved payment template, opened from a
 * template list. newInstance stores the template id and list position in the arguments, then
 * setupDialog inflates the layout and init reads them back, wires the clicks, the back key and
 * outside taps, and forces the sheet fully open. On edit, onClick builds a four-item list from the
 * template's name and icon and runs an async DbApi fetch through the activity's shared
 * customStaticAsyncTask field. On delete, it pushes DeleteTemplateFragment. Both paths dismiss the
 * sheet afterwards.
 */
package com.example.asus.asaka_mobile_new.pages.template.bottomsheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.template.fragment.DeleteTemplateFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with edit and delete actions for one payment template. temp_id and position come
 * from the arguments built by newInstance. The activity comes from the show overload below, or
 * from the host activity when the sheet is recreated, because onClick dereferences it.
 */
public class BottomSheetTemplate extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Index into activity.getTemplatePaymentLists(); onClick reads that entry's name and icon, so
     * it must still match the list order from when the sheet was opened.
     */
    private int position = 0;
    private LinearLayout bottomSheet,editLayout,deleteLayout;
    private BottomSheetBehavior bottomSheetBehavior;
    private View rootView;
    private BaseFragment fragment;
    private CoordinatorLayout coordinatorLayout;
    private String temp_id;
    private Main activity;

    /**
     * A hidden state dismisses the fragment so the dialog does not stay attached with the sheet
     * off screen; an expanded state is set again.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if(newState == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Values go into arguments rather than fields so they survive fragment recreation; init reads
     * both keys back under the same names.
     */
    public static BottomSheetTemplate newInstance(String temp_id,int position){
        Bundle args = new Bundle();
        args.putString("temp_id",temp_id);
        args.putInt("position",position);
        BottomSheetTemplate fragment = new BottomSheetTemplate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps an activity already handed in through show; otherwise it casts the host, which
        // throws ClassCastException if the host is not Main.
        if (activity == null) {
            activity = (Main) getActivity();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent because the dialog becomes its owner through setContentView;
        // init depends on rootView being set here.
        this.rootView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.bottom_template_sheet, null);
        dialog.setContentView(rootView);
        init(dialog);
    }

    private void init(Dialog dialog) {
        editLayout = rootView.findViewById(R.id.editLayout);
        deleteLayout = rootView.findViewById(R.id.deleteLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinate);

        // getArguments is non-null only when the sheet was built through newInstance.
        temp_id = getArguments().getString("temp_id");
        position = getArguments().getInt("position");
        editLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        // touch_outside is the dialog's dimmed area around the sheet; tapping it closes the
        // fragment, not just the dialog.
        dialog.getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Returning true consumes the back key after dismissing, so the activity does not also act
        // on it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Expands the dialog's own sheet container once shown, so it opens at full height instead
        // of a partial peek.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        // BottomSheetBehavior.from needs this view's layout params to carry a BottomSheetBehavior,
        // or it throws IllegalArgumentException. A peek height of 0 makes the collapsed state show
        // nothing.
        bottomSheet = rootView.findViewById(R.id.bottom_linear);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // A local frame, separate from the field: the dialog's container, made transparent so only
        // the inflated layout's background shows.
        FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        bottomSheetBehavior.setPeekHeight(0);

        // rootView's parent is the dialog's sheet container; its behavior gets the callback, so
        // swiping it away reaches dismiss.
        final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        toggleBottomSheet();
    }

    /**
     * Flips the inner behavior between expanded and collapsed; with a peek height of 0, collapsed
     * hides the content.
     */
    private void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.editLayout:
                // List order is [name before "/", name after "/" or "", temp_id, icon name]. For
                // example, "Home/Water" gives "Home","Water", and "Rent" gives "Rent","". "a/b/c"
                // keeps only "a","b".
                List<String> strings = new ArrayList<>();
                String[] split = activity.getTemplatePaymentLists().get(position).getName().split("/");
                strings.add(split[0]);
                if(split.length==1){
                    strings.add("");
                }else {
                    strings.add(split[1]);
                }
                strings.add(temp_id);
                strings.add(activity.getTemplatePaymentLists().get(position).getIcon_name());

                // The progress indicator appears before the task starts; the task object lives on
                // the activity, so it outlives this sheet after dismiss.
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        // Runs inside the task: it fetches the template by id and hands the
                        // response handler the type, 0, the built list and the position.
                        new DbApi(activity,activity.responseCredit(DB_TYPES.GET_PAYMENT_TEMPLATE,0,strings,position)).getPaymentTemplate(temp_id);
                    }
                });
                activity.customStaticAsyncTask.execute();
                dismiss();
                break;
            case R.id.deleteLayout:
                // The delete confirmation goes onto the back stack without animation, so back
                // returns to the screen under it.
                activity.switchContentAddBackStackwithoutAnimation(DeleteTemplateFragment.newInstance(temp_id));
                dismiss();
                break;
        }
    }

    /**
     * Sets the activity after super.show. This still precedes onCreate because show commits its
     * transaction asynchronously, so onCreate's null check keeps this value.
     */
    public void show(FragmentManager manager, String tag, Main activity, BaseFragment fragment) {
        super.show(manager, tag);
        this.activity = activity;
        this.fragment = fragment;
    }
}
