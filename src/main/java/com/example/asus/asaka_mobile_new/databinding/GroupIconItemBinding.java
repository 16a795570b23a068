/*
 * Binds the group_icon_item layout to typed fields under a RelativeLayout root. Unlike the other
 * fields, item is the root itself, so item and getRoot() return the same object. inflate passes
 * the inflated root to bind, which finds the remaining four views by id in a fixed order and
 * throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class GroupIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemLabel;

  /**
   * Same object as rootView; bind assigns it from the root instead of finding it by id.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final TextView namePayment;

  /**
   * Called only from bind, after all four id lookups succeed.
   */
  private GroupIconItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemLabel, @NonNull RelativeLayout item,
      @NonNull RelativeLayout mainRel, @NonNull TextView namePayment) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemLabel = gridItemLabel;
    this.item = item;
    this.mainRel = mainRel;
    this.namePayment = namePayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.group_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupIconItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = rootView.findViewById(id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.grid_item_label;
      TextView gridItemLabel = rootView.findViewById(id);
      if (gridItemLabel == null) {
        break missingId;
      }

      // No lookup and no null check, so item can never be reported missing. A root that is not a
      // RelativeLayout throws ClassCastException here, before mainRel is looked up.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.mainRel;
      RelativeLayout mainRel = rootView.findViewById(id);
      if (mainRel == null) {
        break missingId;
      }

      id = R.id.name_payment;
      TextView namePayment = rootView.findViewById(id);
      if (namePayment == null) {
        break missingId;
      }

      return new GroupIconItemBinding((RelativeLayout) rootView, gridItemImage, gridItemLabel, item,
          mainRel, namePayment);
    }
    // Example: if grid_item_image and grid_item_label are found but mainRel is not, id holds
    // R.id.mainRel and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
