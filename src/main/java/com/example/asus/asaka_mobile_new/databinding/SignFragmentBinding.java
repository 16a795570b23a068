/*
 * Binds the views of the sign_fragment layout to non-null typed fields. These include two
 * TextInputLayout wrappers, a password EditText, a phone MaskEditText, the sign, forgot and
 * register controls, and a language selector. Callers use inflate, which inflates without
 * attaching and passes the root to bind, or they call bind on a root they already have. bind
 * checks each id in a fixed order and builds the object only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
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
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the fragment layout file {@code R.layout.sign_fragment}.
 */
@SuppressWarnings("unused")
public final class SignFragmentBinding implements ViewBinding {
  /**
   * This is the root handed to bind; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final RelativeLayout centerRelative;

  @NonNull
  public final EditText etPassword;

  /**
   * Uses the app's MaskEditText class, so the view with et_phone must be that class or a subclass,
   * or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final TextView forgotBtn;

  @NonNull
  public final RelativeLayout languageBtn;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final Button signBtn;

  /**
   * The TextInputLayout fields and the edit text fields are found separately by their own ids.
   * bind does not check that each edit text sits inside its matching TextInputLayout.
   */
  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final ToolTipRelativeLayout tooltipRelativeLayout;

  /**
   * Private, so only bind creates instances. Each argument goes straight into the field of the
   * same name, so the argument order in bind must match this list.
   */
  private SignFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull RelativeLayout centerRelative,
      @NonNull EditText etPassword, @NonNull MaskEditText etPhone, @NonNull TextView forgotBtn,
      @NonNull RelativeLayout languageBtn, @NonNull ImageView languageIcon,
      @NonNull TextView languageTxt, @NonNull RelativeLayout layoutBackground,
      @NonNull TextView registerBtn, @NonNull Button signBtn,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputPhone,
      @NonNull ToolTipRelativeLayout tooltipRelativeLayout) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.centerRelative = centerRelative;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.forgotBtn = forgotBtn;
    this.languageBtn = languageBtn;
    this.languageIcon = languageIcon;
    this.languageTxt = languageTxt;
    this.layoutBackground = layoutBackground;
    this.registerBtn = registerBtn;
    this.signBtn = signBtn;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
    this.tooltipRelativeLayout = tooltipRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The layout is inflated with attachToRoot
   * false and added afterwards, because LayoutInflater would otherwise return parent rather than
   * the RelativeLayout root that bind casts.
   */
  @NonNull
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout whose subtree holds every id below. A view with the
   * right id but an incompatible class throws ClassCastException at its lookup instead of being
   * reported as missing.
   */
  @NonNull
  public static SignFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block with id still set. The return
    // below is then skipped and the exception path runs.
    missingId: {
      id = R.id.centerLayout;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.centerRelative;
      RelativeLayout centerRelative = rootView.findViewById(id);
      if (centerRelative == null) {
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

      id = R.id.forgot_btn;
      TextView forgotBtn = rootView.findViewById(id);
      if (forgotBtn == null) {
        break missingId;
      }

      id = R.id.language_btn;
      RelativeLayout languageBtn = rootView.findViewById(id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ImageView languageIcon = rootView.findViewById(id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_txt;
      TextView languageTxt = rootView.findViewById(id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.layout_background;
      RelativeLayout layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      Button signBtn = rootView.findViewById(id);
      if (signBtn == null) {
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

      id = R.id.tooltip_relative_layout;
      ToolTipRelativeLayout tooltipRelativeLayout = rootView.findViewById(id);
      if (tooltipRelativeLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every field of the new instance is
      // non-null.
      return new SignFragmentBinding((RelativeLayout) rootView, centerLayout, centerRelative,
          etPassword, etPhone, forgotBtn, languageBtn, languageIcon, languageTxt, layoutBackground,
          registerBtn, signBtn, textInputPassword, textInputPhone, tooltipRelativeLayout);
    }
    // Example: if centerLayout is present and centerRelative is absent, id is R.id.centerRelative
    // at the break. getResourceName turns it into a name of the form package:id/centerRelative for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
