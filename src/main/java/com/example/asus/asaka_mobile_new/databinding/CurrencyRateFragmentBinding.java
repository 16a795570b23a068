/*
 * Binds the currency_rate_fragment view tree: a RelativeLayout root with an action bar, two image
 * buttons, a Button, a date text view, a linear layout, a RecyclerView and a plain view. inflate
 * builds the tree and hands it to bind, which looks up the eight children in order and constructs
 * the binding only when all are present. Any missing child ends binding with a
 * NullPointerException naming it. Fields are final and set once, so a binding always refers to one
 * tree.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CurrencyRateFragmentBinding implements ViewBinding {
  /**
   * The root bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button calculateBtn;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final LinearLayout layout;

  /**
   * A RecyclerView typed field; this binding only finds it and does not set an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as plain View, so no cast can fail for this id.
   */
  @NonNull
  public final View shaddow;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private CurrencyRateFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView addBtn, @NonNull ImageView backBtn,
      @NonNull Button calculateBtn, @NonNull TextView dateTxt, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull View shaddow) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.calculateBtn = calculateBtn;
    this.dateTxt = dateTxt;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.shaddow = shaddow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root unchanged, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static CurrencyRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is this layout's root, which bind expects;
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.currency_rate_fragment, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyRateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.add_btn;
      ImageView addBtn = (ImageView) rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.calculate_btn;
      Button calculateBtn = (Button) rootView.findViewById(id);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = (TextView) rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast fails if the top view is not
      // a RelativeLayout.
      return new CurrencyRateFragmentBinding((RelativeLayout) rootView, actionBar, addBtn, backBtn,
          calculateBtn, dateTxt, layout, recyclerView, shaddow);
    }
    // id holds the failed lookup: if action_bar, add_btn and back_btn resolve but calculate_btn
    // does not, the message names calculate_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
