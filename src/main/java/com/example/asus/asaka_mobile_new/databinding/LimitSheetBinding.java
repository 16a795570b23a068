/*
 * Holds typed references to the views of the limit_sheet layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by ID and hands them all to the private constructor, so an instance exists
 * only when every child was found. coordinate is taken from the root itself rather than looked up,
 * so it is the same object as rootView.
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

public final class LimitSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final LinearLayout listLimitLayout;

  @NonNull
  public final LinearLayout primaryLayout;

  @NonNull
  public final LinearLayout setLimitLayout;

  private LimitSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomLinear,
      @NonNull CoordinatorLayout coordinate, @NonNull LinearLayout listLimitLayout,
      @NonNull LinearLayout primaryLayout, @NonNull LinearLayout setLimitLayout) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.coordinate = coordinate;
    this.listLimitLayout = listLimitLayout;
    this.primaryLayout = primaryLayout;
    this.setLimitLayout = setLimitLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when the caller asks to attach. The parent only supplies
    // layout params here, and bind must receive the layout's own root; attaching at this step
    // would return the parent instead.
    View root = inflater.inflate(R.layout.limit_sheet, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first missing view. For example, if bottom_linear exists but
    // list_limit_layout does not, the exception names list_limit_layout.
    missingId: {
      id = R.id.bottom_linear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a CoordinatorLayout throws
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

      id = R.id.list_limit_layout;
      LinearLayout listLimitLayout = rootView.findViewById(id);
      if (listLimitLayout == null) {
        break missingId;
      }

      id = R.id.primary_layout;
      LinearLayout primaryLayout = rootView.findViewById(id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = R.id.set_limit_layout;
      LinearLayout setLimitLayout = rootView.findViewById(id);
      if (setLimitLayout == null) {
        break missingId;
      }

      return new LimitSheetBinding((CoordinatorLayout) rootView, bottomLinear, coordinate,
          listLimitLayout, primaryLayout, setLimitLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
