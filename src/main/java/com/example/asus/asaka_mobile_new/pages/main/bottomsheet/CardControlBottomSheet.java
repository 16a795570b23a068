/*
 * Builds a bottom-sheet menu of actions for one card, named by card number and by a type of "usd",
 * "uzs" or "humo" stored in the fragment arguments by newInstance. Callers open it through the
 * four-argument show, which stores the host Main activity and BaseFragment. setupDialog then
 * inflates the layout, and init finds the card's Account in the activity's accounts, shows or
 * hides rows by type and card-number prefix, and wires the listeners. onClick hands each row off
 * to a screen or to another sheet and then dismisses this one. One switch stores a per-type
 * amount-visibility preference and notifies the host fragment; the other sends a 3-D Secure insert
 * or delete request through CardsViewModel and records the resulting status on the Account.
 */
package com.example.asus.asaka_mobile_new.pages.main.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.CardsViewModel;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.main.beans.Operation3DSecurityResponse;
import com.example.asus.asaka_mobile_new.pages.main.fragments.AddCardFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.ChangeBackgroundFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DeleteCardFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DetailCardInfoFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.MakePrimaryCardFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.RenameFragment;
import com.example.asus.asaka_mobile_new.pages.main.fragments.SmsInfoControlFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CardControlBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * init fills these from the arguments; type picks which visibility branch runs and which
     * preference the amount switch writes.
     */
    private String  type, block , card_number;
    private TextView title, text_switch, block_txt;
    private CoordinatorLayout coordinatorLayout;
    private RelativeLayout add_card, detail_info, rename_id, change_back, block_card,
            delete_card, make_primary, hide_amount;
    private SwitchCompat switchCompat, switchSecure;
    private View rootView;
    private LinearLayout bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private CardsViewModel viewModel;
    private RelativeLayout reset_pin, sms_info, secure_btn;
    /**
     * show sets this, or onCreate does when show has not; init, onClick, check and cardType all
     * read it.
     */
    private Main activity;
    /**
     * Resolved by cardType from activity.accounts; it stays a freshly constructed Account when no
     * card number matches.
     */
    private Account account;
    /**
     * Host fragment passed to show; it stays null on a sheet that show did not open, and
     * setupDialog closes the sheet in that case.
     */
    private BaseFragment fragment;

    /**
     * The id is stored under the key "card_number"; init reads back all three keys, so the sheet
     * needs these arguments to be present.
     */
    public static CardControlBottomSheet newInstance(String id, String type, String block) {
        Bundle bundle = new Bundle();
        CardControlBottomSheet fragment = new CardControlBottomSheet();
        bundle.putString("type", type);
        bundle.putString("card_number", id);
        bundle.putString("block", block);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fills activity when show has not already set it, and only when the host activity is
        // a Main.
        if (activity == null && getActivity() instanceof Main) {
            activity = (Main) getActivity();
        }
    }

    /**
     * Flips the inner layout sheet between expanded and collapsed; init calls it once at its end,
     * after the peek height has been set to 0.
     */
    private void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // A sheet that the system recreates (a rotation) has no fragment from show, and the new
        // activity has no cards yet, so it is closed instead of shown.
        if (fragment == null) {
            dismiss();
            return;
        }
        // Inflated without a parent because setContentView supplies the container; init later
        // reads rootView's parent, so setContentView must run before init.
        rootView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.card_control_sheet, null);
        dialog.setContentView(rootView);
        init(dialog);
    }

    private void init(Dialog dialog) {
        title = (TextView) rootView.findViewById(R.id.cardsAllTxt);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinate);
        add_card = (RelativeLayout) rootView.findViewById(R.id.add_card);
        detail_info = (RelativeLayout) rootView.findViewById(R.id.detail_info_id);
        rename_id = (RelativeLayout) rootView.findViewById(R.id.rename_id);
        change_back = (RelativeLayout) rootView.findViewById(R.id.change_back_id);
        block_card = (RelativeLayout) rootView.findViewById(R.id.lock_id);
        delete_card = (RelativeLayout) rootView.findViewById(R.id.delete_id);
        make_primary = (RelativeLayout) rootView.findViewById(R.id.make_primary);
        hide_amount = (RelativeLayout) rootView.findViewById(R.id.hide_amount_id);
        switchCompat = (SwitchCompat) rootView.findViewById(R.id.switchfinger);
        text_switch = (TextView) rootView.findViewById(R.id.text_switch);
        block_txt = rootView.findViewById(R.id.block_txt);
        reset_pin = rootView.findViewById(R.id.resetpin_id);
        sms_info = rootView.findViewById(R.id.sms_info);
        secure_btn = rootView.findViewById(R.id.secure_btn);
        switchSecure = rootView.findViewById(R.id.switchsecure);
        // The arguments are read before cardType, which needs card_number as well as activity to
        // find the account.
        type = getArguments().getString("type");
        block = getArguments().getString("block");
        card_number = getArguments().getString("card_number");
        // Must run before the type branches, because each of them dereferences account.
        cardType();
        // The three checks are not chained with else, but the strings exclude each other, so at
        // most one branch runs and any other type keeps the layout defaults. Only this branch
        // obtains viewModel, scoped to the activity.
        if (type.equals("usd")) {
            viewModel = new ViewModelProvider(activity).get(CardsViewModel.class);
            secure_btn.setVisibility(View.VISIBLE);
            make_primary.setVisibility(View.GONE);
            // A usd card whose number starts with this prefix loses the change-background row.
            if (account.getCard_number().startsWith("676662"))
                change_back.setVisibility(View.GONE);
            block_card.setVisibility(View.GONE);
            reset_pin.setVisibility(View.GONE);
            switchCompat.setChecked(AppPreferences.isVisibleVisa());
            if (AppPreferences.isVisibleVisa()) {
                text_switch.setText(R.string.hide_amount_title);
            } else {
                text_switch.setText(R.string.show_amount_title);
            }
        } if (type.equals("uzs")) {
            // The same flag that check() tests; when it is "Y", the make-primary row is hidden.
            if (account.getDefault_is().equals("Y"))
                make_primary.setVisibility(View.GONE);
            switchCompat.setChecked(AppPreferences.isVisibleSum());
            if (AppPreferences.isVisibleSum()) {
                text_switch.setText(R.string.hide_amount_title);
            } else {
                text_switch.setText(R.string.show_amount_title);
            }
            // The reset-PIN row stays only for uzs cards whose number starts with 860013.
            if (!account.getCard_number().startsWith("860013"))
                reset_pin.setVisibility(View.GONE);
        } if (type.equals("humo")) {
            sms_info.setVisibility(View.VISIBLE);
            if (account.getDefault_is().equals("Y"))
                make_primary.setVisibility(View.GONE);
            // For humo cards, the reset-PIN row needs the prefix 986004.
            if (!account.getCard_number().startsWith("986004"))
                reset_pin.setVisibility(View.GONE);
            switchCompat.setChecked(AppPreferences.isVisibleHumo());
            if (AppPreferences.isVisibleHumo()) {
                text_switch.setText(R.string.hide_amount_title);
            } else {
                text_switch.setText(R.string.show_amount_title);
            }
        }
        // This test uses card_number from the arguments rather than account's number, and it
        // applies to every type.
        if (card_number.startsWith("544081"))
            change_back.setVisibility(View.GONE);
        // The else branch covers usd and any unrecognised type, so both write the visa preference.
        // Example: with type "humo", turning the switch on calls setVisibleHumo(true), sets
        // hide_amount_title as the label, then calls fragment.getResponse(2).
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (type.equals("uzs")) {
                    AppPreferences.setVisibleSum(isChecked);
                } else if (type.equals("humo")) {
                    AppPreferences.setVisibleHumo(isChecked);
                } else {
                    AppPreferences.setVisibleVisa(isChecked);
                }
                if (isChecked) {
                    text_switch.setText(R.string.hide_amount_title);
                } else {
                    text_switch.setText(R.string.show_amount_title);
                }
                switchCompat.setChecked(isChecked);
                fragment.getResponse(2);
            }
        });
        // Each change sends a new request and adds a new observer to the returned LiveData, with
        // the activity as lifecycle owner. When a result arrives, the progress indicator is hidden
        // and secure_btn is shown.
        switchSecure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String status;
                if (isChecked) status = "INSERT";
                else status = "DELETE";
                viewModel.operation3DSecurity(card_number, status).observe(activity, o -> {
                    activity.progressVisibility(View.GONE);
                    secure_btn.setVisibility(View.VISIBLE);
                    // When checkForError returns true, the result is cast to
                    // Operation3DSecurityResponse and its status is copied to the account.
                    // Otherwise the account is set to "DELETE", whichever way the switch moved.
                    if (fragment.checkForError(o)) {
                        Operation3DSecurityResponse response = (Operation3DSecurityResponse) o;
                        account.setStatus(response.getStatus());
                    } else
                        account.setStatus("DELETE");
                });
            }
        });
        add_card.setOnClickListener(this);
        detail_info.setOnClickListener(this);
        rename_id.setOnClickListener(this);
        change_back.setOnClickListener(this);
        block_card.setOnClickListener(this);
        delete_card.setOnClickListener(this);
        make_primary.setOnClickListener(this);
        reset_pin.setOnClickListener(this);
        sms_info.setOnClickListener(this);
        secure_btn.setOnClickListener(this);
        // touch_outside is the material dialog's view outside the sheet; this listener makes taps
        // there call the fragment's dismiss.
        dialog.getWindow().getDecorView().findViewById(R.id.touch_outside)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        // Returning true consumes the back key, so the dialog's own cancel handling does not also
        // run; other keys return false and pass on.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // To dismiss the fragment when the back-button is pressed.
                dismiss();
                return true;
            }
            // Otherwise, do nothing else
            else return false;
        });
        // Expands the dialog's outer design_bottom_sheet container once the dialog is shown; this
        // is separate from the inner behavior set up below.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // bottom_linear in the layout has its own BottomSheetBehavior, which
        // BottomSheetBehavior.from can find only if the view is a direct child of a
        // CoordinatorLayout with that behavior set.
        bottomSheet = (LinearLayout) rootView.findViewById(R.id.bottom_linear);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // This local shadows the field. It is the dialog's own container, made transparent so that
        // only the layout's background shows.
        FrameLayout bottomSheet = (FrameLayout) dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        // With a peek height of 0, the collapsed inner sheet shows nothing.
        bottomSheetBehavior.setPeekHeight(0);
        // rootView's parent is the dialog container. Its behavior gets the callback, so hiding the
        // outer sheet dismisses the fragment.
        View layoutView = (View) rootView.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutView.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        toggleBottomSheet();
    }

    /**
     * Registered on the outer container's behavior, but it acts on the inner bottomSheetBehavior
     * field.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                // When the outer sheet reaches the expanded state, the inner sheet is set to
                // expanded as well.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View view, float v) {

        }
    };
    /**
     * Call this overload instead of plain show. init dereferences activity and fragment, and it
     * runs only after super.show's transaction is carried out, by which point both fields are set;
     * a recreated sheet, which this did not show, is closed in setupDialog.
     */
    public void show(FragmentManager manager, String tag, Main activity, BaseFragment fragment) {
        super.show(manager, tag);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each handled case hands off and then dismisses, except a delete that check() refuses,
        // which leaves the sheet open. Registered views without a case, such as secure_btn, do
        // nothing here.
        switch (v.getId()) {
            case R.id.add_card:
                // Add card goes through switchContent, detail info and SMS info through
                // switchContentAddBackStack, and the other screens through the withoutAnimation
                // variant.
                activity.switchContent(AddCardFragment.newInstance(type));
                dismiss();
                break;
            case R.id.detail_info_id:
                activity.switchContentAddBackStack(DetailCardInfoFragment.newInstance(card_number, type));
                dismiss();
                break;
            case R.id.rename_id:
                activity.switchContentAddBackStackwithoutAnimation(RenameFragment.newInstance(card_number, type));
                dismiss();
                break;
            case R.id.change_back_id:
                activity.switchContentAddBackStackwithoutAnimation(ChangeBackgroundFragment.newInstance(card_number, type));
                dismiss();
                break;
            case R.id.lock_id:
                BlockCardBottomSheet blockCardBottomSheet;
                blockCardBottomSheet = BlockCardBottomSheet.newInstance(card_number, type);
                // The next sheet uses the host fragment's child manager, because this sheet is
                // being dismissed. It receives the same activity and fragment through its own
                // four-argument show.
                blockCardBottomSheet.show(fragment.getChildFragmentManager(), blockCardBottomSheet.getTag(), activity, fragment);
                dismiss();
                break;
            case R.id.delete_id:
                if (check()) {
                    activity.switchContentAddBackStackwithoutAnimation(DeleteCardFragment.newInstance(card_number, type));
                    dismiss();
                }
                break;
            case R.id.make_primary:
                activity.switchContentAddBackStackwithoutAnimation(MakePrimaryCardFragment.newInstance(card_number, type));
                dismiss();
                break;
            case R.id.resetpin_id:
                // Reset PIN reuses DeleteCardFragment, with "reset" passed in place of the card
                // type.
                activity.switchContentAddBackStackwithoutAnimation(DeleteCardFragment.newInstance(card_number, "reset"));
                dismiss();
                break;
            case R.id.sms_info:
                activity.switchContentAddBackStack(SmsInfoControlFragment.newInstance("new"));
                dismiss();
                break;
        }
    }

    /**
     * Returns false and shows the impossible_delete_primary_card message when account's default_is
     * is "Y"; otherwise it returns true.
     */
    private boolean check() {
        if (account.getDefault_is().equals("Y")) {
            activity.showMessageNoTitleOk(getString(R.string.impossible_delete_primary_card), 0);
            return false;
        } else return true;
    }

    /**
     * The scan has no break, so when card numbers repeat, the last match wins; when nothing
     * matches, account stays a new empty Account.
     */
    private void cardType() {
        account = new Account();
        for (Account a : activity.accounts) {
            if (card_number.equals(a.getCard_number()))
                account = a;
        }
    }
}
