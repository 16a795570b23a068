/*
 * Exposes the views of limit_item through public final fields: two TextViews, a RelativeLayout,
 * two LinearLayouts and an ImageView. bind finds them by id in field order and constructs the
 * holder only if all six exist. Both inflate overloads end in bind, and getRoot returns the
 * RelativeLayout root.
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

public final class LimitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final RelativeLayout icon;

  /**
   * main and mainLayout are two separate lookups with the ids main and mainLayout, so neither can
   * stand in for the other.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView settings;

  /**
   * Private; reached only from bind once every lookup has succeeded.
   */
  private LimitItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardName,
      @NonNull TextView cardNumber, @NonNull RelativeLayout icon, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.icon = icon;
    this.main = main;
    this.mainLayout = mainLayout;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attach stays false so the returned view is the item
    // root.
    View root = inflater.inflate(R.layout.limit_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id naming the missing view and skips the return below.
    missingId: {
      id = R.id.card_name;
      TextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.icon;
      RelativeLayout icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new LimitItemBinding((RelativeLayout) rootView, cardName, cardNumber, icon, main,
          mainLayout, settings);
    }
    // If settings is the only missing view, the five earlier lookups succeed and the message names
    // id/settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
