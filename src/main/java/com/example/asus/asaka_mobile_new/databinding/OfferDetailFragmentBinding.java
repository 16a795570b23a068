/*
 * Gives typed access to the views of the offer_detail_fragment layout, so callers use fields
 * instead of looking up ids themselves. Both inflate overloads end in bind. bind resolves each
 * required child by id in a fixed order and either builds the holder or throws, naming the first
 * id it could not find. The root is the view that bind was given, and getRoot returns that same
 * object.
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

public final class OfferDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the layout: bind casts the view it receives to RelativeLayout, so a layout whose top
   * element has another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView title;

  private OfferDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull TextView content,
      @NonNull View shaddow, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.content = content;
    this.shaddow = shaddow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand only when asked. Passing
    // parent still lets the inflater build the root's layout params from that container. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.offer_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in this order. If both back_btn and title are absent, the block is left at
    // back_btn and the exception names only that id.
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

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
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

      return new OfferDetailFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, content,
          shaddow, title);
    }
    // getResourceName returns the full name in package:type/entry form, such as one ending in
    // id/shaddow, and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
