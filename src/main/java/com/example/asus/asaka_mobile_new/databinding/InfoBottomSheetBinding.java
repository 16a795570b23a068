/*
 * Binds the info_bottom_sheet layout, a CoordinatorLayout root holding text views for name,
 * address, phone number, distance, transport, working days and working hours, plus an icon, a
 * plain line view and two linear containers. inflate builds the tree from the resource and passes
 * its root to bind. bind finds the children in a fixed order and returns a binding only when every
 * one was found. The coordinate field is the root itself rather than a found child.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class InfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * Same object as rootView; bind assigns it from the root without any lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView transport;

  @NonNull
  public final TextView workingDays;

  @NonNull
  public final TextView workingHour;

  private InfoBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout bottomLinear, @NonNull CoordinatorLayout coordinate,
      @NonNull TextView distance, @NonNull ImageView icon, @NonNull View line,
      @NonNull LinearLayout linear, @NonNull TextView name, @NonNull TextView phoneNumber,
      @NonNull TextView transport, @NonNull TextView workingDays, @NonNull TextView workingHour) {
    this.rootView = rootView;
    this.address = address;
    this.bottomLinear = bottomLinear;
    this.coordinate = coordinate;
    this.distance = distance;
    this.icon = icon;
    this.line = line;
    this.linear = linear;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.transport = transport;
    this.workingDays = workingDays;
    this.workingHour = workingHour;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind needs. The manual
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id on the missing view. For example, if
    // phone_number is missing, the message names phone_number, and transport, working_days and
    // working_hour are never searched.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another type throws ClassCastException
      // here. id is left at bottom_linear, which can never be reported because the next step sets
      // a new id before any break.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      // Bound as a plain View, so callers get only generic View methods.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.transport;
      TextView transport = rootView.findViewById(id);
      if (transport == null) {
        break missingId;
      }

      id = R.id.working_days;
      TextView workingDays = rootView.findViewById(id);
      if (workingDays == null) {
        break missingId;
      }

      id = R.id.working_hour;
      TextView workingHour = rootView.findViewById(id);
      if (workingHour == null) {
        break missingId;
      }

      // The same cast as coordinate, so it cannot fail once that line has passed.
      return new InfoBottomSheetBinding((CoordinatorLayout) rootView, address, bottomLinear,
          coordinate, distance, icon, line, linear, name, phoneNumber, transport, workingDays,
          workingHour);
    }
    // The numeric id is converted to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
