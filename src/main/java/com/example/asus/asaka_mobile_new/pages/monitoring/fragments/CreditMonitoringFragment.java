/*
 * Shows a card's transaction history as a date-grouped list and pages it in from the server by
 * date window. A request goes out through download, downloadCurrency or downloadHumo, chosen by
 * the type argument (uzs, usd or humo), and each runs a DbApi call on the activity's async task.
 * The returned rows reach this fragment through the activity's monitoring map, which load reads
 * under key "0" and then "true". showList turns those rows into header and post items appended to
 * list, and load then builds the adapter, replaces its contents, or reports an insert. Paging
 * state is split between the host activity (page number, last-page flag, humo window, load flag)
 * and this fragment's date fields; changePageNumber resets both and sets refresh so the next load
 * replaces rather than appends.
 */
package com.example.asus.asaka_mobile_new.pages.monitoring.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import java.util.Map;

public class CreditMonitoringFragment extends BaseFragment {

    /**
     * Message inside the empty layout; init sets it to the no-debit title.
     */
    private TextView text;


    private KmHeaderItemDecoration decoration;

    private LinearLayout empty_layout;
    private RecyclerView recyclerView;

    private MonitoringAdapter adapter;
    private EndlessScrollListener endlessScrollListener;
    /**
     * One of "uzs", "usd" or "humo". It picks the request method and whether totals are divided by
     * 100; init and load call equals on it, so it must not be null.
     */
    private String type;
    /**
     * Rows handed to the adapter. showList only appends to it, and changePageNumber swaps in a new
     * list, which is why the refresh path calls submitList again.
     */
    private List<Model> list;
    /**
     * Read by download's async callback when the task runs, not when it is created, so it must be
     * set before execute.
     */
    private int page_number = 0;
    /**
     * Window ends as yyyyMMdd strings. The paging code compares them as plain integers and slices
     * them with substring, so they must keep exactly eight digits.
     */
    public String currentDate = "";
    public String beginDate = "";
    /**
     * For uzs, the begin_date argument is kept here while beginDate starts as a window derived
     * from currentDate. Once that first window runs out, beginDate is reset to this value to query
     * the full range.
     */
    private String beginDateTemp = "";
    /**
     * Latest server response, keyed "true" for the rows to show.
     */
    private HashMap<String, ArrayList<SvGateHistory>> sortMap;
    /**
     * Set by changePageNumber; the next load that has rows resubmits the list instead of reporting
     * an insert, then clears the flag.
     */
    private boolean refresh = false;
    /**
     * When true, summed amounts are divided by 100 with two decimals; usd keeps raw sums.
     */
    private boolean isDivide = true;

    /**
     * init reads these arguments back, so newInstance must be used; a null type would fail in
     * init.
     */
    public static CreditMonitoringFragment newInstance(String currentDate, String beginDate, String type) {

        Bundle args = new Bundle();

        CreditMonitoringFragment fragment = new CreditMonitoringFragment();
        args.putString("current_date", currentDate);
        args.putString("begin_date", beginDate);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up later in init, once onViewCreated has the inflated layout.
        return inflater.inflate(R.layout.monitoring_child, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);

    }

