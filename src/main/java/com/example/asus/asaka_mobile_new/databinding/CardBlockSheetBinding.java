/*
 * Gives typed access to the views of the card_block_sheet layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and hand the root to bind. bind resolves each child id in order and reuses
 * the root itself for the coordinate field. The object is constructed only when every lookup
 * succeeds. A missing id ends binding with a NullPointerException naming it.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CardBlockSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public coordinate field, since bind passes
   * the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bankomat;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView cardsAllTxt;

  /**
   * Not looked up by id: bind assigns the root view itself, so this always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final RelativeLayout lostCard;

  @NonNull
  public final RelativeLayout ownerInitiation;

  @NonNull
  public final Button readyBtn;

  @NonNull
  public final RelativeLayout stolenCard;

  /**
   * Only bind reaches this constructor, and only once all looked-up views are non-null.
   */
  private CardBlockSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bankomat, @NonNull LinearLayout bottomLinear,
      @NonNull TextView cardsAllTxt, @NonNull CoordinatorLayout coordinate, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull RelativeLayout lostCard, @NonNull RelativeLayout ownerInitiation,
      @NonNull Button readyBtn, @NonNull RelativeLayout stolenCard) {
    this.rootView = rootView;
    this.bankomat = bankomat;
    this.bottomLinear = bottomLinear;
    this.cardsAllTxt = cardsAllTxt;
    this.coordinate = coordinate;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.lostCard = lostCard;
    this.ownerInitiation = ownerInitiation;
    this.readyBtn = readyBtn;
    this.stolenCard = stolenCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBlockSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBlockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the layout root. If an attach is requested
    // with a null parent, the addView below throws.
    View root = inflater.inflate(R.layout.card_block_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBlockSheetBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, so the message after a break names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bankomat;
      RelativeLayout bankomat = rootView.findViewById(id);
      if (bankomat == null) {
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

      // The root is cast before the icon lookups. A root that is not a CoordinatorLayout throws a
      // ClassCastException here, so the remaining ids are never checked.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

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

      id = R.id.lost_card;
      RelativeLayout lostCard = rootView.findViewById(id);
      if (lostCard == null) {
        break missingId;
      }

      id = R.id.owner_initiation;
      RelativeLayout ownerInitiation = rootView.findViewById(id);
      if (ownerInitiation == null) {
        break missingId;
      }

      id = R.id.ready_btn;
      // Lookups stop at the first null in this order. If ready_btn and stolen_card are both
      // missing, only ready_btn appears in the error.
      Button readyBtn = rootView.findViewById(id);
      if (readyBtn == null) {
        break missingId;
      }

      id = R.id.stolen_card;
      RelativeLayout stolenCard = rootView.findViewById(id);
      if (stolenCard == null) {
        break missingId;
      }

      return new CardBlockSheetBinding((CoordinatorLayout) rootView, bankomat, bottomLinear,
          cardsAllTxt, coordinate, icon, icon1, icon2, icon3, lostCard, ownerInitiation, readyBtn,
          stolenCard);
    }
    // Translates the numeric id into its resource name, for example package:id/lost_card, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
