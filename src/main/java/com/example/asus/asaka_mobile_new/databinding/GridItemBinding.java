/*
 * Binds the grid_item layout, a RelativeLayout root holding a relative layout, two image views and
 * two text views, to typed, non-null fields. inflate hands the inflated root to bind, which looks
 * each view up by id in a fixed order and throws on the first one absent.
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

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backImage;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after all five lookups succeed, so no field is null.
   */
  private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backImage,
      @NonNull ImageView deleteBtn, @NonNull ImageView imageView, @NonNull TextView numView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.deleteBtn = deleteBtn;
    this.imageView = imageView;
    this.numView = numView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. Attachment, if asked for, is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so the block exits with id naming the first view that was not
    // found.
    missingId: {
      id = R.id.back_image;
      RelativeLayout backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.numView;
      TextView numView = rootView.findViewById(id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new GridItemBinding((RelativeLayout) rootView, backImage, deleteBtn, imageView, numView,
          textView);
    }
    // Example: with back_image and delete_btn present but imageView missing, id is R.id.imageView
    // at the break and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
