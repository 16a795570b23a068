/*
 * Holds typed references to the twenty-four named views of the conversion_fragment layout, rooted
 * at a RelativeLayout. These include an amount input with its wrapper, a currency switch, two sets
 * of card text views, buttons, icons and containers. Both inflate methods load the layout and pass
 * it to bind. Bind fetches every view by id in a fixed order and either returns a complete
 * instance or throws NullPointerException naming the first id it could not find. The switch and
 * the input wrapper come from the AndroidX appcompat and Material Components libraries, so the
 * layout must declare those classes for the lookups to succeed.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ConversionFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the view to display.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cardfirstName;

  @NonNull
  public final TextView cardfirstNumber;

  @NonNull
  public final TextView cardsecondName;

  @NonNull
  public final TextView cardsecondNumber;

  @NonNull
  public final ImageView changeBtn;

  @NonNull
  public final Button convertBtn;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView currencyRate;

  /**
   * Typed as SwitchCompat, so bind throws ClassCastException if the layout places a framework
   * Switch or another class under currency_toggle.
   */
  @NonNull
  public final SwitchCompat currencyToggle;

  /**
   * Looked up separately from textInputAmount. Because findViewById searches the whole subtree,
   * this is found wherever it is nested below the root, including inside textInputAmount if the
   * layout puts it there.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView firstIcon;

  /**
   * firstLayout and secondLayout are looked up by the camel-case ids R.id.firstLayout and
   * R.id.secondLayout, unlike the underscore ids of most other fields.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView historyBtn;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout sumBack;

  @NonNull
  public final TextView takeAmount;

  /**
   * Material Components TextInputLayout; the lookup needs that class or a subclass under
   * text_input_amount.
   */
  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final RelativeLayout visaBack;

  /**
   * Private, so bind is the only caller, and every argument has passed a null check there.
   */
  private ConversionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull TextView cardfirstName, @NonNull TextView cardfirstNumber,
      @NonNull TextView cardsecondName, @NonNull TextView cardsecondNumber,
      @NonNull ImageView changeBtn, @NonNull Button convertBtn, @NonNull TextView currency,
      @NonNull TextView currencyRate, @NonNull SwitchCompat currencyToggle,
      @NonNull EditText etAmount, @NonNull ImageView firstIcon, @NonNull LinearLayout firstLayout,
      @NonNull TextView firstText, @NonNull ImageView historyBtn, @NonNull ImageView secondIcon,
      @NonNull LinearLayout secondLayout, @NonNull TextView secondText,
      @NonNull RelativeLayout sumBack, @NonNull TextView takeAmount,
      @NonNull TextInputLayout textInputAmount, @NonNull TextView totalAmount,
      @NonNull RelativeLayout visaBack) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.cardfirstName = cardfirstName;
    this.cardfirstNumber = cardfirstNumber;
    this.cardsecondName = cardsecondName;
    this.cardsecondNumber = cardsecondNumber;
    this.changeBtn = changeBtn;
    this.convertBtn = convertBtn;
    this.currency = currency;
    this.currencyRate = currencyRate;
    this.currencyToggle = currencyToggle;
    this.etAmount = etAmount;
    this.firstIcon = firstIcon;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.historyBtn = historyBtn;
    this.secondIcon = secondIcon;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.sumBack = sumBack;
    this.takeAmount = takeAmount;
    this.textInputAmount = textInputAmount;
    this.totalAmount = totalAmount;
    this.visaBack = visaBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ConversionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView fails on it.
   */
  @NonNull
  public static ConversionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here. Attaching with true would make inflate
    // return the parent, and the RelativeLayout cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.conversion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from conversion_fragment, whether by the inflate methods or
   * elsewhere. Lookups search the whole subtree of rootView in field order, and a view of the
   * wrong class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ConversionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      id = R.id.cardfirst_name;
      TextView cardfirstName = rootView.findViewById(id);
      if (cardfirstName == null) {
        break missingId;
      }

      id = R.id.cardfirst_number;
      TextView cardfirstNumber = rootView.findViewById(id);
      if (cardfirstNumber == null) {
        break missingId;
      }

      id = R.id.cardsecond_name;
      TextView cardsecondName = rootView.findViewById(id);
      if (cardsecondName == null) {
        break missingId;
      }

      id = R.id.cardsecond_number;
      TextView cardsecondNumber = rootView.findViewById(id);
      if (cardsecondNumber == null) {
        break missingId;
      }

      id = R.id.change_btn;
      ImageView changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.convert_btn;
      Button convertBtn = rootView.findViewById(id);
      if (convertBtn == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_rate;
      TextView currencyRate = rootView.findViewById(id);
      if (currencyRate == null) {
        break missingId;
      }

      id = R.id.currency_toggle;
      SwitchCompat currencyToggle = rootView.findViewById(id);
      if (currencyToggle == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.history_btn;
      ImageView historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.sum_back;
      RelativeLayout sumBack = rootView.findViewById(id);
      if (sumBack == null) {
        break missingId;
      }

      id = R.id.take_amount;
      TextView takeAmount = rootView.findViewById(id);
      if (takeAmount == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.visa_back;
      RelativeLayout visaBack = rootView.findViewById(id);
      if (visaBack == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded if execution gets here. The root is cast without an
      // instanceof test, so passing a root that is not a RelativeLayout throws ClassCastException.
      return new ConversionFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          cardfirstName, cardfirstNumber, cardsecondName, cardsecondNumber, changeBtn, convertBtn,
          currency, currencyRate, currencyToggle, etAmount, firstIcon, firstLayout, firstText,
          historyBtn, secondIcon, secondLayout, secondText, sumBack, takeAmount, textInputAmount,
          totalAmount, visaBack);
    }
    // Example: with every view up to et_amount present but first_icon absent, id holds
    // R.id.first_icon, and the message gives the prefix followed by its full package:id/first_icon
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
