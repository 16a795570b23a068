/*
 * Shows the currencies the user marked as shown, after fetching the rate list in the background.
 * init binds the widgets, shows the progress indicator and starts an async task that calls
 * DbApi.getCourseList. The reply comes back through getResponse, and only code 0 runs function.
 * function sets the date title and filters the activity's currency list by isShow into a fresh
 * adapter. The top buttons open the currency picker or the calculator, and each acts only when
 * activity.isVisible() returns View.GONE.
 */
package com.example.asus.asaka_mobile_new.pages.currency_rate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.currency_rate.adapter.CurrencyRateAdapter;
import com.example.asus.asaka_mobile_new.pages.currency_rate.beans.CurrencyData;
import com.example.asus.asaka_mobile_new.pages.currency_rate.fragments.CalculateCurrencyRateFragment;
import com.example.asus.asaka_mobile_new.pages.currency_rate.fragments.ShowCurrencyFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.util.ArrayList;

public class CurrencyRateMainFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private ImageView choose_btn;
    private Button calculate_btn;

    private RecyclerView recyclerView;
    private TextView date_txt;
    private CurrencyRateAdapter adapter;

    /**
     * Holds only the shown entries and stays null until the first successful response; the
     * calculate branch checks for that null.
     */
    private ArrayList<CurrencyData> list;

    private String date_temp;

    public CurrencyRateMainFragment() {
    }

    public static CurrencyRateMainFragment newInstance() {
        Bundle args = new Bundle();
        CurrencyRateMainFragment fragment = new CurrencyRateMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_rate_fragment, container, false);

        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        choose_btn = view.findViewById(R.id.add_btn);
        calculate_btn = view.findViewById(R.id.calculate_btn);

        recyclerView = view.findViewById(R.id.recycler_view);
        date_txt = view.findViewById(R.id.date_txt);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        back_btn.setOnClickListener(this);
        choose_btn.setOnClickListener(this);
        calculate_btn.setOnClickListener(this);

        activity.progressVisibility(0);
        // The task is stored in the activity's customStaticAsyncTask field, replacing whatever was
        // there, before execute is called.
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                new DbApi(activity, activity.response(DB_TYPES.GET_COURSE_LIST, 0)).getCourseList();
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    private void function() {
        date_temp = activity.getLevel_position();
        date_txt.setText(getString(R.string.date_course_title, date_temp));

        // A new list is built on each response and keeps the activity list's order: entries
        // flagged true, false, true give a two-item list.
        list = new ArrayList<>();
        for (CurrencyData data : activity.getCurrencyDataArrayList())
            if (data.isShow())
                list.add(data);
        adapter = new CurrencyRateAdapter(activity, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.add_btn:
                // Any value from isVisible() other than View.GONE makes the tap do nothing.
                if (activity.isVisible() == View.GONE) {
                    // With an empty currency list the picker is not opened and no message is
                    // shown.
                    if (activity.getCurrencyDataArrayList().size() > 0)
                        activity.switchContentAddBackStack(ShowCurrencyFragment.newInstance());
                }
                break;
            case R.id.calculate_btn:
                if (activity.isVisible() == View.GONE) {
                    // Calculation needs at least one shown currency; a null list (before any
                    // response) or an empty one shows the choose-at-least-one message instead.
                    if (list != null && list.size() > 0)
                        activity.switchContentAddBackStack(CalculateCurrencyRateFragment.newInstance());
                    else
                        activity.showMessageNoTitleOk(getString(R.string.choose_at_least_one_rate), 100);
                }
                break;
        }
    }

    @Override
    public void getResponse(int responseCode) {
        // The base handling runs first for every code; any code other than 0 stops there.
        super.getResponse(responseCode);
        if (responseCode == 0) {
            function();
        }
    }
}
