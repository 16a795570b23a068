package com.example.asus.asaka_mobile_new.controls.recyclerview_for_card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the cards_recycler layout. Its adapter and layout manager come from whoever uses it.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
