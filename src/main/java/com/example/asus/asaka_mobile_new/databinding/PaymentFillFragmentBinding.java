/*
 * Holds typed references to the views of the payment_fill_fragment layout so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * and then hands its root to bind, or from bind called directly on an already inflated root. bind
 * looks up eight required ids in a fixed order. It fails fast with a NullPointerException naming
 * the first id it cannot find. Every reference is final, so the binding reflects the view tree as
 * it was when bind ran.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class PaymentFillFragmentBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView title;

  private PaymentFillFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button continueBtn,
      @NonNull TextView currencyRate, @NonNull LinearLayout mainLayout,
      @NonNull ScrollView scrollView, @NonNull View shaddow, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.currencyRate = currencyRate;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.shaddow = shaddow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root therefore gets no layout params from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.payment_fill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFillFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id just tried. That id is what names the missing view.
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
      // findViewById is generic, so assigning to a Button casts the result. A view with this id
      // but another type throws ClassCastException instead of reaching the missing-id path.
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.currency_rate;
      TextView currencyRate = rootView.findViewById(id);
      if (currencyRate == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PaymentFillFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          continueBtn, currencyRate, mainLayout, scrollView, shaddow, title);
    }
    // Example: if action_bar exists but back_btn does not, the break happens with id equal to
    // R.id.back_btn. The message then ends with its full resource name, of the form
    // package:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
