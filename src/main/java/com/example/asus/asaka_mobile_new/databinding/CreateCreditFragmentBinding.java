/*
 * Gives the create_credit_fragment layout a typed handle on its RelativeLayout root and nineteen
 * child views, among them the amount and credit-term text fields with their TextInputLayout
 * wrappers and the create button. Instances come from inflate, which builds the layout and hands
 * its root to bind, or from bind on an already inflated view; the constructor is private. bind
 * resolves every view before constructing, so an object either has all fields set or is never
 * made.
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

public final class CreateCreditFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balanceId;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final LinearLayout chooseCardLayout;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final EditText creditTerm;

  @NonNull
  public final LinearLayout creditTermLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fullAmountId;

  @NonNull
  public final ImageView icon;

  /**
   * Typed only as View, so whatever widget class the layout uses under this ID is accepted.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final RelativeLayout sumBack;

  @NonNull
  public final ImageView sumIcon;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputCreditTerm;

  @NonNull
  public final TextView title;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list; swapping two TextViews would compile and bind the wrong views.
   */
  private CreateCreditFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull LinearLayout availableLayout,
      @NonNull ImageView backBtn, @NonNull TextView balanceId, @NonNull TextView cardNumber,
      @NonNull LinearLayout chooseCardLayout, @NonNull Button createBtn,
      @NonNull EditText creditTerm, @NonNull LinearLayout creditTermLayout, @NonNull EditText etAmount,
      @NonNull TextView firstText, @NonNull TextView fullAmountId, @NonNull ImageView icon,
      @NonNull View shaddow, @NonNull RelativeLayout sumBack, @NonNull ImageView sumIcon,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputCreditTerm,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.availableLayout = availableLayout;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardNumber = cardNumber;
    this.chooseCardLayout = chooseCardLayout;
    this.createBtn = createBtn;
    this.creditTerm = creditTerm;
    this.creditTermLayout = creditTermLayout;
    this.etAmount = etAmount;
    this.firstText = firstText;
    this.fullAmountId = fullAmountId;
    this.icon = icon;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.textInputAmount = textInputAmount;
    this.textInputCreditTerm = textInputCreditTerm;
    this.title = title;
  }

  /**
   * Returns the same root passed to bind; the RelativeLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes get no LayoutParams, and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout root rather than parent, which
    // bind must cast to RelativeLayout; attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.create_credit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCreditFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // local type, so a widget of another class under this ID throws ClassCastException instead
      // of yielding null.
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.available_layout;
      LinearLayout availableLayout = rootView.findViewById(id);
      if (availableLayout == null) {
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

      id = R.id.create_btn;
      Button createBtn = rootView.findViewById(id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.credit_term;
      EditText creditTerm = rootView.findViewById(id);
      if (creditTerm == null) {
        break missingId;
      }

      id = R.id.credit_term_layout;
      LinearLayout creditTermLayout = rootView.findViewById(id);
      if (creditTermLayout == null) {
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

      id = R.id.full_amount_id;
      TextView fullAmountId = rootView.findViewById(id);
      if (fullAmountId == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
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
      // TextInputLayout comes from the Material Components library, so the layout must declare
      // that class or a subclass for this assignment to succeed.
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_credit_term;
      TextInputLayout textInputCreditTerm = rootView.findViewById(id);
      if (textInputCreditTerm == null) {
        break missingId;
      }

      // title is checked last, so when several views are missing the one reported is the earliest
      // in this sequence, for example action_bar before title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the RelativeLayout cast throws if the
      // layout's root is another type.
      return new CreateCreditFragmentBinding((RelativeLayout) rootView, actionBar, availableLayout,
          backBtn, balanceId, cardNumber, chooseCardLayout, createBtn, creditTerm, creditTermLayout,
          etAmount, firstText, fullAmountId, icon, shaddow, sumBack, sumIcon, textInputAmount,
          textInputCreditTerm, title);
    }
    // id is the last ID tried, the one whose lookup returned null; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
