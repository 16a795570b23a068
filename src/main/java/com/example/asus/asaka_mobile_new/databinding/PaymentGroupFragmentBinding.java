/*
 * Gives typed access to the views of the payment_group_fragment layout, including a RecyclerView
 * and an AppCompat SearchView. inflate builds the layout and passes its root to bind, or bind can
 * be called on an existing root. bind checks six required ids in declaration order and throws a
 * NullPointerException naming the first one that is absent. After construction, the fields never
 * change.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class PaymentGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView expandableLv;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView title;

  private PaymentGroupFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull RecyclerView expandableLv, @NonNull SearchView searchView, @NonNull View shaddow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.expandableLv = expandableLv;
    this.searchView = searchView;
    this.shaddow = shaddow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, parent.addView
    // runs next, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.payment_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGroupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id on the id that failed.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.expandable_lv;
      // The generic findViewById casts to RecyclerView on assignment. A view with this id of
      // another type throws ClassCastException rather than being reported as missing.
      RecyclerView expandableLv = rootView.findViewById(id);
      if (expandableLv == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PaymentGroupFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          expandableLv, searchView, shaddow, title);
    }
    // Example: with search_view absent but the earlier three ids present, id equals
    // R.id.search_view here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
