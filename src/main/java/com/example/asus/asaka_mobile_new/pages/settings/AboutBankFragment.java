/*
 * Shows an about screen whose version label joins a localized title with a fixed version suffix,
 * and whose back button hands control to the host activity. newInstance builds the fragment with
 * an empty argument bundle, and onCreateView inflates the layout and passes it to init for wiring.
 */
package com.example.asus.asaka_mobile_new.pages.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;

public class AboutBankFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn;
    private TextView version;

    public static AboutBankFragment newInstance() {
        Bundle args = new Bundle();
        AboutBankFragment fragment = new AboutBankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_bank_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        back_btn = view.findViewById(R.id.back_btn);
        version = view.findViewById(R.id.version);

        // Only the title part follows the app language; the suffix after the space stays the same
        // in every locale.
        version.setText(getString(R.string.version_title) + " 1.5.13");
        back_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                // activity is the host reference kept by BaseFragment, so leaving this screen is
                // left to the host's back handling.
                activity.onBackPressed();
                break;
        }
    }
}
