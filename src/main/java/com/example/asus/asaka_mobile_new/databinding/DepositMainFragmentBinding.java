/*
 * Binds the deposit_main_fragment layout, whose six child views include a TabLayout and a
 * DisableSwipeViewPager alongside actionBar, backBtn, calculateBtn and shaddow. inflate produces
 * the tree, bind finds every child by id, and the private constructor stores them with the root.
 * This class only holds the references; it does not link the TabLayout to the pager.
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
import com.example.asus.asaka_mobile_new.controls.DisableSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class DepositMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  /**
   * calculateBtn is an ImageView here, although the same calculate_btn id is a Button in
   * DepositCalculatorFragmentBinding; the field type follows each layout.
   */
  @NonNull
  public final ImageView calculateBtn;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as DisableSwipeViewPager, so the layout's viewPager view must be that class or a
   * subclass of it, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final DisableSwipeViewPager viewPager;

  /**
   * Private; bind passes it only non-null views.
   */
  private DepositMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull ImageView calculateBtn, @NonNull View shaddow, @NonNull TabLayout tabLayout,
      @NonNull DisableSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.calculateBtn = calculateBtn;
    this.shaddow = shaddow;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root for bind; a non-null
    // parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.deposit_main_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks action_bar, back_btn, calculate_btn, shaddow, tabLayout and viewPager, in that order.
   * For a layout without tabLayout, four lookups succeed, id becomes R.id.tabLayout, and the error
   * names it without viewPager ever being checked.
   */
  @NonNull
  public static DepositMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.calculate_btn;
      ImageView calculateBtn = rootView.findViewById(R.id.calculate_btn);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(R.id.shaddow);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DisableSwipeViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a RelativeLayout.
      return new DepositMainFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          calculateBtn, shaddow, tabLayout, viewPager);
    }
    // Turns the recorded id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
