/*
 * Provides typed references to the get_credit_fragment views, such as two EditText inputs, their
 * TextInputLayout fields and a next button. inflate builds the layout, and bind finds each view by
 * ID in a fixed order, stopping at the first absent one and throwing with its resource name.
 * Otherwise bind passes them all to the private constructor, so each field is non-null once a
 * binding exists.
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

public final class GetCreditFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etSeries;

  @NonNull
  public final Button nextBtn;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputNumber;

  @NonNull
  public final TextInputLayout textInputSeries;

  private GetCreditFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull EditText etNumber,
      @NonNull EditText etSeries, @NonNull Button nextBtn, @NonNull View shaddow,
      @NonNull TextInputLayout textInputNumber, @NonNull TextInputLayout textInputSeries) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.etNumber = etNumber;
    this.etSeries = etSeries;
    this.nextBtn = nextBtn;
    this.shaddow = shaddow;
    this.textInputNumber = textInputNumber;
    this.textInputSeries = textInputSeries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.get_credit_fragment, parent, false);
    // Attaching is manual; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCreditFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if et_number exists but et_series does not, the block exits with id equal to
    // R.id.et_series, and next_btn and the later IDs are never searched.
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

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_series;
      EditText etSeries = rootView.findViewById(id);
      if (etSeries == null) {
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

      id = R.id.text_input_number;
      TextInputLayout textInputNumber = rootView.findViewById(id);
      if (textInputNumber == null) {
        break missingId;
      }

      id = R.id.text_input_series;
      TextInputLayout textInputSeries = rootView.findViewById(id);
      if (textInputSeries == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // despite every child being present.
      return new GetCreditFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, etNumber,
          etSeries, nextBtn, shaddow, textInputNumber, textInputSeries);
    }
    // The resource name, in the form package:id/entry, goes into the message, so a missing
    // et_series produces text ending in id/et_series.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
