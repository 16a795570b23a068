/*
 * Binds the small currency_bottom_item view tree: a RelativeLayout root plus two text views, an
 * image and a linear layout. inflate builds the tree, possibly under a parent, and bind finds the
 * four children by id, throwing if any is absent. Because it can be inflated with a parent, it
 * fits row-per-item use where each row gets its own binding.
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

public final class CurrencyBottomItemBinding implements ViewBinding {
  /**
   * Root as received by bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abbreviation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  /**
   * Reached only from bind, once every child was found.
   */
  private CurrencyBottomItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abbreviation, @NonNull ImageView icon, @NonNull LinearLayout layout,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.abbreviation = abbreviation;
    this.icon = icon;
    this.layout = layout;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the optional parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.currency_bottom_item, parent, false);
    // A true flag with a null parent would make the addView call fail, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyBottomItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.abbreviation;
      TextView abbreviation = (TextView) rootView.findViewById(id);
      if (abbreviation == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's top view is not a RelativeLayout.
      return new CurrencyBottomItemBinding((RelativeLayout) rootView, abbreviation, icon, layout,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
