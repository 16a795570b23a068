/*
 * Shows the money-transfer menu with a back button and two entries, each of which loads data from
 * the server before its screen opens. A click shows the activity's progress indicator, stores a
 * new TopLevelAsyncTask.CustomStaticAsyncTask on the activity and runs a DbApi call inside it,
 * passing activity.response a type and the number 0 for transfer parameters or 1 for the operation
 * list. getResponse maps code 0 to MoneyTransactionFragment and code 1 to
 * MoneyTransactionOperationListFragment, which are the same numbers passed to activity.response,
 * so both places must change together.
 */
package com.example.asus.asaka_mobile_new.pages.money_transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.money_transaction.fragments.MoneyTransactionFragment;
import com.example.asus.asaka_mobile_new.pages.money_transaction.fragments.MoneyTransactionOperationListFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

public class MoneyTransactionMainFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private ConstraintLayout take_money_id, list_operation_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.money_transaction_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init(view);
    }

    /**
     * Requires a layout that contains back_btn, take_money_id and list_operation_id. All three
     * share this fragment as their click listener, so onClick dispatches by view id.
     */
    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        take_money_id = view.findViewById(R.id.take_money_id);
        list_operation_id = view.findViewById(R.id.list_operation_id);
        back_btn.setOnClickListener(this);
        take_money_id.setOnClickListener(this);
        list_operation_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {

                activity.onBackPressed();
                break;
            }
            case R.id.take_money_id: {
                activity.progressVisibility(View.VISIBLE);
                // The task is kept in the activity field customStaticAsyncTask and overwrites
                // whatever task an earlier click stored there.
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.GET_TRANFER_PARAMS, 0)).getTransferParams();
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            }
            case R.id.list_operation_id: {
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        new DbApi(activity, activity.response(DB_TYPES.GET_BANK_TRANSFER_LIST, 1)).getBankTransferList();
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
            }
        }
    }

    @Override
    public void getResponse(int code) {
        // Codes other than 0 and 1 are ignored, and no screen opens for them.
        switch (code){
            case 0:{
                activity.switchContentAddBackStack(new MoneyTransactionFragment());
                break;
            }
            case 1: {
                MoneyTransactionOperationListFragment fragment = new MoneyTransactionOperationListFragment();
                activity.switchContentAddBackStack(fragment);
                break;
            }
        }
    }
}
