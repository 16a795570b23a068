/*
 * Creates or wraps the about_bank_fragment layout and holds typed references to its root
 * RelativeLayout and four child views. Both inflate overloads inflate the layout without attaching
 * it, add the root to the parent only on request, and then hand it to bind. bind looks up each
 * required ID in order and throws at the first one missing, so a binding is returned only with
 * every field set.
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

public final class AboutBankFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout icon1;

  @NonNull
  public final TextView version;

  private AboutBankFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull RelativeLayout icon1, @NonNull TextView version) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.icon1 = icon1;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params, while attaching
    // stays with the explicit addView below.
    View root = inflater.inflate(R.layout.about_bank_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument inflate always passes
    // null with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBankFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that
    // failed; for example, if back_btn is absent, id is R.id.back_btn when control reaches the
    // throw.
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

      id = R.id.icon1;
      RelativeLayout icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the given view to be the layout's root RelativeLayout; any other view
      // type throws ClassCastException.
      return new AboutBankFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, icon1,
          version);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
