/*
 * Binds one mydeposit_item row: a LinearLayout root with four text views for amount, date, percent
 * and title. inflate creates the row and hands it to bind, which requires all four IDs and throws,
 * naming the first absent one, otherwise.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class MydepositItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView percentTxt;

  @NonNull
  public final TextView title;

  private MydepositItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTxt,
      @NonNull TextView dateTxt, @NonNull TextView percentTxt, @NonNull TextView title) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.dateTxt = dateTxt;
    this.percentTxt = percentTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MydepositItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MydepositItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the row root; the optional addView that follows needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mydeposit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MydepositItemBinding bind(@NonNull View rootView) {
    int id;
    // Searched in order: amount_txt, date_txt, percent_txt, title. For example, a row lacking
    // percent_txt leaves id at R.id.percent_txt when the break jumps to the throw.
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

      id = R.id.percent_txt;
      TextView percentTxt = rootView.findViewById(id);
      if (percentTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new MydepositItemBinding((LinearLayout) rootView, amountTxt, dateTxt, percentTxt,
          title);
    }
    // Turns the failing ID into its full resource name so the exception states which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
