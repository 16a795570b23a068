/*
 * Wraps an inflated tooltip layout and keeps references to its seven required child views: three
 * frames, the content text, two pointer images and a shadow view. The inflate overloads create the
 * tree and delegate to bind, which checks each child in turn and builds the instance only when all
 * are present. All fields are final and assigned once in the private constructor, so the
 * references stay fixed for the binding's life.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout tooltipBottomframe;

  @NonNull
  public final FrameLayout tooltipContentholder;

  @NonNull
  public final TextView tooltipContenttv;

  @NonNull
  public final ImageView tooltipPointerDown;

  @NonNull
  public final ImageView tooltipPointerUp;

  /**
   * Typed as plain View, so any kind of view carrying tooltip_shadow satisfies the lookup.
   */
  @NonNull
  public final View tooltipShadow;

  @NonNull
  public final FrameLayout tooltipTopframe;

  private TooltipBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout tooltipBottomframe, @NonNull FrameLayout tooltipContentholder,
      @NonNull TextView tooltipContenttv, @NonNull ImageView tooltipPointerDown,
      @NonNull ImageView tooltipPointerUp, @NonNull View tooltipShadow,
      @NonNull FrameLayout tooltipTopframe) {
    this.rootView = rootView;
    this.tooltipBottomframe = tooltipBottomframe;
    this.tooltipContentholder = tooltipContentholder;
    this.tooltipContenttv = tooltipContenttv;
    this.tooltipPointerDown = tooltipPointerDown;
    this.tooltipPointerUp = tooltipPointerUp;
    this.tooltipShadow = tooltipShadow;
    this.tooltipTopframe = tooltipTopframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root view is what inflate returns. Attachment
    // happens only below, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before the lookup so that a break leaves it naming the failed view. If
    // tooltip_bottomframe and tooltip_contentholder exist but tooltip_contenttv does not, id is
    // R.id.tooltip_contenttv and the later four are never searched.
    missingId: {
      id = R.id.tooltip_bottomframe;
      FrameLayout tooltipBottomframe = rootView.findViewById(id);
      if (tooltipBottomframe == null) {
        break missingId;
      }

      id = R.id.tooltip_contentholder;
      FrameLayout tooltipContentholder = rootView.findViewById(id);
      if (tooltipContentholder == null) {
        break missingId;
      }

      id = R.id.tooltip_contenttv;
      TextView tooltipContenttv = rootView.findViewById(id);
      if (tooltipContenttv == null) {
        break missingId;
      }

      id = R.id.tooltip_pointer_down;
      ImageView tooltipPointerDown = rootView.findViewById(id);
      if (tooltipPointerDown == null) {
        break missingId;
      }

      id = R.id.tooltip_pointer_up;
      ImageView tooltipPointerUp = rootView.findViewById(id);
      if (tooltipPointerUp == null) {
        break missingId;
      }

      id = R.id.tooltip_shadow;
      View tooltipShadow = rootView.findViewById(id);
      if (tooltipShadow == null) {
        break missingId;
      }

      id = R.id.tooltip_topframe;
      FrameLayout tooltipTopframe = rootView.findViewById(id);
      if (tooltipTopframe == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a RelativeLayout, even if
      // every child was found.
      return new TooltipBinding((RelativeLayout) rootView, tooltipBottomframe, tooltipContentholder,
          tooltipContenttv, tooltipPointerDown, tooltipPointerUp, tooltipShadow, tooltipTopframe);
    }
    // Runs only after a break. The NullPointerException carries the full resource name of the
    // first missing view, such as one ending in id/tooltip_contenttv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
