/*
 * Wraps the view tree of the history_item layout, a RelativeLayout root holding text views for
 * amount, date and status plus an icon and a linear container, as typed fields. The inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind looks up each
 * child by id and either returns a binding with every field set or throws naming the first id it
 * could not find. Once built, a binding only holds references and never looks views up again.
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
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView statusText;

  private HistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTxt,
      @NonNull TextView dateTxt, @NonNull ImageView icon, @NonNull LinearLayout linear,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.dateTxt = dateTxt;
    this.icon = icon;
    this.linear = linear;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and attaching is then done by hand. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still set to the
    // missing view. For example, if amount_txt is found but date_txt is not, the message names
    // date_txt and no later lookups run.
    missingId: {
      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new HistoryItemBinding((RelativeLayout) rootView, amountTxt, dateTxt, icon, linear,
          statusText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
