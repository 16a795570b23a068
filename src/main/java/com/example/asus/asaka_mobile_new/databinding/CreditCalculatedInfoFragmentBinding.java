/*
 * Collects typed references to the views of the credit_calculated_info_fragment layout, so callers
 * can reach them without their own id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds fifteen child views by id and hands them, with the RelativeLayout
 * root, to the private constructor. Callers then read the public final fields, and getRoot returns
 * the top of the tree. An instance exists only when every one of the fifteen lookups succeeded.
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

public final class CreditCalculatedInfoFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and reached only through getRoot, whose return type
   * is narrowed from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final TextView departmentTextView;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final LinearLayout linearLayoutForImg;

  @NonNull
  public final TextView priorityTextView;

  @NonNull
  public final TextView saldoTextView;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TableLayout tab2;

  @NonNull
  public final TableLayout tab3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TableLayout tlGridTable;

  /**
   * Private, so the only way to build an instance is bind, which has already confirmed that every
   * argument is non-null.
   */
  private CreditCalculatedInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn,
      @NonNull TextView companyTextView, @NonNull TextView departmentTextView,
      @NonNull HorizontalScrollView horizontalView, @NonNull LinearLayout linearLayoutForImg,
      @NonNull TextView priorityTextView, @NonNull TextView saldoTextView, @NonNull View shaddow,
      @NonNull TextView statusTextView, @NonNull TableLayout tab2, @NonNull TableLayout tab3,
      @NonNull TextView textView, @NonNull TextView title, @NonNull TableLayout tlGridTable) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.companyTextView = companyTextView;
    this.departmentTextView = departmentTextView;
    this.horizontalView = horizontalView;
    this.linearLayoutForImg = linearLayoutForImg;
    this.priorityTextView = priorityTextView;
    this.saldoTextView = saldoTextView;
    this.shaddow = shaddow;
    this.statusTextView = statusTextView;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.textView = textView;
    this.title = title;
    this.tlGridTable = tlGridTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters in the XML are not resolved against
   * any container. Use the three-argument form when the future parent is known.
   */
  @NonNull
  public static CreditCalculatedInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCalculatedInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent is used only to build the root's
    // layout params, and the inflated root itself is returned rather than the parent, so bind
    // receives the layout's top view.
    View root = inflater.inflate(R.layout.credit_calculated_info_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in the fixed order below. The first null result jumps
   * past the return to the throw, so later views are never looked up. For example, if tab2 is
   * absent, then tab3, textView, title and tlGridTable are skipped, and the message names tab2.
   */
  @NonNull
  public static CreditCalculatedInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.company_textView;
      TextView companyTextView = rootView.findViewById(id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.department_textView;
      TextView departmentTextView = rootView.findViewById(id);
      if (departmentTextView == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = rootView.findViewById(id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.linear_layout_for_img;
      LinearLayout linearLayoutForImg = rootView.findViewById(id);
      if (linearLayoutForImg == null) {
        break missingId;
      }

      id = R.id.priority_textView;
      TextView priorityTextView = rootView.findViewById(id);
      if (priorityTextView == null) {
        break missingId;
      }

      id = R.id.saldo_textView;
      TextView saldoTextView = rootView.findViewById(id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.status_textView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tab2;
      TableLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TableLayout tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tlGridTable;
      TableLayout tlGridTable = rootView.findViewById(id);
      if (tlGridTable == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast throws ClassCastException
      // if the passed root is not a RelativeLayout.
      return new CreditCalculatedInfoFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          companyTextView, departmentTextView, horizontalView, linearLayoutForImg, priorityTextView,
          saldoTextView, shaddow, statusTextView, tab2, tab3, textView, title, tlGridTable);
    }
    // id still holds the resource that failed, so getResourceName gives its full name, such as
    // package:id/tab2, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
