/*
 * Binds the transfer_fragment layout and exposes its fifteen required child views, among them two
 * text input layouts, a MaskEditText and a button, as final fields. Callers get an instance from
 * either inflate overload, which inflates the layout and then calls bind. Callers can also call
 * bind on an existing tree. bind finds each child by id in a fixed order and stops at the first
 * one absent, throwing with that view's resource name. Because only bind reaches the private
 * constructor, every field of a returned instance is non-null and never reassigned.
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

public final class TransferFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final EditText etAmount;

  /**
   * Declared as the app's MaskEditText, so the et_card_number view must be that class or a
   * subclass. A plain EditText there fails the generic findViewById cast with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final TextView fioId;

  @NonNull
  public final TextView fullAmountId;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView interbankId;

  @NonNull
  public final TextView limitId;

  /**
   * A plain View, so the lookup accepts any view type with the shaddow id.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final Button transferBtn;

  /**
   * Only bind calls this, after all fifteen lookups returned non-null.
   */
  private TransferFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull LinearLayout amountLayout,
      @NonNull ImageView backBtn, @NonNull LinearLayout cardLayout, @NonNull EditText etAmount,
      @NonNull MaskEditText etCardNumber, @NonNull TextView fioId, @NonNull TextView fullAmountId,
      @NonNull LinearLayout infoLayout, @NonNull TextView interbankId, @NonNull TextView limitId,
      @NonNull View shaddow, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputCardNumber, @NonNull Button transferBtn) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountLayout = amountLayout;
    this.backBtn = backBtn;
    this.cardLayout = cardLayout;
    this.etAmount = etAmount;
    this.etCardNumber = etCardNumber;
    this.fioId = fioId;
    this.fullAmountId = fullAmountId;
    this.infoLayout = infoLayout;
    this.interbankId = interbankId;
    this.limitId = limitId;
    this.shaddow = shaddow;
    this.textInputAmount = textInputAmount;
    this.textInputCardNumber = textInputCardNumber;
    this.transferBtn = transferBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the RelativeLayout that bind received, which is the view a fragment or activity
    // would install as its content.
    return rootView;
  }

  @NonNull
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false). The root gets no LayoutParams from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams match it. attachToRoot stays false so
    // addView below is the single point of attachment. attachToParent true with a null parent ends
    // in NullPointerException.
    View root = inflater.inflate(R.layout.transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups follow the order written and break at the first null, so only one missing view is
    // reported even when several are absent. If the layout lacks both limit_id and transfer_btn,
    // the ten lookups before limit_id succeed and id is left as R.id.limit_id. transfer_btn is
    // never checked.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      // findViewById infers MaskEditText from the assignment, so a view of another type with this
      // id throws ClassCastException here instead of breaking out.
      MaskEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.fio_id;
      TextView fioId = rootView.findViewById(id);
      if (fioId == null) {
        break missingId;
      }

      id = R.id.full_amount_id;
      TextView fullAmountId = rootView.findViewById(id);
      if (fullAmountId == null) {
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

      id = R.id.limit_id;
      TextView limitId = rootView.findViewById(id);
      if (limitId == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      // TextInputLayout comes from the Material library, so the layout must use that widget, or a
      // subclass, for this id.
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_card_number;
      TextInputLayout textInputCardNumber = rootView.findViewById(id);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.transfer_btn;
      Button transferBtn = rootView.findViewById(id);
      if (transferBtn == null) {
        break missingId;
      }

      // Reached only with every view found. The cast then needs the bound root itself to be a
      // RelativeLayout.
      return new TransferFragmentBinding((RelativeLayout) rootView, actionBar, amountLayout,
          backBtn, cardLayout, etAmount, etCardNumber, fioId, fullAmountId, infoLayout, interbankId,
          limitId, shaddow, textInputAmount, textInputCardNumber, transferBtn);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:id/name
    // string, so the message names the layout's missing entry, for example id/limit_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
