/*
 * Binds the pin_fragment layout to typed fields: four dot images, a GridView, text views and
 * several RelativeLayout containers. inflate builds the layout and forwards its root to bind, or
 * bind can be called on an existing root. bind checks ten required ids in order and throws a
 * NullPointerException naming the first one missing. Once built, the binding holds fixed
 * references to those views.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class PinFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final RelativeLayout exitId;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView patternLock;

  @NonNull
  public final RelativeLayout skipId;

  private PinFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
      @NonNull RelativeLayout exitId, @NonNull GridView gridView, @NonNull ImageView icon,
      @NonNull TextView passwordText, @NonNull TextView patternLock,
      @NonNull RelativeLayout skipId) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.exitId = exitId;
    this.gridView = gridView;
    this.icon = icon;
    this.passwordText = passwordText;
    this.patternLock = patternLock;
    this.skipId = skipId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A true attachToParent then calls
    // parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still set to the id that returned null.
    missingId: {
      // The four dot ids are looked up first and in number order. If dot_2 and dot_3 are both
      // absent, the error names dot_2.
      id = R.id.dot_1;
      ImageView dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      ImageView dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      ImageView dot3 = rootView.findViewById(id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      ImageView dot4 = rootView.findViewById(id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.exit_id;
      RelativeLayout exitId = rootView.findViewById(id);
      if (exitId == null) {
        break missingId;
      }

      id = R.id.gridView;
      // Assigning the generic result to GridView casts it. A view with this id of another type
      // throws ClassCastException instead of the missing-id error.
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.pattern_lock;
      TextView patternLock = rootView.findViewById(id);
      if (patternLock == null) {
        break missingId;
      }

      id = R.id.skip_id;
      RelativeLayout skipId = rootView.findViewById(id);
      if (skipId == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new PinFragmentBinding((RelativeLayout) rootView, dot1, dot2, dot3, dot4, exitId,
          gridView, icon, passwordText, patternLock, skipId);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
