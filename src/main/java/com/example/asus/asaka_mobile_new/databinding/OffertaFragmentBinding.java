/*
 * Binds the offerta_fragment layout: seven required views, namely a CheckBox, action bar, back
 * button, bottom layout, confirm button, a WebView and a text view. All of them sit under a
 * RelativeLayout root. Inflation always goes through bind, which resolves them in a fixed order
 * and throws at the first absent id. The holder keeps only final references, so it shows the views
 * exactly as they were when bind ran. Any state such as the box being checked or the WebView's
 * page lives in the views and is read through these fields.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class OffertaFragmentBinding implements ViewBinding {
  /**
   * Root passed to bind; its cast to RelativeLayout fails when the layout's top element is of
   * another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox acceptance;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final WebView depositId;

  @NonNull
  public final TextView ofertaLink;

  private OffertaFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox acceptance,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomLayout, @NonNull Button confirmBtn, @NonNull WebView depositId,
      @NonNull TextView ofertaLink) {
    this.rootView = rootView;
    this.acceptance = acceptance;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.confirmBtn = confirmBtn;
    this.depositId = depositId;
    this.ofertaLink = ofertaLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffertaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffertaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added with addView only if attachToParent is true. That path
    // needs a non-null parent, while parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.offerta_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffertaFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The order is acceptance, action_bar, back_btn, bottomLayout, confirm_btn, deposit_id,
    // oferta_link. If acceptance is missing, nothing else is looked up and the message names
    // acceptance, even if other ids are missing too.
    missingId: {
      id = R.id.acceptance;
      CheckBox acceptance = rootView.findViewById(id);
      if (acceptance == null) {
        break missingId;
      }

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

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deposit_id;
      // The lookup's generic result is cast on assignment. A view with id deposit_id that is not a
      // WebView raises ClassCastException here rather than a missing-view error.
      WebView depositId = rootView.findViewById(id);
      if (depositId == null) {
        break missingId;
      }

      id = R.id.oferta_link;
      TextView ofertaLink = rootView.findViewById(id);
      if (ofertaLink == null) {
        break missingId;
      }

      return new OffertaFragmentBinding((RelativeLayout) rootView, acceptance, actionBar, backBtn,
          bottomLayout, confirmBtn, depositId, ofertaLink);
    }
    // The message uses the resource name, not the numeric id, so it reads like a layout entry,
    // such as one ending in id/oferta_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
