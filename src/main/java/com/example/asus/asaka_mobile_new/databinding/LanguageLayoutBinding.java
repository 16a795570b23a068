/*
 * Binds the language_layout views, four RelativeLayouts and four ImageViews under a LinearLayout
 * root, to public final fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both routes end in bind, which resolves all eight
 * children and throws on the first absent id. Once built, the object holds only final references,
 * so the same views are returned for its whole lifetime.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class LanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout languageEng;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final ImageView languageIcon1;

  @NonNull
  public final ImageView languageIcon2;

  @NonNull
  public final ImageView languageIcon3;

  @NonNull
  public final RelativeLayout languageRussian;

  @NonNull
  public final RelativeLayout languageUzb;

  @NonNull
  public final RelativeLayout languageUzbl;

  /**
   * Only bind calls this, after all eight lookups have succeeded; the arguments follow the field
   * order.
   */
  private LanguageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout languageEng, @NonNull ImageView languageIcon,
      @NonNull ImageView languageIcon1, @NonNull ImageView languageIcon2,
      @NonNull ImageView languageIcon3, @NonNull RelativeLayout languageRussian,
      @NonNull RelativeLayout languageUzb, @NonNull RelativeLayout languageUzbl) {
    this.rootView = rootView;
    this.languageEng = languageEng;
    this.languageIcon = languageIcon;
    this.languageIcon1 = languageIcon1;
    this.languageIcon2 = languageIcon2;
    this.languageIcon3 = languageIcon3;
    this.languageRussian = languageRussian;
    this.languageUzb = languageUzb;
    this.languageUzbl = languageUzbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params while still returning the inflated root, not the parent.
    View root = inflater.inflate(R.layout.language_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookups run in field order, and a break leaves id set to the failing one; the generic
    // findViewById result is cast to each local's type, so a view of another class at an id throws
    // ClassCastException.
    missingId: {
      id = R.id.language_eng;
      RelativeLayout languageEng = rootView.findViewById(id);
      if (languageEng == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ImageView languageIcon = rootView.findViewById(id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_icon1;
      ImageView languageIcon1 = rootView.findViewById(id);
      if (languageIcon1 == null) {
        break missingId;
      }

      id = R.id.language_icon2;
      ImageView languageIcon2 = rootView.findViewById(id);
      if (languageIcon2 == null) {
        break missingId;
      }

      id = R.id.language_icon3;
      ImageView languageIcon3 = rootView.findViewById(id);
      if (languageIcon3 == null) {
        break missingId;
      }

      id = R.id.language_russian;
      RelativeLayout languageRussian = rootView.findViewById(id);
      if (languageRussian == null) {
        break missingId;
      }

      id = R.id.language_uzb;
      RelativeLayout languageUzb = rootView.findViewById(id);
      if (languageUzb == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all eight views were found.
      id = R.id.language_uzbl;
      RelativeLayout languageUzbl = rootView.findViewById(id);
      if (languageUzbl == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new LanguageLayoutBinding((LinearLayout) rootView, languageEng, languageIcon,
          languageIcon1, languageIcon2, languageIcon3, languageRussian, languageUzb, languageUzbl);
    }
    // If language_icon2 and language_uzb are both missing, the block breaks at language_icon2, so
    // the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
