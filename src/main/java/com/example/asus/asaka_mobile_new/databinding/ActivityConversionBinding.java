/*
 * Wraps the activity_conversion layout, whose root ConstraintLayout is the only view it keeps.
 * inflate builds and optionally attaches that root, then passes it to bind, which only checks it
 * for null and casts it.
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

public final class ActivityConversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityConversionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_conversion, parent, false);
    // When this flag is true, parent must be non-null; the one-argument inflate always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversionBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, the only check is on the root itself; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other type throws ClassCastException here.
    return new ActivityConversionBinding((ConstraintLayout) rootView);
  }
}
