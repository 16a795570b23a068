/*
 * Creates or wraps the account_item layout and holds its root RelativeLayout plus the card number,
 * check box, icon and name views. inflate builds the view tree, optionally attaches it to a
 * parent, and passes it to bind, which resolves each child by ID. A failed lookup ends binding
 * with a NullPointerException naming the missing ID, so callers never get a partly filled binding.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class AccountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private AccountItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardNumber,
      @NonNull CheckBox check, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.check = check;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false means the root is added to parent at most once,
    // by the addView call below.
    View root = inflater.inflate(R.layout.account_item, parent, false);
    // With attachToParent true, parent is dereferenced, so it must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: card_number, check, icon, name. id is reassigned before each
    // one, so a break leaves it set to the first ID that could not be found.
    missingId: {
      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new AccountItemBinding((RelativeLayout) rootView, cardNumber, check, icon, name);
    }
    // Runs only after a break, turning the failed ID into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
