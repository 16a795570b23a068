package com.example.asus.asaka_mobile_new.pages.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.SavedDbHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;
import com.example.asus.asaka_mobile_new.pages.start.fragments.SmsConfirmFragment;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;

/**
 * The delete_fragment confirmation screen, in one of these modes:
 * "card" removes a card (deleteCard), "reset" asks for the SMS code that resets the card's wrong
 * PIN counter (resetPin, then SmsConfirmFragment "reset"), "save" deletes a saved receipt from
 * SavedDbHelper, and "limit" deletes the limit shown at a LimitInfoFragment page (deleteCardLimit).
 * MakePrimaryCardFragment opens it as "primary" (a home-screen card) or "main_card" (the SV-Gate
 * main card of the limits).
 */
public class DeleteCardFragment extends BaseFragment implements View.OnClickListener {

    private TextView delete_btn, cancel_btn, title, content;
    private RelativeLayout delete_layout;
    private String mode, id, main_card;
    private int position;
    private Account account;

    /**
     * id is the card number, or the utrnno of a saved receipt for type "save". Type "reset" and
     * "save" name their mode; any other type ("uzs", "humo", "usd", or a limit screen's card
     * pager) deletes the card.
     */
    public static DeleteCardFragment newInstance(String id, String type) {
        Bundle args = new Bundle();
        DeleteCardFragment fragment = new DeleteCardFragment();
        args.putString("mode", type.equals("reset") || type.equals("save") ? type : "card");
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Deletes the limit at position in activity.getLimits() of card_number under main_card.
     */
    public static DeleteCardFragment newInstance(String type, int position, String main_card, String card_number) {
        Bundle args = new Bundle();
        DeleteCardFragment fragment = new DeleteCardFragment();
        args.putString("mode", type);
        args.putInt("position", position);
        args.putString("main_card", main_card);
        args.putString("id", card_number);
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

        mode = getArguments().getString("mode");
        id = getArguments().getString("id");
        main_card = getArguments().getString("main_card");
        position = getArguments().getInt("position");

        switch (mode) {
            case "reset":
                title.setText(getString(R.string.reset_pin_title));
                content.setText(getString(R.string.reset_pin_question));
                delete_btn.setText(getString(R.string.accept));
                break;
            case "save":
                title.setText(getString(R.string.delete_check_title));
                content.setText(getString(R.string.delete_check_question));
                break;
            case "limit":
                title.setText(getString(R.string.delete_limit_title));
                content.setText(getString(R.string.delete_limit_question));
                break;
            case "primary":
                cardType();
                // and the texts of "main_card":
            case "main_card":
                title.setText(getString(R.string.make_primary_title));
                content.setText(getString(R.string.make_primary_question));
                delete_btn.setText(getString(R.string.yes));
                break;
            default:
                title.setText(getString(R.string.delete_card_title));
                content.setText(getString(R.string.delete_card_question));
                break;
        }

        delete_btn.setAllCaps(true);
        delete_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        delete_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
            // A tap on the surrounding layout behaves like cancel and simply goes back.
            case R.id.delete_layout:
                activity.onBackPressed();
                break;
            case R.id.delete_btn:
                if (mode.equals("save")) {
                    // A saved receipt lives only on the device; the receipt list reloads on 0.
                    new SavedDbHelper(activity).deleteCheck(id);
                    activity.closeFragmentWithAction(0);
                    break;
                }
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true, new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                    @Override
                    public void AsyncCallFunction() {
                        switch (mode) {
                            case "reset":
                                // The first call only asks for the SMS; the code goes in the second.
                                new DbApi(activity, activity.response(DB_TYPES.RESET_PIN, 0)).resetPin(id, "Y", "");
                                break;
                            case "limit":
                                new DbApi(activity, activity.response(DB_TYPES.DELETE_CARD_LIMIT, 0))
                                        .deleteCardLimit(main_card, id, activity.getLimits().get(position).getLimit_identifier());
                                break;
                            case "main_card":
                                new DbApi(activity, activity.response(DB_TYPES.UPDATE_SV_GATE_MAIN_CARD, 0)).updateSvGateMainCard(main_card, id);
                                break;
                            case "primary":
                                // The card's own name and background are sent again, with is_default "Y".
                                new DbApi(activity, activity.response(DB_TYPES.EDIT_CARD_INFO, 0))
                                        .editCardInfo(account.getCard_number(), account.getAccount_name(), "Y", account.getBackground());
                                break;
                            default:
                                new DbApi(activity, activity.response(DB_TYPES.DELETE_CARD, 0)).deleteCard(id);
                                break;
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
            switch (mode) {
                case "reset":
                    // The SMS screen takes this one's place, so back from it returns to the card.
                    activity.switchContentAddBackStackWithRemove(SmsConfirmFragment.newInstance(id, "", "reset"));
                    break;
                case "limit":
                case "main_card":
                    // LimitInfoFragment fetches the limits again on 2, LimitMainFragment the main
                    // card's limit status.
                    activity.closeFragmentWithAction(2);
                    break;
                case "primary":
                    // Only one card is primary: the server clears the flag of the others as well.
                    for (Account a : activity.accounts) {
                        a.setDefault_is(id.equals(a.getCard_number()) ? "Y" : "N");
                    }
                    activity.closeFragmentWithAction(4);
                    break;
                default:
                    for (int i = activity.accounts.size() - 1; i >= 0; i--) {
                        if (id.equals(activity.accounts.get(i).getCard_number())) {
                            activity.accounts.remove(i);
                        }
                    }
                    // The card pages look up activity.accounts at this position, so it must
                    // still be inside the shorter list.
                    activity.setPosition(0);
                    // MainFragment splits the cards again and redraws the pages on 4.
                    activity.closeFragmentWithAction(4);
                    break;
            }
        }
    }

    // the account with the card number passed in; a blank account if none matches
    private void cardType() {
        account = new Account();
        for (Account a : activity.accounts) {
            if (id.equals(a.getCard_number()))
                account = a;
        }
    }
}
