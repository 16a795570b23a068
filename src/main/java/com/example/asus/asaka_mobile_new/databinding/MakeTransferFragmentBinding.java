/*
 * Gathers the views of the make_transfer_fragment layout into one object, so callers reach each
 * child through a typed field instead of searching the tree each time. Both inflate overloads end
 * in bind. bind fetches every required child, stops at the first one that is absent, and otherwise
 * hands them all to the private constructor. getRoot then returns the outer RelativeLayout. Every
 * field is final and set only in the constructor, so a binding points at the same views for its
 * whole life.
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

/**
 * Instances come only from bind, since the constructor is private, and each one refers to a single
 * view tree.
 */
public final class MakeTransferFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balanceId;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final LinearLayout chooseCardLayout;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final EditText etAmount;

  /**
   * The view under et_phone_number must be a MaskEditText (or subclass), or the typed assignment
   * in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final MaskEditText etPhoneNumber;

  @NonNull
  public final TextView fioId;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView interbankId;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView limitId;

  @NonNull
  public final Button payBtn;

  /**
   * Held as a plain View, so a view of any class under the shaddow id satisfies the lookup.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final RelativeLayout sumBack;

  @NonNull
  public final ImageView sumIcon;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputPhoneNumber;

  @NonNull
  public final TextView title;

  /**
   * Trusts that bind has already rejected every null child and performs no checks of its own.
   */
  private MakeTransferFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull TextView balanceId,
      @NonNull TextView cardNumber, @NonNull LinearLayout chooseCardLayout,
      @NonNull ImageView currencyImage, @NonNull EditText etAmount,
      @NonNull MaskEditText etPhoneNumber, @NonNull TextView fioId, @NonNull TextView firstText,
      @NonNull LinearLayout infoLayout, @NonNull TextView interbankId, @NonNull LinearLayout layout,
      @NonNull TextView limitId, @NonNull Button payBtn, @NonNull View shaddow,
      @NonNull RelativeLayout sumBack, @NonNull ImageView sumIcon,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputPhoneNumber,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardNumber = cardNumber;
    this.chooseCardLayout = chooseCardLayout;
    this.currencyImage = currencyImage;
    this.etAmount = etAmount;
    this.etPhoneNumber = etPhoneNumber;
    this.fioId = fioId;
    this.firstText = firstText;
    this.infoLayout = infoLayout;
    this.interbankId = interbankId;
    this.layout = layout;
    this.limitId = limitId;
    this.payBtn = payBtn;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.textInputAmount = textInputAmount;
    this.textInputPhoneNumber = textInputPhoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeTransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params built from a container and is attached
    // nowhere, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeTransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params that fit it, while
    // attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.make_transfer_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeTransferFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the labeled block with id
    // still holding that id, so only the first absent view is reported even if several are
    // missing. The success path returns inside the block, so reaching the code after it always
    // means a lookup failed.
    missingId: {
      id = R.id.action_bar;
      // findViewById searches rootView and all its descendants, so bind works on any tree that
      // contains these ids, not only one built by inflate.
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.balance_id;
      TextView balanceId = rootView.findViewById(id);
      if (balanceId == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.chooseCardLayout;
      LinearLayout chooseCardLayout = rootView.findViewById(id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.currency_image;
      ImageView currencyImage = rootView.findViewById(id);
      if (currencyImage == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      MaskEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fio_id;
      TextView fioId = rootView.findViewById(id);
      if (fioId == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.interbank_id;
      TextView interbankId = rootView.findViewById(id);
      if (interbankId == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.limit_id;
      TextView limitId = rootView.findViewById(id);
      if (limitId == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.sum_back;
      RelativeLayout sumBack = rootView.findViewById(id);
      if (sumBack == null) {
        break missingId;
      }

      id = R.id.sum_icon;
      ImageView sumIcon = rootView.findViewById(id);
      if (sumIcon == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_phone_number;
      TextInputLayout textInputPhoneNumber = rootView.findViewById(id);
      if (textInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the tree's own root to be a RelativeLayout, and it only runs after all
      // twenty-one children are found, so a wrong root type shows up here as ClassCastException.
      return new MakeTransferFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          balanceId, cardNumber, chooseCardLayout, currencyImage, etAmount, etPhoneNumber, fioId,
          firstText, infoLayout, interbankId, layout, limitId, payBtn, shaddow, sumBack, sumIcon,
          textInputAmount, textInputPhoneNumber, title);
    }
    // The local String reuses the label's name without a clash, because Java keeps labels and
    // variables apart. getResourceName turns the numeric id into its full name, for example
    // "<package>:id/back_btn" when back_btn was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
