/*
 * Holds typed references to the six required child views of the save_checks_fragment layout, among
 * them a RecyclerView and a LinearLayout named emptyLayout. The inflate overloads create the view
 * tree and route it through bind, which checks each ID in a fixed order. Bind constructs the
 * binding only when all six are found and otherwise throws a NullPointerException naming the first
 * absent one. Once built, all view fields are final and non-null, and getRoot hands back the same
 * root that bind received.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class SaveChecksFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class under this ID is accepted and no ClassCastException can
   * occur at its lookup.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private SaveChecksFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView, @NonNull View shaddow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.shaddow = shaddow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveChecksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveChecksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not the parent; the parent
    // is used only for LayoutParams.
    View root = inflater.inflate(R.layout.save_checks_fragment, parent, false);
    // Attaching by hand requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveChecksFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // If only title is absent, the five earlier lookups pass, id ends at R.id.title, and that name
    // goes into the exception.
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

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The assignment casts the found view to RecyclerView, so a view of another class under this
      // ID throws ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The root cast fails with ClassCastException if the layout's outermost view is not a
      // RelativeLayout.
      return new SaveChecksFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          emptyLayout, recyclerView, shaddow, title);
    }
    // Turns the ID into its resource name for the message; an ID with no name makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
