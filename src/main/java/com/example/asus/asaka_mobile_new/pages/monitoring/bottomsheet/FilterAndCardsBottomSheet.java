/*
 * Shows a bottom sheet in which the user picks cards of one kind and a from/to date range, then
 * passes the range and a currency tag to the parent fragment. show stores the Main activity, and
 * setupDialog inflates the layout and calls init. init reads the type argument, fills the card
 * list through cardList, presets the range to the first of this month through today and wires the
 * clicks. The Calendar cal is shared by init, datePicker and the date listener, so each picker
 * opens on the last date set. The chosen card numbers live on the activity, not here, and onClick
 * checks them before filtering.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.bottomsheet;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.NestedRecyclerView;
import com.example.asus.asaka_mobile_new.interfaces.FilterInterface;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.monitoring.adapter.ChooseAccountAdapter;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom sheet for choosing a card and a date range. It must be built with newInstance and shown
 * with the four-argument show, because init reads both the arguments and activity; a sheet that
 * the system recreates is closed in setupDialog.
 */
public class FilterAndCardsBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Inner sheet view from monitor_sheet; its behavior is the one toggleBottomSheet and the state
     * callback drive.
     */
    private LinearLayout bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private CoordinatorLayout coordinatorLayout;
    private EditText to_date, from_date;
    private Button confirm_btn;
    private Main activity;
    private BaseFragment fragment;
    private NestedRecyclerView recyclerView;
    private List<Account> list;
    private String type;
    /**
     * Range end points kept as Date for the 60-day check; the two EditTexts hold the same days as
     * dd.MM.yyyy text.
     */
    private Date fromDate, toDate;
    /**
     * Shared calendar: init moves it to day 1 of this month, each picked date is written into it,
     * and datePicker opens on its current value.
     */
    private Calendar cal;
    /**
     * Today and the first of the month as yyyyMMdd strings, used only to fill the fields at start.
     */
    private String currentDate = "", beginDate = "";
    /**
     * Currency tag sent with the filter call, set by cardList to uzs, humo or usd.
     */
    private String isCurrency = "";
    /**
     * Which field the next picked date fills: false for from, true for to.
     */
    private boolean condition;
    private RelativeLayout to_layout, from_layout;
    private View rootView;
    private ChooseAccountAdapter adapter;
    private SwitchCompat switchCurrency;

    /**
     * Needs rootView inflated and activity set first; the order is find views, read type, build
     * the list, set default dates, then hook the dialog listeners and the sheet behavior.
     */
    private void init(Dialog dialog) {
        coordinatorLayout = rootView.findViewById(R.id.coordinate);
        to_layout = rootView.findViewById(R.id.to_layout);
        from_layout = rootView.findViewById(R.id.from_layout);
        to_date = rootView.findViewById(R.id.to_date);
        from_date = rootView.findViewById(R.id.from_date);
        confirm_btn = rootView.findViewById(R.id.confirm_btn);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        switchCurrency = rootView.findViewById(R.id.switchCurrency);

        // getArguments is null unless newInstance built the sheet, so reading type would then
        // throw.
        Bundle bundle = getArguments();
        type = bundle.getString("type");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);

        if (LocaleHelper.getSelectedLang(activity) == AppPreferences.LANG_EN) {
            cal = Calendar.getInstance(new Locale("uz"));
        } else {
            cal = Calendar.getInstance();
        }

        // Example: on the 17th of a month cal moves to the 1st, keeping the current time of day;
        // that becomes fromDate while toDate is now.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfTheMonth = cal.getTime();
        Date currentDate1 = Calendar.getInstance().getTime();

        SimpleDateFormat sdf;
        if (LocaleHelper.getSelectedLang(activity) == AppPreferences.LANG_EN) {
            sdf = new SimpleDateFormat("yyyyMMdd", new Locale("uz"));
        } else {
            sdf = new SimpleDateFormat("yyyyMMdd");
        }
        currentDate = sdf.format(currentDate1);
        beginDate = sdf.format(firstDayOfTheMonth);
        fromDate = firstDayOfTheMonth;
        toDate = currentDate1;
        // dateFormatMonitoring gets the yyyyMMdd string and the display pattern, so the fields
        // start in the same dd.MM.yyyy form that onDateSet writes later.
        from_date.setText(activity.dateFormatMonitoring(beginDate, "dd.MM.yyyy"));
        to_date.setText(activity.dateFormatMonitoring(currentDate, "dd.MM.yyyy"));

        confirm_btn.setAllCaps(false);
        switchCurrency.setVisibility(View.GONE);

        // cardList must fill list before the adapter is built, since the adapter is given that
        // list.
        cardList(type);
        adapter = new ChooseAccountAdapter(activity, this, list);
        recyclerView.setAdapter(adapter);

        to_layout.setOnClickListener(this);
        to_date.setOnClickListener(this);
        from_date.setOnClickListener(this);
        from_layout.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);

        // Tapping the dim area outside the sheet closes the whole fragment through dismiss.
        dialog.getWindow().getDecorView().findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Back also goes through dismiss instead of the dialog's default cancel.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true; // Consumes the event
                } else {
                    return false;
                }
            }
        });

        // Expands the framework's outer sheet container once the dialog appears, so it opens fully
        // rather than at its peek height.
        dialog.setOnShowListener(di -> {
            BottomSheetDialog d = (BottomSheetDialog) di;
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        bottomSheet = rootView.findViewById(R.id.bottom_linear);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        /* Remove Background from Mother Layout of Sheet and peek height zero*/
        FrameLayout bottomSheet = (FrameLayout) dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        // Set Peek Height
        bottomSheetBehavior.setPeekHeight(0);
        // Capturing the callbacks for bottom sheet
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        toggleBottomSheet();
    }

    /**
     * Hidden means the sheet was swiped away, so the fragment is dismissed instead of staying with
     * an invisible sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The only way to pass the type: uzs, humo, or anything else, which cardList treats as the
     * visa cards.
     */
    public static FilterAndCardsBottomSheet newInstance(String type) {
        FilterAndCardsBottomSheet bottomSheet = new FilterAndCardsBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bottomSheet.setArguments(bundle);
        return bottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // A sheet that the system recreates (a rotation) has no activity from show, and the new
        // activity has no cards yet, so it is closed instead of shown.
        if (activity == null) {
            dismiss();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        rootView = inflater.inflate(R.layout.monitor_sheet, null);
        dialog.setContentView(rootView);
        init(dialog);
    }

    /**
     * Builds list from the activity's card lists for the given kind and seeds the activity's
     * selected card numbers with one card, so confirm passes the card check without a tap.
     */
    private void cardList(String currency) {
        list = new ArrayList<>();
        // For uzs an all-cards row comes first, so the first real card is at index 1 and
        // activity.uzCards must hold at least one card or get(1) throws.
        if (currency.equals("uzs")) {
            Account account = new Account(getString(R.string.all_cards_title), "", "", "", "");
            list.add(account);

            list.addAll(activity.uzCards);
            String[] array = new String[1];
            array[0] = list.get(1).getCard_number();
            activity.setCard_numbers(array);
            isCurrency = "uzs";
        } else if (currency.equals("humo")) {
            list.addAll(activity.humoCards);
            String[] array = new String[1];
            array[0] = list.get(0).getCard_number();
            activity.setCard_numbers(array);
            isCurrency = "humo";
        } else {
            list.addAll(activity.visaCards);
            String[] array = new String[1];
            array[0] = list.get(0).getCard_number();
            activity.setCard_numbers(array);
            isCurrency = "usd";
        }
    }

    /**
     * Expands the sheet unless it is already expanded, in which case it collapses to the zero peek
     * height.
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
        // Both a field and its surrounding layout open the same picker; condition records which
        // end it will fill.
        switch (v.getId()) {
            case R.id.from_date:
            case R.id.from_layout:
                condition = false;
                datePicker();
                break;
            case R.id.to_date:
            case R.id.to_layout:
                condition = true;
                datePicker();
                break;
            case R.id.confirm_btn:
                // Null or empty means no card is chosen, which the last branch reports.
                if (activity.getCard_numbers() != null && activity.getCard_numbers().length > 0) {
                    // A first card number starting with either of these two prefixes may not be
                    // combined with others, so more than one selection is refused.
                    if (activity.getCard_numbers()[0].startsWith("676662") && activity.getCard_numbers().length > 1 ||
                            activity.getCard_numbers()[0].startsWith("518969") && activity.getCard_numbers().length > 1) {
                        activity.showMessageNoTitleOk(getString(R.string.choose_only_one), 1000);
                        return;
                    } else {
                        // if the diff of the dates is above 60 days.
                        if (type.equals("uzs")) {
                            // Whole days, truncated: from 1 January to 3 March of a non-leap year
                            // at the same time of day is 61 days and is refused, while 60 passes;
                            // only the uzs type has this limit.
                            long diff = Math.abs(toDate.getTime() - fromDate.getTime());
                            long toDays = diff / (24 * 60 * 60 * 1000);
                            if (toDays > 60) {
                                activity.showMessageNoTitleOk(getString(R.string.filter_error_date), 1000);
                                return;
                            }
                        }
                    }
                    ((FilterInterface) getParentFragment()).filter(from_date.getText().toString(), to_date.getText().toString(), isCurrency);
                    // Dismiss only after the parent fragment, which must implement FilterInterface
                    // or the cast throws, has received both dd.MM.yyyy strings and the currency
                    // tag.
                    dismiss();
                } else {
                    activity.showMessageNoTitleOk(getString(R.string.choose_card_title), 1000);
                }
                break;
        }
    }

    /**
     * super.show only schedules the fragment transaction, so activity and fragment are assigned
     * before setupDialog runs on a later pass of the main loop.
     */
    public void show(FragmentManager fragmentManager, String tag, Main main, BaseFragment fragment) {
        super.show(fragmentManager, tag);
        activity = main;
        this.fragment = fragment;
    }

    private final DatePickerDialog.OnDateSetListener datePick = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Writes the picked day into the shared cal, so the next picker opens on it; the
            // stored Date is a separate copy from getTime.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd.MM.yyyy";
            // Locale.US keeps the digits of the displayed date Western whatever the device
            // language.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            if (condition) {
                toDate = cal.getTime();
                to_date.setText(sdf.format(cal.getTime()));
            } else {
                fromDate = cal.getTime();
                from_date.setText(sdf.format(cal.getTime()));
            }
        }
    };

    /**
     * Opens on cal's current date: the first of this month until a date is picked, then the last
     * date picked for either end.
     */
    private void datePicker() {
        new DatePickerDialog(activity, datePick, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

}
