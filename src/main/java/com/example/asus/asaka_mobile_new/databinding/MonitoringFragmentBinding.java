/*
 * Binds the monitoring_fragment layout: a RelativeLayout root and eight required children,
 * including a TabLayout, a DisableSwipeViewPager and a LottieAnimationView. inflate builds the
 * tree and passes it to bind. bind resolves every child by ID, and if any is absent it throws
 * instead of returning a partly filled instance. Fields are final, so one instance stays tied to
 * one tree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.DisableSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class MonitoringFragmentBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; the actionBar and other children are found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView monitorBtn;

  /**
   * Typed only as View, so callers needing a widget-specific method must cast it themselves.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final DisableSwipeViewPager viewPager;

  private MonitoringFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull LottieAnimationView lottie, @NonNull ImageView monitorBtn, @NonNull View shaddow,
      @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull DisableSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.lottie = lottie;
    this.monitorBtn = monitorBtn;
    this.shaddow = shaddow;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root. With true,
    // LayoutInflater would return the parent instead. A true attachToParent then calls addView on
    // parent, so parent must not be null.
    View root = inflater.inflate(R.layout.monitoring_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitoringFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in field order: action_bar, back_btn, lottie, monitor_btn, shaddow, tabLayout,
    // title, viewPager. If, say, tabLayout is missing, the first five succeed, id is left as
    // R.id.tabLayout and control breaks out to the throw.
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

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.monitor_btn;
      ImageView monitorBtn = rootView.findViewById(id);
      if (monitorBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DisableSwipeViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new MonitoringFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, lottie,
          monitorBtn, shaddow, tabLayout, title, viewPager);
    }
    // Resolving the ID to its resource name makes the exception message readable, e.g. ending in
    // ":id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
