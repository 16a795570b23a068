/*
 * Gathers the views of the mobile_payment_fragment layout into a binding whose public final fields
 * are filled once from the inflated tree. inflate creates the tree and calls bind. bind searches
 * the tree for the twelve child ids in order, throwing with the first missing id's name, and
 * otherwise passes them all to the private constructor. getRoot exposes the outer RelativeLayout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Obtained only through bind or the inflate overloads, since the constructor is private.
 */
public final class MobilePaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView currencyRate;

  /**
   * The lookup in bind requires this id to resolve to a SwitchCompat (or subclass), otherwise the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat currencyToggle;

  @NonNull
  public final EditText etAmount;

  /**
   * Likewise typed as the app's MaskEditText, so a plain EditText under et_phone would fail the
   * cast in bind.
   */
  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextView title;

  private MobilePaymentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button continueBtn,
      @NonNull TextView currencyRate, @NonNull SwitchCompat currencyToggle,
      @NonNull EditText etAmount, @NonNull MaskEditText etPhone, @NonNull LinearLayout linear,
      @NonNull View shaddow, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputPhone, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.currencyRate = currencyRate;
    this.currencyToggle = currencyToggle;
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.linear = linear;
    this.shaddow = shaddow;
    this.textInputAmount = textInputAmount;
    this.textInputPhone = textInputPhone;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobilePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobilePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides the root's layout params even though adding the view is done separately
    // below.
    View root = inflater.inflate(R.layout.mobile_payment_fragment, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobilePaymentFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking at the first null leaves id holding that id, so the error names only the earliest
    // missing view in this order. The success path returns inside the block.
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

      id = R.id.continue_btn;
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.currency_rate;
      TextView currencyRate = rootView.findViewById(id);
      if (currencyRate == null) {
        break missingId;
      }

      id = R.id.currency_toggle;
      SwitchCompat currencyToggle = rootView.findViewById(id);
      if (currencyToggle == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MaskEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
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

      // Runs only when all twelve children exist, and the cast then requires the root passed to
      // bind to be a RelativeLayout.
      return new MobilePaymentFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          continueBtn, currencyRate, currencyToggle, etAmount, etPhone, linear, shaddow,
          textInputAmount, textInputPhone, title);
    }
    // getResourceName maps the failing id to its full name, e.g. "<package>:id/currency_toggle",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
