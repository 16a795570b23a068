/*
 * Gives typed access to the views of the card_bottom_item layout, whose root is a RelativeLayout.
 * The inflate overloads inflate the layout, attach it only when asked, and pass the root to bind.
 * bind checks each child id in order and uses the root itself as cardLayout. A
 * NullPointerException naming the first missing id is thrown instead of a partly filled binding.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CardBottomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceId;

  /**
   * Holds the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView charValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryCard;

  /**
   * Called only from bind once every child lookup has succeeded.
   */
  private CardBottomItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView balanceId,
      @NonNull RelativeLayout cardLayout, @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull ImageView charValue, @NonNull ImageView icon, @NonNull TextView primaryCard) {
    this.rootView = rootView;
    this.balanceId = balanceId;
    this.cardLayout = cardLayout;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.charValue = charValue;
    this.icon = icon;
    this.primaryCard = primaryCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means bind always gets this layout's root, even when the
    // parent is non-null. An attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBottomItemBinding bind(@NonNull View rootView) {
    // After a break this holds the id whose lookup returned null, and the error message uses it.
    int id;
    missingId: {
      id = R.id.balance_id;
      TextView balanceId = rootView.findViewById(id);
      if (balanceId == null) {
        break missingId;
      }

      // The cast happens after the balance_id check. A root of another class therefore throws a
      // ClassCastException here only when balance_id is present.
      RelativeLayout cardLayout = (RelativeLayout) rootView;

      id = R.id.card_name;
      TextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.char_value;
      ImageView charValue = rootView.findViewById(id);
      if (charValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primary_card;
      // This is the last check. Only when it passes is a binding with all fields non-null
      // returned.
      TextView primaryCard = rootView.findViewById(id);
      if (primaryCard == null) {
        break missingId;
      }

      return new CardBottomItemBinding((RelativeLayout) rootView, balanceId, cardLayout, cardName,
          cardNumber, charValue, icon, primaryCard);
    }
    // Turns the failed id into a name such as package:id/card_name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
