/*
 * Gives typed access to the views of one card_item layout, so callers can reach them without
 * repeated id lookups. Either inflate method builds the view tree from R.layout.card_item and
 * passes its root to bind. bind looks up each required child by id, stops at the first one that is
 * absent, and otherwise hands all of them to the private constructor. The root must itself be a
 * CardView. It fills both the private root and the public cardView field, so the two are the same
 * object. Every field is final and set once, so a binding keeps pointing at the views that existed
 * when bind ran.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

/**
 * Instances come only from bind, because the constructor is private. While a binding is held, it
 * keeps references to the root and all 29 public views.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout addCard;

  @NonNull
  public final TextView addCardBtn;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final TextView blockBalance;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final RelativeLayout blurRel;

  @NonNull
  public final RelativeLayout cardBack;

  @NonNull
  public final TextView cardNumber;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cause;

  @NonNull
  public final ImageView charValue;

  @NonNull
  public final ImageView charValueAdd;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final RelativeLayout deleteRel;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final RelativeLayout expiredDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final ImageView logoNew;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView primaryCard;

  @NonNull
  public final ImageView reloadBtn;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final RelativeLayout settingsBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout unlockRel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives as
   * null.
   */
  private CardItemBinding(@NonNull CardView rootView, @NonNull RelativeLayout addCard,
      @NonNull TextView addCardBtn, @NonNull TextView amountTxt, @NonNull TextView blockBalance,
      @NonNull TextView blockText, @NonNull RelativeLayout blurRel, @NonNull RelativeLayout cardBack,
      @NonNull TextView cardNumber, @NonNull CardView cardView, @NonNull TextView cause,
      @NonNull ImageView charValue, @NonNull ImageView charValueAdd, @NonNull ImageView clock,
      @NonNull RelativeLayout deleteRel, @NonNull RelativeLayout errorLayout,
      @NonNull TextView errorTxt, @NonNull RelativeLayout expiredDate, @NonNull ImageView image,
      @NonNull ConstraintLayout logoLayout, @NonNull ImageView logoNew, @NonNull TextView name,
      @NonNull TextView primaryCard, @NonNull ImageView reloadBtn, @NonNull ImageView settingIcon,
      @NonNull RelativeLayout settingsBtn, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView title, @NonNull RelativeLayout unlockRel) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.addCardBtn = addCardBtn;
    this.amountTxt = amountTxt;
    this.blockBalance = blockBalance;
    this.blockText = blockText;
    this.blurRel = blurRel;
    this.cardBack = cardBack;
    this.cardNumber = cardNumber;
    this.cardView = cardView;
    this.cause = cause;
    this.charValue = charValue;
    this.charValueAdd = charValueAdd;
    this.clock = clock;
    this.deleteRel = deleteRel;
    this.errorLayout = errorLayout;
    this.errorTxt = errorTxt;
    this.expiredDate = expiredDate;
    this.image = image;
    this.logoLayout = logoLayout;
    this.logoNew = logoNew;
    this.name = name;
    this.primaryCard = primaryCard;
    this.reloadBtn = reloadBtn;
    this.settingIcon = settingIcon;
    this.settingsBtn = settingsBtn;
    this.text = text;
    this.text1 = text1;
    this.title = title;
    this.unlockRel = unlockRel;
  }

  /**
   * Narrows the ViewBinding return type to CardView, the outermost view of the inflated layout.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root from a parent, and the
    // root stays detached. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here, even when attaching is asked for, so the parent only supplies
    // layout parameters for the root. When LayoutInflater attaches, it returns the parent rather
    // than the layout's root, which would hand bind the wrong view.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing: it searches an existing root and its descendants by id. The root must be a
   * CardView, and each found view must match its local's declared type, or a ClassCastException is
   * thrown.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break, id still names the view that was not
    // found. The checks run in a fixed order, so when several views are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.add_card;
      RelativeLayout addCard = rootView.findViewById(id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.add_card_btn;
      TextView addCardBtn = rootView.findViewById(id);
      if (addCardBtn == null) {
        break missingId;
      }

      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.block_balance;
      TextView blockBalance = rootView.findViewById(id);
      if (blockBalance == null) {
        break missingId;
      }

      id = R.id.block_text;
      TextView blockText = rootView.findViewById(id);
      if (blockText == null) {
        break missingId;
      }

      id = R.id.blur_rel;
      RelativeLayout blurRel = rootView.findViewById(id);
      if (blurRel == null) {
        break missingId;
      }

      id = R.id.cardBack;
      RelativeLayout cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      // No null check is needed: the root itself supplies this field. A root that is not a
      // CardView throws ClassCastException at this cast instead of reaching the missing-id error
      // below.
      CardView cardView = (CardView) rootView;

      id = R.id.cause;
      TextView cause = rootView.findViewById(id);
      if (cause == null) {
        break missingId;
      }

      id = R.id.char_value;
      ImageView charValue = rootView.findViewById(id);
      if (charValue == null) {
        break missingId;
      }

      id = R.id.char_value_add;
      ImageView charValueAdd = rootView.findViewById(id);
      if (charValueAdd == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = rootView.findViewById(id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.delete_rel;
      RelativeLayout deleteRel = rootView.findViewById(id);
      if (deleteRel == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = rootView.findViewById(id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.expired_date;
      RelativeLayout expiredDate = rootView.findViewById(id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      ConstraintLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.logo_new;
      ImageView logoNew = rootView.findViewById(id);
      if (logoNew == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.primary_card;
      TextView primaryCard = rootView.findViewById(id);
      if (primaryCard == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      ImageView reloadBtn = rootView.findViewById(id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      RelativeLayout settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unlock_rel;
      RelativeLayout unlockRel = rootView.findViewById(id);
      if (unlockRel == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The root is cast again for the private
      // field, giving the same object as cardView.
      return new CardItemBinding((CardView) rootView, addCard, addCardBtn, amountTxt, blockBalance,
          blockText, blurRel, cardBack, cardNumber, cardView, cause, charValue, charValueAdd,
          clock, deleteRel, errorLayout, errorTxt, expiredDate, image, logoLayout, logoNew, name,
          primaryCard, reloadBtn, settingIcon, settingsBtn, text, text1, title, unlockRel);
    }
    // Turns the numeric id into its full resource name, of the form package:id/add_card, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, inside bind, surfaces the missing view right away rather than later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
