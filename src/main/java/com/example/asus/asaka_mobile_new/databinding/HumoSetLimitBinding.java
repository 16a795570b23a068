/*
 * Binds the humo_set_limit form layout: an action bar with back button and title, EditText fields
 * for amount, start date, end date and limit type, a TextInputLayout for each of those found under
 * its own id, a save button and a shadow view. The inflate overloads create the tree from the
 * resource and pass the ConstraintLayout root to bind. bind finds every child in a fixed order and
 * returns a binding only when all were found. Fields are final and set once, so a binding stays
 * tied to the single tree it was built from.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.textfield.TextInputLayout;

public final class HumoSetLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  /**
   * Each input is exposed twice: its EditText here, under an et_ id, and its TextInputLayout
   * below, under a text_input_ id. bind finds the two by separate lookups.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etLimitType;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final Button saveBtn;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputEndDate;

  @NonNull
  public final TextInputLayout textInputLimitType;

  @NonNull
  public final TextInputLayout textInputStartDate;

  @NonNull
  public final TextView title;

  private HumoSetLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backBtn, @NonNull EditText etAmount,
      @NonNull EditText etEndDate, @NonNull EditText etLimitType, @NonNull EditText etStartDate,
      @NonNull Button saveBtn, @NonNull View shaddow, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputEndDate, @NonNull TextInputLayout textInputLimitType,
      @NonNull TextInputLayout textInputStartDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.etAmount = etAmount;
    this.etEndDate = etEndDate;
    this.etLimitType = etLimitType;
    this.etStartDate = etStartDate;
    this.saveBtn = saveBtn;
    this.shaddow = shaddow;
    this.textInputAmount = textInputAmount;
    this.textInputEndDate = textInputEndDate;
    this.textInputLimitType = textInputLimitType;
    this.textInputStartDate = textInputStartDate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HumoSetLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumoSetLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the form's own root instead of the parent. Attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.humo_set_limit, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HumoSetLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw after this block with id left on the missing view. For
    // example, if et_limit_type is absent, the message names et_limit_type and et_start_date
    // onward are never searched.
    missingId: {
      id = R.id.action_bar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = rootView.findViewById(id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_limit_type;
      EditText etLimitType = rootView.findViewById(id);
      if (etLimitType == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = rootView.findViewById(id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      // findViewById is generic, so this assignment casts the found view. If the view at this id
      // is not a TextInputLayout, it throws ClassCastException here rather than reporting a
      // missing id.
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_end_date;
      TextInputLayout textInputEndDate = rootView.findViewById(id);
      if (textInputEndDate == null) {
        break missingId;
      }

      id = R.id.text_input_limit_type;
      TextInputLayout textInputLimitType = rootView.findViewById(id);
      if (textInputLimitType == null) {
        break missingId;
      }

      id = R.id.text_input_start_date;
      TextInputLayout textInputStartDate = rootView.findViewById(id);
      if (textInputStartDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HumoSetLimitBinding((ConstraintLayout) rootView, actionBar, backBtn, etAmount,
          etEndDate, etLimitType, etStartDate, saveBtn, shaddow, textInputAmount, textInputEndDate,
          textInputLimitType, textInputStartDate, title);
    }
    // The recorded id is turned into its package:type/entry resource name so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
