/*
 * Holds direct references to the views of the deposit_calculator_fragment layout, so callers can
 * reach its input fields, their TextInputLayout wrappers and its buttons without repeated lookups.
 * Instances come only from bind, either directly or through either inflate overload. inflate
 * builds the view tree, and bind finds all sixteen child views by id and passes them with the root
 * to the private constructor. If any child view is absent, bind throws instead of returning a
 * partly filled object.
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

public final class DepositCalculatorFragmentBinding implements ViewBinding {
  /**
   * The top view of the layout. It is private and exposed only through getRoot, and bind requires
   * it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button calculateBtn;

  /**
   * dateTxt, depositTerm, etAmount, etCapitalization and etPercent are typed as EditText. Their
   * TextInputLayout fields below are found by separate ids, so each field and its wrapper are two
   * independent lookups.
   */
  @NonNull
  public final EditText dateTxt;

  @NonNull
  public final EditText depositTerm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCapitalization;

  @NonNull
  public final EditText etPercent;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputBeginDate;

  @NonNull
  public final TextInputLayout textInputCapitalization;

  @NonNull
  public final TextInputLayout textInputDepositTerm;

  @NonNull
  public final TextInputLayout textInputPercent;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after it has checked every argument against null, so every public field
   * of an instance is non-null for its whole life.
   */
  private DepositCalculatorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button calculateBtn,
      @NonNull EditText dateTxt, @NonNull EditText depositTerm, @NonNull EditText etAmount,
      @NonNull EditText etCapitalization, @NonNull EditText etPercent,
      @NonNull LinearLayout mainLayout, @NonNull View shaddow, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputBeginDate,
      @NonNull TextInputLayout textInputCapitalization,
      @NonNull TextInputLayout textInputDepositTerm, @NonNull TextInputLayout textInputPercent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.calculateBtn = calculateBtn;
    this.dateTxt = dateTxt;
    this.depositTerm = depositTerm;
    this.etAmount = etAmount;
    this.etCapitalization = etCapitalization;
    this.etPercent = etPercent;
    this.mainLayout = mainLayout;
    this.shaddow = shaddow;
    this.textInputAmount = textInputAmount;
    this.textInputBeginDate = textInputBeginDate;
    this.textInputCapitalization = textInputCapitalization;
    this.textInputDepositTerm = textInputDepositTerm;
    this.textInputPercent = textInputPercent;
    this.title = title;
  }

  /**
   * Returns the exact view that bind received; every field is that view or one of its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no LayoutParams from a container
   * until someone adds it to one.
   */
  @NonNull
  public static DepositCalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositCalculatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind needs; a non-null parent only supplies LayoutParams, and attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.deposit_calculator_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the same order as the fields and returns a binding only when all are
   * found. For example, if text_input_percent is absent, the fourteen earlier lookups succeed, id
   * is set to R.id.text_input_percent, the null check breaks out, and the message names that id;
   * title is never checked.
   */
  @NonNull
  public static DepositCalculatorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw; normal
    // completion is impossible because the block ends with a return.
    missingId: {
      id = R.id.action_bar;
      // findViewById searches rootView itself and its descendants. The result is cast implicitly
      // to the variable's type, so a view with this id but another class throws ClassCastException
      // rather than breaking out.
      RelativeLayout actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.calculate_btn;
      Button calculateBtn = rootView.findViewById(R.id.calculate_btn);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.date_txt;
      EditText dateTxt = rootView.findViewById(R.id.date_txt);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.deposit_term;
      EditText depositTerm = rootView.findViewById(R.id.deposit_term);
      if (depositTerm == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(R.id.et_amount);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_capitalization;
      EditText etCapitalization = rootView.findViewById(R.id.et_capitalization);
      if (etCapitalization == null) {
        break missingId;
      }

      id = R.id.et_percent;
      EditText etPercent = rootView.findViewById(R.id.et_percent);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(R.id.shaddow);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(R.id.text_input_amount);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_begin_date;
      TextInputLayout textInputBeginDate = rootView.findViewById(R.id.text_input_begin_date);
      if (textInputBeginDate == null) {
        break missingId;
      }

      id = R.id.text_input_capitalization;
      TextInputLayout textInputCapitalization = rootView.findViewById(R.id.text_input_capitalization);
      if (textInputCapitalization == null) {
        break missingId;
      }

      id = R.id.text_input_deposit_term;
      TextInputLayout textInputDepositTerm = rootView.findViewById(R.id.text_input_deposit_term);
      if (textInputDepositTerm == null) {
        break missingId;
      }

      id = R.id.text_input_percent;
      TextInputLayout textInputPercent = rootView.findViewById(R.id.text_input_percent);
      if (textInputPercent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type fails
      // here, after all the lookups have succeeded.
      return new DepositCalculatorFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          calculateBtn, dateTxt, depositTerm, etAmount, etCapitalization, etPercent, mainLayout,
          shaddow, textInputAmount, textInputBeginDate, textInputCapitalization, textInputDepositTerm,
          textInputPercent, title);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
