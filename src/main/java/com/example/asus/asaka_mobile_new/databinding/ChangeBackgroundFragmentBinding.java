/*
 * Gives typed access to the change_background_fragment layout: a RelativeLayout root whose eight
 * looked-up children include a ViewPager and a CirclePageIndicator from the viewpagerindicator
 * library. Inflating builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order, and either builds the binding or throws NullPointerException naming the first id it
 * cannot find. Nothing here connects the indicator to the pager; the binding only holds
 * references.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Once bind returns, every public view field is final and non-null. The private root is reached
 * only through getRoot.
 */
public final class ChangeBackgroundFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout cardPagerLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final Button readyBtn;

  /**
   * Typed as a plain View, so the lookup accepts any widget class with this id.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewlayout;

  private ChangeBackgroundFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull RelativeLayout cardPagerLayout, @NonNull CirclePageIndicator indicator,
      @NonNull Button readyBtn, @NonNull View shaddow, @NonNull ViewPager viewPager,
      @NonNull LinearLayout viewlayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.cardPagerLayout = cardPagerLayout;
    this.indicator = indicator;
    this.readyBtn = readyBtn;
    this.shaddow = shaddow;
    this.viewPager = viewPager;
    this.viewlayout = viewlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeBackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeBackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. When LayoutInflater
    // attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.change_background_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeBackgroundFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several ids are missing, only the first in this
    // order appears in the exception.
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

      id = R.id.card_pager_layout;
      RelativeLayout cardPagerLayout = rootView.findViewById(id);
      if (cardPagerLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      // A found view of another class throws ClassCastException here. Only a null result leads to
      // the missing-id error.
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ready_btn;
      Button readyBtn = rootView.findViewById(id);
      if (readyBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewlayout;
      LinearLayout viewlayout = rootView.findViewById(id);
      if (viewlayout == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ChangeBackgroundFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          cardPagerLayout, indicator, readyBtn, shaddow, viewPager, viewlayout);
    }
    // Resolves the numeric id to a resource name of the form package:id/viewPager, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
