/*
 * Binds the views of the survey_sheet layout, rooted at a CoordinatorLayout, to typed final
 * fields. inflate builds the tree and hands it to bind. bind resolves the children by ID in a
 * fixed order and throws a NullPointerException with the resource name of the first one that is
 * absent. The field coordinate is not looked up: it is the root view itself, so it and getRoot
 * return the same object.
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

public final class SurveySheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bank;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView cardsAllTxt;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final RelativeLayout friend;

  /**
   * icon through icon5 are six ImageView fields passed one after another to the constructor, so
   * their order there must match this list exactly.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final RelativeLayout internet;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout others;

  @NonNull
  public final Button readyBtn;

  @NonNull
  public final RelativeLayout sms;

  @NonNull
  public final RelativeLayout tv;

  /**
   * Private so only bind creates instances. Several arguments share a type (six RelativeLayout
   * options, six ImageView icons), so a swap among them would still compile and bind the wrong
   * view.
   */
  private SurveySheetBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout bank,
      @NonNull LinearLayout bottomLinear, @NonNull TextView cardsAllTxt,
      @NonNull CoordinatorLayout coordinate, @NonNull RelativeLayout friend, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull RelativeLayout internet,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout others, @NonNull Button readyBtn,
      @NonNull RelativeLayout sms, @NonNull RelativeLayout tv) {
    this.rootView = rootView;
    this.bank = bank;
    this.bottomLinear = bottomLinear;
    this.cardsAllTxt = cardsAllTxt;
    this.coordinate = coordinate;
    this.friend = friend;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.internet = internet;
    this.mainLayout = mainLayout;
    this.others = others;
    this.readyBtn = readyBtn;
    this.sms = sms;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself; parent, when given, only supplies
    // LayoutParams, and the explicit addView requires it to be non-null.
    View root = inflater.inflate(R.layout.survey_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySheetBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.bank;
      RelativeLayout bank = rootView.findViewById(id);
      if (bank == null) {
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

      // No lookup here, so id keeps R.id.cardsAllTxt's value, which is harmless because id is
      // reassigned before the next possible break. The cast runs before the remaining lookups, so
      // a root that is not a CoordinatorLayout throws ClassCastException even if later views are
      // missing.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

      id = R.id.friend;
      RelativeLayout friend = rootView.findViewById(id);
      if (friend == null) {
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

      id = R.id.internet;
      RelativeLayout internet = rootView.findViewById(id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.others;
      RelativeLayout others = rootView.findViewById(id);
      if (others == null) {
        break missingId;
      }

      id = R.id.ready_btn;
      Button readyBtn = rootView.findViewById(id);
      if (readyBtn == null) {
        break missingId;
      }

      // Example: if sms and tv are both absent, the block breaks at sms, so the message names sms
      // and tv is never checked.
      id = R.id.sms;
      RelativeLayout sms = rootView.findViewById(id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.tv;
      RelativeLayout tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // rootView is cast again and coordinate is passed as well, so the constructor receives the
      // same CoordinatorLayout twice.
      return new SurveySheetBinding((CoordinatorLayout) rootView, bank, bottomLinear, cardsAllTxt,
          coordinate, friend, icon, icon1, icon2, icon3, icon4, icon5, internet, mainLayout, others,
          readyBtn, sms, tv);
    }
    // getResourceName turns the integer left in id into its package:type/entry name, so the
    // message identifies the view by its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
