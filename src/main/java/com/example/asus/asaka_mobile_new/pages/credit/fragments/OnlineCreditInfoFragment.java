/*
 * Shows a single layout whose one clickable area opens the passport form. The fragment holds no
 * data of its own and reads no arguments, so newInstance only attaches an empty Bundle.
 */
package com.example.asus.asaka_mobile_new.pages.credit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;

/**
 * The "info about credits" tab of CreditMainFrament. Its one button leads to the passport form
 * (GetCreditIDFragment), which looks up the user's online credits.
 */
public class OnlineCreditInfoFragment extends BaseFragment {

    private RelativeLayout find_credit;

    public static OnlineCreditInfoFragment newInstance() {
        Bundle args = new Bundle();
        OnlineCreditInfoFragment fragment = new OnlineCreditInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.online_credit_info_fragment, container, false);
        find_credit = view.findViewById(R.id.find_credit);
        find_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity is the host inherited from BaseFragment, and each tap hands it a fresh
                // form instance.
                activity.switchContentAddBackStack(GetCreditIDFragment.newInstance());
            }
        });
        return view;
    }
}
