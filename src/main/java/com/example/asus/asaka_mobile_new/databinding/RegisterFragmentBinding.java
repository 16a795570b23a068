/*
 * Holds typed references to the views of the register_fragment layout so callers can use them
 * without looking each one up. Both inflate overloads build the view tree and pass it to bind.
 * Bind searches the tree for thirteen required child IDs in a fixed order. It either builds the
 * instance or throws, naming the first ID it could not find. Every public view field is final and
 * is set once in the private constructor, so a built instance never holds a null view.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegisterFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, which bind casts to RelativeLayout; it stays private and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final MaskEditText etExpireDate;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputConfirmPassword;

  @NonNull
  public final TextInputLayout textInputExpireDate;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself checks nothing.
   */
  private RegisterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull MaskEditText etCardNumber, @NonNull EditText etConfirmPassword,
      @NonNull MaskEditText etExpireDate, @NonNull EditText etPassword,
      @NonNull MaskEditText etPhone, @NonNull Button registerBtn,
      @NonNull TextInputLayout textInputCardNumber,
      @NonNull TextInputLayout textInputConfirmPassword,
      @NonNull TextInputLayout textInputExpireDate, @NonNull TextInputLayout textInputPassword,
      @NonNull TextInputLayout textInputPhone) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.etCardNumber = etCardNumber;
    this.etConfirmPassword = etConfirmPassword;
    this.etExpireDate = etExpireDate;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.registerBtn = registerBtn;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputExpireDate = textInputExpireDate;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and stays detached from
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted: the parent only supplies the
    // root's LayoutParams, and attaching is done by hand below. This way the view handed to bind
    // is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block with id still
    // holding the ID that was not found, and reaching the end means all thirteen views exist. For
    // example, if et_phone is absent, the six lookups before it succeed and id is left at
    // R.id.et_phone. That name is reported even if later views are also absent.
    missingId: {
      id = R.id.action_bar;
      // findViewById searches rootView and its descendants, and the assignment casts to the
      // declared type, so a view with this ID but another class throws ClassCastException instead
      // of reaching the null check.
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

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_expire_date;
      MaskEditText etExpireDate = rootView.findViewById(id);
      if (etExpireDate == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MaskEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.text_input_card_number;
      TextInputLayout textInputCardNumber = rootView.findViewById(id);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_confirm_password;
      TextInputLayout textInputConfirmPassword = rootView.findViewById(id);
      if (textInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_expire_date;
      TextInputLayout textInputExpireDate = rootView.findViewById(id);
      if (textInputExpireDate == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RegisterFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          etCardNumber, etConfirmPassword, etExpireDate, etPassword, etPhone, registerBtn,
          textInputCardNumber, textInputConfirmPassword, textInputExpireDate, textInputPassword,
          textInputPhone);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
