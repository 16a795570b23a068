/*
 * Binds the views of limit_info_item, mostly EditText fields plus one Button and a LinearLayout,
 * to public final fields, so a caller reads and writes them directly. Either inflate overload
 * builds the tree and calls bind. bind checks six ids in a fixed order and throws on the first
 * absent one. The RelativeLayout root is reached only through getRoot.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class LimitInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final Button changeLimit;

  @NonNull
  public final EditText limitAmount;

  @NonNull
  public final EditText limitEnddate;

  @NonNull
  public final EditText limitPeriod;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Private; bind passes views only after all six have been found.
   */
  private LimitInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull EditText cardNumber,
      @NonNull Button changeLimit, @NonNull EditText limitAmount, @NonNull EditText limitEnddate,
      @NonNull EditText limitPeriod, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.changeLimit = changeLimit;
    this.limitAmount = limitAmount;
    this.limitEnddate = limitEnddate;
    this.limitPeriod = limitPeriod;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but attach is false so the call returns the item root
    // itself.
    View root = inflater.inflate(R.layout.limit_info_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitInfoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break skips the return and keeps id at the failed lookup; a wrong view class at an id
    // throws ClassCastException instead.
    missingId: {
      id = R.id.card_number;
      EditText cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.change_limit;
      Button changeLimit = rootView.findViewById(id);
      if (changeLimit == null) {
        break missingId;
      }

      id = R.id.limit_amount;
      EditText limitAmount = rootView.findViewById(id);
      if (limitAmount == null) {
        break missingId;
      }

      id = R.id.limit_enddate;
      EditText limitEnddate = rootView.findViewById(id);
      if (limitEnddate == null) {
        break missingId;
      }

      id = R.id.limit_period;
      EditText limitPeriod = rootView.findViewById(id);
      if (limitPeriod == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new LimitInfoItemBinding((RelativeLayout) rootView, cardNumber, changeLimit,
          limitAmount, limitEnddate, limitPeriod, mainLayout);
    }
    // For example, a missing limit_period gives a message ending in ":id/limit_period", after
    // card_number through limit_enddate were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
