/*
 * Binds the money_transaction_operation_item view tree. bind finds eleven views under a
 * ConstraintLayout root and keeps them in final fields for a caller to fill. inflate builds the
 * tree with the parent's layout params but leaves attaching to an explicit addView, then hands the
 * root to bind. bind throws NullPointerException naming the first absent id.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class MoneyTransactionOperationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearReason;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFio;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private MoneyTransactionOperationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endDate, @NonNull View line, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearReason, @NonNull TextView tvAmount,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCountry, @NonNull TextView tvFio,
      @NonNull TextView tvReason, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.line = line;
    this.linearAmount = linearAmount;
    this.linearReason = linearReason;
    this.tvAmount = tvAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvCountry = tvCountry;
    this.tvFio = tvFio;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater drops the root's layout_* attributes; inside a container such
   * as a RecyclerView, the three-argument form with attachToParent false keeps them.
   */
  @NonNull
  public static MoneyTransactionOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransactionOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which bind needs; passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.money_transaction_operation_item, parent, false);
    // parent must be non-null on this path, and the view is added before bind has checked it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyTransactionOperationItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Example: if end_date and line are found but linearAmount is not, the third check breaks with
    // id equal to R.id.linearAmount, and later ids such as tvAmount are never looked up.
    missingId: {
      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearAmount;
      LinearLayout linearAmount = rootView.findViewById(id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linearReason;
      LinearLayout linearReason = rootView.findViewById(id);
      if (linearReason == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvFio;
      TextView tvFio = rootView.findViewById(id);
      if (tvFio == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Argument order must follow the constructor's; most neighbours are TextView, so a swap
      // would compile and bind the wrong views.
      return new MoneyTransactionOperationItemBinding((ConstraintLayout) rootView, endDate, line,
          linearAmount, linearReason, tvAmount, tvCardNumber, tvCountry, tvFio, tvReason, tvStatus,
          tvType);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
