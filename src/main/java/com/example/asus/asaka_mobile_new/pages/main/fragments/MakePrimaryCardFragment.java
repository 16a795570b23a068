package com.example.asus.asaka_mobile_new.pages.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

/**
 * Confirmation screen (delete_fragment) for making a card primary. For a home-screen card the
 * card's own name and background are sent again through editCardInfo with is_default "Y"; in the
 * "limit" mode the card is set under the SV-Gate main card through updateSvGateMainCard.
 */
public class MakePrimaryCardFragment extends BaseFragment implements View.OnClickListener {

    private TextView delete_btn, cancel_btn, title, content;
    private RelativeLayout delete_layout;
    private String type, card_number, main_card;
    private Account account;

    public static MakePrimaryCardFragment newInstance(String card_number, String type) {
        Bundle args = new Bundle();
        MakePrimaryCardFragment fragment = new MakePrimaryCardFragment();
        args.putString("type", type);
        args.putString("card_number", card_number);
        fragment.setArguments(args);
        return fragment;
    }

    public static MakePrimaryCardFragment newInstance(String type, String main_card, String card_number) {
        Bundle args = new Bundle();
        MakePrimaryCardFragment fragment = new MakePrimaryCardFragment();
        args.putString("type", type);
        args.putString("main_card", main_card);
        args.putString("card_number", card_number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delete_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        delete_btn = view.findViewById(R.id.delete_btn);
        cancel_btn = view.findViewById(R.id.cancel_btn);
        delete_layout = view.findViewById(R.id.delete_layout);
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);

        type = getArguments().getString("type");
        card_number = getArguments().getString("card_number");
        main_card = getArguments().getString("main_card");
        cardType();

        title.setText(getString(R.string.make_primary_title));
        content.setText(getString(R.string.make_primary_question));
        delete_btn.setText(getString(R.string.yes));

        delete_btn.setAllCaps(true);
        delete_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        delete_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
            case R.id.delete_layout:
                activity.onBackPressed();
                break;
            case R.id.delete_btn:
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        if (type.equals("limit")) {
                            new DbApi(activity, activity.response(DB_TYPES.UPDATE_SV_GATE_MAIN_CARD, 0)).updateSvGateMainCard(main_card, card_number);
                        } else {
                            new DbApi(activity, activity.response(DB_TYPES.EDIT_CARD_INFO, 0))
                                    .editCardInfo(account.getCard_number(), account.getAccount_name(), "Y", account.getBackground());
                        }
                    }
                });
                activity.customStaticAsyncTask.execute();
                break;
        }
    }

    @Override
    public void getResponse(int code) {
        super.getResponse(code);
        if (code == 0) {
            if (type.equals("limit")) {
                // LimitMainFragment fetches the main card's limit status again on 2.
                activity.closeFragmentWithAction(2);
            } else {
                // Only one card is primary: the server clears the flag of the others as well.
                for (Account a : activity.accounts) {
                    a.setDefault_is(card_number.equals(a.getCard_number()) ? "Y" : "N");
                }
                activity.closeFragmentWithAction(4);
            }
        }
    }

    private void cardType() {
        account = new Account();
        for (Account a : activity.accounts) {
            if (card_number.equals(a.getCard_number()))
                account = a;
        }
    }
}
