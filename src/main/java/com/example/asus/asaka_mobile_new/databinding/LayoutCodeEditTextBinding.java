/*
 * Gives typed access to the three children of layout_code_edit_text, an EditText, a
 * HorizontalScrollView and a LinearLayout, all under a FrameLayout root. inflate builds the view
 * tree and hands it to bind. bind checks the ids editCodeReal, hsvCodeWrapperScroller and
 * llCodeWrapper in that order before constructing the holder.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class LayoutCodeEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editCodeReal;

  @NonNull
  public final HorizontalScrollView hsvCodeWrapperScroller;

  @NonNull
  public final LinearLayout llCodeWrapper;

  /**
   * Private; bind is the only caller, and it passes views it has already found.
   */
  private LayoutCodeEditTextBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editCodeReal, @NonNull HorizontalScrollView hsvCodeWrapperScroller,
      @NonNull LinearLayout llCodeWrapper) {
    this.rootView = rootView;
    this.editCodeReal = editCodeReal;
    this.hsvCodeWrapperScroller = hsvCodeWrapperScroller;
    this.llCodeWrapper = llCodeWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodeEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodeEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false so the returned view is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_code_edit_text, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodeEditTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break skips the return and leaves id naming the view that was not found.
    missingId: {
      id = R.id.editCodeReal;
      EditText editCodeReal = rootView.findViewById(id);
      if (editCodeReal == null) {
        break missingId;
      }

      id = R.id.hsvCodeWrapperScroller;
      HorizontalScrollView hsvCodeWrapperScroller = rootView.findViewById(id);
      if (hsvCodeWrapperScroller == null) {
        break missingId;
      }

      id = R.id.llCodeWrapper;
      LinearLayout llCodeWrapper = rootView.findViewById(id);
      if (llCodeWrapper == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new LayoutCodeEditTextBinding((FrameLayout) rootView, editCodeReal,
          hsvCodeWrapperScroller, llCodeWrapper);
    }
    // For example, a missing llCodeWrapper gives a message ending in ":id/llCodeWrapper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
