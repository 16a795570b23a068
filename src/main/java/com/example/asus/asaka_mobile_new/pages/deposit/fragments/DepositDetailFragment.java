/*
 * Shows deposit details as HTML in a WebView. The position argument picks the source. The value
 * 1000 takes the html argument; any other value is used as an index into the activity's deposit
 * list, and that deposit's info text is loaded.
 */
package com.example.asus.asaka_mobile_new.pages.deposit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.deposit.beans.MyDeposit;

public class DepositDetailFragment extends BaseFragment {
    private ImageView back_btn;
    private WebView deposit_detail;
    private int position=0;
    private String html = "";


    /**
     * Both values travel in the arguments bundle, so they are available again when the fragment is
     * recreated; callers that use a real position pass an empty html.
     */
    public static DepositDetailFragment newInstance(String html,int position){
        Bundle args = new Bundle();
        DepositDetailFragment fragment = new DepositDetailFragment();
        args.putString("html",html);
        args.putInt("position",position);
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.deposit_detail_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        deposit_detail=(WebView)view.findViewById(R.id.deposit_detail_id);
        back_btn=(ImageView)view.findViewById(R.id.back_btn);

        position = getArguments().getInt("position");
        // 1000 means the html comes from the deposit calculator
        if(position == 1000){
            html = getArguments().getString("html");
        }else{
            // The position must be a valid index into getMyDeposits while this screen is created.
            MyDeposit myDeposit = activity.getMyDeposits().get(position);
            html = myDeposit.getDeposit_info();
        }


        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        deposit_detail.setWebViewClient(new WebViewClient());
        WebSettings webSettings = deposit_detail.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The HTML is loaded from a string as UTF-8 with a placeholder base URL, so relative links
        // in it do not resolve against a real site.
        deposit_detail.loadDataWithBaseURL("fake://not/needed", html, "text/html", "utf-8", "");

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

    }

}
