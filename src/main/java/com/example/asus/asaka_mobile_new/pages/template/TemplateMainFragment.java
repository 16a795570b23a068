/*
 * Shows the user's saved payment templates in a list, or an empty-state layout when there are
 * none. init binds the views, then runs an async task that asks DbApi for the template list. The
 * result is stored on the host activity, and getResponse calls showTemplates to read it back from
 * there. The back and create buttons hand navigation to the activity. responseFromCredit receives
 * a loaded template plus values collected from its row and opens either a card transfer screen or
 * a payment form, in edit or saved mode.
 */
package com.example.asus.asaka_mobile_new.pages.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.MobileDBHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.payment.beans.TemplatePaymentList;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentFillFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.PaymentMainFragment;
import com.example.asus.asaka_mobile_new.pages.payment.fragments.TransferFragment;
import com.example.asus.asaka_mobile_new.pages.template.adapter.TemplateAdapter;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TemplateMainFragment extends BaseFragment {
    private ImageView back_btn;
    private RecyclerView recyclerView;
    private TemplateAdapter adapter;
    /**
     * Holds a copy of the activity's template list. It is rebuilt on each showTemplates call and
     * handed to the adapter.
     */
    private List<TemplatePaymentList> list;
    private Button create_btn;
    private LinearLayout empty_layout;

    /**
     * Creates the fragment with an empty arguments bundle, so nothing is read back from the
     * arguments later.
     */
    public static TemplateMainFragment newInstance() {
        Bundle args = new Bundle();
        TemplateMainFragment fragment = new TemplateMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.template_fragment, container, false);
        init(view);
        return view;
    }

    /**
     * Called once from onCreateView. The listeners and the fetch depend on views looked up here,
     * so this must run after the layout is inflated.
     */
    private void init(View view) {
        back_btn=view.findViewById(R.id.back_btn);
        recyclerView=view.findViewById(R.id.recycler_view);
        empty_layout = view.findViewById(R.id.empty_layout);
        create_btn = view.findViewById(R.id.create_btn);

        // The list's own size does not change with its adapter's contents, so RecyclerView can
        // skip re-measuring it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the activity's progress indicator first, so it does not stay visible on
                // the screen the user returns to.
                activity.progressVisibility(View.GONE);
                activity.onBackPressed();
            }
        });
        create_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates only when activity.isVisible() returns View.GONE; otherwise the tap
                // does nothing.
                if (activity.isVisible() == View.GONE) {
                    // Sets the activity's template flag before PaymentMainFragment opens in "save"
                    // mode.
                    activity.template = true;
                    activity.switchContent(PaymentMainFragment.newInstance("save"));
                }
            }
        });
        // The indicator is shown here and stays up until the async request's response handling
        // runs.
        activity.progressVisibility(View.VISIBLE);
        activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
            @Override
            public void AsyncCallFunction() {
                // The response handler is created with code 0, and getResponse treats code 0 as
                // the signal to call showTemplates. The argument "D" is passed as is.
                new DbApi(activity, activity.response(DB_TYPES.GET_PAYMENT_TEMPLATE_LIST, 0)).getPaymentTemplateList("D");
            }
        });
        activity.customStaticAsyncTask.execute();
    }

    /**
     * Works only on data the activity has stored, so it must run after the template list response
     * arrives. An empty list shows empty_layout and hides the RecyclerView; otherwise the reverse.
     */
    private void showTemplates(){
        if(activity.getTemplatePaymentLists().size()>0){
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, replacing the previous one on the
            // RecyclerView.
            list = new ArrayList<>();
            for (TemplatePaymentList res : activity.getTemplatePaymentLists()){
                list.add(res);
            }
            adapter=new TemplateAdapter(activity, list);
            recyclerView.setAdapter(adapter);
        }else {
            empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getResponse(int code) {
        super.getResponse(code);
        // Codes 0 and 3 both redraw the list from the activity's stored templates. Any other code
        // does nothing beyond the base class handling.
        switch (code) {
            case 0:
                showTemplates();
                break;
            case 3:
                showTemplates();
                break;
        }
    }

    @Override
    public void responseFromCredit(int code, List<String> response, int position) {
        super.responseFromCredit(code, response, position);
        String service;
        switch (code) {
            case 0:
                // Card-to-card templates go to TransferFragment. Every other detail code goes to
                // PaymentFillFragment.
                if (activity.getTemplatePaymentLists().get(position).getDetail_code().equals("CARD_TO_CARD")) {
                    activity.switchContentAddBackStack(TransferFragment.newInstance("edit", response.get(0), response.get(1), response.get(2)));
                } else {
                    service = "";
                    try {
                        // If the lookup throws SQLException, service stays "" and the form still
                        // opens.
                        service = new MobileDBHelper(activity).getServiceByContract_id(activity.getTemplatePaymentLists().get(position).getContract_id()).getNameIndex();
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }
                    // Integer.valueOf throws NumberFormatException for a non-numeric contract id;
                    // "-7" parses to -7.
                    activity.switchContentAddBackStack(PaymentFillFragment.newInstance(activity.getTemplatePaymentLists().get(position).getDetail_code(), service,
                            Integer.valueOf(activity.getTemplatePaymentLists().get(position).getContract_id()), "edit", response.get(2), response.get(3)));
                }
                break;
            case 1:
                // Code 1 opens the template in "saved" mode and passes fewer response values than
                // code 0.
                if (activity.getTemplatePaymentLists().get(position).getDetail_code().equals("CARD_TO_CARD")) {
                    activity.switchContentAddBackStack(TransferFragment.newInstance("saved", response.get(0), response.get(1)));
                } else {
                    service = "";
                    // contract id "-7" marks a one-time payment
                    if (activity.getTemplatePaymentLists().get(position).getContract_id().equals("-7")) {
                        service = getString(R.string.one_time_payment_title);
                    } else {
                        try {
                            service = new MobileDBHelper(activity).getServiceByContract_id(activity.getTemplatePaymentLists().get(position).getContract_id()).getNameIndex();
                        } catch (SQLException throwables) {
                            throwables.printStackTrace();
                        }
                    }
                    activity.switchContentAddBackStack(PaymentFillFragment.newInstance(activity.getTemplatePaymentLists().get(position).getDetail_code(), service,
                            Integer.valueOf(activity.getTemplatePaymentLists().get(position).getContract_id()), "saved", response.get(2)));
                }
                break;
        }
    }
}
