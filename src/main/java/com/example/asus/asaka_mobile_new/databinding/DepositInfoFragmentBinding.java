/*
 * Gives typed access to the twenty child views of the deposit_info_fragment layout: thirteen
 * TextViews, three Buttons, an ImageView, two RelativeLayouts and one plain View. The inflate
 * overloads build the tree and pass its root to bind, which finds each child by id in a fixed
 * order and hands them all to the private constructor. A binding therefore exists only when every
 * view was found. The fields are final references to the live views, so text set through them
 * appears in the inflated layout.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class DepositInfoFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  /**
   * The TextView fields are display targets only; this class sets no text on any of them, so
   * filling them in is left to the code that holds the binding.
   */
  @NonNull
  public final TextView closedDateDChangedTXT;

  @NonNull
  public final TextView creatDateChangedTXT;

  @NonNull
  public final TextView currentAmountDChangedTXT;

  @NonNull
  public final TextView depNameChangedTXT;

  @NonNull
  public final TextView endDateDChangedTXT;

  /**
   * inventar, operationBtn and recreateDepositBtn are plain Buttons with no listeners attached
   * here.
   */
  @NonNull
  public final Button inventar;

  @NonNull
  public final TextView mainAccountDChangedTXT;

  @NonNull
  public final Button operationBtn;

  @NonNull
  public final TextView percentAccountDChangedTXT;

  @NonNull
  public final TextView percentAmountDChangedTXT;

  @NonNull
  public final TextView percentChangedTXT;

  @NonNull
  public final Button recreateDepositBtn;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView startAmountChangedTXT;

  @NonNull
  public final TextView stateChangedTXT;

  @NonNull
  public final TextView title;

  /**
   * toolBAR and actionBar are separate RelativeLayouts found by different ids, so the layout must
   * contain both.
   */
  @NonNull
  public final RelativeLayout toolBAR;

  @NonNull
  public final TextView untilDepClosed;

  /**
   * Private, so an instance cannot be built with null views; bind is its only caller.
   */
  private DepositInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull TextView closedDateDChangedTXT, @NonNull TextView creatDateChangedTXT,
      @NonNull TextView currentAmountDChangedTXT, @NonNull TextView depNameChangedTXT,
      @NonNull TextView endDateDChangedTXT, @NonNull Button inventar,
      @NonNull TextView mainAccountDChangedTXT, @NonNull Button operationBtn,
      @NonNull TextView percentAccountDChangedTXT, @NonNull TextView percentAmountDChangedTXT,
      @NonNull TextView percentChangedTXT, @NonNull Button recreateDepositBtn, @NonNull View shaddow,
      @NonNull TextView startAmountChangedTXT, @NonNull TextView stateChangedTXT,
      @NonNull TextView title, @NonNull RelativeLayout toolBAR, @NonNull TextView untilDepClosed) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.closedDateDChangedTXT = closedDateDChangedTXT;
    this.creatDateChangedTXT = creatDateChangedTXT;
    this.currentAmountDChangedTXT = currentAmountDChangedTXT;
    this.depNameChangedTXT = depNameChangedTXT;
    this.endDateDChangedTXT = endDateDChangedTXT;
    this.inventar = inventar;
    this.mainAccountDChangedTXT = mainAccountDChangedTXT;
    this.operationBtn = operationBtn;
    this.percentAccountDChangedTXT = percentAccountDChangedTXT;
    this.percentAmountDChangedTXT = percentAmountDChangedTXT;
    this.percentChangedTXT = percentChangedTXT;
    this.recreateDepositBtn = recreateDepositBtn;
    this.shaddow = shaddow;
    this.startAmountChangedTXT = startAmountChangedTXT;
    this.stateChangedTXT = stateChangedTXT;
    this.title = title;
    this.toolBAR = toolBAR;
    this.untilDepClosed = untilDepClosed;
  }

  /**
   * Returns the view passed to bind, with every field below it in its tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent and false; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root and not the parent;
    // the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.deposit_info_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty lookups in field order. For a layout that has every view except until_dep_closed,
   * the first nineteen succeed, id ends as R.id.until_dep_closed, and the throw names it.
   */
  @NonNull
  public static DepositInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findViewById also checks rootView itself. The implicit cast to each variable's type throws
      // ClassCastException if a view with the right id has the wrong class.
      RelativeLayout actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      // The ids here mix snake_case, such as operation_btn, with camelCase, such as
      // closedDateDChangedTXT. Each lookup uses the R constant exactly as written, so renaming an
      // id in the layout breaks the matching line.
      id = R.id.closedDateDChangedTXT;
      TextView closedDateDChangedTXT = rootView.findViewById(R.id.closedDateDChangedTXT);
      if (closedDateDChangedTXT == null) {
        break missingId;
      }

      id = R.id.creatDateChangedTXT;
      TextView creatDateChangedTXT = rootView.findViewById(R.id.creatDateChangedTXT);
      if (creatDateChangedTXT == null) {
        break missingId;
      }

      id = R.id.currentAmountDChangedTXT;
      TextView currentAmountDChangedTXT = rootView.findViewById(R.id.currentAmountDChangedTXT);
      if (currentAmountDChangedTXT == null) {
        break missingId;
      }

      id = R.id.depNameChangedTXT;
      TextView depNameChangedTXT = rootView.findViewById(R.id.depNameChangedTXT);
      if (depNameChangedTXT == null) {
        break missingId;
      }

      id = R.id.endDateDChangedTXT;
      TextView endDateDChangedTXT = rootView.findViewById(R.id.endDateDChangedTXT);
      if (endDateDChangedTXT == null) {
        break missingId;
      }

      id = R.id.inventar;
      Button inventar = rootView.findViewById(R.id.inventar);
      if (inventar == null) {
        break missingId;
      }

      id = R.id.mainAccountDChangedTXT;
      TextView mainAccountDChangedTXT = rootView.findViewById(R.id.mainAccountDChangedTXT);
      if (mainAccountDChangedTXT == null) {
        break missingId;
      }

      id = R.id.operation_btn;
      Button operationBtn = rootView.findViewById(R.id.operation_btn);
      if (operationBtn == null) {
        break missingId;
      }

      id = R.id.percentAccountDChangedTXT;
      TextView percentAccountDChangedTXT = rootView.findViewById(R.id.percentAccountDChangedTXT);
      if (percentAccountDChangedTXT == null) {
        break missingId;
      }

      id = R.id.percentAmountDChangedTXT;
      TextView percentAmountDChangedTXT = rootView.findViewById(R.id.percentAmountDChangedTXT);
      if (percentAmountDChangedTXT == null) {
        break missingId;
      }

      id = R.id.percentChangedTXT;
      TextView percentChangedTXT = rootView.findViewById(R.id.percentChangedTXT);
      if (percentChangedTXT == null) {
        break missingId;
      }

      id = R.id.recreate_deposit_btn;
      Button recreateDepositBtn = rootView.findViewById(R.id.recreate_deposit_btn);
      if (recreateDepositBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(R.id.shaddow);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.startAmountChangedTXT;
      TextView startAmountChangedTXT = rootView.findViewById(R.id.startAmountChangedTXT);
      if (startAmountChangedTXT == null) {
        break missingId;
      }

      id = R.id.stateChangedTXT;
      TextView stateChangedTXT = rootView.findViewById(R.id.stateChangedTXT);
      if (stateChangedTXT == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBAR;
      // toolBAR is checked only after title, so a missing toolBAR is reported only when every
      // earlier view was found.
      RelativeLayout toolBAR = rootView.findViewById(R.id.toolBAR);
      if (toolBAR == null) {
        break missingId;
      }

      id = R.id.until_dep_closed;
      TextView untilDepClosed = rootView.findViewById(R.id.until_dep_closed);
      if (untilDepClosed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DepositInfoFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          closedDateDChangedTXT, creatDateChangedTXT, currentAmountDChangedTXT, depNameChangedTXT,
          endDateDChangedTXT, inventar, mainAccountDChangedTXT, operationBtn,
          percentAccountDChangedTXT, percentAmountDChangedTXT, percentChangedTXT,
          recreateDepositBtn, shaddow, startAmountChangedTXT, stateChangedTXT, title, toolBAR,
          untilDepClosed);
    }
    // Converts the last recorded id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
