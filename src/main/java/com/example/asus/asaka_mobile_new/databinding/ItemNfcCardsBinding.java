/*
 * Ties the views of the item_nfc_cards layout to typed fields, so callers reach the pay button,
 * the two images, the top layout and the card number text without repeated lookups. Both inflate
 * overloads end in bind, which looks up every child by id and throws on the first one it cannot
 * find. The root must be a CardView, and getRoot returns it with that type.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class ItemNfcCardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final ImageView imageOptions;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView textCardNumber;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded.
   */
  private ItemNfcCardsBinding(@NonNull CardView rootView, @NonNull Button buttonPay,
      @NonNull ImageView imageDefault, @NonNull ImageView imageOptions,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView textCardNumber) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.imageDefault = imageDefault;
    this.imageOptions = imageOptions;
    this.layoutTop = layoutTop;
    this.textCardNumber = textCardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfcCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfcCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is false so
    // this call returns the inflated view itself rather than the parent; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.item_nfc_cards, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfcCardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the id last tried; a view of the wrong class at an id fails with ClassCastException
    // instead.
    missingId: {
      id = R.id.button_pay;
      Button buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.image_options;
      ImageView imageOptions = rootView.findViewById(id);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      TextView textCardNumber = rootView.findViewById(id);
      if (textCardNumber == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a CardView; any other root type throws here
      // even though every child was found.
      return new ItemNfcCardsBinding((CardView) rootView, buttonPay, imageDefault, imageOptions,
          layoutTop, textCardNumber);
    }
    // For example, if image_default is absent, id still equals R.id.image_default and the message
    // reads "Missing required view with ID: <package>:id/image_default".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
