/*
 * Wraps one inflated deposit_info_item tree and holds its twelve child views: two Buttons, five
 * TextViews, an ImageView, one LinearLayout and three RelativeLayouts. The inflate overloads
 * create the tree; a parent, when passed, supplies LayoutParams and receives the view only if
 * attachToParent is true. bind checks each child by id and returns a binding only if all of them
 * were found; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class DepositInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button calculateBtn;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final Button createBtn;

  /**
   * dateTxt is a TextView here, while DepositCalculatorFragmentBinding has an EditText for the
   * same date_txt id. Each binding's field type follows its own layout, so the two fields are not
   * interchangeable.
   */
  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView description;

  /**
   * expandableLayout, itemLayout and layout are each found by their own id. Any of them could be
   * rootView itself if the root carries that id, because findViewById also checks the view it is
   * called on.
   */
  @NonNull
  public final RelativeLayout expandableLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView minAmount;

  @NonNull
  public final TextView percentTxt;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, with arguments that have already passed their null checks.
   */
  private DepositInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull Button calculateBtn,
      @NonNull LinearLayout centerLayout, @NonNull Button createBtn, @NonNull TextView dateTxt,
      @NonNull TextView description, @NonNull RelativeLayout expandableLayout,
      @NonNull ImageView icon, @NonNull RelativeLayout itemLayout, @NonNull RelativeLayout layout,
      @NonNull TextView minAmount, @NonNull TextView percentTxt, @NonNull TextView title) {
    this.rootView = rootView;
    this.calculateBtn = calculateBtn;
    this.centerLayout = centerLayout;
    this.createBtn = createBtn;
    this.dateTxt = dateTxt;
    this.description = description;
    this.expandableLayout = expandableLayout;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.layout = layout;
    this.minAmount = minAmount;
    this.percentTxt = percentTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that bind was given, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DepositInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item's root, not the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.deposit_info_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from calculate_btn to title. For a layout missing icon, six lookups succeed, id
   * becomes R.id.icon, the check breaks out and the error names icon; later ids such as
   * item_layout are never checked.
   */
  @NonNull
  public static DepositInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.calculate_btn;
      // The implicit cast from findViewById throws ClassCastException if the view with this id is
      // not a Button.
      Button calculateBtn = rootView.findViewById(R.id.calculate_btn);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = rootView.findViewById(R.id.center_layout);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.create_btn;
      Button createBtn = rootView.findViewById(R.id.create_btn);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(R.id.date_txt);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      RelativeLayout expandableLayout = rootView.findViewById(R.id.expandable_layout);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.min_amount;
      TextView minAmount = rootView.findViewById(R.id.min_amount);
      if (minAmount == null) {
        break missingId;
      }

      id = R.id.percent_txt;
      TextView percentTxt = rootView.findViewById(R.id.percent_txt);
      if (percentTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DepositInfoItemBinding((RelativeLayout) rootView, calculateBtn, centerLayout,
          createBtn, dateTxt, description, expandableLayout, icon, itemLayout, layout, minAmount,
          percentTxt, title);
    }
    // Produces a package:id/entry name from the last id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
