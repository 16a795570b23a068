/*
 * Binds the money_transaction_operation_list tree. bind finds five required views under a
 * ConstraintLayout root, among them a RecyclerView and a TextView held as emptyLayout, and exposes
 * them as final fields. inflate builds the tree from the layout and hands the inflated root to
 * bind, which throws NullPointerException naming the first absent id.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class MoneyTransactionOperationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView emptyLayout;

  /**
   * Exposed as found; nothing here sets an adapter or layout manager on it, so the caller does
   * that before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shaddow;

  private MoneyTransactionOperationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backBtn,
      @NonNull TextView emptyLayout, @NonNull RecyclerView recyclerView, @NonNull View shaddow) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.shaddow = shaddow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyTransactionOperationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransactionOperationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the root itself; the parent only supplies
    // layout params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.money_transaction_operation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyTransactionOperationListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks here with id naming it, skipping the return; the throw below
    // reports that id.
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

      id = R.id.empty_layout;
      TextView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MoneyTransactionOperationListBinding((ConstraintLayout) rootView, actionBar,
          backBtn, emptyLayout, recyclerView, shaddow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
