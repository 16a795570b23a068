/*
 * Binds the credit_main_fragment layout. inflate creates the view tree, and bind looks up six
 * children by id: two ImageViews, a RelativeLayout, a plain View, a Material TabLayout and an
 * androidx ViewPager. bind wraps them with the RelativeLayout root, and the instance is created
 * only if all six are found. Nothing here connects the TabLayout to the ViewPager or sets an
 * adapter, so that wiring has to be done by the code holding the instance.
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
import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.tabs.TabLayout;

public final class CreditMainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView calculateBtn;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private CreditMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull ImageView calculateBtn, @NonNull View shaddow, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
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
  public static CreditMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.credit_main_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six ids in the order below. The first missing one stops the search, and its name
   * goes into the NullPointerException message.
   */
  @NonNull
  public static CreditMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.calculate_btn;
      ImageView calculateBtn = rootView.findViewById(id);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The result is cast to the Material TabLayout on assignment. A layout that declares some
      // other class under tabLayout throws ClassCastException here, not the missing-view
      // exception.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException after all six lookups succeed.
      return new CreditMainFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          calculateBtn, shaddow, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
