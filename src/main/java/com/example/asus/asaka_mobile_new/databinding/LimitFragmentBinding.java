/*
 * Holds typed references to the views of limit_fragment, a RelativeLayout root with an action bar,
 * a back button, a guideline, a Lottie animation view, a RecyclerView and two text views, among
 * others. One child, found under R.id.layout, is not stored as a view but wrapped in its own
 * CardFragmentNewBinding, so its contents are reached through that nested object. inflate always
 * delegates to bind, which resolves the children in field order and stops at the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.asus.asaka_mobile_new.R;

public final class LimitFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardFragmentNewBinding layout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout primaryLayout;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private; only bind builds instances, after every lookup and the nested bind have succeeded.
   */
  private LimitFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Guideline guideline,
      @NonNull CardFragmentNewBinding layout, @NonNull LottieAnimationView lottie,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout primaryLayout,
      @NonNull RecyclerView recyclerViewList, @NonNull View shaddow, @NonNull TextView title,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.guideline = guideline;
    this.layout = layout;
    this.lottie = lottie;
    this.mainLayout = mainLayout;
    this.primaryLayout = primaryLayout;
    this.recyclerViewList = recyclerViewList;
    this.shaddow = shaddow;
    this.title = title;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false so the returned view is the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.limit_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id naming the failed lookup, and a view of the wrong class at an id throws
    // ClassCastException at the assignment.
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

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout;
      // Fetched as a plain View because it is handed on to the nested binding rather than stored.
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The nested bind runs here, before lottie and the later children are looked up; any
      // exception it throws leaves this method directly and is not turned into the message below.
      CardFragmentNewBinding binding_layout = CardFragmentNewBinding.bind(layout);

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.primary_layout;
      LinearLayout primaryLayout = rootView.findViewById(id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = rootView.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new LimitFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, guideline,
          binding_layout, lottie, mainLayout, primaryLayout, recyclerViewList, shaddow, title,
          titleTxt);
    }
    // For example, if title is missing, id is R.id.title and the message names id/title, even
    // though the nested layout was already bound by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
