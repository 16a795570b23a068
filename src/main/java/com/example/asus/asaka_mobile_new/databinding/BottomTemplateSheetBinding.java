/*
 * Inflates a layout with a CoordinatorLayout root and binds three LinearLayouts found by id, plus
 * the root itself as coordinate, into an immutable holder. bind checks the three ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class BottomTemplateSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * Not looked up by id: bind assigns the root itself here, so coordinate and getRoot() return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout editLayout;

  private BottomTemplateSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull CoordinatorLayout coordinate,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout editLayout) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.coordinate = coordinate;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTemplateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTemplateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns this layout's root with parent-derived layout
    // params. Attaching, done below only when asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_template_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTemplateSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id holding the failing id; reaching the return means all
    // three LinearLayouts exist.
    missingId: {
      id = R.id.bottom_linear;
      LinearLayout bottomLinear = (LinearLayout) rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      // Needs no id or null check since it is the root. The cast makes a root that is not a
      // CoordinatorLayout fail here with ClassCastException, before deleteLayout and editLayout
      // are searched.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = (LinearLayout) rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      return new BottomTemplateSheetBinding((CoordinatorLayout) rootView, bottomLinear, coordinate,
          deleteLayout, editLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
