/*
 * Binds the views of the template_fragment layout, rooted at a RelativeLayout, to typed final
 * fields, among them a RecyclerView, a LinearLayout and a create button. inflate builds the tree
 * and passes it to bind. bind finds each of the six children by ID and throws a
 * NullPointerException naming the first one that is absent. Otherwise it builds the holder through
 * the private constructor.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class TemplateFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so an element of any class with the ID shaddow passes the lookup.
   */
  @NonNull
  public final View shaddow;

  private TemplateFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button createBtn,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull View shaddow) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.createBtn = createBtn;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.shaddow = shaddow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself for bind; parent only provides
    // LayoutParams, and the addView below needs it non-null.
    View root = inflater.inflate(R.layout.template_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one leaves the block and is reported by ID.
    int id;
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

      id = R.id.create_btn;
      Button createBtn = rootView.findViewById(id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The lookup's inferred type is RecyclerView, so a view with this ID of another class throws
      // ClassCastException instead of being reported as missing.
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

      // Requires the root to be a RelativeLayout; the cast is attempted only after all six lookups
      // succeed.
      return new TemplateFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, createBtn,
          emptyLayout, recyclerView, shaddow);
    }
    // Example: if create_btn is missing, action_bar and back_btn resolve, id stays
    // R.id.create_btn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
