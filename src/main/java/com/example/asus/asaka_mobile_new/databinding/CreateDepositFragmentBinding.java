/*
 * Gives the create_deposit_fragment layout a typed handle on its RelativeLayout root and eighteen
 * child views, including three EditText fields (amount, deposit term, percent), each with a
 * TextInputLayout, and a next button. inflate builds the layout and passes its root to bind; bind
 * may also be called on a view inflated elsewhere, and the private constructor allows no other way
 * in. An instance exists only when every required view was found.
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

public final class CreateDepositFragmentBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and exposed only through getRoot.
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
  public final EditText etDepositTerm;

  @NonNull
  public final EditText etPercent;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView iconView;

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
  public final TextInputLayout textInputDepositTerm;

  @NonNull
  public final TextInputLayout textInputPercent;

  @NonNull
  public final TextView title;

  /**
   * Argument order in bind must follow this parameter list; the three EditText and three
   * TextInputLayout parameters are interchangeable by type, so a misordered call compiles and
   * wires amount, term and percent to each other's views.
   */
  private CreateDepositFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull TextView balanceId,
      @NonNull TextView cardNumber, @NonNull LinearLayout chooseCardLayout,
      @NonNull EditText etAmount, @NonNull EditText etDepositTerm, @NonNull EditText etPercent,
      @NonNull TextView firstText, @NonNull ImageView iconView, @NonNull Button nextBtn,
      @NonNull View shaddow, @NonNull RelativeLayout sumBack, @NonNull ImageView sumIcon,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputDepositTerm,
      @NonNull TextInputLayout textInputPercent, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardNumber = cardNumber;
    this.chooseCardLayout = chooseCardLayout;
    this.etAmount = etAmount;
    this.etDepositTerm = etDepositTerm;
    this.etPercent = etPercent;
    this.firstText = firstText;
    this.iconView = iconView;
    this.nextBtn = nextBtn;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.textInputAmount = textInputAmount;
    this.textInputDepositTerm = textInputDepositTerm;
    this.textInputPercent = textInputPercent;
    this.title = title;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout_ attributes without LayoutParams and returns
    // a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for LayoutParams but never attaches, so the returned view is the
    // layout root that bind casts; when attachToParent is true the root is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.create_deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateDepositFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each break leaves the block with id set to the failed lookup, skipping the return and
    // falling through to the throw below.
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

      // If et_amount is present but et_deposit_term is absent, id is R.id.et_deposit_term when the
      // break fires, and the later views, including et_percent, are never looked up.
      id = R.id.et_deposit_term;
      EditText etDepositTerm = rootView.findViewById(id);
      if (etDepositTerm == null) {
        break missingId;
      }

      id = R.id.et_percent;
      EditText etPercent = rootView.findViewById(id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      // The Button type is enforced at this assignment: a view of another class under next_btn
      // throws ClassCastException rather than being treated as missing.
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
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_deposit_term;
      TextInputLayout textInputDepositTerm = rootView.findViewById(id);
      if (textInputDepositTerm == null) {
        break missingId;
      }

      id = R.id.text_input_percent;
      TextInputLayout textInputPercent = rootView.findViewById(id);
      if (textInputPercent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all eighteen views are non-null; the cast requires the layout root
      // itself to be a RelativeLayout.
      return new CreateDepositFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          balanceId, cardNumber, chooseCardLayout, etAmount, etDepositTerm, etPercent, firstText,
          iconView, nextBtn, shaddow, sumBack, sumIcon, textInputAmount, textInputDepositTerm,
          textInputPercent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in :id/et_deposit_term
    // when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
