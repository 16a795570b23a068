/*
 * Gives the create_offer_fragment layout a typed handle on its RelativeLayout root and nine child
 * views: an action bar layout, a back image, a create button, and three text fields, each with a
 * TextInputLayout. inflate builds the layout and forwards its root to bind, which looks up each
 * view by ID and either returns a fully populated instance or throws.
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

public final class CreateOfferFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  /**
   * Typed as the app's own MaskEditText rather than EditText, so callers can use that class's
   * members directly.
   */
  @NonNull
  public final MaskEditText etText;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputText;

  /**
   * Positional parameters with repeated types: bind must pass them in this order, or the email,
   * name and text views get swapped silently.
   */
  private CreateOfferFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button createBtn,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull MaskEditText etText,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputName,
      @NonNull TextInputLayout textInputText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.createBtn = createBtn;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etText = etText;
    this.textInputEmail = textInputEmail;
    this.textInputName = textInputName;
    this.textInputText = textInputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the value handed to bind is always the layout
    // root, never parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.create_offer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOfferFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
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

      id = R.id.create_btn;
      Button createBtn = rootView.findViewById(id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_text;
      // The layout must declare MaskEditText or a subclass under et_text; a plain EditText there
      // makes this assignment throw ClassCastException rather than break out.
      MaskEditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_name;
      TextInputLayout textInputName = rootView.findViewById(id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.text_input_text;
      TextInputLayout textInputText = rootView.findViewById(id);
      if (textInputText == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast needs the layout's root to be a RelativeLayout.
      return new CreateOfferFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          createBtn, etEmail, etName, etText, textInputEmail, textInputName, textInputText);
    }
    // id names the first view not found, for example text_input_email when every earlier lookup
    // succeeded, giving a package:id/text_input_email name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
