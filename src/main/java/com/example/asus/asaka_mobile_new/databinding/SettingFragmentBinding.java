/*
 * Binds the views of the setting_fragment layout to typed, non-null fields, so callers reach them
 * without doing their own lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind directly on a root they already have. bind
 * looks up every required id in a fixed order and builds an instance only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first id that is absent. getRoot
 * returns the root that bind received, cast to RelativeLayout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

/**
 * A view binding for the fragment layout file {@code R.layout.setting_fragment}.
 */
@SuppressWarnings("unused")
public final class SettingFragmentBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to RelativeLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and is set only by the private constructor, which bind calls after
   * all lookups succeed, so none of them is null on a built instance.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout blockedCardsId;

  @NonNull
  public final RelativeLayout changePass;

  @NonNull
  public final RelativeLayout changePin;

  @NonNull
  public final RelativeLayout emailId;

  @NonNull
  public final RelativeLayout exitId;

  @NonNull
  public final RelativeLayout icon;

  @NonNull
  public final RelativeLayout icon1;

  @NonNull
  public final RelativeLayout icon2;

  @NonNull
  public final RelativeLayout icon3;

  @NonNull
  public final RelativeLayout icon4;

  @NonNull
  public final RelativeLayout icon5;

  @NonNull
  public final RelativeLayout icon6;

  @NonNull
  public final RelativeLayout icon7;

  @NonNull
  public final RelativeLayout infoBtn;

  @NonNull
  public final RelativeLayout languageBtn;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final RelativeLayout layoutBackground;

  /**
   * Typed only as View, so bind accepts any kind of view that carries this id; the same holds for
   * line1 and line2.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView myPhoneNumber;

  @NonNull
  public final RelativeLayout phoneNumber;

  @NonNull
  public final SwitchCompat switchblock;

  @NonNull
  public final SwitchCompat switchfinger;

  /**
   * ToolTipRelativeLayout comes from the supertooltips library, so the view with
   * tooltip_relative_layout must be that class or a subclass of it.
   */
  @NonNull
  public final ToolTipRelativeLayout tooltipRelativeLayout;

  @NonNull
  public final RelativeLayout touchId;

  /**
   * Private, so bind is the only way to build an instance. Each argument goes straight into the
   * field of the same name, so swapping two parameters of the same type here or in bind would
   * still compile but bind the wrong views.
   */
  private SettingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull RelativeLayout blockedCardsId, @NonNull RelativeLayout changePass,
      @NonNull RelativeLayout changePin, @NonNull RelativeLayout emailId,
      @NonNull RelativeLayout exitId, @NonNull RelativeLayout icon,
      @NonNull RelativeLayout icon1, @NonNull RelativeLayout icon2,
      @NonNull RelativeLayout icon3, @NonNull RelativeLayout icon4,
      @NonNull RelativeLayout icon5, @NonNull RelativeLayout icon6,
      @NonNull RelativeLayout icon7, @NonNull RelativeLayout infoBtn,
      @NonNull RelativeLayout languageBtn, @NonNull ImageView languageIcon,
      @NonNull TextView languageTxt, @NonNull RelativeLayout layoutBackground,
      @NonNull View line, @NonNull View line1, @NonNull View line2,
      @NonNull TextView myPhoneNumber, @NonNull RelativeLayout phoneNumber,
      @NonNull SwitchCompat switchblock, @NonNull SwitchCompat switchfinger,
      @NonNull ToolTipRelativeLayout tooltipRelativeLayout, @NonNull RelativeLayout touchId) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.blockedCardsId = blockedCardsId;
    this.changePass = changePass;
    this.changePin = changePin;
    this.emailId = emailId;
    this.exitId = exitId;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.infoBtn = infoBtn;
    this.languageBtn = languageBtn;
    this.languageIcon = languageIcon;
    this.languageTxt = languageTxt;
    this.layoutBackground = layoutBackground;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.myPhoneNumber = myPhoneNumber;
    this.phoneNumber = phoneNumber;
    this.switchblock = switchblock;
    this.switchfinger = switchfinger;
    this.tooltipRelativeLayout = tooltipRelativeLayout;
    this.touchId = touchId;
  }

  /**
   * Satisfies ViewBinding by handing back the root that bind received, which is the view to place
   * into a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to apply to until
   * the root is added somewhere.
   */
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * layout is inflated with attachToRoot false and added by hand afterwards. When attaching,
   * LayoutInflater returns the parent instead of the inflated view, and bind needs the layout's
   * own root.
   */
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout whose subtree holds every id below. If an id
   * appears more than once, whichever view findViewById finds first is used.
   */
  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is left by break only when a lookup returns null, which skips the return.
    // So the code after the block runs only on failure, with id holding the id of the absent view.
    missingId: {
      id = R.id.action_bar;
      // findViewById is generic, so a view that has this id but is not a RelativeLayout throws
      // ClassCastException here rather than being reported as missing.
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.blocked_cards_id;
      RelativeLayout blockedCardsId = rootView.findViewById(id);
      if (blockedCardsId == null) {
        break missingId;
      }

      id = R.id.change_pass;
      RelativeLayout changePass = rootView.findViewById(id);
      if (changePass == null) {
        break missingId;
      }

      id = R.id.change_pin;
      RelativeLayout changePin = rootView.findViewById(id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.email_id;
      RelativeLayout emailId = rootView.findViewById(id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.exit_id;
      RelativeLayout exitId = rootView.findViewById(id);
      if (exitId == null) {
        break missingId;
      }

      id = R.id.icon;
      RelativeLayout icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      RelativeLayout icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      RelativeLayout icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      RelativeLayout icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      RelativeLayout icon4 = rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      RelativeLayout icon5 = rootView.findViewById(id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      RelativeLayout icon6 = rootView.findViewById(id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      RelativeLayout icon7 = rootView.findViewById(id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.info_btn;
      RelativeLayout infoBtn = rootView.findViewById(id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.language_btn;
      RelativeLayout languageBtn = rootView.findViewById(id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ImageView languageIcon = rootView.findViewById(id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_txt;
      TextView languageTxt = rootView.findViewById(id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.layout_background;
      RelativeLayout layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.my_phone_number;
      TextView myPhoneNumber = rootView.findViewById(id);
      if (myPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number;
      RelativeLayout phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.switchblock;
      SwitchCompat switchblock = rootView.findViewById(id);
      if (switchblock == null) {
        break missingId;
      }

      id = R.id.switchfinger;
      SwitchCompat switchfinger = rootView.findViewById(id);
      if (switchfinger == null) {
        break missingId;
      }

      id = R.id.tooltip_relative_layout;
      ToolTipRelativeLayout tooltipRelativeLayout = rootView.findViewById(id);
      if (tooltipRelativeLayout == null) {
        break missingId;
      }

      id = R.id.touch_id;
      RelativeLayout touchId = rootView.findViewById(id);
      if (touchId == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order must match the
      // constructor's parameter list, and rootView must really be a RelativeLayout, or this cast
      // throws.
      return new SettingFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          blockedCardsId, changePass, changePin, emailId, exitId, icon, icon1, icon2, icon3, icon4,
          icon5, icon6, icon7, infoBtn, languageBtn, languageIcon, languageTxt, layoutBackground,
          line, line1, line2, myPhoneNumber, phoneNumber, switchblock, switchfinger,
          tooltipRelativeLayout, touchId);
    }
    // Only the first absent id in lookup order is reported. Example: if action_bar is present but
    // back_btn is not, id is R.id.back_btn at the break. The message then ends with a resource
    // name of the form package:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
