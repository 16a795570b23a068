/*
 * Holds typed references to the twenty-five named views of the check_print_fragment layout, rooted
 * at a RelativeLayout. The inflate methods load that layout and pass it to bind. Bind fetches each
 * view by id in a fixed order and builds the object only when none is missing; otherwise it
 * throws, naming the first absent id. Its text views use the same id constants as the dialog
 * binding above, plus tvMerchantName. Because every lookup is limited to the tree handed to bind,
 * those shared ids do not clash between the two layouts.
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
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CheckPrintFragmentBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way callers reach the top-level view of the fragment layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button backToMain;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout icon;

  @NonNull
  public final RelativeLayout icon1;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutHumo;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout monitoringHumo;

  @NonNull
  public final LinearLayout monitoringUzcard;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final RelativeLayout saveBtn;

  @NonNull
  public final RelativeLayout sendCheck;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class under that id and can
   * fail only on absence, never on type.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * tvAmount through tvTransact use the same id names as the dialog binding. Each binding resolves
   * them only inside its own root, so these fields point at views of this layout alone.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvTerminal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimePay;

  @NonNull
  public final TextView tvTransact;

  /**
   * Private and reached only from bind, after all twenty-five lookups have succeeded, so no field
   * is ever null.
   */
  private CheckPrintFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button backToMain,
      @NonNull LinearLayout cardLayout, @NonNull RelativeLayout icon, @NonNull RelativeLayout icon1,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutHumo,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout monitoringHumo,
      @NonNull LinearLayout monitoringUzcard, @NonNull ImageView paymentIcon,
      @NonNull RelativeLayout saveBtn, @NonNull RelativeLayout sendCheck, @NonNull View shaddow,
      @NonNull LinearLayout topLayout, @NonNull TextView tvAmount, @NonNull TextView tvAmountText,
      @NonNull TextView tvCard, @NonNull TextView tvMerchant, @NonNull TextView tvMerchantName,
      @NonNull TextView tvTerminal, @NonNull TextView tvTime, @NonNull TextView tvTimePay,
      @NonNull TextView tvTransact) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.backToMain = backToMain;
    this.cardLayout = cardLayout;
    this.icon = icon;
    this.icon1 = icon1;
    this.layout = layout;
    this.layoutHumo = layoutHumo;
    this.mainLayout = mainLayout;
    this.monitoringHumo = monitoringHumo;
    this.monitoringUzcard = monitoringUzcard;
    this.paymentIcon = paymentIcon;
    this.saveBtn = saveBtn;
    this.sendCheck = sendCheck;
    this.shaddow = shaddow;
    this.topLayout = topLayout;
    this.tvAmount = tvAmount;
    this.tvAmountText = tvAmountText;
    this.tvCard = tvCard;
    this.tvMerchant = tvMerchant;
    this.tvMerchantName = tvMerchantName;
    this.tvTerminal = tvTerminal;
    this.tvTime = tvTime;
    this.tvTimePay = tvTimePay;
    this.tvTransact = tvTransact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false; the returned root has no container
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static CheckPrintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView, so the two
   * arguments must agree.
   */
  @NonNull
  public static CheckPrintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result equal to this layout's root, which bind needs
    // because it casts that root to RelativeLayout. With attach true, the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.check_print_fragment, parent, false);
    // Added only after inflation, so the parent could still supply layout params during inflate
    // without becoming the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any one of the lookups can end the method. A view that exists under an id but has another
   * class than the declared type fails with ClassCastException at its assignment, rather than with
   * the missing-view error.
   */
  @NonNull
  public static CheckPrintFragmentBinding bind(@NonNull View rootView) {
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

      id = R.id.back_to_main;
      Button backToMain = rootView.findViewById(id);
      if (backToMain == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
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

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_humo;
      LinearLayout layoutHumo = rootView.findViewById(id);
      if (layoutHumo == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.monitoring_humo;
      LinearLayout monitoringHumo = rootView.findViewById(id);
      if (monitoringHumo == null) {
        break missingId;
      }

      id = R.id.monitoring_uzcard;
      LinearLayout monitoringUzcard = rootView.findViewById(id);
      if (monitoringUzcard == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = rootView.findViewById(id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RelativeLayout saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.send_check;
      RelativeLayout sendCheck = rootView.findViewById(id);
      if (sendCheck == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      TextView tvAmountText = rootView.findViewById(id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvTerminal;
      TextView tvTerminal = rootView.findViewById(id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimePay;
      TextView tvTimePay = rootView.findViewById(id);
      if (tvTimePay == null) {
        break missingId;
      }

      id = R.id.tvTransact;
      TextView tvTransact = rootView.findViewById(id);
      if (tvTransact == null) {
        break missingId;
      }

      // Reached only with all views found; the cast requires the root itself to be a
      // RelativeLayout.
      return new CheckPrintFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, backToMain,
          cardLayout, icon, icon1, layout, layoutHumo, mainLayout, monitoringHumo,
          monitoringUzcard, paymentIcon, saveBtn, sendCheck, shaddow, topLayout, tvAmount,
          tvAmountText, tvCard, tvMerchant, tvMerchantName, tvTerminal, tvTime, tvTimePay,
          tvTransact);
    }
    // Example: if action_bar and back_btn resolve but back_to_main does not, id holds
    // R.id.back_to_main and the message names it by its full resource name; no later view is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding that bind does return is complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
