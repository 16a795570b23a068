/*
 * Shows a bottom sheet where the user picks one of four reasons for blocking a card and confirms
 * it. newInstance stores the card number and type as arguments, and the four-argument show records
 * the host Main and fragment. setupDialog then inflates the layout, and init binds views, reads
 * the arguments and resolves the matching Account from the host's list. The reason rows act as a
 * radio group through check. The ready button runs the block request in a task held by the host
 * and then dismisses the sheet, as back and outside taps do too.
 */
package com.example.asus.asaka_mobile_new.pages.main.bottomsheet;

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
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BlockCardBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private LinearLayout bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private View rootView;

    /**
     * The four reason rows, paired in order with icon, icon1, icon2 and icon3.
     */
    private RelativeLayout bankomat, stolen_card, lost_card, owner_initiation;
    private Button ready_btn;

    /**
     * Reason text sent with the block request; set to the stolen-card title in init and replaced
     * by whichever row was tapped last.
     */
    private String reason;

    private String type, card_number;

    private CoordinatorLayout coordinatorLayout;

    private Account account;

    private ImageView icon, icon1, icon2, icon3;

    private Main activity;
    private BaseFragment fragment;



    /**
     * Once the sheet reports STATE_EXPANDED it sets that state again; slide events are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            if(newState == BottomSheetBehavior.STATE_EXPANDED){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {

        }
    };



    /**
     * The card number is what cardType later matches against the host's accounts; both values
     * travel in the arguments Bundle.
     */
    public static BlockCardBottomSheet newInstance(String card_number, String type){
        Bundle bundle = new Bundle();
        BlockCardBottomSheet bottomSheetView = new BlockCardBottomSheet();

        bundle.putString("type", type);
        bundle.putString("card_number", card_number);
        bottomSheetView.setArguments(bundle);

        return bottomSheetView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Flips between expanded and collapsed; with the peek height of 0 set in init, collapsed
     * leaves nothing of the sheet showing.
     */
    private void toggleBottomSheet(){
        if(bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        }else{
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null parent because setContentView attaches it; rootView.getParent(),
        // which init uses, exists only after that call.
        rootView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.card_block_sheet,null);
        dialog.setContentView(rootView);
        init(dialog);
    }

    private void init(final Dialog dialog){

        stolen_card = rootView.findViewById(R.id.stolen_card);

        lost_card = rootView.findViewById(R.id.lost_card);

        owner_initiation = rootView.findViewById(R.id.owner_initiation);

        bankomat = rootView.findViewById(R.id.bankomat);

        ready_btn = rootView.findViewById(R.id.ready_btn);

        // Default reason, used if the user confirms without tapping any row.
        reason = getString(R.string.stolen_card_title);

        icon = rootView.findViewById(R.id.icon);

        icon1 = rootView.findViewById(R.id.icon1);

        icon2 = rootView.findViewById(R.id.icon2);

        icon3 = rootView.findViewById(R.id.icon3);

        type = getArguments().getString("type");

        card_number = getArguments().getString("card_number");

        // Needs card_number read first.
        cardType();

        ready_btn.setOnClickListener(this);

        stolen_card.setOnClickListener(this);

        lost_card.setOnClickListener(this);

        owner_initiation.setOnClickListener(this);

        bankomat.setOnClickListener(this);

        // touch_outside is the area BottomSheetDialog puts around the sheet; a click there
        // dismisses the fragment.
        dialog.getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog)dialog;
                // Expands the dialog's own sheet container once it is on screen, separately from
                // the bottom_linear behavior configured below.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        bottomSheet = rootView.findViewById(R.id.bottom_linear);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetBehavior.setPeekHeight(0);
        // The callback is attached only when rootView's parent carries a BottomSheetBehavior as
        // its layout behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if(behavior != null && behavior instanceof BottomSheetBehavior){
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        toggleBottomSheet();
    }

    public void show(FragmentManager fragmentManager, String tag, Main activity, BaseFragment fragment){
        // super.show commits asynchronously, so both fields are set before setupDialog and init
        // run. Opening the sheet through the plain show() leaves activity null until cardType
        // takes it from the host.
        super.show(fragmentManager, tag);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.stolen_card:
                check(icon, icon1, icon2, icon3);
                reason = getString(R.string.stolen_card_title);
                break;
            case R.id.lost_card:
                check(icon1, icon, icon2, icon3);
                reason = getString(R.string.lost_card_title);
                break;
            case R.id.owner_initiation:
                check(icon2, icon1, icon, icon3);
                reason = getString(R.string.owner_initiation_title);
                break;
            case R.id.bankomat:
                check(icon3, icon1,icon2,icon);
                reason = getString(R.string.bankomat_title);
                break;
            case R.id.ready_btn:
                // The request starts only when the host's isVisible() returns View.GONE; otherwise
                // control falls through into default, nothing is sent and the sheet stays open.
                if(activity.isVisible() == View.GONE) {
                    activity.progressVisibility(View.VISIBLE);

                    // The task is stored on the host because this sheet is dismissed right after
                    // execute.
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            // Runs inside the host's task: DbApi gets what
                            // response(DB_TYPES.BLOCK_CARD, 1) returns, blockCard sends the
                            // resolved account's card number with the chosen reason, and the same
                            // number goes to setNeedUpdate; with no matching account that number
                            // is null.
                            final DbApi dbApi = new DbApi(BlockCardBottomSheet.this.activity, activity.response(DB_TYPES.BLOCK_CARD, 1));
                            dbApi.blockCard(account.getCard_number(), reason);
                            activity.setNeedUpdate(account.getCard_number());
                        }
                    });

                    activity.customStaticAsyncTask.execute();
                    dismiss();
                    break;
                }
            default:
                break;
        }

    }


    /**
     * The first argument becomes checked and the other three unchecked, so callers pass the tapped
     * row's icon first; the checked image is only set when im1 does not already share its constant
     * state.
     */
    private void check(ImageView im1, ImageView im2, ImageView im3, ImageView im4){
        if(im1.getDrawable().getConstantState() != getResources().getDrawable(R.drawable.ic_radio_button_checked).getConstantState()){
            im1.setImageResource(R.drawable.ic_radio_button_checked);
        }
        im2.setImageResource(R.drawable.ic_radio_button_unchecked);
        im3.setImageResource(R.drawable.ic_radio_button_unchecked);
        im4.setImageResource(R.drawable.ic_radio_button_unchecked);
    }

    /**
     * Starts from an empty Account so account is never null, then scans every host account. A
     * later match overwrites an earlier one, so with duplicate card numbers the last wins, and
     * with no match the card number stays null.
     */
    private void cardType(){
        account = new Account();
        if(activity == null){
            activity = (Main) getActivity();
        }
        for(Account a : activity.accounts){
            if(card_number.equals(a.getCard_number())){
                account = a;
            }
        }
    }
}
