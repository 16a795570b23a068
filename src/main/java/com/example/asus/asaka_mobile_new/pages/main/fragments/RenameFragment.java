/*
 * Lets the user edit a card's name and, once the server accepts it, writes the new name into
 * activity.accounts. init finds the account and prefills the field. The ready button checks the
 * field, keeps the typed text in name and runs editCardInfo inside a background task. The reply
 * comes back later in getResponse, which reads name and card_number; only the ready branch sets
 * name.
 */
package com.example.asus.asaka_mobile_new.pages.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Gives a card a new name and saves it through editCardInfo, like ChangeBackgroundFragment does
 * for the background: the default flag and the background are sent back unchanged.
 */
public class RenameFragment extends BaseFragment implements View.OnClickListener {

    private TextView ready_btn, cancel_btn;
    private EditText et_name;
    private TextInputLayout text_input_name;
    private RelativeLayout rename_layout;
    private String card_number, name;
    private Account account;

    /**
     * Only the card number goes into the arguments, since it is the one value init reads back.
     */
    public static RenameFragment newInstance(String card_number, String type) {
        Bundle args = new Bundle();
        RenameFragment fragment = new RenameFragment();
        args.putString("card_number", card_number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rename_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        ready_btn = view.findViewById(R.id.ready_btn);
        cancel_btn = view.findViewById(R.id.cancel_btn);
        et_name = view.findViewById(R.id.et_name);
        text_input_name = view.findViewById(R.id.text_input_name);
        rename_layout = view.findViewById(R.id.rename_layout);

        card_number = getArguments().getString("card_number");
        cardType();

        // The field starts with the current name, or with whatever a blank Account holds when no
        // card matched.
        et_name.setText(account.getAccount_name());

        ready_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        // A tap outside the dialog behaves like cancel.
        rename_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
            // A tap on the surrounding layout shares this branch, so the keyboard is hidden before
            // going back.
            case R.id.rename_layout:
                activity.hideKeyboard();
                activity.onBackPressed();
                break;
            case R.id.ready_btn:
                // This clears the previous error first, so a retry after a failed check starts
                // without the old message.
                text_input_name.setError(null);
                // The save goes ahead only when activity.isEmpty returns true for the field and
                // its layout.
                if (activity.isEmpty(et_name, text_input_name)) {
                    // The text is captured here so that getResponse writes exactly what was sent,
                    // even if the field changes while the request runs.
                    name = et_name.getText().toString();
                    activity.hideKeyboard();
                    activity.progressVisibility(View.VISIBLE);
                    // The task is kept on activity.customStaticAsyncTask, and the request runs
                    // inside AsyncCallFunction rather than on the click. The progress indicator is
                    // shown just before.
                    activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                        @Override
                        public void AsyncCallFunction() {
                            new DbApi(activity, activity.response(DB_TYPES.EDIT_CARD_INFO, 0))
                                    .editCardInfo(account.getCard_number(), name, account.getDefault_is(), account.getBackground());
                        }
                    });
                    activity.customStaticAsyncTask.execute();
                }
                break;
        }
    }

    /**
     * super.getResponse runs first for every code. For any code other than 0, nothing here
     * changes, so activity.accounts keeps the old name.
     */
    @Override
    public void getResponse(int resp) {
        super.getResponse(resp);
        if (resp == 0) {
            // Every account with this card number is renamed, not just the first, so duplicates
            // stay in step.
            for (Account a : activity.accounts) {
                if (card_number.equals(a.getCard_number()))
                    a.setAccount_name(name);
            }
            activity.closeFragmentWithAction(4);
        }
    }

    // the account with the card number passed in; a blank account if none matches
    private void cardType() {
        // The loop has no break, so the last matching account is the one edited.
        account = new Account();
        for (Account a : activity.accounts) {
            if (card_number.equals(a.getCard_number()))
                account = a;
        }
    }
}
