/*
 * Binds the delete_fragment view tree, whose RelativeLayout root carries a title, a content text
 * and two text views used as cancel and delete buttons. inflate builds the tree and bind looks up
 * the four text views, throwing if one is absent. The root itself is also stored as deleteLayout,
 * so that field and getRoot refer to the same object.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class DeleteFragmentBinding implements ViewBinding {
  /**
   * Root from bind; identical to deleteLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deleteBtn;

  /**
   * Not looked up by id: it is the root view itself, so it never triggers the missing-view error.
   */
  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final TextView title;

  /**
   * Receives the root twice, as rootView and as deleteLayout.
   */
  private DeleteFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView content, @NonNull TextView deleteBtn,
      @NonNull RelativeLayout deleteLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; any parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.delete_fragment, parent, false);
    // A true flag needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = (TextView) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Taken straight from the root with a cast, so it needs no null check; a non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout deleteLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DeleteFragmentBinding((RelativeLayout) rootView, cancelBtn, content, deleteBtn,
          deleteLayout, title);
    }
    // Converts the failing id to its resource name; deleteLayout can never be the reported id
    // because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
