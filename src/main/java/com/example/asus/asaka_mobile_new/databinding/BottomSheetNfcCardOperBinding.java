/*
 * Inflates a layout whose LinearLayout root contains three LinearLayouts, binds them by id into an
 * immutable holder, and throws a NullPointerException naming the first id that is not found.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class BottomSheetNfcCardOperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMakeDefault;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutRemove;

  private BottomSheetNfcCardOperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMakeDefault, @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutRemove) {
    this.rootView = rootView;
    this.layoutMakeDefault = layoutMakeDefault;
    this.layoutPay = layoutPay;
    this.layoutRemove = layoutRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same view that bind received, exposed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves attaching to the addView below. That
    // call is reached only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_nfc_card_oper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run layout_make_default, layout_pay, then layout_remove. The first that returns null
    // breaks out with id still set to it, skipping the rest.
    missingId: {
      id = R.id.layout_make_default;
      LinearLayout layoutMakeDefault = (LinearLayout) rootView.findViewById(id);
      if (layoutMakeDefault == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = (LinearLayout) rootView.findViewById(id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      LinearLayout layoutRemove = (LinearLayout) rootView.findViewById(id);
      if (layoutRemove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of a
      // different type gives ClassCastException.
      return new BottomSheetNfcCardOperBinding((LinearLayout) rootView, layoutMakeDefault,
          layoutPay, layoutRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
