/*
 * Binds the deposit_detail_fragment layout. inflate builds the tree from that layout, bind looks
 * up its five child views by id, including a WebView, and the private constructor stores them with
 * the root in final fields. Callers get either a complete binding or an exception naming the first
 * view that bind could not find.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class DepositDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  /**
   * The WebView is only stored here; nothing in this class loads content into it or configures it.
   */
  @NonNull
  public final WebView depositDetailId;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once every argument has passed its null check.
   */
  private DepositDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull WebView depositDetailId, @NonNull View shaddow, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.depositDetailId = depositDetailId;
    this.shaddow = shaddow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs;
    // a non-null parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.deposit_detail_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks action_bar, back_btn, deposit_detail_id, shaddow and title, in that order. For a layout
   * without deposit_detail_id, id is left at R.id.deposit_detail_id, the checks stop, and the
   * error names that id.
   */
  @NonNull
  public static DepositDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deposit_detail_id;
      // The implicit cast means the view with this id must be a WebView or a subclass of it.
      WebView depositDetailId = rootView.findViewById(R.id.deposit_detail_id);
      if (depositDetailId == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(R.id.shaddow);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new DepositDetailFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          depositDetailId, shaddow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
