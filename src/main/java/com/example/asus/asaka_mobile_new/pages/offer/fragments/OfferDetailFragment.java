/*
 * Shows one entry of the offer list kept in the activity: newInstance stores its index under
 * "position", and onCreateView looks it up and fills the title and body. The back arrow only goes
 * back.
 */
package com.example.asus.asaka_mobile_new.pages.offer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.offer.beans.OfferModel;

/**
 * One application of Main's offer list, by position: its theme and its text.
 */
public class OfferDetailFragment extends BaseFragment {

    private ImageView back_btn;
    private TextView title, content;

    public static OfferDetailFragment newInstance(int position) {
        Bundle arg = new Bundle();
        OfferDetailFragment fragment = new OfferDetailFragment();
        // The index is kept in the arguments so it survives the system recreating the fragment.
        arg.putInt("position", position);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_detail_fragment, container, false);

        back_btn = view.findViewById(R.id.back_btn);
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);

        // The position must still be a valid index of the activity's list when the view is built;
        // the list is read again on every onCreateView.
        OfferModel offer = activity.getOfferModelList().get(getArguments().getInt("position"));
        title.setText(offer.getTheme());
        content.setText(offer.getText());

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        return view;
    }
}
