/*
 * Finds the account whose card number was passed in and fills read-only fields from it when the
 * view is built. newInstance puts the number and a type into the arguments, and onCreateView
 * inflates the layout and calls init. init reads the arguments, looks the account up in
 * activity.accounts through cardType, formats and sets each field, then wires the two buttons. If
 * no entry in activity.accounts matches, the fields are filled from a blank Account.
 */
package com.example.asus.asaka_mobile_new.pages.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;

/**
 * Read-only details of one card from activity.accounts: number, expiry, card system, status and
 * whether it is the primary card. The copy button puts the full card number on the clipboard.
 */
public class DetailCardInfoFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn, copy_btn;
    private EditText et_card_number, et_expire_date, et_priority, et_status, et_type_card;
    /**
     * type only picks the label shown in et_type_card; card_number is the key used to find the
     * account.
     */
    private String type, card_number;
    private Account account;

    /**
     * Both values go under the keys "type" and "card_number", which init reads back. init runs
     * from onCreateView, so the arguments have to be in place before the view is created.
     */
    public static DetailCardInfoFragment newInstance(String card_number, String type) {
        Bundle args = new Bundle();
        DetailCardInfoFragment fragment = new DetailCardInfoFragment();
        args.putString("type", type);
        args.putString("card_number", card_number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_card_info_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        copy_btn = view.findViewById(R.id.copy_btn);
        et_card_number = view.findViewById(R.id.et_card_number);
        et_expire_date = view.findViewById(R.id.et_expire_date);
        et_priority = view.findViewById(R.id.et_priority);
        et_status = view.findViewById(R.id.et_status);
        et_type_card = view.findViewById(R.id.et_type_card);

        type = getArguments().getString("type");
        card_number = getArguments().getString("card_number");
        // This must run before any field is set, because every field below reads from account.
        cardType();

        // The field shows the number through activity.formatCard, while the copy button uses the
        // raw number.
        et_card_number.setText(activity.formatCard(account.getCard_number()));
        // The expiry comes as MMyy, e.g. "0327" is shown as "03/27".
        String date = account.getDate_expiry();
        // An expiry of any other length is shown unchanged.
        if (date.length() == 4) {
            date = date.substring(0, 2) + "/" + date.substring(2);
        }
        et_expire_date.setText(date);
        // The same names as the home screen's tabs, which the type comes from.
        if (type.equals("uzs")) {
            // The match is case-sensitive, and any type other than "uzs" or "humo" is labelled
            // MASTERCARD.
            et_type_card.setText("UZCARD");
        } else if (type.equals("humo")) {
            et_type_card.setText("HUMO");
        } else {
            et_type_card.setText("MASTERCARD");
        }
        et_status.setText(account.getSv_state_name());
        // Only an exact "Y" shows yes; "N", "y" or any other value shows no.
        et_priority.setText(account.getDefault_is().equals("Y") ? getString(R.string.yes) : getString(R.string.no));

        back_btn.setOnClickListener(this);
        copy_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.copy_btn:
                // This copies account.getCard_number() as stored, not the formatted text in
                // et_card_number.
                activity.setClipboard(account.getCard_number());
                Toast.makeText(activity, R.string.copy_string, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    // the account with the card number passed in, as CardControlBottomSheet found it
    private void cardType() {
        // The loop does not stop at the first hit, so if several accounts share the number, the
        // last one wins.
        account = new Account();
        for (Account a : activity.accounts) {
            if (card_number.equals(a.getCard_number()))
                account = a;
        }
    }
}
