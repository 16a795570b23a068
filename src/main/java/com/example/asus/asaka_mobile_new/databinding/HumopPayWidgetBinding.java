/*
 * Binds the humop_pay_widget layout, a LinearLayout root with one text view. inflate builds the
 * tree and hands it to bind. bind finds the text view and exposes the root twice, through
 * getRoot() and as the mainLayout field, and both refer to the same object.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class HumopPayWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final LinearLayout mainLayout;

  private HumopPayWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetText,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HumopPayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumopPayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root. Attaching is done afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.humop_pay_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HumopPayWidgetBinding bind(@NonNull View rootView) {
    // Only appwidget_text is searched, so it is the only id a failure can report.
    int id;
    missingId: {
      id = R.id.appwidget_text;
      TextView appwidgetText = rootView.findViewById(id);
      if (appwidgetText == null) {
        break missingId;
      }

      // No lookup is done: mainLayout is the root cast to LinearLayout. A root of another type
      // throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new HumopPayWidgetBinding((LinearLayout) rootView, appwidgetText, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
