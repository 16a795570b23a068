/*
 * Binds the pattern_lock_view layout, exposing its root ConstraintLayout and eight child views,
 * including a PatternLockView, as final fields. Both inflate overloads produce the view tree and
 * delegate to bind. bind resolves every child by id and refuses to build an instance if any is
 * missing, so each field is non-null once a binding exists.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pattern_lock.patternlockview.PatternLockView;

public final class PatternLockViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ConstraintLayout exitId;

  @NonNull
  public final ImageView fingerPrint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView passwordText;

  /**
   * Declared as PatternLockView, so the view found under patter_lock_view must be of that class or
   * bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final PatternLockView patterLockView;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private PatternLockViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exit,
      @NonNull ConstraintLayout exitId, @NonNull ImageView fingerPrint, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout, @NonNull ImageView lockIcon,
      @NonNull TextView passwordText, @NonNull PatternLockView patterLockView) {
    this.rootView = rootView;
    this.exit = exit;
    this.exitId = exitId;
    this.fingerPrint = fingerPrint;
    this.icon = icon;
    this.layout = layout;
    this.lockIcon = lockIcon;
    this.passwordText = passwordText;
    this.patterLockView = patterLockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternLockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while a non-null parent still shapes
    // the root's layout params. Attaching happens below and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pattern_lock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternLockViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. With exit present but exit_id absent, the error names exit_id and the later views are
    // never searched.
    missingId: {
      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exit_id;
      ConstraintLayout exitId = rootView.findViewById(id);
      if (exitId == null) {
        break missingId;
      }

      id = R.id.finger_print;
      ImageView fingerPrint = rootView.findViewById(id);
      if (fingerPrint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.patter_lock_view;
      PatternLockView patterLockView = rootView.findViewById(id);
      if (patterLockView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups succeed.
      return new PatternLockViewBinding((ConstraintLayout) rootView, exit, exitId, fingerPrint,
          icon, layout, lockIcon, passwordText, patterLockView);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/finger_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
