/*
 * Binds the payment_confirm_fragment layout: its RelativeLayout root and twenty-two named
 * children, such as pay_btn and table_layout, become final fields that code can fill and handle
 * directly. inflate turns the layout resource into a view tree and passes it to bind. bind finds
 * every child by id in a fixed order, throws naming the first one absent, and only then calls the
 * private constructor. getRoot returns the root for placing on screen.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class PaymentConfirmFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The action_bar view must be a RelativeLayout in this layout; a view of another class under
   * that id makes bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balanceId;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberP2p;

  @NonNull
  public final LinearLayout chooseCardLayout;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView limitId;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView owner;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView paymentName;

  /**
   * Plain View, so a view of any class with the shaddow id is accepted.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final RelativeLayout sumBack;

  @NonNull
  public final ImageView sumIcon;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout transferLayout;

  /**
   * Private, so instances come only from bind, which has already checked all twenty-two children.
   */
  private PaymentConfirmFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView amountTxt, @NonNull ImageView backBtn,
      @NonNull TextView balanceId, @NonNull TextView cardNumber, @NonNull TextView cardNumberP2p,
      @NonNull LinearLayout chooseCardLayout, @NonNull ImageView currencyImage,
      @NonNull TextView firstText, @NonNull ImageView icon, @NonNull TextView limitId,
      @NonNull LinearLayout mainLayout, @NonNull TextView owner, @NonNull Button payBtn,
      @NonNull TextView paymentName, @NonNull View shaddow, @NonNull RelativeLayout sumBack,
      @NonNull ImageView sumIcon, @NonNull TableLayout tableLayout, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout transferLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountTxt = amountTxt;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardNumber = cardNumber;
    this.cardNumberP2p = cardNumberP2p;
    this.chooseCardLayout = chooseCardLayout;
    this.currencyImage = currencyImage;
    this.firstText = firstText;
    this.icon = icon;
    this.limitId = limitId;
    this.mainLayout = mainLayout;
    this.owner = owner;
    this.payBtn = payBtn;
    this.paymentName = paymentName;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.tableLayout = tableLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.transferLayout = transferLayout;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still lets the root's
    // layout attributes become params for that container.
    View root = inflater.inflate(R.layout.payment_confirm_fragment, parent, false);
    // parent must be non-null here or addView throws NullPointerException; the binding is created
    // only after the root has been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentConfirmFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // In this labeled block every null lookup breaks to the throw after it, while a full run
    // returns from inside, so the throw is reached only when a view is missing.
    missingId: {
      // id is set before each search so it always names the view being looked for, and the last
      // value it held is the one reported.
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

      id = R.id.balance_id;
      TextView balanceId = rootView.findViewById(id);
      if (balanceId == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      // Both card_number and card_number_p2p are required, and bind stops at whichever of them is
      // absent.
      id = R.id.card_number_p2p;
      TextView cardNumberP2p = rootView.findViewById(id);
      if (cardNumberP2p == null) {
        break missingId;
      }

      id = R.id.chooseCardLayout;
      LinearLayout chooseCardLayout = rootView.findViewById(id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.currency_image;
      ImageView currencyImage = rootView.findViewById(id);
      if (currencyImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.limit_id;
      TextView limitId = rootView.findViewById(id);
      if (limitId == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = rootView.findViewById(id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextView paymentName = rootView.findViewById(id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.sum_back;
      RelativeLayout sumBack = rootView.findViewById(id);
      if (sumBack == null) {
        break missingId;
      }

      id = R.id.sum_icon;
      ImageView sumIcon = rootView.findViewById(id);
      if (sumIcon == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.transfer_layout;
      LinearLayout transferLayout = rootView.findViewById(id);
      if (transferLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other class throws ClassCastException here
      // after every child was found.
      return new PaymentConfirmFragmentBinding((RelativeLayout) rootView, actionBar, amountTxt,
          backBtn, balanceId, cardNumber, cardNumberP2p, chooseCardLayout, currencyImage, firstText,
          icon, limitId, mainLayout, owner, payBtn, paymentName, shaddow, sumBack, sumIcon,
          tableLayout, title, titleLayout, transferLayout);
    }
    // For example, a layout that lacks limit_id but holds everything checked before it stops with
    // id equal to R.id.limit_id. getResourceName then yields a package:type/entry name ending in
    // id/limit_id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
