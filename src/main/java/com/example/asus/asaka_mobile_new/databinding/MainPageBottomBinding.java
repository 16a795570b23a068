/*
 * Binds the main_page_bottom layout: a ConstraintLayout root with a FrameLayout and a
 * BottomNavigationView. inflate builds the tree and calls bind, which requires both children. bind
 * throws a NullPointerException naming the first child it cannot find, so a returned binding
 * always has both fields set.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainPageBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final BottomNavigationView navbot;

  private MainPageBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainFrame, @NonNull BottomNavigationView navbot) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.navbot = navbot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; addView below attaches it
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.main_page_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If main_frame is
    // absent, navbot is never searched.
    missingId: {
      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.navbot;
      BottomNavigationView navbot = rootView.findViewById(id);
      if (navbot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // here.
      return new MainPageBottomBinding((ConstraintLayout) rootView, mainFrame, navbot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
