/*
 * Gives typed access to the one_time_payment_fragment layout. Its root and two of its five
 * required children are ConstraintLayouts; the rest are a back button, a continue button and a
 * title. Both inflate paths give the root to bind. bind checks each id under it in a fixed order
 * and throws with the first missing one, or returns a holder whose getRoot is that same root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class OneTimePaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  private OneTimePaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backBtn, @NonNull Button continueBtn,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTimePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTimePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With attachToParent true the root is added through addView,
    // which needs a non-null parent; otherwise the caller attaches it.
    View root = inflater.inflate(R.layout.one_time_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTimePaymentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run action_bar, back_btn, continue_btn, main_layout, title. With continue_btn and
    // title both absent, continue_btn is the one reported.
    missingId: {
      id = R.id.action_bar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // Same declared type as actionBar. A main_layout element that is not a ConstraintLayout
      // throws ClassCastException at this assignment, not at the null check.
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new OneTimePaymentFragmentBinding((ConstraintLayout) rootView, actionBar, backBtn,
          continueBtn, mainLayout, title);
    }
    // id still holds the failed lookup's value, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
