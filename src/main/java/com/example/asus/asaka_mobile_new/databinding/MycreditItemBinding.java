/*
 * Binds one mycredit_item row: a RelativeLayout root with an icon, text views and two nested
 * layouts. inflate builds the row and hands it to bind, which resolves all eight child IDs before
 * constructing an instance. If any ID is absent, no instance is made and the first missing name is
 * thrown.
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
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class MycreditItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; it is distinct from the layout field, which is looked up
   * by its own ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView depAmountId;

  @NonNull
  public final TextView depNameId;

  @NonNull
  public final TextView depPersentId;

  @NonNull
  public final TextView depStatusId;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView type;

  private MycreditItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView depAmountId,
      @NonNull TextView depNameId, @NonNull TextView depPersentId, @NonNull TextView depStatusId,
      @NonNull ImageView icon, @NonNull LinearLayout itemLayout, @NonNull RelativeLayout layout,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.depAmountId = depAmountId;
    this.depNameId = depNameId;
    this.depPersentId = depPersentId;
    this.depStatusId = depStatusId;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.layout = layout;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row root, not the parent, reaches bind. Attaching
    // manually with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.mycredit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycreditItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: dep_amount_id, dep_name_id, dep_persent_id, dep_status_id, icon,
    // itemLayout, layout, type. If, for example, icon and type are both absent, the four dep_
    // lookups pass, id becomes R.id.icon and the break reports icon only.
    missingId: {
      id = R.id.dep_amount_id;
      TextView depAmountId = rootView.findViewById(id);
      if (depAmountId == null) {
        break missingId;
      }

      id = R.id.dep_name_id;
      TextView depNameId = rootView.findViewById(id);
      if (depNameId == null) {
        break missingId;
      }

      id = R.id.dep_persent_id;
      TextView depPersentId = rootView.findViewById(id);
      if (depPersentId == null) {
        break missingId;
      }

      id = R.id.dep_status_id;
      TextView depStatusId = rootView.findViewById(id);
      if (depStatusId == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast runs after every lookup succeeds; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new MycreditItemBinding((RelativeLayout) rootView, depAmountId, depNameId, depPersentId,
          depStatusId, icon, itemLayout, layout, type);
    }
    // The full resource name of the failing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
