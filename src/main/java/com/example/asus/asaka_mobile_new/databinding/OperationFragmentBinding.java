/*
 * Binds the operation_fragment layout, the largest here, with fourteen required views under a
 * RelativeLayout root. Among them are an amount EditText and a TextInputLayout from the Material
 * library, two image buttons and icons, a card number, a balance text and a next button. Inflation
 * always ends in bind, which looks up every id in alphabetical field order. bind throws naming the
 * first id it cannot find, so a layout edit that drops any one of them breaks every caller of bind
 * or inflate. The holder stores only final references. The amount entered and the card shown stay
 * in the views and are read through these fields.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.textfield.TextInputLayout;

public final class OperationFragmentBinding implements ViewBinding {
  /**
   * Root that bind received, cast to RelativeLayout, and the object getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balanceId;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final LinearLayout chooseCardLayout;

  /**
   * Found by its own id, et_amount, separately from textInputAmount. Nothing here checks that the
   * EditText is the one inside that TextInputLayout.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final View shaddow;

  @NonNull
  public final RelativeLayout sumBack;

  @NonNull
  public final ImageView sumIcon;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextView title;

  /**
   * The parameter order must match the argument order in bind's return. Many parameters share a
   * type, such as seven TextViews and several ImageViews, so a swap still compiles but binds the
   * wrong view to a field.
   */
  private OperationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull TextView balanceId,
      @NonNull TextView cardNumber, @NonNull LinearLayout chooseCardLayout,
      @NonNull EditText etAmount, @NonNull TextView firstText, @NonNull ImageView icon,
      @NonNull Button nextBtn, @NonNull View shaddow, @NonNull RelativeLayout sumBack,
      @NonNull ImageView sumIcon, @NonNull TextInputLayout textInputAmount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardNumber = cardNumber;
    this.chooseCardLayout = chooseCardLayout;
    this.etAmount = etAmount;
    this.firstText = firstText;
    this.icon = icon;
    this.nextBtn = nextBtn;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.textInputAmount = textInputAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the root is added through
    // addView, which needs a non-null parent; parent also supplies layout params whenever it is
    // given.
    View root = inflater.inflate(R.layout.operation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // With fourteen steps, only the first missing id is reported. If sum_back and title are both
    // absent, the message names sum_back, and a fixed layout can then fail again on title.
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

      // This id is chooseCardLayout in camelCase, unlike most ids here, and must match the
      // layout's spelling exactly.
      id = R.id.chooseCardLayout;
      LinearLayout chooseCardLayout = rootView.findViewById(id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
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

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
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

      id = R.id.text_input_amount;
      // TextInputLayout comes from the Material components library. A view with this id of another
      // type fails the cast on this assignment.
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views, so every field of the holder is
      // non-null.
      return new OperationFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, balanceId,
          cardNumber, chooseCardLayout, etAmount, firstText, icon, nextBtn, shaddow, sumBack,
          sumIcon, textInputAmount, title);
    }
    // The full resource name of the failed id, such as one ending in id/et_amount, is appended to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
