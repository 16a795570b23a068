/*
 * Shows a bottom-sheet chooser whose title, lists and adapter depend on a type string and a list
 * string that newInstance stores in the fragment arguments. Callers create it with newInstance and
 * then call one of the show overloads. These pass in the hosting Main activity, the host
 * BaseFragment and the data the chosen branch reads: code/name pairs, strings with a position, or
 * a BaseInterface. When the dialog is built, init reads the arguments, picks an adapter and makes
 * each closing route call dismiss: outside touch, back key, hiding, and sliding to the collapsed
 * position. Card entries come from card collections held on the activity, and closing the sheet
 * re-enables a MoneyTransactionFragment host.
 */
package com.example.asus.asaka_mobile_new.pages.conversion.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.base.BaseInterface;
import com.example.asus.asaka_mobile_new.controls.NestedRecyclerView;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.conversion.adapter.CardBottomAdapter;
import com.example.asus.asaka_mobile_new.pages.credit.adapter.SpinnerChooserAdapter;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.money_transaction.fragments.MoneyTransactionFragment;
import com.example.asus.asaka_mobile_new.pages.payment.adapter.SpinnerSheetAdapter;
import com.example.asus.asaka_mobile_new.pages.payment.beans.CodeAndName;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.TransferFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CardChooseBottomSheet extends BottomSheetDialogFragment {

    private Main activity;
    private BaseFragment fragment;
    private View rootView;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Both start empty and are replaced in init by the "type" and "list" arguments. type selects
     * the switch branch, and typeList becomes the title text or is handed to an adapter.
     */
    private String type = "";
    private String typeList = "";
    private RelativeLayout expand_collapse;
    private NestedRecyclerView recyclerView;
    private NestedRecyclerView recyclerViewCards;
    private LinearLayout bottomSheet, my_cards_layout;
    /**
     * Non-null only after the overload that takes it; every other show overload resets it to null,
     * which makes the card branches use the CardBottomAdapter constructor without it.
     */
    private BaseInterface baseInterface;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Filled only by cardType, for the sum, usd, all and GL branches.
     */
    private List<Account> list;

    private CardBottomAdapter adapter;
    private TextView title;
    /**
     * Set by the string show overloads and read only in the default branch.
     */
    private List<String> strings;
    /**
     * Stays 0 unless the six-argument show passes a value, and is read only when typeList is
     * "operations".
     */
    private int position;
    /**
     * Set only by the show overload that takes code/name pairs; the spinner, payment, transfer and
     * transferusd branches read it.
     */
    private List<CodeAndName> codeAndNames;

    /**
     * The "type" key selects the branch in init, while the "list" key is used as title text, as
     * the CardBottomAdapter list type, or as the "operations" marker, depending on that branch.
     */
    public static CardChooseBottomSheet newInstance(String type, String typeList) {
        Bundle args = new Bundle();
        CardChooseBottomSheet fragment = new CardChooseBottomSheet();
        args.putString("type", type);
        args.putString("list", typeList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each time the sheet closes, a MoneyTransactionFragment host gets isEnable set back to true;
     * other hosts are left untouched.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (fragment instanceof MoneyTransactionFragment) {
            ((MoneyTransactionFragment) fragment).isEnable = true;
        }
    }

    public CardChooseBottomSheet() {
        position = 0;
    }


    /**
     * Acts on the behavior of the inner bottom_linear view. Any state other than expanded is
     * opened fully, and an already expanded sheet is closed; init calls this once, as its last
     * step.
     */
    private void toggleBottomSheet() {
        int state = bottomSheetBehavior.getState();
        if (state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else dismiss();
    }


    private void startSpringAnimation(View view) {
        SpringAnimation yAnimation = new SpringAnimation(view, SpringAnimation.Y);
        SpringForce springForce = new SpringForce();
        springForce.setFinalPosition(view.getY());
        springForce.setStiffness(SpringForce.STIFFNESS_LOW);
        springForce.setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        yAnimation.setSpring(springForce);
        yAnimation.setStartVelocity(3000f);
        yAnimation.start();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // A sheet that the system recreates (a rotation) has none of what show passed (activity,
        // fragment, the lists), so it is closed instead of shown.
        if (activity == null) {
            dismiss();
            return;
        }
        // The layout is inflated without a parent and set as the dialog content before init,
        // because init looks up its views in rootView and in the dialog window.
        rootView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.card_choose_sheet, null);
        dialog.setContentView(rootView);
        init(dialog);

    }

    private void init(Dialog dialog) {
        title = rootView.findViewById(R.id.cardsAllTxt);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerViewCards = rootView.findViewById(R.id.recycler_view_cards);
        coordinatorLayout = rootView.findViewById(R.id.coordinate);
        my_cards_layout = rootView.findViewById(R.id.my_cards_layout);
        expand_collapse = rootView.findViewById(R.id.expand_collapse);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        scrollView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerViewCards.setLayoutManager(new LinearLayoutManager(activity));

        // Read once when init runs and captured by the click listener, so every expand slides to
        // this same value rather than to a height read at click time.
        int height = recyclerViewCards.getHeight();
        expand_collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden list: it is made visible at alpha 0 first and then faded in, the arrow
                // turns to 180 degrees, and nested scrolling is switched on so the inner list can
                // scroll.
                if (recyclerViewCards.getVisibility() == View.GONE) {
                    recyclerViewCards.setVisibility(View.VISIBLE);
                    recyclerViewCards.setAlpha(0.0f);
                    recyclerViewCards.animate()
                            .translationY(height)
                            .alpha(1.0f)
                            .setListener(null);
                    rootView.findViewById(R.id.arrow).animate().rotation(180).start();
                    recyclerViewCards.setNestedScrollingEnabled(true);
                } else {
                    // Visible list: it fades out and becomes GONE only when the animation ends, so
                    // the fade can be seen. The null listener set on expand clears this end
                    // action, so a later expand is not hidden again by it.
                    recyclerViewCards.animate()
                            .translationY(0)
                            .alpha(0.0f)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    recyclerViewCards.setVisibility(View.GONE);
                                }
                            });

                    rootView.findViewById(R.id.arrow).animate().rotation(0).start();
                    recyclerViewCards.setNestedScrollingEnabled(false);
                }
            }
        });

        // Starting state: the own-cards list does not nest-scroll until it is expanded, while the
        // main list does.
        recyclerViewCards.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(true);

        type = getArguments().getString("type");
        typeList = getArguments().getString("list");
        switch (type) {
            // Spinner types: the list argument becomes the title, and SpinnerSheetAdapter gets the
            // code/name pairs plus the type, which come from the matching show overload.
            case "card_type":
            case "transaction":
            case "country":
            case "deliver":
            case "theme":
                title.setText(typeList);
                SpinnerSheetAdapter spinnerSheetAdapter = new SpinnerSheetAdapter(activity, fragment, this, codeAndNames, type);
                recyclerView.setAdapter(spinnerSheetAdapter);
                break;
            // Card types: cardType fills list from the activity. When it finds nothing, the sheet
            // is dismissed and a message shown, but the adapter below is still built with the
            // empty list.
            case "sum":
            case "usd":
            case "all":
            case "GL":
                cardType();
                if (baseInterface != null) {
                    adapter = new CardBottomAdapter(activity, fragment, list, typeList, this, baseInterface);
                } else {
                    adapter = new CardBottomAdapter(activity, fragment, list, typeList, this);
                }
                recyclerView.setAdapter(adapter);
                break;
            // Same as the spinner branch, except that the adapter is built without a type.
            case "payment":
                title.setText(typeList);
                SpinnerSheetAdapter spinnerSheetAdapterPayment = new SpinnerSheetAdapter(activity, fragment, this, codeAndNames);
                recyclerView.setAdapter(spinnerSheetAdapterPayment);
                break;
            // Own cards get their collapsible section only when there are at least two sum cards.
            // Example: 3 sum cards and no codeAndNames show the own-cards list already open, with
            // the arrow hidden, the toggle disabled and the title and main list hidden. With 1 sum
            // card and no codeAndNames, only the title and main list are hidden.
            case "transfer":
                if (activity.sumCards.size() > 1) {
                    my_cards_layout.setVisibility(View.VISIBLE);
                    SpinnerSheetAdapter mySpinnerSheetAdapter = new SpinnerSheetAdapter(activity, fragment, this, myCardList(activity.sumCards, activity.visaSumCards), "transferMy");
                    recyclerViewCards.setAdapter(mySpinnerSheetAdapter);
                    if (codeAndNames.size() == 0) {
                        rootView.findViewById(R.id.arrow).setVisibility(View.GONE);
                        recyclerViewCards.setVisibility(View.VISIBLE);
                        expand_collapse.setClickable(false);
                    }
                }
                if (codeAndNames.size() > 0) {
                    title.setText(typeList);
                    SpinnerSheetAdapter spinnerSheetAdapterTransfer = new SpinnerSheetAdapter(activity, fragment, this, codeAndNames, "transfer");
                    recyclerView.setAdapter(spinnerSheetAdapterTransfer);
                } else {
                    title.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            // Mirrors transfer, using the activity's visa cards and an empty second list, so
            // myCardList returns only visa cards; the adapter is tagged "transferusdMy".
            case "transferusd":
                if (activity.visaCards.size() > 1) {
                    my_cards_layout.setVisibility(View.VISIBLE);
                    SpinnerSheetAdapter mySpinnerSheetAdapter = new SpinnerSheetAdapter(activity, fragment, this, myCardList(activity.visaCards, new ArrayList<Account>()), "transferusdMy");
                    if (codeAndNames.size() == 0) {
                        recyclerViewCards.setVisibility(View.VISIBLE);
                        expand_collapse.setClickable(false);
                        rootView.findViewById(R.id.arrow).setVisibility(View.GONE);
                    }
                    recyclerViewCards.setAdapter(mySpinnerSheetAdapter);
                }
                if (codeAndNames.size() > 0) {
                    title.setText(typeList);
                    SpinnerSheetAdapter spinnerSheetAdapterUsd = new SpinnerSheetAdapter(activity, fragment, this, codeAndNames, "transferusd");
                    recyclerView.setAdapter(spinnerSheetAdapterUsd);
                } else {
                    title.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            // Any other type becomes the title itself, and strings feed SpinnerChooserAdapter;
            // only typeList "operations" also passes position.
            default:
                title.setText(type);
                if (typeList.equals("operations")) {
                    SpinnerChooserAdapter spinnerChooserAdapter = new SpinnerChooserAdapter(activity, fragment, this, strings, typeList, position);
                    recyclerView.setAdapter(spinnerChooserAdapter);
                } else {
                    SpinnerChooserAdapter spinnerChooserAdapter = new SpinnerChooserAdapter(activity, fragment, this, strings, typeList);
                    recyclerView.setAdapter(spinnerChooserAdapter);
                }
        }


        // A tap on the dim area around the sheet closes the fragment.
        dialog.getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Back closes the fragment and consumes the key by returning true; every other key is
        // passed on.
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
        // On show, the dialog's own sheet container is set to expanded, so it opens at full height
        // rather than at its peek.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.example.asus.asaka_mobile_new.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        // Whatever closes the dialog, dismiss is also called on the fragment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();

            }
        });

        // bottomSheetBehavior belongs to the bottom_linear view inside the inflated layout;
        // BottomSheetBehavior.from throws if that view does not carry such a behavior inside a
        // CoordinatorLayout.
        bottomSheet = rootView.findViewById(R.id.bottom_linear);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // This local variable shadows the field and holds the dialog's own sheet container, which
        // is made transparent so only the layout's background is drawn.
        FrameLayout bottomSheet = dialog.getWindow().findViewById(com.example.asus.asaka_mobile_new.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        // With peek height 0, the inner sheet's collapsed state shows nothing.
        bottomSheetBehavior.setPeekHeight(0);
        // The callback goes on the behavior of rootView's parent, the dialog's container, not on
        // bottomSheetBehavior, so the setState calls inside the callback act on the inner sheet.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        toggleBottomSheet();
    }


    //set card list according to type
    private void cardType() {
        // Each call starts from a new list. Example: type "sum" with a TransferFragment host, 1
        // visa sum card and 2 sum cards gives 3 entries with the visa card first; any other host
        // gets only the 2 sum cards.
        list = new ArrayList<>();
        if (type.equals("sum")) {
            if (fragment instanceof TransferFragment) {
                list.addAll(activity.visaSumCards);
            }
            list.addAll(activity.sumCards);
        }
        if (type.equals("usd")) {
            list.addAll(activity.visaCards);
        }
        if (type.equals("all")) {
            list.addAll(activity.accounts);
        }
        if (type.equals("GL")) {
            list.addAll(activity.humoCards);
        }
        if (list.size() == 0) {
            dismiss();
            activity.showMessageNoTitleOk(getString(R.string.unlock_card));
        }
    }


    //own sum and visa sum cards offered as transfer targets
    private ArrayList<CodeAndName> myCardList(List<Account> cards, List<Account> moreCards) {
        // Each kept account becomes a pair with the card number as code and the account name as
        // name. Example: cards [A, B], where B's number equals getFio(), and moreCards [C] give
        // [A, C].
        ArrayList<CodeAndName> myCardList = new ArrayList<>();
        for (Account account : cards) {
            // Any account whose card number equals activity.getFio() is left out. The first list's
            // cards come before the second's.
            if (!activity.getFio().equals(account.getCard_number())) {
                CodeAndName codeAndName = new CodeAndName();
                codeAndName.setCode(account.getCard_number());
                codeAndName.setName(account.getAccount_name());
                myCardList.add(codeAndName);
            }
        }
        for (Account account : moreCards) {
            if (!activity.getFio().equals(account.getCard_number())) {
                CodeAndName codeAndName = new CodeAndName();
                codeAndName.setCode(account.getCard_number());
                codeAndName.setName(account.getAccount_name());
                myCardList.add(codeAndName);
            }
        }
        return myCardList;
    }

    /**
     * Listens to the dialog container's sheet and drives both the fragment and the inner
     * bottomSheetBehavior.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            // Once the container is hidden, the fragment is closed and the inner sheet is put back
            // to collapsed.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            // Sets the expanded state again on the inner sheet whenever the container reports that
            // it is expanded.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            // An offset of exactly 0 is the collapsed position, where the sheet is closed.
            if (slideOffset == 0) {
                dismiss();
            }
        }
    };

    /**
     * Each overload lets super.show commit the fragment transaction first and stores the hosts
     * afterwards; the transaction runs later, so the fields are set before setupDialog reads them.
     * This overload passes no data and resets baseInterface.
     */
    public void show(FragmentManager manager, String tag, Main activity, BaseFragment fragment) {
        super.show(manager, tag);
        this.activity = activity;
        this.fragment = fragment;
        baseInterface = null;
    }

    /**
     * For the spinner, payment, transfer and transferusd branches, which read codeAndNames; it
     * also resets baseInterface.
     */
    public void show(FragmentManager manager, String tag, Main activity, BaseFragment fragment, ArrayList<CodeAndName> codeAndNames) {
        super.show(manager, tag);
        this.activity = activity;
        this.fragment = fragment;
        this.codeAndNames = codeAndNames;
        baseInterface = null;
    }

    /**
     * For the default branch; position keeps whatever it held, which is 0 from the constructor
     * unless it was set earlier.
     */
    public void show(FragmentManager manager, String tag, Main activity, BaseFragment fragment, List<String> strings) {
        super.show(manager, tag);
        this.activity = activity;
        this.fragment = fragment;
        this.strings = strings;
        baseInterface = null;
    }

    /**
     * For the default branch when typeList is "operations", which hands position on to
     * SpinnerChooserAdapter.
     */
    public void show(FragmentManager manager, String tag, Main activity, BaseFragment fragment, List<String> strings, int position) {
        super.show(manager, tag);
        this.activity = activity;
        this.fragment = fragment;
        this.strings = strings;
        this.position = position;
        baseInterface = null;
    }

    /**
     * The only overload that keeps a BaseInterface, which the card branches pass on to
     * CardBottomAdapter; codeAndNames, strings and position are left unchanged.
     */
    public void show(FragmentManager manager, String tag, Main activity, BaseFragment fragment, BaseInterface baseInterface) {
        super.show(manager, tag);
        this.baseInterface = baseInterface;
        this.activity = activity;
        this.fragment = fragment;

    }
}
