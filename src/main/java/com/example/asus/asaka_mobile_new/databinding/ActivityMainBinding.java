/*
 * Builds a typed binding for the activity_main layout, holding its root LinearLayout and eleven
 * child views: containers, icons, a text view and a button. inflate creates the view tree from the
 * layout, adds it to a parent only when asked, and then delegates to bind. bind resolves each
 * child by ID in a fixed order, checking that each exists, and constructs the binding only when
 * all eleven are found. If any lookup fails, bind throws a NullPointerException naming that ID, so
 * every public field of a returned binding is set.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addCard;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView cardsAllTxt;

  @NonNull
  public final RelativeLayout changeBackId;

  @NonNull
  public final RelativeLayout detailInfoId;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final Button readyBtn;

  @NonNull
  public final RelativeLayout renameId;

  /**
   * Private, so instances come only from bind, after every field has been resolved; the fields are
   * final and never change after construction.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addCard,
      @NonNull LinearLayout bottomLinear, @NonNull TextView cardsAllTxt,
      @NonNull RelativeLayout changeBackId, @NonNull RelativeLayout detailInfoId,
      @NonNull ImageView icon, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull Button readyBtn, @NonNull RelativeLayout renameId) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.bottomLinear = bottomLinear;
    this.cardsAllTxt = cardsAllTxt;
    this.changeBackId = changeBackId;
    this.detailInfoId = detailInfoId;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.readyBtn = readyBtn;
    this.renameId = renameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the parent supplies only
    // layout params here and attachment is left to the step below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate passes null with
    // false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups stores its ID in id before searching; a null result breaks out of
    // the block, leaving id set to the ID that failed. For example, if ready_btn is absent, the
    // first nine lookups succeed and id is R.id.ready_btn at the throw.
    missingId: {
      id = R.id.add_card;
      RelativeLayout addCard = rootView.findViewById(id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      // This ID is written in camel case in the layout, unlike the other IDs here; the field name
      // matches it.
      id = R.id.cardsAllTxt;
      TextView cardsAllTxt = rootView.findViewById(id);
      if (cardsAllTxt == null) {
        break missingId;
      }

      id = R.id.change_back_id;
      RelativeLayout changeBackId = rootView.findViewById(id);
      if (changeBackId == null) {
        break missingId;
      }

      id = R.id.detail_info_id;
      RelativeLayout detailInfoId = rootView.findViewById(id);
      if (detailInfoId == null) {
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

      id = R.id.ready_btn;
      Button readyBtn = rootView.findViewById(id);
      if (readyBtn == null) {
        break missingId;
      }

      id = R.id.rename_id;
      RelativeLayout renameId = rootView.findViewById(id);
      if (renameId == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, addCard, bottomLinear, cardsAllTxt,
          changeBackId, detailInfoId, icon, icon1, icon2, icon3, readyBtn, renameId);
    }
    // The numeric ID is resolved to its resource name, so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
