/*
 * Holds a template_item view tree together with direct references to its seven required child
 * views, so callers can reach them without looking them up again. Both inflate overloads build the
 * tree and pass it to bind. bind can also wrap a tree inflated elsewhere. It resolves every child
 * once and throws if any is absent, so a finished instance never holds a null view.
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

public final class TemplateItemBinding implements ViewBinding {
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
  public final RelativeLayout main;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Private, so only bind creates instances, and only after all seven lookups returned non-null.
   */
  private TemplateItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTxt,
      @NonNull ImageView arrow, @NonNull ImageView backIcon, @NonNull ImageView groupIcon,
      @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout main,
      @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.arrow = arrow;
    this.backIcon = backIcon;
    this.groupIcon = groupIcon;
    this.imageLayout = imageLayout;
    this.main = main;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false and attaches separately below, so a non-null parent
    // still supplies LayoutParams for the root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing view is ever
    // reported. For example, if amount_txt is found but arrow is not, id holds R.id.arrow on exit.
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

      id = R.id.main;
      RelativeLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new TemplateItemBinding((RelativeLayout) rootView, amountTxt, arrow, backIcon,
          groupIcon, imageLayout, main, phoneNumber);
    }
    // Reached only through a break. getResourceName yields the package:id/name form, so the
    // message ends in id/arrow rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
