/*
 * Binds the views of the graph_limit_layout layout, whose root is a ConstraintLayout, to typed,
 * non-null fields: an action bar, a back button, five text views (title among them), a linear
 * layout, a table layout and a view named shaddow. inflate feeds the inflated root to bind, and
 * bind can also take a root inflated elsewhere. Lookups run once, in the same order the fields are
 * declared, and the first missing view ends the binding with an exception instead of a partly
 * filled object.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class GraphLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final LinearLayout linearLayoutForImg;

  @NonNull
  public final TextView numView;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TableLayout tlGridTable;

  /**
   * Reached only from bind once all ten lookups succeed, so every public field holds a view found
   * under the root.
   */
  private GraphLimitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView amountView,
      @NonNull ImageView backBtn, @NonNull TextView dateView,
      @NonNull LinearLayout linearLayoutForImg, @NonNull TextView numView,
      @NonNull View shaddow, @NonNull TextView statusView, @NonNull TextView title,
      @NonNull TableLayout tlGridTable) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountView = amountView;
    this.backBtn = backBtn;
    this.dateView = dateView;
    this.linearLayoutForImg = linearLayoutForImg;
    this.numView = numView;
    this.shaddow = shaddow;
    this.statusView = statusView;
    this.title = title;
    this.tlGridTable = tlGridTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached, so the
    // caller must place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while the false flag
    // keeps attachment under this method's control. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.graph_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphLimitLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Since id is reassigned just before each lookup, a break leaves it naming the failing view,
    // and the views after that one are never looked up.
    missingId: {
      id = R.id.action_bar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.linear_layout_for_img;
      LinearLayout linearLayoutForImg = rootView.findViewById(id);
      if (linearLayoutForImg == null) {
        break missingId;
      }

      id = R.id.numView;
      TextView numView = rootView.findViewById(id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tlGridTable;
      TableLayout tlGridTable = rootView.findViewById(id);
      if (tlGridTable == null) {
        break missingId;
      }

      // The cast requires bind to receive this layout's ConstraintLayout root; any other root type
      // throws ClassCastException here.
      return new GraphLimitLayoutBinding((ConstraintLayout) rootView, actionBar, amountView,
          backBtn, dateView, linearLayoutForImg, numView, shaddow, statusView, title, tlGridTable);
    }
    // Example: if every view but tlGridTable is present, the tenth check breaks with id set to
    // R.id.tlGridTable, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
