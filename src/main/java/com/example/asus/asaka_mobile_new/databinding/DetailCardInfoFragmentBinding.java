/*
 * Connects the detail_card_info_fragment layout to typed fields: an action bar with back and copy
 * buttons, five EditText fields, five Material TextInputLayout fields and a view named shaddow.
 * inflate creates the tree from the layout and passes its root to bind. bind looks up fourteen ids
 * in a fixed order and constructs the binding only when all are found; otherwise it throws, naming
 * the first missing id. The resulting fields are final and non-null, so callers use them without
 * checks.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DetailCardInfoFragmentBinding implements ViewBinding {
  /**
   * Top view, exposed through getRoot; bind casts its argument to RelativeLayout to fill this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView copyBtn;

  /**
   * The EditText fields and the TextInputLayout fields are each found by their own id; bind does
   * not derive one from the other.
   */
  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpireDate;

  @NonNull
  public final EditText etPriority;

  @NonNull
  public final EditText etStatus;

  @NonNull
  public final EditText etTypeCard;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputExpireDate;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPriority;

  @NonNull
  public final TextInputLayout textInputStatus;

  /**
   * Private, so bind is the only way in, and it passes the root plus fourteen views already
   * checked for null.
   */
  private DetailCardInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull ImageView copyBtn,
      @NonNull EditText etCardNumber, @NonNull EditText etExpireDate, @NonNull EditText etPriority,
      @NonNull EditText etStatus, @NonNull EditText etTypeCard, @NonNull View shaddow,
      @NonNull TextInputLayout textInputCardNumber, @NonNull TextInputLayout textInputExpireDate,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputPriority,
      @NonNull TextInputLayout textInputStatus) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.copyBtn = copyBtn;
    this.etCardNumber = etCardNumber;
    this.etExpireDate = etExpireDate;
    this.etPriority = etPriority;
    this.etStatus = etStatus;
    this.etTypeCard = etTypeCard;
    this.shaddow = shaddow;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputExpireDate = textInputExpireDate;
    this.textInputName = textInputName;
    this.textInputPriority = textInputPriority;
    this.textInputStatus = textInputStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailCardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent with false lets it provide layout parameters without attaching;
    // attachment happens only through the addView below, which dereferences parent, so a true flag
    // requires one.
    View root = inflater.inflate(R.layout.detail_card_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardInfoFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the order of the constructor arguments; only the first absent view is
      // reported, so fixing it may expose another missing one on the next run.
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

      id = R.id.copy_btn;
      ImageView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_expire_date;
      EditText etExpireDate = rootView.findViewById(id);
      if (etExpireDate == null) {
        break missingId;
      }

      id = R.id.et_priority;
      EditText etPriority = rootView.findViewById(id);
      if (etPriority == null) {
        break missingId;
      }

      id = R.id.et_status;
      EditText etStatus = rootView.findViewById(id);
      if (etStatus == null) {
        break missingId;
      }

      id = R.id.et_type_card;
      EditText etTypeCard = rootView.findViewById(id);
      if (etTypeCard == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.text_input_card_number;
      // The view found here is cast to the Material TextInputLayout type on assignment, so a
      // different class under this id throws ClassCastException rather than reaching the null
      // check.
      TextInputLayout textInputCardNumber = rootView.findViewById(id);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_expire_date;
      TextInputLayout textInputExpireDate = rootView.findViewById(id);
      if (textInputExpireDate == null) {
        break missingId;
      }

      id = R.id.text_input_name;
      TextInputLayout textInputName = rootView.findViewById(id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.text_input_priority;
      TextInputLayout textInputPriority = rootView.findViewById(id);
      if (textInputPriority == null) {
        break missingId;
      }

      id = R.id.text_input_status;
      TextInputLayout textInputStatus = rootView.findViewById(id);
      if (textInputStatus == null) {
        break missingId;
      }

      // All fourteen checks passed; the root cast is the last point where binding can fail.
      return new DetailCardInfoFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          copyBtn, etCardNumber, etExpireDate, etPriority, etStatus, etTypeCard, shaddow,
          textInputCardNumber, textInputExpireDate, textInputName, textInputPriority, textInputStatus
          );
    }
    // id names the failed lookup; e.g. a missing copy button leaves id at R.id.copy_btn, so the
    // message ends in package:id/copy_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
