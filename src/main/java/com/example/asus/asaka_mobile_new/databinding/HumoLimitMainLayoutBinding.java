/*
 * Gives typed access to the views of the humo_limit_main_layout layout: an action bar with back
 * views and titles, limit-list and set-limit areas with their images, a RecyclerView, a Lottie
 * animation view, a guideline, a plain shadow view and an included card layout. The inflate
 * overloads create the view tree from the resource and pass its ConstraintLayout root to bind.
 * bind finds every child in a fixed order and wraps the included layout's view in its own
 * CardFragmentNewBinding, so the card's children are reached through the layout field rather than
 * directly. If any lookup returns null, bind throws and no binding is made.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.asus.asaka_mobile_new.R;

public final class HumoLimitMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds a binding for the included card layout, not a raw view; the card's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final CardFragmentNewBinding layout;

  @NonNull
  public final ConstraintLayout layoutFunction;

  @NonNull
  public final ConstraintLayout limitList;

  @NonNull
  public final ImageView limitListImage;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recyclerViewLimit;

  @NonNull
  public final ConstraintLayout setLimit;

  @NonNull
  public final ImageView setLimitImage;

  /**
   * Declared as a plain View, so callers get only generic View methods unless they cast.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTxt;

  private HumoLimitMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backBtn, @NonNull ImageView backLayout,
      @NonNull Guideline guideline, @NonNull CardFragmentNewBinding layout,
      @NonNull ConstraintLayout layoutFunction, @NonNull ConstraintLayout limitList,
      @NonNull ImageView limitListImage, @NonNull ConstraintLayout listLayout,
      @NonNull LottieAnimationView lottie, @NonNull RecyclerView recyclerViewLimit,
      @NonNull ConstraintLayout setLimit, @NonNull ImageView setLimitImage, @NonNull View shaddow,
      @NonNull TextView title, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.backLayout = backLayout;
    this.guideline = guideline;
    this.layout = layout;
    this.layoutFunction = layoutFunction;
    this.limitList = limitList;
    this.limitListImage = limitListImage;
    this.listLayout = listLayout;
    this.lottie = lottie;
    this.recyclerViewLimit = recyclerViewLimit;
    this.setLimit = setLimit;
    this.setLimitImage = setLimitImage;
    this.shaddow = shaddow;
    this.title = title;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HumoLimitMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumoLimitMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which is what
    // bind needs. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.humo_limit_main_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HumoLimitMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, with id naming the view that was missing.
    // For example, if lottie is missing, the message names lottie even though the earlier views
    // and the card binding were already found, and the later views are never searched.
    missingId: {
      id = R.id.action_bar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_layout;
      ImageView backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up as a plain View because it is only handed on to CardFragmentNewBinding.bind.
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The nested binding is made as soon as its root is found. Any exception it raises therefore
      // surfaces before the remaining lookups here run.
      CardFragmentNewBinding binding_layout = CardFragmentNewBinding.bind(layout);

      id = R.id.layout_function;
      ConstraintLayout layoutFunction = rootView.findViewById(id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.limit_list;
      ConstraintLayout limitList = rootView.findViewById(id);
      if (limitList == null) {
        break missingId;
      }

      id = R.id.limit_list_image;
      ImageView limitListImage = rootView.findViewById(id);
      if (limitListImage == null) {
        break missingId;
      }

      id = R.id.list_layout;
      ConstraintLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.recycler_view_limit;
      RecyclerView recyclerViewLimit = rootView.findViewById(id);
      if (recyclerViewLimit == null) {
        break missingId;
      }

      id = R.id.set_limit;
      ConstraintLayout setLimit = rootView.findViewById(id);
      if (setLimit == null) {
        break missingId;
      }

      id = R.id.set_limit_image;
      ImageView setLimitImage = rootView.findViewById(id);
      if (setLimitImage == null) {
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

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new HumoLimitMainLayoutBinding((ConstraintLayout) rootView, actionBar, backBtn,
          backLayout, guideline, binding_layout, layoutFunction, limitList, limitListImage,
          listLayout, lottie, recyclerViewLimit, setLimit, setLimitImage, shaddow, title, titleTxt);
    }
    // getResourceName converts the recorded numeric id to its package:type/entry name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
