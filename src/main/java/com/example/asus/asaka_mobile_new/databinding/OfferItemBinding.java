/*
 * Holds the four views of one offer_item layout, a date text, icon, main layout and title, under a
 * RelativeLayout root. inflate builds the view tree and passes its root to bind. bind finds each
 * child by id, stops at the first missing one with a NullPointerException naming it, and otherwise
 * returns a holder whose fields never change.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class OfferItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  private OfferItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTxt,
      @NonNull ImageView icon, @NonNull LinearLayout mainLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. Attaching happens only through addView, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Checked in the order date_txt, icon, mainLayout, title. If only icon and title are absent,
    // the message names icon.
    missingId: {
      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // This id is spelled mainLayout, unlike the snake_case ids around it. Renaming it in the
      // layout means changing this reference too.
      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OfferItemBinding((RelativeLayout) rootView, dateTxt, icon, mainLayout, title);
    }
    // The full resource name of the first missing id is appended to the message, so the failure
    // can be traced to one element of the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
