/*
 * Wraps the order_card_main_layout view tree in an object whose final fields point straight at its
 * named child views, so callers skip repeated lookups. Both inflate overloads build the tree from
 * the layout resource and pass it to bind. bind is the one place that finds each child by id,
 * checks that it exists and then calls the private constructor. An instance therefore exists only
 * when all twenty-two children were found and the root is a ConstraintLayout, and getRoot hands
 * back that root for placing on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.edittexts.MaskEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class OrderCardMainLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so callers see the root with its ConstraintLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor; bind rejects any null lookup
   * before constructing, so none of them is null on a live instance.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView balanceId;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final EditText cardType;

  @NonNull
  public final LinearLayout chooseCardLayout;

  /**
   * Held as MaskEditText rather than EditText, so the view bind finds under et_phone must be of
   * that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaskEditText etPhone;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button orderBtn;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final RelativeLayout sumBack;

  @NonNull
  public final ImageView sumIcon;

  @NonNull
  public final TextInputLayout textInputCardType;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputTheme;

  @NonNull
  public final EditText theme;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance; it only stores views that bind has
   * already checked, with no further validation.
   */
  private OrderCardMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView amountTitle,
      @NonNull TextView amountTxt, @NonNull ImageView backBtn, @NonNull TextView balanceId,
      @NonNull TextView cardNumber, @NonNull EditText cardType,
      @NonNull LinearLayout chooseCardLayout, @NonNull MaskEditText etPhone,
      @NonNull ConstraintLayout firstLayout, @NonNull TextView firstText, @NonNull ImageView icon,
      @NonNull Button orderBtn, @NonNull ConstraintLayout secondLayout, @NonNull View shaddow,
      @NonNull RelativeLayout sumBack, @NonNull ImageView sumIcon,
      @NonNull TextInputLayout textInputCardType, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textInputTheme, @NonNull EditText theme, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountTitle = amountTitle;
    this.amountTxt = amountTxt;
    this.backBtn = backBtn;
    this.balanceId = balanceId;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.chooseCardLayout = chooseCardLayout;
    this.etPhone = etPhone;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.icon = icon;
    this.orderBtn = orderBtn;
    this.secondLayout = secondLayout;
    this.shaddow = shaddow;
    this.sumBack = sumBack;
    this.sumIcon = sumIcon;
    this.textInputCardType = textInputCardType;
    this.textInputPhone = textInputPhone;
    this.textInputTheme = textInputTheme;
    this.theme = theme;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; it is the same object bind
   * received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the root's layout_ attributes are
   * not turned into layout params for any container.
   */
  @NonNull
  public static OrderCardMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCardMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a non-null parent is still used so the
    // root's layout attributes become params that fit that container, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.order_card_main_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only once the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids; findViewById searches the root and its
   * descendants, so the children may sit at any depth.
   */
  @NonNull
  public static OrderCardMainLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, skipping the
    // return; id always holds the most recent id tried, which is the missing one when the break
    // happens.
    missingId: {
      id = R.id.action_bar;
      // Lookups run in this fixed order, so when several views are missing only the earliest one
      // is reported, such as action_bar ahead of title.
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_title;
      TextView amountTitle = rootView.findViewById(id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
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

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_type;
      EditText cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.chooseCardLayout;
      LinearLayout chooseCardLayout = rootView.findViewById(id);
      if (chooseCardLayout == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MaskEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.first_layout;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.order_btn;
      Button orderBtn = rootView.findViewById(id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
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

      id = R.id.text_input_card_type;
      TextInputLayout textInputCardType = rootView.findViewById(id);
      if (textInputCardType == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.text_input_theme;
      TextInputLayout textInputTheme = rootView.findViewById(id);
      if (textInputTheme == null) {
        break missingId;
      }

      id = R.id.theme;
      EditText theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; a root of another class passes
      // every lookup yet fails here with ClassCastException.
      return new OrderCardMainLayoutBinding((ConstraintLayout) rootView, actionBar, amountTitle,
          amountTxt, backBtn, balanceId, cardNumber, cardType, chooseCardLayout, etPhone,
          firstLayout, firstText, icon, orderBtn, secondLayout, shaddow, sumBack, sumIcon,
          textInputCardType, textInputPhone, textInputTheme, theme, title);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, a layout
    // without amount_title leaves id at R.id.amount_title, and the message becomes the fixed
    // prefix followed by a name ending in id/amount_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
