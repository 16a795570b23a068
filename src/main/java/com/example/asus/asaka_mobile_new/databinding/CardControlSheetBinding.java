/*
 * Gives typed access to the views of the card_control_sheet layout, mostly clickable rows, icons,
 * labels and two switches, so callers reach them through fields. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up each child by ID in a fixed order, gives
 * up at the first one missing, and otherwise hands all of them to the private constructor. The
 * resulting object holds the root and children as final fields, and getRoot returns that same
 * root.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CardControlSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addCard;

  @NonNull
  public final TextView blockTxt;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView cardsAllTxt;

  @NonNull
  public final RelativeLayout changeBackId;

  /**
   * This is the root view itself, filled in bind by casting rather than by lookup, so it is the
   * same instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final RelativeLayout deleteId;

  @NonNull
  public final RelativeLayout detailInfoId;

  @NonNull
  public final RelativeLayout hideAmountId;

  @NonNull
  public final ImageView icon;

  /**
   * icon1 is followed by icon10 rather than icon2, here, in the constructor parameters and in
   * bind. The three lists must stay in step, because the constructor assigns by position and every
   * iconN is an ImageView, so a mismatch would compile without error.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon10;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final RelativeLayout lockId;

  @NonNull
  public final RelativeLayout makePrimary;

  @NonNull
  public final RelativeLayout renameId;

  @NonNull
  public final TextView resetPinTxt;

  @NonNull
  public final RelativeLayout resetpinId;

  @NonNull
  public final RelativeLayout secureBtn;

  @NonNull
  public final TextView secureTitle;

  @NonNull
  public final RelativeLayout smsInfo;

  /**
   * switchfinger and switchsecure are both SwitchCompat, so reordering them in the constructor
   * call would silently attach each field to the other switch.
   */
  @NonNull
  public final SwitchCompat switchfinger;

  @NonNull
  public final SwitchCompat switchsecure;

  @NonNull
  public final TextView textSwitch;

  private CardControlSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addCard, @NonNull TextView blockTxt,
      @NonNull LinearLayout bottomLinear, @NonNull TextView cardsAllTxt,
      @NonNull RelativeLayout changeBackId, @NonNull CoordinatorLayout coordinate,
      @NonNull RelativeLayout deleteId, @NonNull RelativeLayout detailInfoId,
      @NonNull RelativeLayout hideAmountId, @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull ImageView icon10, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon6,
      @NonNull ImageView icon7, @NonNull ImageView icon8, @NonNull ImageView icon9,
      @NonNull RelativeLayout lockId, @NonNull RelativeLayout makePrimary,
      @NonNull RelativeLayout renameId, @NonNull TextView resetPinTxt,
      @NonNull RelativeLayout resetpinId, @NonNull RelativeLayout secureBtn,
      @NonNull TextView secureTitle, @NonNull RelativeLayout smsInfo,
      @NonNull SwitchCompat switchfinger, @NonNull SwitchCompat switchsecure,
      @NonNull TextView textSwitch) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.blockTxt = blockTxt;
    this.bottomLinear = bottomLinear;
    this.cardsAllTxt = cardsAllTxt;
    this.changeBackId = changeBackId;
    this.coordinate = coordinate;
    this.deleteId = deleteId;
    this.detailInfoId = detailInfoId;
    this.hideAmountId = hideAmountId;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon10 = icon10;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.lockId = lockId;
    this.makePrimary = makePrimary;
    this.renameId = renameId;
    this.resetPinTxt = resetPinTxt;
    this.resetpinId = resetpinId;
    this.secureBtn = secureBtn;
    this.secureTitle = secureTitle;
    this.smsInfo = smsInfo;
    this.switchfinger = switchfinger;
    this.switchsecure = switchsecure;
    this.textSwitch = textSwitch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardControlSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's own layout attributes are not
    // given a container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardControlSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout parameters. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_control_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardControlSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Inside this block, id is reassigned before every lookup, so on any break it still holds the
    // ID whose view came back null. The order of the steps decides which missing view is reported
    // when several are absent.
    missingId: {
      id = R.id.add_card;
      RelativeLayout addCard = rootView.findViewById(id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.block_txt;
      TextView blockTxt = rootView.findViewById(id);
      if (blockTxt == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.cardsAllTxt;
      TextView cardsAllTxt = rootView.findViewById(id);
      if (cardsAllTxt == null) {
        break missingId;
      }

      id = R.id.change_back_id;
      RelativeLayout changeBackId = rootView.findViewById(id);
      if (changeBackId == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the layout's root is not a CoordinatorLayout.
      // The five lookups above run first, so a missing one of those is reported instead.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

      id = R.id.delete_id;
      RelativeLayout deleteId = rootView.findViewById(id);
      if (deleteId == null) {
        break missingId;
      }

      id = R.id.detail_info_id;
      RelativeLayout detailInfoId = rootView.findViewById(id);
      if (detailInfoId == null) {
        break missingId;
      }

      id = R.id.hide_amount_id;
      RelativeLayout hideAmountId = rootView.findViewById(id);
      if (hideAmountId == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon10;
      ImageView icon10 = rootView.findViewById(id);
      if (icon10 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = rootView.findViewById(id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = rootView.findViewById(id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = rootView.findViewById(id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = rootView.findViewById(id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icon9;
      ImageView icon9 = rootView.findViewById(id);
      if (icon9 == null) {
        break missingId;
      }

      id = R.id.lock_id;
      RelativeLayout lockId = rootView.findViewById(id);
      if (lockId == null) {
        break missingId;
      }

      id = R.id.make_primary;
      RelativeLayout makePrimary = rootView.findViewById(id);
      if (makePrimary == null) {
        break missingId;
      }

      id = R.id.rename_id;
      RelativeLayout renameId = rootView.findViewById(id);
      if (renameId == null) {
        break missingId;
      }

      // resetPin_txt and the resetpin_id lookup below are separate IDs bound to a TextView and a
      // RelativeLayout respectively, so they must not be merged or confused when editing.
      id = R.id.resetPin_txt;
      TextView resetPinTxt = rootView.findViewById(id);
      if (resetPinTxt == null) {
        break missingId;
      }

      id = R.id.resetpin_id;
      RelativeLayout resetpinId = rootView.findViewById(id);
      if (resetpinId == null) {
        break missingId;
      }

      id = R.id.secure_btn;
      RelativeLayout secureBtn = rootView.findViewById(id);
      if (secureBtn == null) {
        break missingId;
      }

      id = R.id.secure_title;
      TextView secureTitle = rootView.findViewById(id);
      if (secureTitle == null) {
        break missingId;
      }

      id = R.id.sms_info;
      RelativeLayout smsInfo = rootView.findViewById(id);
      if (smsInfo == null) {
        break missingId;
      }

      id = R.id.switchfinger;
      SwitchCompat switchfinger = rootView.findViewById(id);
      if (switchfinger == null) {
        break missingId;
      }

      id = R.id.switchsecure;
      SwitchCompat switchsecure = rootView.findViewById(id);
      if (switchsecure == null) {
        break missingId;
      }

      id = R.id.text_switch;
      TextView textSwitch = rootView.findViewById(id);
      if (textSwitch == null) {
        break missingId;
      }

      // Arguments are passed by position and several types repeat, so this order has to match the
      // constructor's parameter list exactly. Only the compiler's type checks guard the ImageView,
      // RelativeLayout and TextView runs.
      return new CardControlSheetBinding((CoordinatorLayout) rootView, addCard, blockTxt,
          bottomLinear, cardsAllTxt, changeBackId, coordinate, deleteId, detailInfoId, hideAmountId,
          icon, icon1, icon10, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, lockId,
          makePrimary, renameId, resetPinTxt, resetpinId, secureBtn, secureTitle, smsInfo,
          switchfinger, switchsecure, textSwitch);
    }
    // Reached only through a break. It converts the numeric ID of the first absent view into its
    // resource name, for example one ending in ":id/lock_id", and throws with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