    /**
     * Binds views, reads the arguments and attaches the paging scroll listener. getArguments must
     * be non-null here.
     */
    private void init(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);
        text = view.findViewById(R.id.text);
        text.setText(R.string.no_debit_title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        type = getArguments().getString("type");
        if (type.equals("usd")) {
            isDivide = false;
        }
        list = new ArrayList<>();
        sortMap = new HashMap<>();
        currentDate = getArguments().getString("current_date");
        // uzs starts with a narrow window whose begin is derived from currentDate; the requested
        // begin date waits in beginDateTemp.
        if (type.equals("uzs")) {
            beginDateTemp = getArguments().getString("begin_date");
            beginDate = activity.dateFormatMonitoring(currentDate, "yyyyMMdd", 1);
        }

        // More rows are fetched only while the parent shows tab 0 and the activity's last-page
        // flag is "false". humo shifts its window back: the old begin becomes the new current
        // date, and a new begin comes from calculateDateForHumo. Other types read another page of
        // the same window while the yyyyMMdd integers differ by more than 1. Otherwise the load
        // flag is cleared, the window widens to beginDateTemp and paging restarts at page 0.
        endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (((MonitoringMainFragment) getParentFragment()).currentPosition == 0 && activity.isLastPage().equals("false")) {
                    if (type.equals("humo")) {
                        activity.setCurrentHumoDate(activity.getBeginHumoDate());
                        activity.setBeginHumoDate(calculateDateForHumo(activity.getCurrentHumoDate()));
                        downloadHumo(((MonitoringMainFragment)getParentFragment()).activity.getPage_number() + 1);
                    } else if (Integer.parseInt(currentDate) - Integer.parseInt(beginDate) > 1) {
                        download(activity.getPage_number() + 1);
                    } else {
                        activity.setLoadMonitoring(false);
                        // The new current date is derived from the old beginDate before beginDate
                        // is overwritten; swapping the two lines would lose it.
                        currentDate = activity.dateFormatMonitoring(beginDate, "yyyyMMdd", 1);
                        beginDate = beginDateTemp;
                        activity.setCurrentHumoDate(currentDate);
                        activity.setBeginHumoDate(beginDate);
                        download(0);
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    // Steps back up to 30 days from the given yyyyMMdd date, not before beginDate
    private String calculateDateForHumo(String currentDate) {
        int firstNumber = 0;
        // The gap is an integer difference of yyyyMMdd values, so any month change gives a gap
        // above 30. Example: current day 12 → 12 - 30 = -18.
        if (Integer.parseInt(currentDate) - Integer.parseInt(beginDate) > 30) {
            firstNumber = Integer.parseInt((currentDate.substring(6))) - 30;
        } else {
            // The subtraction cancels, so firstNumber is simply beginDate's day, combined below
            // with currentDate's year and month.
            firstNumber = Integer.parseInt((currentDate.substring(6))) - (Integer.parseInt((currentDate.substring(6))) - Integer.parseInt((beginDate.substring(6))));
        }
        String date = "";
        // A negative day means stepping into the previous month. Adding 30 restores the same day
        // number, e.g. -18 + 30 = 12, and month 1 wraps to 12 of the previous year.
        if (firstNumber < 0) {
            int year = Integer.parseInt((currentDate.substring(0, 4)));
            int month = Integer.parseInt((currentDate.substring(4, 6))) - 1;
            int day = firstNumber + 30;
            if (month < 1) {
                month = 12;
                year -= 1;
            }
            // Month and day are zero-padded by hand so the result is again eight digits and can be
            // parsed as an integer.
            if (month < 10) {
                date = day < 10 ? year + "0" + month + "0" + day : year + "0" + month + day;
            } else {
                date = day < 10 ? year + "" + month + "0" + day : year + "" + month + day;
            }
        } else {
            date = firstNumber < 10 ? currentDate.substring(0, 6) + "0" + firstNumber : currentDate.substring(0, 6) + firstNumber;
        }
        // The window never starts before the fragment's beginDate.
        if (Integer.parseInt(date) < Integer.parseInt(beginDate)) {
            date = beginDate;
        }
        return date;
    }


    /**
     * Requests one page of at most "10" histories for all of the activity's cards. It does nothing
     * unless the parent shows tab 0 and the last-page flag is "false". Paging and tabs are
     * disabled and the progress animation is shown before the task starts. The page number is
     * stored both on the activity, which the scroll listener and load increment, and in this
     * fragment for the callback.
     */
    public void download(int page_number) {
        if (((MonitoringMainFragment) getParentFragment()).currentPosition == 0 && activity.isLastPage().equals("false")) {
            // Resets to true because uzs paging follows a usd query, which clears the flag.
            isDivide = true;
            ((MonitoringMainFragment) getParentFragment()).viewPager.setPagingEnabled(false);
            activity.enableTabs(((MonitoringMainFragment) getParentFragment()).tabLayout, false);
            String[] card_number = activity.getCard_numbers();
            activity.setPage_number(page_number);
            this.page_number = page_number;
            ((MonitoringMainFragment) getParentFragment()).lottie.setVisibility(View.VISIBLE);
            activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {
                    new DbApi(activity, activity.response(DB_TYPES.GET_SV_GATE_HISTORIES, 1)).getSvGateHistories(card_number, CreditMonitoringFragment.this.page_number, "10", activity.dateFormatMonitoring(beginDate, "yyyyMMdd"), activity.dateFormatMonitoring(currentDate, "yyyyMMdd"), activity.isLoadMonitoring());
                }
            });
            activity.customStaticAsyncTask.execute();
        }
    }

    /**
     * Single request for the first card's currency history in a dd.MM.yyyy window, with no page
     * number and no tab-0 or last-page check. Its totals are left undivided.
     */
    public void downloadCurrency() {
        isDivide = false;
        activity.enableTabs(((MonitoringMainFragment) getParentFragment()).tabLayout, false);
        String[] card_number = activity.getCard_numbers();
        ((MonitoringMainFragment) getParentFragment()).lottie.setVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(activity, activity.response(DB_TYPES.GET_VAL_CARD_MONITORING, 1)).getValCardMonitoring(card_number[0], activity.dateFormatMonitoring(beginDate, "dd.MM.yyyy"), activity.dateFormatMonitoring(currentDate, "dd.MM.yyyy"));
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Requests a humo page for the first card using the activity's humo window rather than this
     * fragment's dates.
     */
    public void downloadHumo(int page) {
        // Once the humo window's begin has reached the fragment's beginDate, the last-page flag is
        // set before this request, so this page is the final one and later scrolling stops.
        if (Integer.parseInt(activity.getBeginHumoDate()) - Integer.parseInt(beginDate) <= 0) {
            activity.setLastPage("true");
        }
        activity.enableTabs(((MonitoringMainFragment) getParentFragment()).tabLayout, false);
        String[] card_number = activity.getCard_numbers();
        ((MonitoringMainFragment) getParentFragment()).activity.setPage_number(page);
        ((MonitoringMainFragment) getParentFragment()).lottie.setVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(activity, activity.response(DB_TYPES.Get_Humo_Monitoring, 1)).getHumoMonitoring(card_number[0], activity.dateFormatMonitoring(activity.getBeginHumoDate(), "dd.MM.yyyy"), activity.dateFormatMonitoring(activity.getCurrentHumoDate(), "dd.MM.yyyy"), page);
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Reads the newest response from the activity and updates the list. When that response has no
     * rows, it keeps paging back through older windows or shows the empty layout.
     */
    @Override
    public void load(boolean force) {
        super.load(force);
        if (sortMap == null) {
            sortMap = new HashMap<>();
        }
        // The empty layout shows only when the stored response and the activity's map are both
        // empty.
        if (sortMap.size() == 0 && ((HashMap) activity.getMonitoringLis().get("0")).size() == 0) {
            empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            // The map holds the latest response only, so a page without incoming rows does not
            // draw the previous ones again. The grouped rows accumulate in list instead.
            sortMap.clear();
            sortMap.putAll((Map) activity.getMonitoringLis().get("0"));
        }
        if (sortMap.get("true") != null && sortMap.get("true").size() != 0) {
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            showList();
            // The first response with rows creates the adapter and submits the list.
            if (adapter == null) {
                adapter = new MonitoringAdapter(activity, "credit");
                decoration = new KmHeaderItemDecoration(adapter);

                recyclerView.setAdapter(adapter);
                adapter.submitList(list);
                adapter.notifyDataSetChanged();
            } else {
                if (refresh) {
                    // Posted to the view's queue so the adapter is not changed during a layout or
                    // scroll pass; the new list replaces the old one after the removal notice.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                            adapter.submitList(list);
                        }
                    });
                    refresh = false;
                } else {
                    // The count is taken now and the insert range is computed when the runnable
                    // runs, from list's size at that time.
                    int curSize = adapter.getItemCount();
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemRangeInserted(curSize, list.size() - curSize);
                        }
                    });
                }
            }
        } else {
            // No rows in this response. While the activity still holds a task reference, nothing
            // more is requested.
            if (activity.customStaticAsyncTask != null) {
                return;
            } else {
                // An empty page is not shown as empty while pages remain: uzs on tab 0 reads the
                // next page or widens its window, as the scroll listener does, but judges the gap
                // by the activity's humo dates. humo steps its window back.
                if (activity.isLastPage().equals("false")) {
                    if (type.equals("uzs") && ((MonitoringMainFragment) getParentFragment()).currentPosition == 0) {
                        if (Integer.parseInt(activity.getCurrentHumoDate()) - Integer.parseInt(activity.getBeginHumoDate()) > 1) {
                            download(activity.getPage_number() + 1);
                        } else {
                            activity.setLoadMonitoring(false);
                            currentDate = activity.dateFormatMonitoring(beginDate, "yyyyMMdd", 1);
                            beginDate = beginDateTemp;
                            download(0);
                        }
                    }
                    if (type.equals("humo")) {
                        activity.setCurrentHumoDate(activity.getBeginHumoDate());
                        activity.setBeginHumoDate(calculateDateForHumo(activity.getCurrentHumoDate()));
                        downloadHumo(((MonitoringMainFragment)getParentFragment()).activity.getPage_number() + 1);
                    }
                    return;
                } else if (adapter == null || adapter.getItemCount() <= 0) {
                    empty_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        }
    }

    // Groups histories by transaction date; each header item carries the day's total amount
    private void showList() {
        List<Model> innerList = new ArrayList<>();

        int headerIndex = 0;
        // Transaction date of the group being filled; bigDecimal holds that group's running sum
        // and headerIndex points at its header in innerList.
        String lastPog = "";
        BigDecimal bigDecimal = new BigDecimal(0);
        // Only humo rows are sorted, newest date first. If a date will not parse, the comparator
        // falls back to a reversed string comparison. Grouping below needs rows with equal dates
        // to be adjacent, so other types rely on the server's order.
        if (type.equals("humo")) {
            Collections.sort(sortMap.get("true"), new Comparator<SvGateHistory>() {
                @Override
                public int compare(SvGateHistory svGateHistory, SvGateHistory t1) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                    try {
                        Date date = dateFormat.parse(svGateHistory.getTransaction_date());
                        Date date2 = dateFormat.parse(t1.getTransaction_date());
                        return date2.compareTo(date);

                    } catch (ParseException e) {
                        e.printStackTrace();
                        return t1.getTransaction_date().compareTo(svGateHistory.getTransaction_date());
                    }
                }
            });
        }
        // Each row adds a Post item; a date change first closes the previous group's total and
        // opens a new Header. Amounts drop spaces and turn a comma into a dot before parsing, so
        // "12 345" plus "655" sums to 13000, and with isDivide the total is 130.00, rounded up at
        // two decimals. The last row also writes its group's total, because no later date change
        // would.
        for (int i = 0; i < sortMap.get("true").size(); i++) {
            if (i == 0) {
                headerIndex = i;
                lastPog = sortMap.get("true").get(i).getTransaction_date();
                innerList.add(new Model(sortMap.get("true").get(i), ItemType.Header));
                innerList.add(new Model(sortMap.get("true").get(i), ItemType.Post));
                bigDecimal = bigDecimal.add(new BigDecimal(sortMap.get("true").get(i).getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")));
                if (i == sortMap.get("true").size() - 1) {
                    if (isDivide)
                        innerList.get(i).getSvGateHistory().setTotalAmount(bigDecimal.divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString());
                    else
                        innerList.get(i).getSvGateHistory().setTotalAmount(bigDecimal.toString());
                }
            } else {
                if (lastPog.equals(sortMap.get("true").get(i).getTransaction_date())) {
                    innerList.add(new Model(sortMap.get("true").get(i), ItemType.Post));
                    bigDecimal = bigDecimal.add(new BigDecimal(sortMap.get("true").get(i).getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")));
                    if (i == sortMap.get("true").size() - 1) {
                        if (isDivide)
                            innerList.get(headerIndex).getSvGateHistory().setTotalAmount(bigDecimal.divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString());
                        else
                            innerList.get(headerIndex).getSvGateHistory().setTotalAmount(bigDecimal.toString());
                    }
                } else {
                    lastPog = sortMap.get("true").get(i).getTransaction_date();
                    if (isDivide) {
                        innerList.get(headerIndex).getSvGateHistory().setTotalAmount(bigDecimal.divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString());
                    } else {
                        innerList.get(headerIndex).getSvGateHistory().setTotalAmount(bigDecimal.toString());
                    }
                    bigDecimal = new BigDecimal(0);
                    headerIndex = innerList.size();
                    innerList.add(new Model(sortMap.get("true").get(i), ItemType.Header));
                    innerList.add(new Model(sortMap.get("true").get(i), ItemType.Post));
                    bigDecimal = bigDecimal.add(new BigDecimal(sortMap.get("true").get(i).getAmount_in_tiyn().replaceAll(" ", "").replace(",", ".")));
                    if (i == sortMap.get("true").size() - 1) {
                        if (isDivide)
                            innerList.get(headerIndex).getSvGateHistory().setTotalAmount(bigDecimal.divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString());
                        else
                            innerList.get(headerIndex).getSvGateHistory().setTotalAmount(bigDecimal.toString());
                    }
                }
            }
        }
        // This page's groups are appended, so a date split across two pages gets a second header
        // with its own total.
        list.addAll(innerList);
    }

    /**
     * Starts a new query. The window and the activity's humo window are reset, the scroll listener
     * is cleared, and list and sortMap are emptied. The type parameter, not the field, decides
     * isDivide and which download runs. A request is sent only when isLoadMonitoring is true,
     * after the activity's monitoring map is cleared so load does not see old rows.
     */
    public void changePageNumber(int page_number, String currentDate, String beginDate, boolean isLoadMonitoring, String type) {
        this.currentDate = currentDate;
        this.beginDate = beginDate;
        activity.setCurrentHumoDate(this.currentDate);
        activity.setBeginHumoDate(calculateDateForHumo(activity.getCurrentHumoDate()));
        endlessScrollListener.resetState();
        list = new ArrayList<>();
        sortMap = new HashMap<>();
        refresh = true;
        this.page_number = page_number;
        if (type.equals("usd")) {
            isDivide = false;
        } else {
            isDivide = true;
        }
        if (isLoadMonitoring) {
            activity.getMonitoringLis().clear();
            if (type.equals("usd")) {
                downloadCurrency();
            } else if(type.equals("humo")){
                downloadHumo(0);
            }else {
                download(0);
            }
        }
    }

}
