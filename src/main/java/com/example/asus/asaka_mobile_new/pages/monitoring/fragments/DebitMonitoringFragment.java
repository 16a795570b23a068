/*
 * Shows a card's debit transaction history as a list grouped by day, fetching it page by page or
 * date window by date window as the user scrolls. The "type" argument picks the request path:
 * paged history calls for "uzs", date-window calls for "humo", and a single ranged call for any
 * other type. Each request runs as a task stored in the hosting activity. The activity also holds
 * the page number, the last-page flag, the humo window dates and the returned rows. load() reads
 * those rows into sortMap, then either asks for more or builds Header and Post models with per-day
 * totals and updates the adapter. changePageNumber resets this state for a new date range.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.stickyheader.KmHeaderItemDecoration;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.monitoring.MonitoringMainFragment;
import com.example.asus.asaka_mobile_new.pages.monitoring.adapter.MonitoringAdapter;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.ItemType;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.Model;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.utils.EndlessScrollListener;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DebitMonitoringFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Page asked for by the latest download or downloadHumo call; the uzs task reads this field
     * when it runs rather than capturing it.
     */
    private int page_number = 0;
    /**
     * Models handed to the adapter; showList appends to it, and changePageNumber replaces it with
     * a new empty list.
     */
    private List<Model> list;
    /**
     * Copy of the activity's "0" result map; only the "false" key is read, and it holds the rows
     * to show.
     */
    private HashMap<String, ArrayList<SvGateHistory>> sortMap;
    private MonitoringAdapter adapter;
    private KmHeaderItemDecoration decoration;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Dates are yyyyMMdd strings and are compared by subtracting them as integers. beginDateTemp
     * keeps the begin_date argument for uzs, whose first requests use a begin date derived from
     * currentDate instead.
     */
    private String currentDate = "", beginDate = "", beginDateTemp = "", type;
    /**
     * When set, the next load with rows resubmits list after reporting all items removed, instead
     * of reporting an appended range; changePageNumber sets it and load clears it.
     */
    private boolean refresh = false;
    private LinearLayout empty_layout;
    private TextView text;
    /**
     * Whether day totals are divided by 100; download sets it, downloadCurrency clears it, and
     * changePageNumber sets it from the type.
     */
    private boolean isDivide = true;


    /**
     * Stores the three values under the keys init reads back; init calls equals on the type, so a
     * missing type throws NullPointerException there.
     */
    public static DebitMonitoringFragment newInstance(String currentDate, String beginDate, String type) {
        Bundle args = new Bundle();
        DebitMonitoringFragment fragment = new DebitMonitoringFragment();
        args.putString("current_date", currentDate);
        args.putString("begin_date", beginDate);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.monitoring_child, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Binds the views, reads the arguments and starts the first request for the type; getArguments
     * must not be null.
     */
    private void init(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);
        text = view.findViewById(R.id.text);
        // The empty view's text is set once here; load decides whether that view or the list is
        // visible.
        text.setText(R.string.no_credit_title);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);

        type = getArguments().getString("type");
        list = new ArrayList<>();
        sortMap = new HashMap<>();
        currentDate = getArguments().getString("current_date");

        // uzs starts only while the activity's last-page flag is the string "false", at the page
        // number the activity already holds. humo always starts at page 0, with a window ending at
        // currentDate.
        if (type.equals("uzs")) {
            beginDateTemp = getArguments().getString("begin_date");
            beginDate = activity.dateFormatMonitoring(currentDate, "yyyyMMdd", 1);
            if (activity.isLastPage().equals("false"))
                download(activity.getPage_number());
        } else if (type.equals("humo")) {
            beginDate = getArguments().getString("begin_date");
            activity.setCurrentHumoDate(currentDate);
            activity.setBeginHumoDate(calculateDateForHumo(activity.getCurrentHumoDate()));
            downloadHumo(0);
        } else {
            beginDate = getArguments().getString("begin_date");
            downloadCurrency();
        }

        // More is requested only when activity.customStaticAsyncTask is null and the last-page
        // flag is "false", so scrolling cannot start a request while a task is stored.
        endlessScrollListener = new EndlessScrollListener(mLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (activity.customStaticAsyncTask == null && activity.isLastPage().equals("false")) {
                    // Each humo page moves the window back: the old window start becomes the new
                    // end, and a new start is computed from it.
                    if (type.equals("humo")) {
                        activity.setCurrentHumoDate(activity.getBeginHumoDate());
                        activity.setBeginHumoDate(calculateDateForHumo(activity.getCurrentHumoDate()));
                        downloadHumo(activity.getPage_number() + 1);
                    } else {
                        // While the numeric gap between currentDate and beginDate exceeds 1, uzs
                        // pages through the current range. Otherwise it switches to a second
                        // range. It clears the loadMonitoring flag passed to getSvGateHistories,
                        // sets currentDate from the old beginDate, restores the begin_date
                        // argument and restarts at page 0.
                        if ((Integer.parseInt(currentDate) - Integer.parseInt(beginDate)) > 1) {
                            download(activity.getPage_number() + 1);
                        } else {
                            activity.setLoadMonitoring(false);
                            currentDate = activity.dateFormatMonitoring(beginDate, "yyyyMMdd", 1);
                            beginDate = beginDateTemp;
                            activity.setCurrentHumoDate(currentDate);
                            activity.setBeginHumoDate(beginDate);
                            download(0);
                        }
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    /**
     * Works on yyyyMMdd strings compared as plain integers, not as calendar days. A numeric gap of
     * 30 or less only occurs inside one month, since any month change adds at least 69. In that
     * case the result is beginDate itself. Otherwise it steps 30 days back, treating every month
     * as 30 days long: 20240315 gives 15 - 30 = -15, so the previous month and day 30 - 15 = 15,
     * which is 20240215, but never before beginDate.
     */
    private String calculateDateForHumo(String currentHumoDate) {
        int day;

        if ((Integer.parseInt(currentHumoDate) - Integer.parseInt(beginDate)) > 30) {
            day = Integer.parseInt(currentHumoDate.substring(6)) - 30;
        } else {
            // Subtracting the day gap leaves beginDate's day, kept in currentHumoDate's month.
            day = Integer.parseInt(currentHumoDate.substring(6)) -
                    (Integer.parseInt(currentHumoDate.substring(6)) - Integer.parseInt(beginDate.substring(6)));
        }

        String new_current_date;

        // Only this branch rebuilds the year and month; otherwise the yyyyMM prefix of
        // currentHumoDate is kept and only the day is replaced.
        if (day < 0) {
            int minusDayCount = day;
            int year = Integer.parseInt(currentHumoDate.substring(0, 4));
            int month = Integer.parseInt(currentHumoDate.substring(4, 6)) - 1;
            day = 30 + minusDayCount;
            // stepping back from January wraps to December of the previous year
            if (month < 1) {
                month = 12;
                year = year - 1;
            }
            // Month and day are zero-padded to two digits so the string stays eight characters and
            // parses back as yyyyMMdd: year 2024, month 2, day 5 gives 20240205.
            if (month < 10) {
                if (day < 10)
                    new_current_date = year + "0" + month + "0" + day;
                else new_current_date = year + "0" + month + day;
            } else {
                if (day < 10)
                    new_current_date = year + "" + month + "0" + day;
                else new_current_date = year + "" + month + day;
            }

        } else if (day < 10)
            new_current_date = currentHumoDate.substring(0, 6) + "0" + day;
        else new_current_date = currentHumoDate.substring(0, 6) + day;

        if (Integer.parseInt(new_current_date) < Integer.parseInt(beginDate)) {
            new_current_date = beginDate;
        }
        return new_current_date;
    }

    /**
     * Starts one page of uzs history, ten rows per page, for the range beginDate to currentDate,
     * and records the page in both the activity and this fragment. Swiping and tabs are turned off
     * and the loading animation is shown first. The new task replaces any task reference already
     * stored in the activity.
     */
    public void download(int page_number) {
        isDivide = true;

        ((MonitoringMainFragment) getParentFragment()).viewPager.setPagingEnabled(false);
        activity.enableTabs(((MonitoringMainFragment) getParentFragment()).tabLayout, false);
        final String[] card_number = activity.getCard_numbers();

        activity.setPage_number(page_number);
        this.page_number = page_number;

        ((MonitoringMainFragment) getParentFragment()).lottie.setVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                // Because page_number is read from the fragment here, any change to the field
                // before the task runs is what gets sent.
                new DbApi(activity, activity.response(DB_TYPES.GET_SV_GATE_HISTORIES, 1))
                        .getSvGateHistories(card_number, DebitMonitoringFragment.this.page_number, "10", activity.dateFormatMonitoring(beginDate, "yyyyMMdd"),
                                activity.dateFormatMonitoring(currentDate, "yyyyMMdd"), activity.isLoadMonitoring());
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Requests the whole range in one call for the first card only, with dates formatted
     * dd.MM.yyyy and no page number. Unlike download, it leaves view pager paging as it is.
     */
    public void downloadCurrency() {
        isDivide = false;

        activity.enableTabs(((MonitoringMainFragment) getParentFragment()).tabLayout, false);
        final String[] card_number = activity.getCard_numbers();

        ((MonitoringMainFragment) getParentFragment()).lottie.setVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(activity, activity.response(DB_TYPES.GET_VAL_CARD_MONITORING, 1))
                        .getValCardMonitoring(card_number[0], activity.dateFormatMonitoring(beginDate, "dd.MM.yyyy"),
                                activity.dateFormatMonitoring(currentDate, "dd.MM.yyyy"));
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Requests one window, from the activity's begin humo date to its current humo date, for the
     * first card. When the window start has reached beginDate or earlier, the last-page flag is
     * set before the request. This makes it the final window that scrolling or load will ask for.
     */
    public void downloadHumo(int page_number) {

        if ((Integer.parseInt(activity.getBeginHumoDate()) - Integer.parseInt(beginDate)) <= 0)
            activity.setLastPage("true");

        activity.enableTabs(((MonitoringMainFragment) getParentFragment()).tabLayout, false);
        ((MonitoringMainFragment) getParentFragment()).activity.setPage_number(page_number);
        this.page_number = page_number;
        final String[] card_number = activity.getCard_numbers();

        ((MonitoringMainFragment) getParentFragment()).lottie.setVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                // page_number here is the method parameter, not the field.
                new DbApi(activity, activity.response(DB_TYPES.Get_Humo_Monitoring, 1))
                        .getHumoMonitoring(card_number[0], activity.dateFormatMonitoring(activity.getBeginHumoDate(), "dd.MM.yyyy"),
                                activity.dateFormatMonitoring(activity.getCurrentHumoDate(), "dd.MM.yyyy"), page_number);
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    @Override
    public void load(boolean isVisibleToUser) {
        super.load(isVisibleToUser);

        // With nothing collected yet and an empty "0" map from the activity, shows the empty view
        // and stops.
        if (sortMap.size() == 0 && activity.getMonitoringLis() != null) {
            if (activity.getMonitoringLis().get("0").size() == 0) {
                empty_layout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                return;
            }
        }

        // With no results held by the activity, the request for this type is made at the
        // activity's current page, and the rows are handled on a later load.
        if (activity.getMonitoringLis() != null) {
            sortMap.clear();
            sortMap.putAll(activity.getMonitoringLis().get("0"));
        } else {
            if (type.equals("humo"))
                downloadHumo(activity.getPage_number());
            else if (type.equals("uzs"))
                download(activity.getPage_number());
            else
                downloadCurrency();
            return;
        }

        // With no rows in this result, more is requested while the last-page flag is "false", so
        // empty pages or windows are skipped without user action. Once the flag is "true", the
        // empty view is shown if the adapter has nothing.
        if (sortMap.get("false") == null || sortMap.get("false").size() == 0) {
            if (activity.isLastPage().equals("false")) {
                if (type.equals("uzs")) {
                    if ((Integer.parseInt(currentDate) - Integer.parseInt(beginDate)) > 1) {
                        // On a page past the first with a total page count of 0, no request is
                        // made; only the loadMonitoring flag is cleared.
                        if (activity.getPage_number() >= 1 && activity.getTotalPages() == 0)
                            activity.setLoadMonitoring(false);
                        else download(activity.getPage_number() + 1);
                    } else {
                        activity.setLoadMonitoring(false);
                        currentDate = activity.dateFormatMonitoring(beginDate, "yyyyMMdd", 1);
                        beginDate = beginDateTemp;
                        download(0);
                    }
                }
                // The humo window steps back as in onLoadMore; types other than uzs and humo make
                // no further request here.
                if (type.equals("humo")) {
                    activity.setCurrentHumoDate(activity.getBeginHumoDate());
                    activity.setBeginHumoDate(calculateDateForHumo(activity.getCurrentHumoDate()));
                    downloadHumo(((MonitoringMainFragment) getParentFragment()).activity.getPage_number() + 1);
                }
            } else if (adapter == null || adapter.getItemCount() <= 0) {
                empty_layout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            showList();

            // The first batch creates the adapter and submits list; later batches only notify it.
            if (adapter == null) {
                adapter = new MonitoringAdapter(activity, "debit");
                decoration = new KmHeaderItemDecoration(adapter);
                recyclerView.setAdapter(adapter);
                adapter.submitList(list);
                adapter.notifyDataSetChanged();
            } else {
                // After changePageNumber, list is a new object, so it is submitted again once the
                // old items are reported removed.
                if (refresh) {
                    recyclerView.post(new Runnable() {
                        public void run() {
                            adapter.setType("debit");
                            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                            adapter.submitList(list);
                        }
                    });
                    refresh = false;
                } else {
                    int curSize = adapter.getItemCount();
                    // The notification is posted to the RecyclerView's queue, so it runs after
                    // this call returns.
                    recyclerView.post(new Runnable() {
                        public void run() {
                            adapter.setType("debit");
                            adapter.notifyItemRangeInserted(curSize, list.size() - curSize);
                        }
                    });
                }
            }
        }
    }

    /**
     * Turns the "false" rows into a flat list of Header and Post models and appends it to list.
     * Consecutive rows with the same transaction_date share one Header placed before them, whose
     * SvGateHistory receives the day's total. The Header and the first Post wrap the same
     * SvGateHistory object, so that row carries the total too. Only adjacent equal dates merge,
     * and each call starts fresh groups, so a day split across two pages gets two headers.
     */
    private void showList() {
        List<Model> tempList = new ArrayList<>();
        BigDecimal totalAmount = new BigDecimal(0);
        int headerPos = 0;
        // Shadows the field; holds the date of the group being built.
        String beginDate = "";

        if (type.equals("humo")) {
            // Only humo rows are sorted here, newest date first. Dates are parsed as yyyyMMdd,
            // falling back to descending string order if either fails to parse; other types keep
            // the order received.
            Collections.sort(sortMap.get("false"), new Comparator<SvGateHistory>() {
                @Override
                public int compare(SvGateHistory t1, SvGateHistory t2) {
                    int res;

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                    try {
                        Date tempDate1 = dateFormat.parse(t1.getTransaction_date());
                        Date tempDate2 = dateFormat.parse(t2.getTransaction_date());
                        res = tempDate2.compareTo(tempDate1);

                    } catch (ParseException e) {
                        e.printStackTrace();
                        res = t2.getTransaction_date().compareTo(t1.getTransaction_date());
                    }
                    return res;
                }
            });
        }

        for (int i = 0; i < sortMap.get("false").size(); i++) {
            if (i == 0) {
                beginDate = sortMap.get("false").get(i).getTransaction_date();
                tempList.add(new Model(sortMap.get("false").get(i), ItemType.Header));
                tempList.add(new Model(sortMap.get("false").get(i), ItemType.Post));
                // Amounts drop spaces and turn a comma into a point before parsing, so "1 250,50"
                // becomes 1250.50. A string that is still not numeric makes BigDecimal throw
                // NumberFormatException, which nothing here catches.
                totalAmount = totalAmount.add(new BigDecimal(sortMap.get("false").get(i).getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")));
                headerPos = i;

                // A total is written when the date changes and when the last row is reached, so
                // the final group gets its total even if it has one row.
                if (i == sortMap.get("false").size() - 1) {
                    // Divided totals keep two decimals, rounding up: 152500 gives 1525.00 and
                    // 1250.50 gives 12.51. Undivided totals are written exactly as summed.
                    if (isDivide)
                        tempList.get(headerPos).getSvGateHistory().setTotalAmount(totalAmount.divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString());
                    else
                        tempList.get(headerPos).getSvGateHistory().setTotalAmount(totalAmount.toString());
                }
            } else {
                if (beginDate.equals(sortMap.get("false").get(i).getTransaction_date())) {
                    tempList.add(new Model(sortMap.get("false").get(i), ItemType.Post));
                    totalAmount = totalAmount.add(new BigDecimal(sortMap.get("false").get(i).getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")));

                    if (i == sortMap.get("false").size() - 1) {
                        if (isDivide)
                            tempList.get(headerPos).getSvGateHistory().setTotalAmount(totalAmount.divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString());
                        else
                            tempList.get(headerPos).getSvGateHistory().setTotalAmount(totalAmount.toString());
                    }
                } else {
                    beginDate = sortMap.get("false").get(i).getTransaction_date();

                    // Closes the previous group's total, then starts the new group's Header at the
                    // next position in tempList.
                    if (isDivide)
                        tempList.get(headerPos).getSvGateHistory().setTotalAmount(totalAmount.divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString());
                    else
                        tempList.get(headerPos).getSvGateHistory().setTotalAmount(totalAmount.toString());

                    totalAmount = new BigDecimal(0);
                    headerPos = tempList.size();
                    tempList.add(new Model(sortMap.get("false").get(i), ItemType.Header));
                    tempList.add(new Model(sortMap.get("false").get(i), ItemType.Post));
                    totalAmount = totalAmount.add(new BigDecimal(sortMap.get("false").get(i).getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")));

                    if (i == sortMap.get("false").size() - 1) {
                        if (isDivide)
                            tempList.get(headerPos).getSvGateHistory().setTotalAmount(totalAmount.divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString());
                        else
                            tempList.get(headerPos).getSvGateHistory().setTotalAmount(totalAmount.toString());
                    }
                }
            }
        }
        list.addAll(tempList);
    }

    /**
     * Switches the fragment to a new range. It stores the dates, recomputes the humo window ending
     * at currentDate, resets the scroll listener and drops the collected rows. The refresh field
     * is always set; the refresh parameter only decides whether the activity's results are cleared
     * and page 0 is requested. beginDateTemp is not changed here.
     */
    public void changePageNumber(int page_number, String currentDate, String beginDate, boolean refresh, String type) {
        this.currentDate = currentDate;
        this.beginDate = beginDate;
        activity.setCurrentHumoDate(this.currentDate);
        activity.setBeginHumoDate(calculateDateForHumo(activity.getCurrentHumoDate()));
        endlessScrollListener.resetState();
        list = new ArrayList<>();
        sortMap = new HashMap<>();
        this.refresh = true;
        this.page_number = page_number;

        // Only usd shows undivided totals; downloadCurrency clears isDivide itself anyway, while
        // downloadHumo leaves it as set here.
        if (type.equals("usd"))
            isDivide = false;
        else
            isDivide = true;

        // The type passed in, not the field, picks the request: usd goes to downloadCurrency, humo
        // to downloadHumo, and anything else to download.
        if (refresh) {
            activity.getMonitoringLis().clear();
            if (type.equals("usd"))
                downloadCurrency();
            else if (type.equals("humo"))
                downloadHumo(0);
            else
                download(0);
        }
    }
}
