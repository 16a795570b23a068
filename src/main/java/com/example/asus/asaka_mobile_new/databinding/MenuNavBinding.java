/*
 * Gathers the views of the menu_nav layout, meaning its row containers, icons, label and top and
 * center containers, into public final fields fetched once. inflate builds the tree and passes it
 * to bind. bind looks up the twenty-one child ids in a fixed order, throws on the first one
 * absent, and otherwise builds the object through the private constructor. getRoot returns the
 * outer RelativeLayout that every lookup searched under.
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
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

/**
 * Only bind creates instances, since the constructor is private, and each instance refers to one
 * view tree.
 */
public final class MenuNavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerLayout;

  /**
   * Despite the Id suffix, this and the other RelativeLayout fields named *Id hold container views
   * found under those ids, not numeric ids.
   */
  @NonNull
  public final RelativeLayout currencyId;

  @NonNull
  public final RelativeLayout exitId;

  @NonNull
  public final RelativeLayout filialsId;

  /**
   * The nine icons are separate fields, and nothing in this class links a given icon to a given
   * row.
   */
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
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final RelativeLayout limitId;

  @NonNull
  public final RelativeLayout offerId;

  @NonNull
  public final RelativeLayout qrcodeId;

  @NonNull
  public final RelativeLayout savedCheckId;

  @NonNull
  public final RelativeLayout settingId;

  @NonNull
  public final RelativeLayout telegramSupportId;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Receives children that bind has already checked for null and only stores them.
   */
  private MenuNavBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout centerLayout,
      @NonNull RelativeLayout currencyId, @NonNull RelativeLayout exitId,
      @NonNull RelativeLayout filialsId, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull ImageView icon7, @NonNull ImageView icon8,
      @NonNull ImageView icon9, @NonNull RelativeLayout limitId, @NonNull RelativeLayout offerId,
      @NonNull RelativeLayout qrcodeId, @NonNull RelativeLayout savedCheckId,
      @NonNull RelativeLayout settingId, @NonNull RelativeLayout telegramSupportId,
      @NonNull TextView text, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.currencyId = currencyId;
    this.exitId = exitId;
    this.filialsId = filialsId;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.limitId = limitId;
    this.offerId = offerId;
    this.qrcodeId = qrcodeId;
    this.savedCheckId = savedCheckId;
    this.settingId = settingId;
    this.telegramSupportId = telegramSupportId;
    this.text = text;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from any container and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent,
    // while the actual attaching stays optional below.
    View root = inflater.inflate(R.layout.menu_nav, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNavBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the failing id. Because the order is fixed, if
    // both icon3 and text are missing, icon3 is the one reported.
    missingId: {
      id = R.id.centerLayout;
      // findViewById returns the match cast to the local's type, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-view path.
      RelativeLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.currency_id;
      RelativeLayout currencyId = rootView.findViewById(id);
      if (currencyId == null) {
        break missingId;
      }

      id = R.id.exit_id;
      RelativeLayout exitId = rootView.findViewById(id);
      if (exitId == null) {
        break missingId;
      }

      id = R.id.filials_id;
      RelativeLayout filialsId = rootView.findViewById(id);
      if (filialsId == null) {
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

      id = R.id.limit_id;
      RelativeLayout limitId = rootView.findViewById(id);
      if (limitId == null) {
        break missingId;
      }

      id = R.id.offer_id;
      RelativeLayout offerId = rootView.findViewById(id);
      if (offerId == null) {
        break missingId;
      }

      id = R.id.qrcode_id;
      RelativeLayout qrcodeId = rootView.findViewById(id);
      if (qrcodeId == null) {
        break missingId;
      }

      id = R.id.saved_check_id;
      RelativeLayout savedCheckId = rootView.findViewById(id);
      if (savedCheckId == null) {
        break missingId;
      }

      id = R.id.setting_id;
      RelativeLayout settingId = rootView.findViewById(id);
      if (settingId == null) {
        break missingId;
      }

      id = R.id.telegram_support_id;
      RelativeLayout telegramSupportId = rootView.findViewById(id);
      if (telegramSupportId == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only after all twenty-one children are found, and the cast then requires the tree's
      // root itself to be a RelativeLayout.
      return new MenuNavBinding((RelativeLayout) rootView, centerLayout, currencyId, exitId,
          filialsId, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, limitId,
          offerId, qrcodeId, savedCheckId, settingId, telegramSupportId, text, topLayout);
    }
    // Converts the first missing numeric id into a readable resource name such as
    // "<package>:id/exit_id" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
