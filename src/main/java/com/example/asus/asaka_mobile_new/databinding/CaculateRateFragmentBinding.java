/*
 * Gives typed access to the views of the caculate_rate_fragment layout, so callers do not have to
 * look them up by id again. An instance comes from either inflate overload, which inflates the
 * layout and hands the root to bind, or from calling bind directly on a view that is already
 * inflated. bind looks up each required id in a fixed order and builds the object only when all
 * twenty lookups succeed. The first missing id ends binding with a NullPointerException that names
 * that resource.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CaculateRateFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed RelativeLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abbreviation;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView currencyRate;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView firstAmount;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView secondAbbreviation;

  @NonNull
  public final TextView secondAmount;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondName;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View shaddow;

  private CaculateRateFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView abbreviation,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button clear,
      @NonNull TextView currencyRate, @NonNull TextView dateTxt, @NonNull ImageView exchange,
      @NonNull TextView firstAmount, @NonNull ImageView firstIcon, @NonNull LinearLayout firstLayout,
      @NonNull GridLayout gridLayout, @NonNull ImageView icon, @NonNull LinearLayout layout,
      @NonNull TextView name, @NonNull TextView secondAbbreviation, @NonNull TextView secondAmount,
      @NonNull ImageView secondIcon, @NonNull LinearLayout secondLayout,
      @NonNull TextView secondName, @NonNull View shaddow) {
    this.rootView = rootView;
    this.abbreviation = abbreviation;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.clear = clear;
    this.currencyRate = currencyRate;
    this.dateTxt = dateTxt;
    this.exchange = exchange;
    this.firstAmount = firstAmount;
    this.firstIcon = firstIcon;
    this.firstLayout = firstLayout;
    this.gridLayout = gridLayout;
    this.icon = icon;
    this.layout = layout;
    this.name = name;
    this.secondAbbreviation = secondAbbreviation;
    this.secondAmount = secondAmount;
    this.secondIcon = secondIcon;
    this.secondLayout = secondLayout;
    this.secondName = secondName;
    this.shaddow = shaddow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaculateRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without a container, so layout_* attributes
    // on the layout's root element are not turned into LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaculateRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent is passed only so the root's layout
    // params are built for it, and adding happens below, so bind always receives the layout root
    // rather than the parent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.caculate_rate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaculateRateFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being tried. After a break it still names the failed lookup, which the error
    // message below needs.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw at its end. The block is
    // left normally only through the return.
    missingId: {
      id = R.id.abbreviation;
      // findViewById searches rootView and all of its descendants. Because lookups run in field
      // order, only the first missing view is reported: if both abbreviation and name are absent,
      // the message names abbreviation.
      TextView abbreviation = rootView.findViewById(id);
      if (abbreviation == null) {
        break missingId;
      }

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

      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.currency_rate;
      TextView currencyRate = rootView.findViewById(id);
      if (currencyRate == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.first_amount;
      TextView firstAmount = rootView.findViewById(id);
      if (firstAmount == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.second_abbreviation;
      TextView secondAbbreviation = rootView.findViewById(id);
      if (secondAbbreviation == null) {
        break missingId;
      }

      id = R.id.second_amount;
      TextView secondAmount = rootView.findViewById(id);
      if (secondAmount == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_name;
      TextView secondName = rootView.findViewById(id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A layout whose root is not a
      // RelativeLayout therefore fails here with a ClassCastException, not with the missing-id
      // error.
      return new CaculateRateFragmentBinding((RelativeLayout) rootView, abbreviation, actionBar,
          backBtn, clear, currencyRate, dateTxt, exchange, firstAmount, firstIcon, firstLayout,
          gridLayout, icon, layout, name, secondAbbreviation, secondAmount, secondIcon,
          secondLayout, secondName, shaddow);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // shows, for example, id/date_txt instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate are not made to catch it. A
    // layout that does not match this class fails at binding time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
