/*
 * Binds the transfer_new_fragment layout and keeps references to twenty-five required child views
 * as final fields, from the action bar and amount field to the card chooser, several TextViews, a
 * MaskEditText for receiver_card and the transfer button. Either inflate overload inflates the
 * layout and passes the tree to bind. bind checks each child by id in a fixed order, builds the
 * instance only when all are found, and otherwise throws naming the first absent one. Several ids
 * also occur in transfer_fragment's binding, but each lookup searches only the tree handed to
 * bind.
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

public final class TransferNewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final ImageView availableBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balanceId;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final LinearLayout chooseCardLayout;

  @NonNull
  public final TextView currencyTxt;

  @NonNull
  public final ImageView drop;

  /**
   * Separate from drop above: each ImageView is looked up under its own id and both must be
   * present.
   */
  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView fioId;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fullAmountId;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView interbankId;

  @NonNull
  public final TextView limitId;

  @NonNull
  public final TextView percentId;

  /**
   * Declared as MaskEditText, so the view with receiver_card must be that class or a subclass,
   * otherwise the lookup throws ClassCastException.
   */
  @NonNull
  public final MaskEditText receiverCard;

  /**
   * Plain View type, so the shaddow lookup accepts any widget with that id.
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
  public final Button transferBtn;

  private TransferNewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull LinearLayout amountLayout,
      @NonNull ImageView availableBtn, @NonNull ImageView backBtn, @NonNull TextView balanceId,
      @NonNull LinearLayout cardLayout, @NonNull TextView cardNumber,
      @NonNull LinearLayout chooseCardLayout, @NonNull TextView currencyTxt,
      @NonNull ImageView drop, @NonNull ImageView dropdown, @NonNull EditText etAmount,
      @NonNull TextView fioId, @NonNull TextView firstText, @NonNull TextView fullAmountId,
      @NonNull LinearLayout infoLayout, @NonNull TextView interbankId, @NonNull TextView limitId,
      @NonNull TextView percentId, @NonNull MaskEditText receiverCard, @NonNull View shaddow,
      @NonNull RelativeLayout sumBack, @NonNull ImageView sumIcon,
      @NonNull TextInputLayout textInputAmount, @NonNull Button transferBtn) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountLayout = amountLayout;
    this.availableBtn = availableBtn;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardLayout = cardLayout;
    this.cardNumber = cardNumber;
    this.chooseCardLayout = chooseCardLayout;
    this.currencyTxt = currencyTxt;
    this.drop = drop;
    this.dropdown = dropdown;
    this.etAmount = etAmount;
    this.fioId = fioId;
    this.firstText = firstText;
    this.fullAmountId = fullAmountId;
    this.infoLayout = infoLayout;
    this.interbankId = interbankId;
    this.limitId = limitId;
    this.percentId = percentId;
    this.receiverCard = receiverCard;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.textInputAmount = textInputAmount;
    this.transferBtn = transferBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind. It is the top of the tree that holds every field
    // above.
    return rootView;
  }

  @NonNull
  public static TransferNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams are applied and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only shapes the root's LayoutParams, and addView
    // below does the attaching. attachToParent true with a null parent therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.transfer_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferNewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that failed.
    // If percent_id is absent, the eighteen lookups before it succeed, id becomes R.id.percent_id,
    // and receiver_card through transfer_btn are never searched. Adding a view means adding a step
    // here, a field, and a constructor parameter in matching position.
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

      id = R.id.available_btn;
      ImageView availableBtn = rootView.findViewById(id);
      if (availableBtn == null) {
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

      id = R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      // This id is written in camelCase unlike its neighbours, so the layout must declare it
      // exactly as chooseCardLayout for the lookup to match.
      id = R.id.chooseCardLayout;
      LinearLayout chooseCardLayout = rootView.findViewById(id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.currency_txt;
      TextView currencyTxt = rootView.findViewById(id);
      if (currencyTxt == null) {
        break missingId;
      }

      id = R.id.drop;
      ImageView drop = rootView.findViewById(id);
      if (drop == null) {
        break missingId;
      }

      // A distinct id from drop above. A layout that has only one of the two fails at whichever is
      // missing.
      id = R.id.dropdown;
      ImageView dropdown = rootView.findViewById(id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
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

      id = R.id.percent_id;
      TextView percentId = rootView.findViewById(id);
      if (percentId == null) {
        break missingId;
      }

      id = R.id.receiver_card;
      // The generic findViewById cast happens on assignment, so a wrong widget type here throws
      // ClassCastException before the null check.
      MaskEditText receiverCard = rootView.findViewById(id);
      if (receiverCard == null) {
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
      // Material's TextInputLayout, so the layout must use that widget, or a subclass, for
      // text_input_amount.
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.transfer_btn;
      Button transferBtn = rootView.findViewById(id);
      if (transferBtn == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several are the same type, for
      // example ImageView, so a swap would still compile but wire the wrong views. The cast needs
      // the bound root itself to be a RelativeLayout.
      return new TransferNewFragmentBinding((RelativeLayout) rootView, actionBar, amountLayout,
          availableBtn, backBtn, balanceId, cardLayout, cardNumber, chooseCardLayout, currencyTxt,
          drop, dropdown, etAmount, fioId, firstText, fullAmountId, infoLayout, interbankId,
          limitId, percentId, receiverCard, shaddow, sumBack, sumIcon, textInputAmount, transferBtn);
    }
    // Runs only after a break. The resource name, in package:id/name form such as one ending in
    // id/percent_id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
