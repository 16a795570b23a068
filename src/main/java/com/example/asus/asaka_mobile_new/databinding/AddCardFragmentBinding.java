/*
 * Inflates a layout and collects sixteen of its views, found by id, into an immutable holder
 * together with the root. Both inflate overloads end in bind. bind checks the ids in a fixed order
 * and builds the holder only when every lookup has returned a view. The first absent id stops the
 * checks and is reported by name in a NullPointerException. A view whose actual type differs from
 * its field fails at its cast with ClassCastException. The fields share the inflated views, so
 * edits made through them change what is displayed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.viewpagerindicator.CirclePageIndicator;

public final class AddCardFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout cardPagerLayout;

  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final MaskEditText etExpireDate;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button nextBtn;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast and checks
   * only that it is present.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final Button smsInfo;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputExpireDate;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewlayout;

  /**
   * Private, and called only by bind, which passes the root and sixteen views already checked
   * non-null, in field order.
   */
  private AddCardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull RelativeLayout cardPagerLayout, @NonNull MaskEditText etCardNumber,
      @NonNull MaskEditText etExpireDate, @NonNull EditText etName,
      @NonNull CirclePageIndicator indicator, @NonNull LinearLayout mainLayout,
      @NonNull Button nextBtn, @NonNull View shaddow, @NonNull Button smsInfo,
      @NonNull TextInputLayout textInputCardNumber, @NonNull TextInputLayout textInputExpireDate,
      @NonNull TextInputLayout textInputName, @NonNull ViewPager viewPager,
      @NonNull LinearLayout viewlayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.cardPagerLayout = cardPagerLayout;
    this.etCardNumber = etCardNumber;
    this.etExpireDate = etExpireDate;
    this.etName = etName;
    this.indicator = indicator;
    this.mainLayout = mainLayout;
    this.nextBtn = nextBtn;
    this.shaddow = shaddow;
    this.smsInfo = smsInfo;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputExpireDate = textInputExpireDate;
    this.textInputName = textInputName;
    this.viewPager = viewPager;
    this.viewlayout = viewlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout attributes resolve for that container, and
    // false makes the inflater return the layout root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.add_card_fragment, parent, false);
    // With attachToParent true, parent must be non-null because it is used without a check;
    // addView appends the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup exits this block with id still set to the failing id, and every later
    // lookup is skipped. For example, if next_btn is absent, sms_info and the ids after it are
    // never searched, and the message names next_btn.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card_pager_layout;
      RelativeLayout cardPagerLayout = (RelativeLayout) rootView.findViewById(id);
      if (cardPagerLayout == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MaskEditText etCardNumber = (MaskEditText) rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_expire_date;
      MaskEditText etExpireDate = (MaskEditText) rootView.findViewById(id);
      if (etExpireDate == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = (Button) rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.sms_info;
      Button smsInfo = (Button) rootView.findViewById(id);
      if (smsInfo == null) {
        break missingId;
      }

      id = R.id.text_input_card_number;
      TextInputLayout textInputCardNumber = (TextInputLayout) rootView.findViewById(id);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_expire_date;
      TextInputLayout textInputExpireDate = (TextInputLayout) rootView.findViewById(id);
      if (textInputExpireDate == null) {
        break missingId;
      }

      id = R.id.text_input_name;
      TextInputLayout textInputName = (TextInputLayout) rootView.findViewById(id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewlayout;
      LinearLayout viewlayout = (LinearLayout) rootView.findViewById(id);
      if (viewlayout == null) {
        break missingId;
      }

      // The root cast runs only here, after all lookups, so a wrong root type gives
      // ClassCastException even when every child exists.
      return new AddCardFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          cardPagerLayout, etCardNumber, etExpireDate, etName, indicator, mainLayout, nextBtn,
          shaddow, smsInfo, textInputCardNumber, textInputExpireDate, textInputName, viewPager,
          viewlayout);
    }
    // Reached only by a break; getResourceName turns the failing id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
