/*
 * Wraps the credit_operation_fragment view tree in an object holding typed references to its root
 * RelativeLayout and fifteen child views, so callers reach widgets through fields instead of
 * repeated lookups. Both inflate overloads build the tree and pass it to bind, which looks up each
 * required id in a fixed order and hands the results to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. An instance exists only when every listed view was
 * found, so no public field is null afterwards.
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

public final class CreditOperationFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; reachable from outside only through getRoot.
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

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fullAmountId;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button nextBtn;

  /**
   * Held as a plain View with no cast, so any widget type under this id is accepted.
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
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance; each argument is stored unchanged.
   */
  private CreditOperationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull TextView balanceId, @NonNull TextView cardNumber,
      @NonNull LinearLayout chooseCardLayout, @NonNull EditText etAmount,
      @NonNull TextView firstText, @NonNull TextView fullAmountId,
      @NonNull ImageView iconView, @NonNull Button nextBtn, @NonNull View shaddow,
      @NonNull RelativeLayout sumBack, @NonNull ImageView sumIcon,
      @NonNull TextInputLayout textInputAmount, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardNumber = cardNumber;
    this.chooseCardLayout = chooseCardLayout;
    this.etAmount = etAmount;
    this.firstText = firstText;
    this.fullAmountId = fullAmountId;
    this.iconView = iconView;
    this.nextBtn = nextBtn;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.textInputAmount = textInputAmount;
    this.title = title;
  }

  /**
   * Returns the same root object bind received rather than a new inflation, so repeated calls
   * yield one view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout parameters are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static CreditOperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditOperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; the parent, if given, only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.credit_operation_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id; a view of the wrong type under an
   * id fails sooner, with ClassCastException at its cast.
   */
  @NonNull
  public static CreditOperationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, which decides which id is reported when several are
      // absent.
      id = R.id.action_bar;
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.balance_id;
      TextView balanceId = (TextView) rootView.findViewById(id);
      if (balanceId == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = (TextView) rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.chooseCardLayout;
      LinearLayout chooseCardLayout = (LinearLayout) rootView.findViewById(id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = (EditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.full_amount_id;
      TextView fullAmountId = (TextView) rootView.findViewById(id);
      if (fullAmountId == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = (Button) rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.sum_back;
      RelativeLayout sumBack = (RelativeLayout) rootView.findViewById(id);
      if (sumBack == null) {
        break missingId;
      }

      id = R.id.sum_icon;
      ImageView sumIcon = (ImageView) rootView.findViewById(id);
      if (sumIcon == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = (TextInputLayout) rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast here, so a tree whose root is not a RelativeLayout throws
      // ClassCastException only after all children were found.
      return new CreditOperationFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          balanceId, cardNumber, chooseCardLayout, etAmount, firstText, fullAmountId, iconView,
          nextBtn, shaddow, sumBack, sumIcon, textInputAmount, title);
    }
    // id still holds the value whose lookup returned null: if action_bar and back_btn resolve but
    // balance_id does not, the message ends with balance_id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
