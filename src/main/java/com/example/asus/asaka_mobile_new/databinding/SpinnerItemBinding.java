/*
 * Binds the six child views of the spinner_item layout, a RelativeLayout row, to typed final
 * fields. inflate builds the tree and passes it to bind, which looks each child up by ID. bind
 * stops at the first absent child with a NullPointerException naming its resource, and otherwise
 * constructs the holder.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sumTxt;

  /**
   * Private so that bind is the only way to create an instance. bankIcon and deleteBtn share
   * ImageView, and cardNumber, name and sumTxt share TextView, so their argument order is not
   * checked by type.
   */
  private SpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bankIcon,
      @NonNull TextView cardNumber, @NonNull ImageView deleteBtn, @NonNull LinearLayout layout,
      @NonNull TextView name, @NonNull TextView sumTxt) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.cardNumber = cardNumber;
    this.deleteBtn = deleteBtn;
    this.layout = layout;
    this.name = name;
    this.sumTxt = sumTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than parent; attaching is
    // done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // Lookups follow the field order, so with both bank_icon and sum_txt absent only bank_icon
      // is reported.
      id = R.id.bank_icon;
      ImageView bankIcon = rootView.findViewById(id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sum_txt;
      TextView sumTxt = rootView.findViewById(id);
      if (sumTxt == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown after all six lookups pass.
      return new SpinnerItemBinding((RelativeLayout) rootView, bankIcon, cardNumber, deleteBtn,
          layout, name, sumTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
