/*
 * Binds the views of the sms_info_layout layout, whose root is a ConstraintLayout, to typed final
 * fields. inflate builds the tree and delegates to bind. bind resolves each required child by ID
 * in a fixed order and throws, naming the resource of the first child that is absent. Otherwise it
 * builds the unchanging holder through the private constructor. Three input fields use the app's
 * MaskEditText, each paired with a Material TextInputLayout field.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SmsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final MaskEditText etExpireDate;

  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button nextBtn;

  /**
   * Declared as plain View, so a view of any class with the ID shaddow satisfies the lookup.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputExpireDate;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind. The three MaskEditText arguments share a type, as
   * do the three TextInputLayout arguments, so a reordering among them still compiles; keep the
   * order matched to the field list.
   */
  private SmsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backBtn,
      @NonNull MaskEditText etCardNumber, @NonNull MaskEditText etExpireDate,
      @NonNull MaskEditText etPhone, @NonNull LinearLayout mainLayout, @NonNull Button nextBtn,
      @NonNull View shaddow, @NonNull TextInputLayout textInputCardNumber,
      @NonNull TextInputLayout textInputExpireDate, @NonNull TextInputLayout textInputPhone,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.etCardNumber = etCardNumber;
    this.etExpireDate = etExpireDate;
    this.etPhone = etPhone;
    this.mainLayout = mainLayout;
    this.nextBtn = nextBtn;
    this.shaddow = shaddow;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputExpireDate = textInputExpireDate;
    this.textInputPhone = textInputPhone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root rather than parent;
    // parent, if given, only supplies LayoutParams, and the manual addView next requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.sms_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming exactly the view that
      // was not found.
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

      id = R.id.et_card_number;
      // findViewById infers its return type from the assignment, so a view with this ID that is
      // not a MaskEditText fails with ClassCastException rather than being reported as missing.
      MaskEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_expire_date;
      MaskEditText etExpireDate = rootView.findViewById(id);
      if (etExpireDate == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MaskEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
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

      id = R.id.text_input_card_number;
      TextInputLayout textInputCardNumber = rootView.findViewById(id);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_expire_date;
      TextInputLayout textInputExpireDate = rootView.findViewById(id);
      if (textInputExpireDate == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException once
      // all twelve children were found.
      return new SmsInfoLayoutBinding((ConstraintLayout) rootView, actionBar, backBtn, etCardNumber,
          etExpireDate, etPhone, mainLayout, nextBtn, shaddow, textInputCardNumber,
          textInputExpireDate, textInputPhone, title);
    }
    // Example: if text_input_phone is absent, the ten earlier lookups succeed, id is left as
    // R.id.text_input_phone, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
