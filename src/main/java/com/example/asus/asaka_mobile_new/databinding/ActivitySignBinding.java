/*
 * Inflates one layout and collects typed references to its views in an immutable holder, so screen
 * code can use fields instead of repeated lookups. Both inflate overloads pass the new root to
 * bind. bind checks twelve ids in a fixed order and reuses the root itself as containerId. It
 * calls the private constructor only once every lookup has succeeded. A missing view makes bind
 * throw a NullPointerException naming the first absent id, and a view whose type differs from its
 * field fails at its cast with ClassCastException.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final RelativeLayout centerRelative;

  @NonNull
  public final RelativeLayout containerId;

  @NonNull
  public final EditText etPassword;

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
  public final TextView registerBtn;

  @NonNull
  public final Button signBtn;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivitySignBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout centerLayout,
      @NonNull RelativeLayout centerRelative, @NonNull RelativeLayout containerId,
      @NonNull EditText etPassword, @NonNull MaskEditText etPhone, @NonNull TextView forgotBtn,
      @NonNull RelativeLayout languageBtn, @NonNull ImageView languageIcon,
      @NonNull TextView languageTxt, @NonNull TextView registerBtn, @NonNull Button signBtn,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputPhone) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.centerRelative = centerRelative;
    this.containerId = containerId;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.forgotBtn = forgotBtn;
    this.languageBtn = languageBtn;
    this.languageIcon = languageIcon;
    this.languageTxt = languageTxt;
    this.registerBtn = registerBtn;
    this.signBtn = signBtn;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, and false keeps
    // the inflater from attaching, so it returns this layout's root rather than parent. When
    // attachToParent is true, the addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the id just tried, skipping all
    // later lookups. For example, if centerRelative is absent, its id is reported and et_password
    // is never searched.
    missingId: {
      id = R.id.centerLayout;
      LinearLayout centerLayout = (LinearLayout) rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.centerRelative;
      RelativeLayout centerRelative = (RelativeLayout) rootView.findViewById(id);
      if (centerRelative == null) {
        break missingId;
      }

      // The root is cast here without a lookup, before et_password is searched, so a root that is
      // not a RelativeLayout fails with ClassCastException even if later ids are missing.
      RelativeLayout containerId = (RelativeLayout) rootView;

      id = R.id.et_password;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MaskEditText etPhone = (MaskEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.forgot_btn;
      TextView forgotBtn = (TextView) rootView.findViewById(id);
      if (forgotBtn == null) {
        break missingId;
      }

      id = R.id.language_btn;
      RelativeLayout languageBtn = (RelativeLayout) rootView.findViewById(id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ImageView languageIcon = (ImageView) rootView.findViewById(id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_txt;
      TextView languageTxt = (TextView) rootView.findViewById(id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = (TextView) rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      Button signBtn = (Button) rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = (TextInputLayout) rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = (TextInputLayout) rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      return new ActivitySignBinding((RelativeLayout) rootView, centerLayout, centerRelative,
          containerId, etPassword, etPhone, forgotBtn, languageBtn, languageIcon, languageTxt,
          registerBtn, signBtn, textInputPassword, textInputPhone);
    }
    // Reached only through a break; the failing numeric id is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
