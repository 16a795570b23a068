/*
 * Binds the credit_operation_history_fragment view tree to an object exposing its RelativeLayout
 * root and ten child views, among them a HorizontalScrollView and a TableLayout. inflate builds
 * the tree and delegates to bind. bind resolves the ids one after another and builds the instance
 * only if none is missing. Because the fields are final and set once in the private constructor, a
 * binding always refers to the single tree it was made from.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CreditOperationHistoryFragmentBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final LinearLayout linearLayoutForImg;

  @NonNull
  public final TextView priorityTextView;

  @NonNull
  public final TextView saldoTextView;

  /**
   * Typed as View with no cast, so the lookup succeeds for whatever widget sits under this id.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TableLayout tlGridTable;

  /**
   * Only bind calls this, after each argument was checked for null.
   */
  private CreditOperationHistoryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull HorizontalScrollView horizontalView,
      @NonNull LinearLayout linearLayoutForImg, @NonNull TextView priorityTextView,
      @NonNull TextView saldoTextView, @NonNull View shaddow, @NonNull TextView statusTextView,
      @NonNull TextView title, @NonNull TableLayout tlGridTable) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.horizontalView = horizontalView;
    this.linearLayoutForImg = linearLayoutForImg;
    this.priorityTextView = priorityTextView;
    this.saldoTextView = saldoTextView;
    this.shaddow = shaddow;
    this.statusTextView = statusTextView;
    this.title = title;
    this.tlGridTable = tlGridTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the stored root, the same object that bind received.
    return rootView;
  }

  @NonNull
  public static CreditOperationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditOperationHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.credit_operation_history_fragment, parent, false);
    // When true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditOperationHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.linear_layout_for_img;
      LinearLayout linearLayoutForImg = (LinearLayout) rootView.findViewById(id);
      if (linearLayoutForImg == null) {
        break missingId;
      }

      id = R.id.priority_textView;
      TextView priorityTextView = (TextView) rootView.findViewById(id);
      if (priorityTextView == null) {
        break missingId;
      }

      id = R.id.saldo_textView;
      TextView saldoTextView = (TextView) rootView.findViewById(id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.status_textView;
      TextView statusTextView = (TextView) rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tlGridTable;
      // Last lookup; reaching the return below means all ten children were present.
      TableLayout tlGridTable = (TableLayout) rootView.findViewById(id);
      if (tlGridTable == null) {
        break missingId;
      }

      // Casting the root can still throw ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new CreditOperationHistoryFragmentBinding((RelativeLayout) rootView, actionBar,
          backBtn, horizontalView, linearLayoutForImg, priorityTextView, saldoTextView, shaddow,
          statusTextView, title, tlGridTable);
    }
    // Turns the numeric id of the failed lookup into its full resource name, e.g. a missing
    // tlGridTable is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
