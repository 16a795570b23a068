/*
 * Binds the views of the sms_fragment layout to typed, final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by ID and throws, naming the resource of the first one that is absent.
 * Otherwise it passes every view to the private constructor. The resulting object holds only these
 * references and never reassigns them, and its root is the RelativeLayout returned by getRoot.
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

public final class SmsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button confirmBtn;

  /**
   * The six EditText fields and their RelativeLayout partners are ordered alphabetically by name,
   * so fifth comes before first; the constructor arguments and the lookups in bind follow that
   * same order.
   */
  @NonNull
  public final EditText fifthCol;

  @NonNull
  public final RelativeLayout fifthRel;

  @NonNull
  public final EditText firstCol;

  @NonNull
  public final RelativeLayout firstRel;

  @NonNull
  public final EditText fourthCol;

  @NonNull
  public final RelativeLayout fourthRel;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final EditText secondCol;

  @NonNull
  public final RelativeLayout secondRel;

  @NonNull
  public final EditText sixthCol;

  @NonNull
  public final RelativeLayout sixthRel;

  @NonNull
  public final EditText thirdCol;

  @NonNull
  public final RelativeLayout thirdRel;

  /**
   * Private so that only bind creates instances, after it has confirmed every view exists. Many
   * arguments share a type (six EditText, eight RelativeLayout), so two swapped arguments still
   * compile and would bind the wrong view to a field; keep the order matched to the field list.
   */
  private SmsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView backBtn, @NonNull Button confirmBtn, @NonNull EditText fifthCol,
      @NonNull RelativeLayout fifthRel, @NonNull EditText firstCol,
      @NonNull RelativeLayout firstRel, @NonNull EditText fourthCol,
      @NonNull RelativeLayout fourthRel, @NonNull LinearLayout layout,
      @NonNull TextView phoneNumber, @NonNull EditText secondCol,
      @NonNull RelativeLayout secondRel, @NonNull EditText sixthCol,
      @NonNull RelativeLayout sixthRel, @NonNull EditText thirdCol,
      @NonNull RelativeLayout thirdRel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.fifthCol = fifthCol;
    this.fifthRel = fifthRel;
    this.firstCol = firstCol;
    this.firstRel = firstRel;
    this.fourthCol = fourthCol;
    this.fourthRel = fourthRel;
    this.layout = layout;
    this.phoneNumber = phoneNumber;
    this.secondCol = secondCol;
    this.secondRel = secondRel;
    this.sixthCol = sixthCol;
    this.sixthRel = sixthRel;
    this.thirdCol = thirdCol;
    this.thirdRel = thirdRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root-level layout_ attributes are not turned into
   * LayoutParams and the root is attached nowhere.
   */
  @NonNull
  public static SmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, even when attachToParent is true, because the inflater
    // would otherwise return parent instead of the layout root that bind needs; parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.sms_fragment, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one leaves the block and is reported by ID.
    int id;
    // Example: if the layout lacks back_btn, action_bar is found, id becomes R.id.back_btn, the
    // lookup returns null, control jumps past the block, and the thrown message names back_btn's
    // resource.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, which decides which ID is
      // reported when several views are absent.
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

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.fifthCol;
      EditText fifthCol = rootView.findViewById(id);
      if (fifthCol == null) {
        break missingId;
      }

      id = R.id.fifthRel;
      RelativeLayout fifthRel = rootView.findViewById(id);
      if (fifthRel == null) {
        break missingId;
      }

      id = R.id.firstCol;
      EditText firstCol = rootView.findViewById(id);
      if (firstCol == null) {
        break missingId;
      }

      id = R.id.firstRel;
      RelativeLayout firstRel = rootView.findViewById(id);
      if (firstRel == null) {
        break missingId;
      }

      id = R.id.fourthCol;
      EditText fourthCol = rootView.findViewById(id);
      if (fourthCol == null) {
        break missingId;
      }

      id = R.id.fourthRel;
      RelativeLayout fourthRel = rootView.findViewById(id);
      if (fourthRel == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.secondCol;
      EditText secondCol = rootView.findViewById(id);
      if (secondCol == null) {
        break missingId;
      }

      id = R.id.secondRel;
      RelativeLayout secondRel = rootView.findViewById(id);
      if (secondRel == null) {
        break missingId;
      }

      id = R.id.sixthCol;
      EditText sixthCol = rootView.findViewById(id);
      if (sixthCol == null) {
        break missingId;
      }

      id = R.id.sixthRel;
      RelativeLayout sixthRel = rootView.findViewById(id);
      if (sixthRel == null) {
        break missingId;
      }

      id = R.id.thirdCol;
      EditText thirdCol = rootView.findViewById(id);
      if (thirdCol == null) {
        break missingId;
      }

      id = R.id.thirdRel;
      RelativeLayout thirdRel = rootView.findViewById(id);
      if (thirdRel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here, after all seventeen children were found.
      return new SmsFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, confirmBtn,
          fifthCol, fifthRel, firstCol, firstRel, fourthCol, fourthRel, layout, phoneNumber,
          secondCol, secondRel, sixthCol, sixthRel, thirdCol, thirdRel);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns that integer into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
