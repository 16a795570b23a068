/*
 * Binds the online_credit_info_fragment layout, which has just two required views, a find_credit
 * layout and an icon, under a RelativeLayout root. inflate produces the root and defers to bind.
 * bind resolves the two ids in order and throws naming the first one absent.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class OnlineCreditInfoFragmentBinding implements ViewBinding {
  /**
   * Root given to bind, kept after a cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout findCredit;

  @NonNull
  public final ImageView icon;

  private OnlineCreditInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout findCredit, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.findCredit = findCredit;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineCreditInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineCreditInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. attachToParent true adds the root through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.online_credit_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineCreditInfoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // find_credit is checked first, so if both ids are missing the message names find_credit.
    missingId: {
      id = R.id.find_credit;
      RelativeLayout findCredit = rootView.findViewById(id);
      if (findCredit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new OnlineCreditInfoFragmentBinding((RelativeLayout) rootView, findCredit, icon);
    }
    // The message holds the full resource name of the missing id, built from the id value left by
    // the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
