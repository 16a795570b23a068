/*
 * Holds typed references to the views of the rename_fragment layout: two TextView controls, an
 * EditText and its TextInputLayout. The inflate overloads build the tree and pass it to bind,
 * which looks up each required child ID in order. Bind either returns an instance or throws with
 * the first ID that is absent. The root view itself also serves as the renameLayout field, so it
 * is never searched for.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RenameFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView readyBtn;

  @NonNull
  public final RelativeLayout renameLayout;

  @NonNull
  public final TextInputLayout textInputName;

  private RenameFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull EditText etName, @NonNull TextView readyBtn, @NonNull RelativeLayout renameLayout,
      @NonNull TextInputLayout textInputName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etName = etName;
    this.readyBtn = readyBtn;
    this.renameLayout = renameLayout;
    this.textInputName = textInputName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only provides
    // LayoutParams, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.rename_fragment, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup's ID, which the code after the block reports. For
    // example, a missing ready_btn is named even though text_input_name is never checked.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ready_btn;
      TextView readyBtn = rootView.findViewById(id);
      if (readyBtn == null) {
        break missingId;
      }

      // renameLayout is the root itself rather than a child lookup, so it needs no null check and
      // is the same object getRoot returns; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout renameLayout = (RelativeLayout) rootView;

      id = R.id.text_input_name;
      TextInputLayout textInputName = rootView.findViewById(id);
      if (textInputName == null) {
        break missingId;
      }

      return new RenameFragmentBinding((RelativeLayout) rootView, cancelBtn, etName, readyBtn,
          renameLayout, textInputName);
    }
    // Converts the numeric ID to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
