/*
 * Connects the deposit_oper_item layout to typed view fields. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and hands the root to bind. bind looks up five
 * child views by id in a fixed order and calls the private constructor only when all of them are
 * found. A binding therefore never holds a missing view, and since its public fields are final,
 * callers read them directly.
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

public final class DepositOperItemBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depositOperAmount;

  @NonNull
  public final TextView depositOperBalance;

  @NonNull
  public final TextView depositOperDate;

  @NonNull
  public final TextView depsitOperName;

  @NonNull
  public final LinearLayout linLayout;

  /**
   * Called only from bind, after every view argument has passed its null check.
   */
  private DepositOperItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView depositOperAmount, @NonNull TextView depositOperBalance,
      @NonNull TextView depositOperDate, @NonNull TextView depsitOperName,
      @NonNull LinearLayout linLayout) {
    this.rootView = rootView;
    this.depositOperAmount = depositOperAmount;
    this.depositOperBalance = depositOperBalance;
    this.depositOperDate = depositOperDate;
    this.depsitOperName = depsitOperName;
    this.linLayout = linLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositOperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, with no layout parameters from a parent,
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositOperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters while leaving attachment to
    // the addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.deposit_oper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositOperItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.deposit_oper_amount;
      TextView depositOperAmount = rootView.findViewById(id);
      if (depositOperAmount == null) {
        break missingId;
      }

      id = R.id.deposit_oper_balance;
      TextView depositOperBalance = rootView.findViewById(id);
      if (depositOperBalance == null) {
        break missingId;
      }

      id = R.id.deposit_oper_date;
      TextView depositOperDate = rootView.findViewById(id);
      if (depositOperDate == null) {
        break missingId;
      }

      id = R.id.depsit_oper_name;
      TextView depsitOperName = rootView.findViewById(id);
      if (depsitOperName == null) {
        break missingId;
      }

      id = R.id.linLayout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      return new DepositOperItemBinding((LinearLayout) rootView, depositOperAmount,
          depositOperBalance, depositOperDate, depsitOperName, linLayout);
    }
    // id still holds the lookup that failed first; if deposit_oper_date were absent, the message
    // would end with package:id/deposit_oper_date and the later ids would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
