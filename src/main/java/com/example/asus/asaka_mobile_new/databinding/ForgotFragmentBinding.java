/*
 * Gives typed access to the views of the forgot_fragment layout, including its two MaskEditText
 * inputs, their TextInputLayout fields and a send button. The inflate methods build the layout and
 * pass it to bind, which looks up each view by ID in a fixed order. bind either returns a complete
 * binding or throws, naming the first absent ID. Only bind calls the private constructor, so every
 * field is non-null once an instance exists.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ForgotFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  /**
   * MaskEditText is a project class; findViewById adapts its return type to the variable, so if
   * the element with this ID in the layout is of another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputPhone;

  private ForgotFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull MaskEditText etCardNumber, @NonNull MaskEditText etPhone,
      @NonNull LinearLayout phoneLayout, @NonNull Button sendBtn,
      @NonNull TextInputLayout textInputCardNumber, @NonNull TextInputLayout textInputPhone) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.etCardNumber = etCardNumber;
    this.etPhone = etPhone;
    this.phoneLayout = phoneLayout;
    this.sendBtn = sendBtn;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputPhone = textInputPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root's layout_ attributes are not applied until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so parent-specific layout params apply while
    // the returned root stays the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.forgot_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If et_phone is missing, id equals R.id.et_phone when the block exits and the message names
    // that entry; views after it, such as send_btn, are never looked up.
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

      id = R.id.et_card_number;
      MaskEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MaskEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // This ID is written in camel case, so the field name matches it unchanged.
      id = R.id.phoneLayout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.text_input_card_number;
      TextInputLayout textInputCardNumber = rootView.findViewById(id);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown even when every child was found.
      return new ForgotFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, etCardNumber,
          etPhone, phoneLayout, sendBtn, textInputCardNumber, textInputPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
