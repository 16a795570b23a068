/*
 * Holds the four TextViews of one online_info_item layout: client name, credit id, credit sum and
 * fillial code. They sit under a RelativeLayout root. inflate creates the view tree and passes its
 * root to bind. bind finds the four ids in order, stops at the first absent one with a
 * NullPointerException naming it, and otherwise returns a holder of final references.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class OnlineInfoItemBinding implements ViewBinding {
  /**
   * Root passed to bind after a cast to RelativeLayout; getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView creditId;

  @NonNull
  public final TextView creditSum;

  @NonNull
  public final TextView fillialCode;

  private OnlineInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView clientName,
      @NonNull TextView creditId, @NonNull TextView creditSum, @NonNull TextView fillialCode) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.creditId = creditId;
    this.creditSum = creditSum;
    this.fillialCode = fillialCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. It joins parent through addView only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.online_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The ids are tried in the order client_name, credit_id, credit_sum, fillial_code. If
    // credit_id and fillial_code are both missing, only credit_id appears in the message.
    missingId: {
      id = R.id.client_name;
      TextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.credit_id;
      TextView creditId = rootView.findViewById(id);
      if (creditId == null) {
        break missingId;
      }

      id = R.id.credit_sum;
      TextView creditSum = rootView.findViewById(id);
      if (creditSum == null) {
        break missingId;
      }

      id = R.id.fillial_code;
      // Any view type with this id that is not a TextView fails the cast on this assignment.
      TextView fillialCode = rootView.findViewById(id);
      if (fillialCode == null) {
        break missingId;
      }

      return new OnlineInfoItemBinding((RelativeLayout) rootView, clientName, creditId, creditSum,
          fillialCode);
    }
    // Only reached after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
