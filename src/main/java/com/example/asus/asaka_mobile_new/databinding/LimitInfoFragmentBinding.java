/*
 * Maps the views of limit_info_fragment onto public final fields: an action bar, three ImageViews,
 * a title, a TabLayout, a ViewPager, the LinearLayout emptyLayout and a plain View. The inflate
 * overloads build the tree and pass it to bind. bind looks up nine children in a fixed order and
 * throws NullPointerException naming the first id it cannot find. getRoot returns the
 * RelativeLayout root.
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
import androidx.viewpager.widget.ViewPager;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.tabs.TabLayout;

public final class LimitInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind calls it only after all nine children were found.
   */
  private LimitInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView addBtn, @NonNull ImageView backBtn,
      @NonNull ImageView deleteBtn, @NonNull LinearLayout emptyLayout, @NonNull View shaddow,
      @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.emptyLayout = emptyLayout;
    this.shaddow = shaddow;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attach stays false so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.limit_info_fragment, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitInfoFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failing lookup; a view whose class does not match its local's type
    // throws ClassCastException instead of reaching the message below.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.add_btn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This id is written tabLayout, not in the underscore form of its neighbours, so renaming it
      // in the layout means changing it here too.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new LimitInfoFragmentBinding((RelativeLayout) rootView, actionBar, addBtn, backBtn,
          deleteBtn, emptyLayout, shaddow, tabLayout, title, viewpager);
    }
    // With delete_btn absent, id stays R.id.delete_btn and the exception names that id, although
    // actionBar, addBtn and backBtn were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
