/*
 * Holds typed references to the views of the filial_fragment layout so callers can reach each
 * widget without repeated lookups. Either inflate method turns the layout into a view tree and
 * hands it to bind, which finds every expected child by ID. bind then either builds the object
 * from all of them or throws, naming the first ID it could not find. Because only bind creates
 * instances, every public field is non-null once construction returns, and getRoot gives the top
 * RelativeLayout for the owner to display.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.gms.maps.MapView;

/**
 * Each public field is final and is set once in the constructor, so the references stay tied to
 * the views of one inflated tree; a fresh inflation needs a fresh binding.
 */
public final class FilialFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract while still
   * returning the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bankomatBtn;

  @NonNull
  public final RelativeLayout blurRel;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final LinearLayout bottomLinear1;

  @NonNull
  public final LinearLayout bottomLinear2;

  @NonNull
  public final TextView cardsAllTxt;

  @NonNull
  public final CoordinatorLayout coordinate;

  @NonNull
  public final CoordinatorLayout coordinate1;

  @NonNull
  public final CoordinatorLayout coordinate2;

  @NonNull
  public final ImageView direction;

  @NonNull
  public final RelativeLayout directionLayout;

  @NonNull
  public final TextView distance;

  /**
   * Typed as AutoCompleteTextView, so the owner can attach a suggestion adapter to it; this class
   * sets none.
   */
  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final LinearLayout filialsBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * Declared as plain View, so callers get only the base View methods for it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  /**
   * Only the reference is stored here; nothing in this class forwards lifecycle calls to the
   * MapView, which the Maps library expects its host to do before the map renders.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout obmennieBtn;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; both arrive as laid out in the
   * XML, and the owner must set them up.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView transport;

  @NonNull
  public final TextView workingDays;

  @NonNull
  public final TextView workingHour;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what lets each
   * parameter be treated as non-null; it stores references and does no checks of its own.
   */
  private FilialFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView backBtn, @NonNull LinearLayout bankomatBtn,
      @NonNull RelativeLayout blurRel, @NonNull LinearLayout bottomLinear,
      @NonNull LinearLayout bottomLinear1, @NonNull LinearLayout bottomLinear2,
      @NonNull TextView cardsAllTxt, @NonNull CoordinatorLayout coordinate,
      @NonNull CoordinatorLayout coordinate1, @NonNull CoordinatorLayout coordinate2,
      @NonNull ImageView direction, @NonNull RelativeLayout directionLayout,
      @NonNull TextView distance, @NonNull AutoCompleteTextView etSearch,
      @NonNull LinearLayout filialsBtn, @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull View line, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear1, @NonNull MapView mapView, @NonNull LinearLayout moreBtn,
      @NonNull ImageView myLocation, @NonNull TextView name, @NonNull LinearLayout obmennieBtn,
      @NonNull TextView phoneNumber, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relativeBack, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeSearch, @NonNull ImageView searchBtn,
      @NonNull ImageView shareBtn, @NonNull RelativeLayout shareLayout, @NonNull TextView text,
      @NonNull TextView transport, @NonNull TextView workingDays, @NonNull TextView workingHour) {
    this.rootView = rootView;
    this.address = address;
    this.backBtn = backBtn;
    this.bankomatBtn = bankomatBtn;
    this.blurRel = blurRel;
    this.bottomLinear = bottomLinear;
    this.bottomLinear1 = bottomLinear1;
    this.bottomLinear2 = bottomLinear2;
    this.cardsAllTxt = cardsAllTxt;
    this.coordinate = coordinate;
    this.coordinate1 = coordinate1;
    this.coordinate2 = coordinate2;
    this.direction = direction;
    this.directionLayout = directionLayout;
    this.distance = distance;
    this.etSearch = etSearch;
    this.filialsBtn = filialsBtn;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.line = line;
    this.linear = linear;
    this.linear1 = linear1;
    this.mapView = mapView;
    this.moreBtn = moreBtn;
    this.myLocation = myLocation;
    this.name = name;
    this.obmennieBtn = obmennieBtn;
    this.phoneNumber = phoneNumber;
    this.recyclerView = recyclerView;
    this.recyclerViewCategory = recyclerViewCategory;
    this.relative = relative;
    this.relativeBack = relativeBack;
    this.relativeLayout = relativeLayout;
    this.relativeSearch = relativeSearch;
    this.searchBtn = searchBtn;
    this.shareBtn = shareBtn;
    this.shareLayout = shareLayout;
    this.text = text;
    this.transport = transport;
    this.workingDays = workingDays;
    this.workingHour = workingHour;
  }

  /**
   * Returns the same view that bind received, already narrowed to RelativeLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container,
   * as LayoutInflater does when it has no root to generate params from.
   */
  @NonNull
  public static FilialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the inflater returns the
    // layout's own root rather than the parent; a non-null parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.filial_fragment, parent, false);
    // Attaching happens by hand after inflation; passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the expected IDs, not only one made by inflate.
   * findViewById searches the root and its descendants, so a matching child may sit at any depth,
   * and the first match found is the one used.
   */
  @NonNull
  public static FilialFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before calling findViewById, so when a break leaves this block, id
    // still holds the ID that failed. Lookups run in a fixed order and stop at the first miss: if
    // address is found but back_btn is absent, the block exits with id equal to R.id.back_btn and
    // no later view is searched.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bankomat_btn;
      LinearLayout bankomatBtn = rootView.findViewById(id);
      if (bankomatBtn == null) {
        break missingId;
      }

      id = R.id.blur_rel;
      RelativeLayout blurRel = rootView.findViewById(id);
      if (blurRel == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.bottom_linear1;
      LinearLayout bottomLinear1 = rootView.findViewById(id);
      if (bottomLinear1 == null) {
        break missingId;
      }

      id = R.id.bottom_linear2;
      LinearLayout bottomLinear2 = rootView.findViewById(id);
      if (bottomLinear2 == null) {
        break missingId;
      }

      // This ID is already camel case, so the field keeps its exact spelling, unlike snake_case
      // IDs such as back_btn that become backBtn; renaming an ID in the layout makes that lookup
      // fail until the code here matches it.
      id = R.id.cardsAllTxt;
      TextView cardsAllTxt = rootView.findViewById(id);
      if (cardsAllTxt == null) {
        break missingId;
      }

      id = R.id.coordinate;
      CoordinatorLayout coordinate = rootView.findViewById(id);
      if (coordinate == null) {
        break missingId;
      }

      id = R.id.coordinate1;
      CoordinatorLayout coordinate1 = rootView.findViewById(id);
      if (coordinate1 == null) {
        break missingId;
      }

      id = R.id.coordinate2;
      CoordinatorLayout coordinate2 = rootView.findViewById(id);
      if (coordinate2 == null) {
        break missingId;
      }

      id = R.id.direction;
      ImageView direction = rootView.findViewById(id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.direction_layout;
      RelativeLayout directionLayout = rootView.findViewById(id);
      if (directionLayout == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.et_search;
      AutoCompleteTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filials_btn;
      LinearLayout filialsBtn = rootView.findViewById(id);
      if (filialsBtn == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.my_location;
      ImageView myLocation = rootView.findViewById(id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.obmennie_btn;
      LinearLayout obmennieBtn = rootView.findViewById(id);
      if (obmennieBtn == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = rootView.findViewById(id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.relative_back;
      RelativeLayout relativeBack = rootView.findViewById(id);
      if (relativeBack == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_search;
      RelativeLayout relativeSearch = rootView.findViewById(id);
      if (relativeSearch == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.transport;
      TextView transport = rootView.findViewById(id);
      if (transport == null) {
        break missingId;
      }

      id = R.id.working_days;
      TextView workingDays = rootView.findViewById(id);
      if (workingDays == null) {
        break missingId;
      }

      id = R.id.working_hour;
      TextView workingHour = rootView.findViewById(id);
      if (workingHour == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast requires the layout's top
      // element to be a RelativeLayout; any other root type throws ClassCastException here, even
      // though every child was found.
      return new FilialFragmentBinding((RelativeLayout) rootView, address, backBtn, bankomatBtn,
          blurRel, bottomLinear, bottomLinear1, bottomLinear2, cardsAllTxt, coordinate, coordinate1,
          coordinate2, direction, directionLayout, distance, etSearch, filialsBtn, icon, icon1,
          icon2, line, linear, linear1, mapView, moreBtn, myLocation, name, obmennieBtn, phoneNumber,
          recyclerView, recyclerViewCategory, relative, relativeBack, relativeLayout,
          relativeSearch, searchBtn, shareBtn, shareLayout, text, transport, workingDays,
          workingHour);
    }
    // getResourceName gives the qualified name in the form package:id/entry, so the back_btn
    // example yields a message ending in id/back_btn. This local does not clash with the label of
    // the same name, because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; a
    // layout that lacks a required view can only be handled by catching this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
