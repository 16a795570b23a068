/*
 * Gives typed access to the views of the card_choose_sheet layout, so callers use fields instead
 * of repeated ID lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each child by ID, stops at the first one that is absent, and otherwise passes them
 * all to the private constructor. The resulting object keeps the root and its children in final
 * fields, and getRoot returns the same root it was built from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.controls.NestedRecyclerView;

public final class CardChooseSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView cardsAllTxt;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child, so this field and getRoot always return one instance.
   */
  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final RelativeLayout expandCollapse;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView myCards;

  @NonNull
  public final LinearLayout myCardsLayout;

  @NonNull
  public final NestedRecyclerView recyclerView;

  @NonNull
  public final NestedRecyclerView recyclerViewCards;

  @NonNull
  public final NestedScrollView scrollView;

  private CardChooseSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout bottomLinear, @NonNull TextView cardsAllTxt,
      @NonNull CoordinatorLayout coordinate, @NonNull RelativeLayout expandCollapse,
      @NonNull ImageView icon, @NonNull TextView myCards, @NonNull LinearLayout myCardsLayout,
      @NonNull NestedRecyclerView recyclerView, @NonNull NestedRecyclerView recyclerViewCards,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomLinear = bottomLinear;
    this.cardsAllTxt = cardsAllTxt;
    this.coordinate = coordinate;
    this.expandCollapse = expandCollapse;
    this.icon = icon;
    this.myCards = myCards;
    this.myCardsLayout = myCardsLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewCards = recyclerViewCards;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardChooseSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardChooseSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root picks up layout parameters from it, and attaching is
    // done separately below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_choose_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardChooseSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the absent
    // view's ID. Lookups run in the order listed, and only the first missing view is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.cardsAllTxt;
      TextView cardsAllTxt = rootView.findViewById(id);
      if (cardsAllTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. That only
      // happens after the three lookups above have succeeded.
      CoordinatorLayout coordinate = (CoordinatorLayout) rootView;

      id = R.id.expand_collapse;
      RelativeLayout expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.my_cards;
      TextView myCards = rootView.findViewById(id);
      if (myCards == null) {
        break missingId;
      }

      id = R.id.my_cards_layout;
      LinearLayout myCardsLayout = rootView.findViewById(id);
      if (myCardsLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      NestedRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_cards;
      NestedRecyclerView recyclerViewCards = rootView.findViewById(id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Arguments are matched by position, and recyclerView and recyclerViewCards share a type, so
      // swapping them would still compile but bind each field to the other view.
      return new CardChooseSheetBinding((CoordinatorLayout) rootView, arrow, bottomLinear,
          cardsAllTxt, coordinate, expandCollapse, icon, myCards, myCardsLayout, recyclerView,
          recyclerViewCards, scrollView);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message; for
    // example, a null icon lookup yields a name ending in ":id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
