/*
 * Binds the humo_limit_layout layout, whose ConstraintLayout root exposes no child views, so the
 * binding holds only the root. inflate builds the tree and hands it to bind, which just checks and
 * casts the root.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class HumoLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HumoLimitLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HumoLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumoLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is then added to
    // parent by hand. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.humo_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HumoLimitLayoutBinding bind(@NonNull View rootView) {
    // With no children to find, the only failures are a null root, reported with the parameter
    // name, or a root that is not a ConstraintLayout, which the cast rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HumoLimitLayoutBinding((ConstraintLayout) rootView);
  }
}
