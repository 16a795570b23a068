/*
 * Wraps the qr_code_mainfragment layout, holding its ConstraintLayout root, a SurfaceView and an
 * ImageView. inflate builds the layout and then calls bind, which looks up the two required ids
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class QrCodeMainfragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final ImageView cancelBtn;

  private QrCodeMainfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView cameraView, @NonNull ImageView cancelBtn) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeMainfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeMainfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the root is added to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.qr_code_mainfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeMainfragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cameraView is checked first, so a layout lacking both ids reports cameraView.
      id = R.id.cameraView;
      SurfaceView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed, and throws
      // ClassCastException for a root of another type.
      return new QrCodeMainfragmentBinding((ConstraintLayout) rootView, cameraView, cancelBtn);
    }
    // id still holds whichever lookup failed; getResourceName turns it into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
