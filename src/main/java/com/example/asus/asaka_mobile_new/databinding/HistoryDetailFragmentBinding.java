/*
 * Binds the history_detail_fragment layout, a RelativeLayout root, to ten typed, non-null fields:
 * an action bar, a back button, a view named shaddow and seven text views, title included. inflate
 * hands the inflated root to bind, which can also take a root inflated elsewhere. bind looks the
 * views up once, in the same order the fields are declared, and throws on the first that is
 * absent, so callers never see a partly bound object.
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

public final class HistoryDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView currencyRate;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView fromCardNumber;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toCardNumber;

  /**
   * Called only from bind after every one of the ten lookups has succeeded.
   */
  private HistoryDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView amountTxt, @NonNull ImageView backBtn,
      @NonNull TextView currencyRate, @NonNull TextView dateTxt,
      @NonNull TextView fromCardNumber, @NonNull View shaddow, @NonNull TextView statusText,
      @NonNull TextView title, @NonNull TextView toCardNumber) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountTxt = amountTxt;
    this.backBtn = backBtn;
    this.currencyRate = currencyRate;
    this.dateTxt = dateTxt;
    this.fromCardNumber = fromCardNumber;
    this.shaddow = shaddow;
    this.statusText = statusText;
    this.title = title;
    this.toCardNumber = toCardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is unattached and lacks container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the layout params built for the root, and any attaching is done below.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.history_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so on a break id names the missing view. The checks after
    // it do not run.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.currency_rate;
      TextView currencyRate = rootView.findViewById(id);
      if (currencyRate == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.from_card_number;
      TextView fromCardNumber = rootView.findViewById(id);
      if (fromCardNumber == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_card_number;
      TextView toCardNumber = rootView.findViewById(id);
      if (toCardNumber == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after all ten
      // lookups.
      return new HistoryDetailFragmentBinding((RelativeLayout) rootView, actionBar, amountTxt,
          backBtn, currencyRate, dateTxt, fromCardNumber, shaddow, statusText, title, toCardNumber);
    }
    // Example: if the first five views are present but from_card_number is not, the sixth check
    // breaks with id set to R.id.from_card_number, and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
