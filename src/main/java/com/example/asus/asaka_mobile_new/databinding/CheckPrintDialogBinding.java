/*
 * Holds typed references to the fourteen named views of the check_print_dialog layout, whose root
 * is a RelativeLayout. Both inflate methods load that layout and hand the tree to bind, and bind
 * can also be called directly on a tree that is already inflated. Either way, an instance exists
 * only once every view has been found. All references are final, so an instance stays tied to the
 * one view tree it was built from.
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

public final class CheckPrintDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which is how callers obtain the view to display.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linCancel;

  @NonNull
  public final LinearLayout linSave;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvTerminal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimePay;

  @NonNull
  public final TextView tvTransact;

  private CheckPrintDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linCancel,
      @NonNull LinearLayout linSave, @NonNull RelativeLayout line1, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountText, @NonNull TextView tvCard,
      @NonNull TextView tvMerchant, @NonNull TextView tvTerminal, @NonNull TextView tvTime,
      @NonNull TextView tvTimePay, @NonNull TextView tvTransact) {
    this.rootView = rootView;
    this.linCancel = linCancel;
    this.linSave = linSave;
    this.line1 = line1;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.tvAmount = tvAmount;
    this.tvAmountText = tvAmountText;
    this.tvCard = tvCard;
    this.tvMerchant = tvMerchant;
    this.tvTerminal = tvTerminal;
    this.tvTime = tvTime;
    this.tvTimePay = tvTimePay;
    this.tvTransact = tvTransact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is
   * attached nowhere; the caller decides where it goes.
   */
  @NonNull
  public static CheckPrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static CheckPrintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root rather than the parent,
    // while a given parent still supplies layout params; attaching is done in the next step
    // instead.
    View root = inflater.inflate(R.layout.check_print_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched from rootView down, in field order. Only the first missing one is reported,
   * even if later ones are missing too.
   */
  @NonNull
  public static CheckPrintDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lin_cancel;
      LinearLayout linCancel = rootView.findViewById(id);
      if (linCancel == null) {
        break missingId;
      }

      id = R.id.lin_save;
      LinearLayout linSave = rootView.findViewById(id);
      if (linSave == null) {
        break missingId;
      }

      id = R.id.line1;
      RelativeLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      TextView tvAmountText = rootView.findViewById(id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tvTerminal;
      TextView tvTerminal = rootView.findViewById(id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimePay;
      TextView tvTimePay = rootView.findViewById(id);
      if (tvTimePay == null) {
        break missingId;
      }

      id = R.id.tvTransact;
      TextView tvTransact = rootView.findViewById(id);
      if (tvTransact == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new CheckPrintDialogBinding((RelativeLayout) rootView, linCancel, linSave, line1,
          linear, linearLayout, mainLayout, tvAmount, tvAmountText, tvCard, tvMerchant, tvTerminal,
          tvTime, tvTimePay, tvTransact);
    }
    // Example: with lin_cancel present and lin_save absent, the break leaves id at R.id.lin_save,
    // and getResourceName turns it into the full package:id/lin_save name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
