/*
 * Binds the group_item layout, a LinearLayout root, to typed, non-null fields. Two of the fields
 * use the app's own NestedRecyclerView and ExpandableHeightGridView classes from the controls
 * package. inflate passes the inflated root to bind, which finds seven views by id in declaration
 * order and throws on the first one absent, so a binding exists only when all seven are present.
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
import com.example.asus.asaka_mobile_new.controls.ExpandableHeightGridView;
import com.example.asus.asaka_mobile_new.controls.NestedRecyclerView;

public final class GroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expand;

  /**
   * Typed as NestedRecyclerView, so a view under this id of another class makes bind fail with
   * ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final NestedRecyclerView horizontalList;

  @NonNull
  public final ImageView iconGroups;

  @NonNull
  public final TextView idCaption;

  @NonNull
  public final ExpandableHeightGridView idPaymentTypes;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final LinearLayout serviceGroupId;

  /**
   * Only bind calls this, once all seven lookups have returned views.
   */
  private GroupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView expand,
      @NonNull NestedRecyclerView horizontalList, @NonNull ImageView iconGroups,
      @NonNull TextView idCaption, @NonNull ExpandableHeightGridView idPaymentTypes,
      @NonNull RelativeLayout imageLayout, @NonNull LinearLayout serviceGroupId) {
    this.rootView = rootView;
    this.expand = expand;
    this.horizontalList = horizontalList;
    this.iconGroups = iconGroups;
    this.idCaption = idCaption;
    this.idPaymentTypes = idPaymentTypes;
    this.imageLayout = imageLayout;
    this.serviceGroupId = serviceGroupId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only, and attachment below is optional. It then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup means a break leaves the id of the first absent view. Views
    // after it are not searched.
    missingId: {
      id = R.id.expand;
      TextView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.horizontalList;
      NestedRecyclerView horizontalList = rootView.findViewById(id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.icon_groups;
      ImageView iconGroups = rootView.findViewById(id);
      if (iconGroups == null) {
        break missingId;
      }

      id = R.id.id_caption;
      TextView idCaption = rootView.findViewById(id);
      if (idCaption == null) {
        break missingId;
      }

      id = R.id.id_payment_types;
      // Like horizontalList, this assignment casts to a controls class, and a view of another type
      // under this id throws ClassCastException.
      ExpandableHeightGridView idPaymentTypes = rootView.findViewById(id);
      if (idPaymentTypes == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.service_group_id;
      LinearLayout serviceGroupId = rootView.findViewById(id);
      if (serviceGroupId == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException after all
      // lookups pass.
      return new GroupItemBinding((LinearLayout) rootView, expand, horizontalList, iconGroups,
          idCaption, idPaymentTypes, imageLayout, serviceGroupId);
    }
    // Example: if expand, horizontalList and icon_groups are found but id_caption is not, id
    // equals R.id.id_caption, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
