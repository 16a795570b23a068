/*
 * Gives typed access to the views of the main layout, whose root is a DrawerLayout. inflate builds
 * the tree and hands its root to bind, which checks the required children in a fixed order and
 * fails on the first one absent. It then passes them to the private constructor, so every public
 * field of an instance is non-null. drawerLayout and rootView are the same object. coordinate is a
 * separate descendant found by its own ID.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final FrameLayout containerId;

  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final BottomNavigationView navbot;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way an instance is built and the non-null annotations hold.
   */
  private MainBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout background,
      @NonNull FrameLayout containerId, @NonNull CoordinatorLayout coordinate,
      @NonNull DrawerLayout drawerLayout, @NonNull LottieAnimationView lottie,
      @NonNull NavigationView navView, @NonNull BottomNavigationView navbot,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.background = background;
    this.containerId = containerId;
    this.coordinate = coordinate;
    this.drawerLayout = drawerLayout;
    this.lottie = lottie;
    this.navView = navView;
    this.navbot = navbot;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params resolve against it; attachment happens separately
    // below, and only when requested.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it holding the ID that was not found,
    // and the message after the block reports that one.
    missingId: {
      id = R.id.background;
      RelativeLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container_id;
      FrameLayout containerId = rootView.findViewById(id);
      if (containerId == null) {
        break missingId;
      }

      // Unlike in the limit sheet binding, the CoordinatorLayout here is a descendant and must be
      // found by ID. If it is missing, binding stops at this step.
      id = R.id.coordinate;
      CoordinatorLayout coordinate = rootView.findViewById(id);
      if (coordinate == null) {
        break missingId;
      }

      // The root is cast rather than searched; a layout whose root is not a DrawerLayout throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navbot;
      BottomNavigationView navbot = rootView.findViewById(id);
      if (navbot == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through drawerLayout, as a field, so the two
      // references point to one view.
      return new MainBinding((DrawerLayout) rootView, background, containerId, coordinate,
          drawerLayout, lottie, navView, navbot, progressBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
