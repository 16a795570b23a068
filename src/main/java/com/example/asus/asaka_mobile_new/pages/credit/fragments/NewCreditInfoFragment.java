/*
 * Shows one credit group, picked by index from the activity's shared credit group list, and leads
 * on to the credit form in calculate or create mode. newInstance stores the index in the
 * arguments. init reads the index back, looks up the group, builds the header from every product's
 * maximum rate and fills the detail rows from the first product only. onClick passes the same
 * index and online flag to the next screen.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.credit.beans.CreditGroupTypes;
import com.example.asus.asaka_mobile_new.pages.main.beans.Account;

public class NewCreditInfoFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private ImageView calculate_btn;

    private TextView dep_type_name;
    private TextView yearly_percent_txt;
    private TextView shortInfoTXT;
    private TextView credit_aim_id;
    private TextView percent_debt_id;
    private TextView form_credit_id;
    private TextView lgot_period_id;
    private Button create_btn;

    private int position = 0;
    private CreditGroupTypes creditGroupTypes;

    public NewCreditInfoFragment() {
    }

    /**
     * The position is an index into activity.getCreditGroupTypesArrayList(), saved under the key
     * that init reads back.
     */
    public static NewCreditInfoFragment newInstance(int position) {
        Bundle args = new Bundle();
        NewCreditInfoFragment fragment = new NewCreditInfoFragment();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_credit_detail_info, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        calculate_btn = view.findViewById(R.id.calculate_btn);
        dep_type_name = view.findViewById(R.id.dep_type_name);
        yearly_percent_txt = view.findViewById(R.id.yearly_percent_txt);
        shortInfoTXT = view.findViewById(R.id.shortInfoTXT);
        credit_aim_id = view.findViewById(R.id.credit_aim_id);
        percent_debt_id = view.findViewById(R.id.percent_debt_id);
        form_credit_id = view.findViewById(R.id.form_credit_id);
        lgot_period_id = view.findViewById(R.id.lgot_period_id);
        create_btn = view.findViewById(R.id.create_btn);

        // Arguments exist only when the fragment comes from newInstance; the no-arg constructor
        // alone leaves getArguments() null.
        position = getArguments().getInt("position");

        // The activity's list must already hold this index when the view is created; an index past
        // its end throws here.
        creditGroupTypes = activity.getCreditGroupTypesArrayList().get(position);

        dep_type_name.setText(creditGroupTypes.getName());

        // Only the exact value "Y" counts as online and gets the create label; any other value
        // gets the request label.
        if (creditGroupTypes.getIs_online().equals("Y")) {
            create_btn.setText(activity.getString(R.string.create_credit));
        } else {
            create_btn.setText(activity.getString(R.string.send_requestcredit));
        }

        // Each product adds a space, its maximum rate and a percent sign, so rates 20 and 24 give
        // " 20% 24%"; a group with no products gives an empty string.
        StringBuilder percentRateMax = new StringBuilder();
        for (int i = 0; i < creditGroupTypes.getCreditProducts().size(); i++) {
            percentRateMax.append(" " + creditGroupTypes.getCreditProducts().get(i).getPercent_rate_max() + "%");
        }

        String percent = percentRateMax.toString();

        // The resource holds a literal "%@" placeholder, replaced by plain text substitution
        // rather than by format arguments.
        String headerDepositTypeName = getString(R.string.header_deposit_type).replace("%@", percent);

        yearly_percent_txt.setText(headerDepositTypeName);

        // The detail rows come only from the first product, so a group with an empty product list
        // throws IndexOutOfBoundsException here.
        shortInfoTXT.setText(creditGroupTypes.getCreditProducts().get(0).getAdditional_info());
        credit_aim_id.setText(creditGroupTypes.getCreditProducts().get(0).getPurpose_name());
        percent_debt_id.setText(creditGroupTypes.getCreditProducts().get(0).getPercent_rate_osn() + "%");
        form_credit_id.setText(creditGroupTypes.getCreditProducts().get(0).getDelivery_form_name());
        lgot_period_id.setText(creditGroupTypes.getCreditProducts().get(0).getGrace_period_max());


        create_btn.setAllCaps(false);

        back_btn.setOnClickListener(this);
        calculate_btn.setOnClickListener(this);
        create_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.calculate_btn:

                // Calculate mode opens for every user; only create mode below depends on the
                // user's cards.
                activity.switchContentAddBackStack(CreateCreditFragment.newInstance("calculate", position, creditGroupTypes.getIs_online()));

                break;
            case R.id.create_btn:
                // Create mode opens only when activity.sumCards has at least one entry; otherwise
                // one of two messages is shown.
                if (activity.sumCards.size() > 0) {
                    activity.switchContentAddBackStack(CreateCreditFragment.newInstance("create", position, creditGroupTypes.getIs_online()));
                } else {
                    for (Account account : activity.blockedUzCards) {
                        // A blocked card counts only if its number starts with "860013" and its
                        // sv_state is neither empty nor "000"; the first such card shows the
                        // unlock message and ends the handler.
                        if (account.getCard_number().startsWith("860013") && !account.getSv_state().isEmpty() && !account.getSv_state().equals("000")) {
                            activity.showMessageNoTitleOk(getString(R.string.unlock_card), -1);
                            return;
                        }
                    }
                    // Reached when blockedUzCards is empty or none of its cards passed the test
                    // above.
                    activity.showMessageNoTitleOk(getString(R.string.warning_credit), -1);
                }
                break;
        }
    }
}
