/*
 * Binds the views of the main_fragment_new layout, a ConstraintLayout root holding text fields,
 * clickable LinearLayouts, images, a TabLayout and a DisableSwipeViewPager. A caller either
 * inflates the layout through inflate or passes an existing root to bind. Either way bind searches
 * for each required view by ID and throws on the first one absent. Only a complete set reaches the
 * private constructor, so every public field is non-null once an instance exists. main is not
 * searched for: it is the root cast to ConstraintLayout and is the same object that getRoot
 * returns.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.DisableSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class MainFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView credit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView indicatorOverdraft;

  @NonNull
  public final LinearLayout layoutHumoPay;

  @NonNull
  public final LinearLayout limitId;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final LinearLayout mobileId;

  @NonNull
  public final LinearLayout moneyTransactionId;

  @NonNull
  public final LinearLayout monitoringId;

  @NonNull
  public final TextView myBalance;

  @NonNull
  public final TextView myBalanceAmount;

  @NonNull
  public final ImageView notificationId;

  @NonNull
  public final LinearLayout oneTimePaymentBtn;

  @NonNull
  public final LinearLayout orderCardId;

  @NonNull
  public final TextView overdraft;

  @NonNull
  public final TextView overdraftAmount;

  @NonNull
  public final TextView overdraftTitle;

  @NonNull
  public final LinearLayout pogashBtn;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView templateId;

  @NonNull
  public final LinearLayout transferId;

  @NonNull
  public final DisableSwipeViewPager viewPager;

  /**
   * Private, so bind is the only producer; parameter order must match the argument list in bind
   * exactly, since many adjacent parameters share a type and a swap would compile silently.
   */
  private MainFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView balance,
      @NonNull LinearLayout cardLayout, @NonNull TextView credit, @NonNull Guideline guideline,
      @NonNull CardView indicatorOverdraft, @NonNull LinearLayout layoutHumoPay,
      @NonNull LinearLayout limitId, @NonNull ConstraintLayout main, @NonNull ImageView menuBtn,
      @NonNull LinearLayout mobileId, @NonNull LinearLayout moneyTransactionId,
      @NonNull LinearLayout monitoringId, @NonNull TextView myBalance,
      @NonNull TextView myBalanceAmount, @NonNull ImageView notificationId,
      @NonNull LinearLayout oneTimePaymentBtn, @NonNull LinearLayout orderCardId,
      @NonNull TextView overdraft, @NonNull TextView overdraftAmount,
      @NonNull TextView overdraftTitle, @NonNull LinearLayout pogashBtn,
      @NonNull LinearLayout secondLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView templateId, @NonNull LinearLayout transferId,
      @NonNull DisableSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.balance = balance;
    this.cardLayout = cardLayout;
    this.credit = credit;
    this.guideline = guideline;
    this.indicatorOverdraft = indicatorOverdraft;
    this.layoutHumoPay = layoutHumoPay;
    this.limitId = limitId;
    this.main = main;
    this.menuBtn = menuBtn;
    this.mobileId = mobileId;
    this.moneyTransactionId = moneyTransactionId;
    this.monitoringId = monitoringId;
    this.myBalance = myBalance;
    this.myBalanceAmount = myBalanceAmount;
    this.notificationId = notificationId;
    this.oneTimePaymentBtn = oneTimePaymentBtn;
    this.orderCardId = orderCardId;
    this.overdraft = overdraft;
    this.overdraftAmount = overdraftAmount;
    this.overdraftTitle = overdraftTitle;
    this.pogashBtn = pogashBtn;
    this.secondLayout = secondLayout;
    this.tabLayout = tabLayout;
    this.templateId = templateId;
    this.transferId = transferId;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, which is the view a caller attaches or returns to show
    // this layout.
    return rootView;
  }

  @NonNull
  public static MainFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the layout's own root; with
    // true it would return the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.main_fragment_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID into id. A break therefore leaves id on the first view that
    // is missing, and later views are never searched. For example, if action_bar and balance exist
    // but cardLayout does not, the exception names cardLayout even if other views are also absent.
    missingId: {
      id = R.id.action_bar;
      // findViewById searches the root and its descendants; if two views share an ID, the one it
      // meets first is bound.
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = rootView.findViewById(id);
      if (credit == null) {
        break missingId;
      }

      // A Guideline is a ConstraintLayout helper with no visible content, but it is still required
      // here and its absence fails binding like any other view.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator_overdraft;
      CardView indicatorOverdraft = rootView.findViewById(id);
      if (indicatorOverdraft == null) {
        break missingId;
      }

      id = R.id.layout_humo_pay;
      LinearLayout layoutHumoPay = rootView.findViewById(id);
      if (layoutHumoPay == null) {
        break missingId;
      }

      id = R.id.limit_id;
      LinearLayout limitId = rootView.findViewById(id);
      if (limitId == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.menu_btn;
      ImageView menuBtn = rootView.findViewById(id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.mobile_id;
      LinearLayout mobileId = rootView.findViewById(id);
      if (mobileId == null) {
        break missingId;
      }

      id = R.id.money_transaction_id;
      LinearLayout moneyTransactionId = rootView.findViewById(id);
      if (moneyTransactionId == null) {
        break missingId;
      }

      id = R.id.monitoring_id;
      LinearLayout monitoringId = rootView.findViewById(id);
      if (monitoringId == null) {
        break missingId;
      }

      id = R.id.my_balance;
      TextView myBalance = rootView.findViewById(id);
      if (myBalance == null) {
        break missingId;
      }

      id = R.id.my_balance_amount;
      TextView myBalanceAmount = rootView.findViewById(id);
      if (myBalanceAmount == null) {
        break missingId;
      }

      id = R.id.notification_id;
      ImageView notificationId = rootView.findViewById(id);
      if (notificationId == null) {
        break missingId;
      }

      id = R.id.one_time_payment_btn;
      LinearLayout oneTimePaymentBtn = rootView.findViewById(id);
      if (oneTimePaymentBtn == null) {
        break missingId;
      }

      id = R.id.order_card_id;
      LinearLayout orderCardId = rootView.findViewById(id);
      if (orderCardId == null) {
        break missingId;
      }

      id = R.id.overdraft;
      TextView overdraft = rootView.findViewById(id);
      if (overdraft == null) {
        break missingId;
      }

      id = R.id.overdraft_amount;
      TextView overdraftAmount = rootView.findViewById(id);
      if (overdraftAmount == null) {
        break missingId;
      }

      id = R.id.overdraft_title;
      TextView overdraftTitle = rootView.findViewById(id);
      if (overdraftTitle == null) {
        break missingId;
      }

      id = R.id.pogash_btn;
      LinearLayout pogashBtn = rootView.findViewById(id);
      if (pogashBtn == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.template_id;
      ImageView templateId = rootView.findViewById(id);
      if (templateId == null) {
        break missingId;
      }

      id = R.id.transfer_id;
      LinearLayout transferId = rootView.findViewById(id);
      if (transferId == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is assigned to a DisableSwipeViewPager local, so a view with this ID of another
      // class throws ClassCastException at this assignment.
      DisableSwipeViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; main and the first argument are the same
      // root view.
      return new MainFragmentNewBinding((ConstraintLayout) rootView, actionBar, balance, cardLayout,
          credit, guideline, indicatorOverdraft, layoutHumoPay, limitId, main, menuBtn, mobileId,
          moneyTransactionId, monitoringId, myBalance, myBalanceAmount, notificationId,
          oneTimePaymentBtn, orderCardId, overdraft, overdraftAmount, overdraftTitle, pogashBtn,
          secondLayout, tabLayout, templateId, transferId, viewPager);
    }
    // getResourceName gives the ID's package:type/name form, so the message shows the layout ID
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
