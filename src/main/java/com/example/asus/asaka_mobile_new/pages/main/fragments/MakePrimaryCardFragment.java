package com.example.asus.asaka_mobile_new.pages.main.fragments;

import android.os.Bundle;

/**
 * DeleteCardFragment's confirmation for making a card primary. For a home-screen card the card's
 * own name and background are sent again through editCardInfo with is_default "Y"; with type
 * "limit" the card is set under the SV-Gate main card through updateSvGateMainCard.
 */
public class MakePrimaryCardFragment extends DeleteCardFragment {

    public static MakePrimaryCardFragment newInstance(String card_number, String type) {
        return newInstance(type, null, card_number);
    }

    public static MakePrimaryCardFragment newInstance(String type, String main_card, String card_number) {
        Bundle args = new Bundle();
        MakePrimaryCardFragment fragment = new MakePrimaryCardFragment();
        args.putString("mode", type.equals("limit") ? "main_card" : "primary");
        args.putString("main_card", main_card);
        args.putString("id", card_number);
        fragment.setArguments(args);
        return fragment;
    }
}
