/*
 * Looks up every view that the money_transaction_child_layout resource needs and keeps each one in
 * a final field, so callers reach the widgets without their own findViewById calls. A caller gets
 * an instance through inflate, which builds the view tree from the layout and hands its root to
 * bind, or by calling bind directly on a tree it already has. bind checks the 28 child ids in a
 * fixed order. If all are found, it passes them to the private constructor; otherwise it throws,
 * naming the first id that is absent. The root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.textfield.TextInputLayout;

public final class MoneyTransactionChildLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; every public field
   * below was found by findViewById under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balanceId;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final LinearLayout chooseCardLayout;

  @NonNull
  public final EditText country;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumberId;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button requestBtn;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final View shaddow;

  @NonNull
  public final RelativeLayout sumBack;

  @NonNull
  public final ImageView sumIcon;

  @NonNull
  public final EditText systemTransaction;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputCountrySender;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputMiddleName;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputNumberId;

  @NonNull
  public final TextInputLayout textInputSystemTransaction;

  @NonNull
  public final TextView transactionTitle;

  /**
   * Private, so the only way to get a binding is through bind, which ensures every argument is
   * non-null and already of the declared widget type.
   */
  private MoneyTransactionChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backBtn,
      @NonNull TextView balanceId, @NonNull TextView cardNumber,
      @NonNull LinearLayout chooseCardLayout, @NonNull EditText country,
      @NonNull EditText etAmount, @NonNull EditText etLastName, @NonNull EditText etMiddleName,
      @NonNull EditText etName, @NonNull EditText etNumberId, @NonNull ConstraintLayout firstLayout,
      @NonNull TextView firstText, @NonNull ImageView icon, @NonNull Button requestBtn,
      @NonNull ConstraintLayout secondLayout, @NonNull View shaddow, @NonNull RelativeLayout sumBack,
      @NonNull ImageView sumIcon, @NonNull EditText systemTransaction,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputCountrySender,
      @NonNull TextInputLayout textInputLastName, @NonNull TextInputLayout textInputMiddleName,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputNumberId,
      @NonNull TextInputLayout textInputSystemTransaction, @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardNumber = cardNumber;
    this.chooseCardLayout = chooseCardLayout;
    this.country = country;
    this.etAmount = etAmount;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etName = etName;
    this.etNumberId = etNumberId;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.icon = icon;
    this.requestBtn = requestBtn;
    this.secondLayout = secondLayout;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.systemTransaction = systemTransaction;
    this.textInputAmount = textInputAmount;
    this.textInputCountrySender = textInputCountrySender;
    this.textInputLastName = textInputLastName;
    this.textInputMiddleName = textInputMiddleName;
    this.textInputName = textInputName;
    this.textInputNumberId = textInputNumberId;
    this.textInputSystemTransaction = textInputSystemTransaction;
    this.transactionTitle = transactionTitle;
  }

  /**
   * Returns the same root object on every call, the one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: LayoutInflater applies the root's layout_* attributes only when a parent is
   * given, and the view is attached nowhere, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static MoneyTransactionChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransactionChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested here, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root; the parent is still passed so the
    // root gets matching layout params.
    View root = inflater.inflate(R.layout.money_transaction_child_layout, parent, false);
    // When attachToParent is true, parent must be non-null. addView runs before bind, so if bind
    // then throws, the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that contains all 28 ids; extra views
   * are ignored. The first absent id ends in NullPointerException, and a root of another type
   * fails the cast in the return with ClassCastException.
   */
  @NonNull
  public static MoneyTransactionChildLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed,
    // skipping the return and falling through to the throw; normal completion of the block cannot
    // happen because it ends in return.
    missingId: {
      id = R.id.action_bar;
      // findViewById is generic, so a view that exists but is not a ConstraintLayout fails here
      // with ClassCastException instead of being treated as missing.
      ConstraintLayout actionBar = rootView.findViewById(id);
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

      id = R.id.chooseCardLayout;
      LinearLayout chooseCardLayout = rootView.findViewById(id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_middle_name;
      EditText etMiddleName = rootView.findViewById(id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number_id;
      EditText etNumberId = rootView.findViewById(id);
      if (etNumberId == null) {
        break missingId;
      }

      id = R.id.first_layout;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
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

      id = R.id.request_btn;
      Button requestBtn = rootView.findViewById(id);
      if (requestBtn == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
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

      id = R.id.system_transaction;
      EditText systemTransaction = rootView.findViewById(id);
      if (systemTransaction == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_country_sender;
      TextInputLayout textInputCountrySender = rootView.findViewById(id);
      if (textInputCountrySender == null) {
        break missingId;
      }

      id = R.id.text_input_last_name;
      TextInputLayout textInputLastName = rootView.findViewById(id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = R.id.text_input_middle_name;
      TextInputLayout textInputMiddleName = rootView.findViewById(id);
      if (textInputMiddleName == null) {
        break missingId;
      }

      id = R.id.text_input_name;
      TextInputLayout textInputName = rootView.findViewById(id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.text_input_number_id;
      TextInputLayout textInputNumberId = rootView.findViewById(id);
      if (textInputNumberId == null) {
        break missingId;
      }

      id = R.id.text_input_system_transaction;
      TextInputLayout textInputSystemTransaction = rootView.findViewById(id);
      if (textInputSystemTransaction == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      TextView transactionTitle = rootView.findViewById(id);
      if (transactionTitle == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the arguments must follow the constructor's
      // parameter order exactly, since many neighbours share a type and a swap would still
      // compile.
      return new MoneyTransactionChildLayoutBinding((ConstraintLayout) rootView, actionBar, backBtn,
          balanceId, cardNumber, chooseCardLayout, country, etAmount, etLastName, etMiddleName,
          etName, etNumberId, firstLayout, firstText, icon, requestBtn, secondLayout, shaddow,
          sumBack, sumIcon, systemTransaction, textInputAmount, textInputCountrySender,
          textInputLastName, textInputMiddleName, textInputName, textInputNumberId,
          textInputSystemTransaction, transactionTitle);
    }
    // id holds the lookup that failed. For example, if action_bar exists but back_btn does not, id
    // equals R.id.back_btn, and getResourceName gives its package:id/back_btn form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, so a missing view surfaces
    // at binding time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
