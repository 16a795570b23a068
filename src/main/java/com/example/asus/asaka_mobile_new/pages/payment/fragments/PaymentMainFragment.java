/*
 * Lists payment groups read from the local database, ordered by each group's numeric order field,
 * and lets the user narrow them by service name through a SearchView. init does all the setup
 * after the view exists: it loads and sorts the groups, binds them to PaymentGroupNewAdapter with
 * the type argument, and stores the same list on the activity, where PaymentConfirmFragment looks
 * up service names. Searching never changes groups; each query builds filtered copies and hands
 * them to adapter.setFilter.
 */
package com.example.asus.asaka_mobile_new.pages.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.payment.adapter.PaymentGroupNewAdapter;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentGroup;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentService;
import com.example.asus.asaka_mobile_new.utils.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PaymentMainFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private RecyclerView recyclerView;
    private PaymentGroupNewAdapter adapter;
    private MobileDBHelper mobileDBHelper;
    /**
     * Read from the arguments in init and passed unchanged to the adapter.
     */
    private String type = "";

    private SearchView searchView;
    private TextView title;

    private ArrayList<PaymentGroup> groups;
    /**
     * Fresh copy of groups made on each filter call; only filter uses it.
     */
    private ArrayList<PaymentGroup> temp;

    public static PaymentMainFragment newInstance(String type){

        Bundle bundle = new Bundle();
        PaymentMainFragment fragment = new PaymentMainFragment();

        bundle.putString("type", type);

        fragment.setArguments(bundle);

        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_group_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup runs in onViewCreated, so the views inflated by onCreateView already exist.
        init(view);

    }

    private void init(View view){

        back_btn = view.findViewById(R.id.back_btn);
        recyclerView = view.findViewById(R.id.expandable_lv);
        searchView = view.findViewById(R.id.search_view);
        title = view.findViewById(R.id.title);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        Bundle bundle = getArguments();
        type = bundle.getString("type");

        mobileDBHelper = new MobileDBHelper(activity);

        // A SQLException is logged and not rethrown.
        try {
            groups =  mobileDBHelper.getGroupList();
        } catch (SQLException e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }

        // Orders groups by parsing getOrder as an integer, so "2" comes before "10", which a
        // string comparison would reverse; an order that is not a number throws
        // NumberFormatException.
        Collections.sort(groups, new Comparator<PaymentGroup>() {
            @Override
            public int compare(PaymentGroup o1, PaymentGroup o2) {

                Integer order1 = Integer.parseInt(o1.getOrder());
                Integer order2 = Integer.parseInt(o2.getOrder());

                return order1.compareTo(order2);
            }
        });

        setAdapter();
        // Shared after sorting, so the activity sees the same order as the list.
        activity.setGroupArrayList(groups);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the title, and only the close listener shows it again.
                if (hasFocus){
                    title.setVisibility(View.GONE);
                }
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Restores the title and list and hides the keyboard; returning false lets
                // SearchView do its default close handling.
                title.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                activity.hideKeyboard();
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A query with matches shows the list and hands the filtered groups to the
                // adapter. No match hides the list and leaves the adapter's last filter in place.
                // An empty query returns every group, so clearing the text restores the full list.
                ArrayList<PaymentGroup> list = filter(newText);

                if (list.size() > 0){
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setFilter(list);
                    return true;
                }else {
                    recyclerView.setVisibility(View.GONE);
                    return false;
                }
            }
        });

        back_btn.setOnClickListener(this);

    }

    /**
     * For non-empty text, keeps each group that has at least one service whose getNameIndex
     * contains the text, ignoring case, e.g. "net" matches "Internet". That group is cloned and
     * the clone gets only the matching services, so the originals stay intact. Groups with no
     * match are dropped, and a group whose clone fails is printed and skipped.
     */
    private ArrayList<PaymentGroup> filter(String newText) {

        temp = new ArrayList<>();
        temp.addAll(groups);

        ArrayList<PaymentGroup> paymentGroups = new ArrayList<>();

        if (newText.isEmpty()) {
            paymentGroups.addAll(groups);
        } else {
            ArrayList<PaymentGroup> result = new ArrayList<>();
            for (PaymentGroup temp1 : temp) {
                ArrayList<PaymentService> paymentServices = new ArrayList<>();
                for (PaymentService paymentService : temp1.getService_list()) {
                    if (paymentService.getNameIndex().toLowerCase().contains(newText.toLowerCase())) {
                        paymentServices.add(paymentService);
                    }
                }
                if (paymentServices.size() > 0) {
                    try {
                        PaymentGroup clone = (PaymentGroup) temp1.clone();
                        clone.setService_list(paymentServices);
                        result.add(clone);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
            paymentGroups.addAll(result);
        }

        return paymentGroups;
    }

    private void setAdapter(){
        // The adapter receives the full sorted list, not a filtered copy.
        adapter = new PaymentGroupNewAdapter(activity, groups, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.back_btn:
                activity.onBackPressed();
                break;

        }
    }
}
