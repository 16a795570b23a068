/*
 * Lists either a deposit's operation history or its percent operation history. The string key from
 * the arguments decides which DbApi request runs on a background task. It also decides which int
 * message type, 0 or 1, is given to activity.response. getResponse branches on that number and
 * fills the list from the matching activity list with its own adapter. When that list has no
 * items, it shows the empty layout instead.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.adapter.DepositOperationAdapter;
import com.example.asus.asaka_mobile_new.pages.deposit.adapter.DepositOperationPercentAdapter;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

public class DepositOperationHistoryFragment extends BaseFragment {
    private ImageView back_btn;
    private ListView listView;
    private LinearLayout empty_layout;
    /**
     * Request key, either "GET_DEPOSIT_OPER_HISTORIES" or "GET_DEPOSIT_PERCENT_OPER_HIS" as sent
     * by DepositInfoFragment; any other value starts no request.
     */
    private String messageType;
    private String dep_id;
    /**
     * Only one of the two adapters is created per response, depending on the message type.
     */
    private DepositOperationAdapter depositOperationAdapter;
    private DepositOperationPercentAdapter depositOperationPercentAdapter;

    public static DepositOperationHistoryFragment newInstance(String messageType, String dep_id) {
        Bundle args = new Bundle();
        DepositOperationHistoryFragment fragment = new DepositOperationHistoryFragment();
        args.putString("messageType",messageType);
        args.putString("dep_id",dep_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.deposit_operation_history, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = (ImageView) view.findViewById(R.id.back_btn);
        listView = (ListView) view.findViewById(R.id.list_view);
        empty_layout = (LinearLayout) view.findViewById(R.id.empty_layout);
        // The messageType argument must be present, because equals is called on it below and a
        // null value would throw NullPointerException.
        messageType = getArguments().getString("messageType");
        dep_id = getArguments().getString("dep_id");

        // Operation history: progress is shown before the task starts, and the 0 given to
        // activity.response matches the getResponse branch that reads getDepOperHis.
        if(messageType.equals("GET_DEPOSIT_OPER_HISTORIES")){
            activity.progressVisibility(View.VISIBLE);
            activity.customStaticAsyncTask =new TopLevelAsyncTask.CustomStaticAsyncTask(activity , true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {

                    DbApi api = new DbApi(activity, activity.response(DB_TYPES.GET_DEPOSIT_OPER_HISTORIES,0));
                    api.getDepositOperHistories(dep_id);
                }
            });
            activity.customStaticAsyncTask.execute();

        }
        // Percent history follows the same flow but uses message type 1, so getResponse reads the
        // percent list.
        if(messageType.equals("GET_DEPOSIT_PERCENT_OPER_HIS")){
            activity.progressVisibility(View.VISIBLE);
            activity.customStaticAsyncTask =new TopLevelAsyncTask.CustomStaticAsyncTask(activity , true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                @Override
                public void AsyncCallFunction() {

                    DbApi api = new DbApi(activity, activity.response(DB_TYPES.GET_DEPOSIT_PERCENT_OPER_HIS,1));
                    api.getDepositPercentOperHistories(dep_id);
                }
            });
            activity.customStaticAsyncTask.execute();
        }
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

    }

    @Override
    public void getResponse(int messageType) {
        super.getResponse(messageType);
        if(messageType == 0){
            // A non-empty list hides the empty layout and sets a new adapter over the activity's
            // list. Example: zero operations returned leaves the list GONE and empty_layout
            // VISIBLE.
            if (activity.getDepOperHis().size() != 0) {
                empty_layout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                depositOperationAdapter = new DepositOperationAdapter(activity, activity.getDepOperHis());
                listView.setAdapter(depositOperationAdapter);
            } else {
                listView.setVisibility(View.GONE);
                empty_layout.setVisibility(View.VISIBLE);
            }
        }
        // Message type 1 does the same with the percent operation list and its own adapter.
        if(messageType == 1){
            if (activity.getDepPersentOper().size() != 0) {
                empty_layout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                depositOperationPercentAdapter = new DepositOperationPercentAdapter(activity, activity.getDepPersentOper());
                listView.setAdapter(depositOperationPercentAdapter);
            } else {
                listView.setVisibility(View.GONE);
                empty_layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
