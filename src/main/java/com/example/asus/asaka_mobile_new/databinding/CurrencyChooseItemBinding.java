/*
 * Binds the currency_choose_item view tree, a RelativeLayout root holding two text views and a
 * CheckBox. inflate creates the tree and passes it to bind, which finds the three children in
 * order and builds the binding only if all exist. A missing child stops binding with an exception
 * naming its id.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CurrencyChooseItemBinding implements ViewBinding {
  /**
   * The root from bind, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abbreviation;

  /**
   * Cast to CheckBox, so a different widget under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox acceptance;

  @NonNull
  public final TextView name;

  /**
   * Private; bind supplies values already checked for null.
   */
  private CurrencyChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abbreviation, @NonNull CheckBox acceptance, @NonNull TextView name) {
    this.rootView = rootView;
    this.abbreviation = abbreviation;
    this.acceptance = acceptance;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned for bind; a given parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.currency_choose_item, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyChooseItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.abbreviation;
      TextView abbreviation = (TextView) rootView.findViewById(id);
      if (abbreviation == null) {
        break missingId;
      }

      id = R.id.acceptance;
      CheckBox acceptance = (CheckBox) rootView.findViewById(id);
      if (acceptance == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new CurrencyChooseItemBinding((RelativeLayout) rootView, abbreviation, acceptance,
          name);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
