/*
 * Gives typed, ready-found references to the views of the monitor_sheet layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each required child by ID, casts the root to CoordinatorLayout and returns one
 * instance whose final fields never change. bind can also be called directly on a tree that was
 * inflated elsewhere.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.NestedRecyclerView;

public final class MonitorSheetBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same root object as the
   * coordinate field, so both refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final Button confirmBtn;

  /**
   * Filled by casting the root itself rather than by an ID lookup, so it duplicates getRoot() with
   * the same type.
   */
  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final RelativeLayout fromLayout;

  @NonNull
  public final NestedRecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchCurrency;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final RelativeLayout toLayout;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private MonitorSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull Button confirmBtn,
      @NonNull CoordinatorLayout coordinate, @NonNull EditText fromDate,
      @NonNull RelativeLayout fromLayout, @NonNull NestedRecyclerView recyclerView,
      @NonNull SwitchCompat switchCurrency, @NonNull TextView text, @NonNull TextView text1,
      @NonNull EditText toDate, @NonNull RelativeLayout toLayout) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.confirmBtn = confirmBtn;
    this.coordinate = coordinate;
    this.fromDate = fromDate;
    this.fromLayout = fromLayout;
    this.recyclerView = recyclerView;
    this.switchCurrency = switchCurrency;
    this.text = text;
    this.text1 = text1;
    this.toDate = toDate;
    this.toLayout = toLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view. When
    // attachToParent is set, the root is added explicitly instead, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.monitor_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break on the first null leaves id
    // naming that view and jumps to the throw below. Only the first missing view is reported, in
    // field order. For example, with from_date absent, bottom_linear and confirm_btn pass and id
    // ends as R.id.from_date.
    missingId: {
      id = R.id.bottom_linear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a CoordinatorLayout fails
      // here with ClassCastException, not with the missing-ID message.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

      id = R.id.from_date;
      EditText fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.from_layout;
      RelativeLayout fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      NestedRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchCurrency;
      SwitchCompat switchCurrency = rootView.findViewById(id);
      if (switchCurrency == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.to_date;
      EditText toDate = rootView.findViewById(id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.to_layout;
      RelativeLayout toLayout = rootView.findViewById(id);
      if (toLayout == null) {
        break missingId;
      }

      return new MonitorSheetBinding((CoordinatorLayout) rootView, bottomLinear, confirmBtn,
          coordinate, fromDate, fromLayout, recyclerView, switchCurrency, text, text1, toDate,
          toLayout);
    }
    // getResourceName yields the full "package:type/entry" name, so the message ends in
    // ":id/from_date" for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
