/*
 * Binds the overlay layout, whose FrameLayout root holds four FrameLayout children named for the
 * four edges, so callers get them as fields instead of looking them up. inflate builds the tree
 * and hands it to bind. bind finds each child, throws if any is absent, and only then calls the
 * private constructor.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomOverlay;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final FrameLayout topOverlay;

  private OverlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomOverlay,
      @NonNull FrameLayout leftOverlay, @NonNull FrameLayout rightOverlay,
      @NonNull FrameLayout topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, and parent must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The four lookups run bottom, left, right, top. A break leaves id at the failing lookup,
    // which the throw below names; for example, the name ends in id/left_overlay when left_overlay
    // is absent.
    missingId: {
      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = rootView.findViewById(id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = rootView.findViewById(id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = rootView.findViewById(id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = rootView.findViewById(id);
      if (topOverlay == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not itself a FrameLayout, even when all four
      // children were found.
      return new OverlayBinding((FrameLayout) rootView, bottomOverlay, leftOverlay, rightOverlay,
          topOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
