/*
 * Binds the monitoring_header layout, a RelativeLayout holding a date container and two text
 * views. inflate creates the tree and hands it to bind, which looks up all three children and
 * throws, naming the first absent ID, if any is missing.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class MonitoringHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView totalAmount;

  private MonitoringHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull TextView dateTxt, @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateTxt = dateTxt;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the view passed to bind is the header root itself; the
    // parent, which must be non-null when attachToParent is true, receives it through addView.
    View root = inflater.inflate(R.layout.monitoring_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitoringHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a lookup returns null and breaks, id still
    // names the view that failed.
    missingId: {
      id = R.id.date_layout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-RelativeLayout root.
      return new MonitoringHeaderBinding((RelativeLayout) rootView, dateLayout, dateTxt,
          totalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
