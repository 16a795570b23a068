/*
 * Gives typed access to the change_pass_fragment layout: a RelativeLayout root with a
 * RelativeLayout, an ImageView, three EditTexts, three TextInputLayouts and a Button, each reached
 * by id. Inflating builds the tree and passes it to bind. bind finds each child in a fixed order
 * and either returns the binding or throws NullPointerException naming the first absent id. The
 * EditTexts and TextInputLayouts are looked up separately by their own ids; bind does not check
 * how they are nested.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ChangePassFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  /**
   * Found by its own id, not through a TextInputLayout, so this field holds the EditText itself
   * rather than a wrapper.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etOldpassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button saveBtn;

  /**
   * A separate field from the EditText it may contain, found by its own id.
   */
  @NonNull
  public final TextInputLayout textInputConfirmPassword;

  @NonNull
  public final TextInputLayout textInputOldpassword;

  @NonNull
  public final TextInputLayout textInputPassword;

  /**
   * Only bind calls this, after every lookup has returned non-null, so all ten fields are set.
   */
  private ChangePassFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull EditText etConfirmPassword, @NonNull EditText etOldpassword,
      @NonNull EditText etPassword, @NonNull Button saveBtn,
      @NonNull TextInputLayout textInputConfirmPassword,
      @NonNull TextInputLayout textInputOldpassword, @NonNull TextInputLayout textInputPassword) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.etConfirmPassword = etConfirmPassword;
    this.etOldpassword = etOldpassword;
    this.etPassword = etPassword;
    this.saveBtn = saveBtn;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputOldpassword = textInputOldpassword;
    this.textInputPassword = textInputPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind gets the layout's root and not the parent, which
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.change_pass_fragment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePassFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id in this order
    // that was not found.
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

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_oldpassword;
      EditText etOldpassword = rootView.findViewById(id);
      if (etOldpassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.text_input_confirm_password;
      // The found view must be a TextInputLayout, or this assignment throws ClassCastException
      // rather than reaching the missing-id error.
      TextInputLayout textInputConfirmPassword = rootView.findViewById(id);
      if (textInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_oldpassword;
      TextInputLayout textInputOldpassword = rootView.findViewById(id);
      if (textInputOldpassword == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a RelativeLayout for this
      // cast to succeed.
      return new ChangePassFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          etConfirmPassword, etOldpassword, etPassword, saveBtn, textInputConfirmPassword,
          textInputOldpassword, textInputPassword);
    }
    // Turns the id into a name of the form package:id/save_btn for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
