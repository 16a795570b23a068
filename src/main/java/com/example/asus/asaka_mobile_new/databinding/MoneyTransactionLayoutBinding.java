/*
 * Binds the money_transaction_layout view tree. bind finds seven required children under a
 * ConstraintLayout root (action_bar, back_btn, list, list_operation_id, money, shaddow,
 * take_money_id) and stores them in final fields. If any is absent, it throws NullPointerException
 * naming the first one missing. inflate builds the tree from the layout, optionally adds it to a
 * parent, and then delegates to bind, so both entry points end in the same checks.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class MoneyTransactionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView list;

  @NonNull
  public final ConstraintLayout listOperationId;

  @NonNull
  public final ImageView money;

  @NonNull
  public final View shaddow;

  @NonNull
  public final ConstraintLayout takeMoneyId;

  private MoneyTransactionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backBtn, @NonNull ImageView list,
      @NonNull ConstraintLayout listOperationId, @NonNull ImageView money, @NonNull View shaddow,
      @NonNull ConstraintLayout takeMoneyId) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.list = list;
    this.listOperationId = listOperationId;
    this.money = money;
    this.shaddow = shaddow;
    this.takeMoneyId = takeMoneyId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that the inflated root, not the parent, is what bind
    // receives; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.money_transaction_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyTransactionLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A null lookup breaks here with id left at that lookup's id, so the throw below reports it;
    // the order of checks decides which id is named when several are absent.
    missingId: {
      id = R.id.action_bar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.list;
      ImageView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_operation_id;
      ConstraintLayout listOperationId = rootView.findViewById(id);
      if (listOperationId == null) {
        break missingId;
      }

      id = R.id.money;
      ImageView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.take_money_id;
      ConstraintLayout takeMoneyId = rootView.findViewById(id);
      if (takeMoneyId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MoneyTransactionLayoutBinding((ConstraintLayout) rootView, actionBar, backBtn,
          list, listOperationId, money, shaddow, takeMoneyId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
