/*
 * Gives typed access to the check_item layout: a RelativeLayout root with two TextViews, three
 * ImageViews, a nested RelativeLayout and a ProgressBar, each reached by id. Either inflate method
 * builds the tree and passes it to bind. bind either returns a binding holding all seven views or
 * throws NullPointerException naming the first id it cannot find.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

/**
 * Instances come only from bind, since the constructor is private. All fields are final and
 * non-null.
 */
public final class CheckItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Typed as the base ProgressBar, so a subclass carrying this id also satisfies the lookup.
   */
  @NonNull
  public final ProgressBar progress;

  private CheckItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTxt,
      @NonNull ImageView arrow, @NonNull ImageView backIcon, @NonNull ImageView groupIcon,
      @NonNull RelativeLayout imageLayout, @NonNull TextView phoneNumber,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.arrow = arrow;
    this.backIcon = backIcon;
    this.groupIcon = groupIcon;
    this.imageLayout = imageLayout;
    this.phoneNumber = phoneNumber;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is left detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout's root. Attaching happens next,
    // only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a break leaves it naming the first missing view in
    // this order.
    missingId: {
      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = rootView.findViewById(id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CheckItemBinding((RelativeLayout) rootView, amountTxt, arrow, backIcon,
          groupIcon, imageLayout, phoneNumber, progress);
    }
    // Resolves the id to a resource name of the form package:id/progress, so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
