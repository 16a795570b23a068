/*
 * Collects typed references to the thirteen required views of the payment_success_fragment layout,
 * whose root is a LinearLayout. inflate builds the layout and hands the root to bind, or bind can
 * wrap an existing root. bind looks up the ids one by one in a fixed order and stops at the first
 * one it cannot find. It then throws a NullPointerException carrying that id's resource name. All
 * fields are final, so the binding does not track later changes to the tree.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class PaymentSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionInfo;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final Button backToMain;

  @NonNull
  public final Button deliverBtn;

  @NonNull
  public final RelativeLayout icon;

  @NonNull
  public final RelativeLayout icon1;

  @NonNull
  public final RelativeLayout infoPayment;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout saveTemplate;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView titleTxt;

  private PaymentSuccessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionInfo, @NonNull ImageView arrow, @NonNull ImageView arrow1,
      @NonNull Button backToMain, @NonNull Button deliverBtn, @NonNull RelativeLayout icon,
      @NonNull RelativeLayout icon1, @NonNull RelativeLayout infoPayment, @NonNull View line,
      @NonNull View line1, @NonNull RelativeLayout saveTemplate, @NonNull TextView textOrder,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.additionInfo = additionInfo;
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.backToMain = backToMain;
    this.deliverBtn = deliverBtn;
    this.icon = icon;
    this.icon1 = icon1;
    this.infoPayment = infoPayment;
    this.line = line;
    this.line1 = line1;
    this.saveTemplate = saveTemplate;
    this.textOrder = textOrder;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent leads to addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.payment_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all thirteen checks one shared exit. At that exit, id holds the last
    // id tried.
    missingId: {
      id = R.id.addition_info;
      TextView additionInfo = rootView.findViewById(id);
      if (additionInfo == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // arrow1, icon1 and line1 are separate ids from arrow, icon and line. Each must exist on its
      // own, and a missing one is reported under its own name.
      id = R.id.arrow1;
      ImageView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.back_to_main;
      Button backToMain = rootView.findViewById(id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.deliver_btn;
      Button deliverBtn = rootView.findViewById(id);
      if (deliverBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      // The assignment casts through the generic findViewById. An icon view that is not a
      // RelativeLayout causes ClassCastException, not the missing-id error.
      RelativeLayout icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      RelativeLayout icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.info_payment;
      RelativeLayout infoPayment = rootView.findViewById(id);
      if (infoPayment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.save_template;
      RelativeLayout saveTemplate = rootView.findViewById(id);
      if (saveTemplate == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = rootView.findViewById(id);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, which is why every field can be
      // marked NonNull.
      return new PaymentSuccessFragmentBinding((LinearLayout) rootView, additionInfo, arrow, arrow1,
          backToMain, deliverBtn, icon, icon1, infoPayment, line, line1, saveTemplate, textOrder,
          titleTxt);
    }
    // Example: if additionInfo and the arrows exist but back_to_main does not, id is
    // R.id.back_to_main, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
