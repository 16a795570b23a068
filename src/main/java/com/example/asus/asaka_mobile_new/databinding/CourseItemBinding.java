/*
 * Holds typed references to the course_item layout's RelativeLayout root and six child views, so
 * callers can reach them without their own lookups. An instance comes from inflate, which builds
 * the layout and passes it to bind, or from bind on a view inflated elsewhere; the private
 * constructor leaves no other route. bind stops at the first absent view and throws with its
 * resource name.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abbreviation;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCurrencyCB;

  @NonNull
  public final TextView tvSell;

  private CourseItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView abbreviation,
      @NonNull LinearLayout layout, @NonNull TextView name, @NonNull TextView tvBuy,
      @NonNull TextView tvCurrencyCB, @NonNull TextView tvSell) {
    this.rootView = rootView;
    this.abbreviation = abbreviation;
    this.layout = layout;
    this.name = name;
    this.tvBuy = tvBuy;
    this.tvCurrencyCB = tvCurrencyCB;
    this.tvSell = tvSell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand keeps the returned view the layout's
    // own root rather than the parent, so bind can cast it; parent still supplies layout params. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
    // After a break, id still holds the lookup that failed: if abbreviation exists but layout does
    // not, the message ends with a name of the form package:id/layout.
    missingId: {
      id = R.id.abbreviation;
      TextView abbreviation = rootView.findViewById(id);
      if (abbreviation == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCurrencyCB;
      TextView tvCurrencyCB = rootView.findViewById(id);
      if (tvCurrencyCB == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      // Reached only when all six views exist; rootView must itself be a RelativeLayout or the
      // cast throws ClassCastException.
      return new CourseItemBinding((RelativeLayout) rootView, abbreviation, layout, name, tvBuy,
          tvCurrencyCB, tvSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
