/*
 * Holds typed references to the twenty-two required child views of the set_limit_fragment layout.
 * These are four EditText fields, each with a TextInputLayout, several TextView and RelativeLayout
 * fields, a save button, and the surrounding containers. Both inflate overloads produce the view
 * tree and pass it to bind. Bind looks up the IDs in alphabetical order and either builds the
 * binding or throws, naming the first absent ID. The constructor stores each view once in a final
 * public field, so callers read the views directly and never see null.
 */
package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SetLimitFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView day;

  @NonNull
  public final RelativeLayout dayId;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etLimitType;

  @NonNull
  public final TextView fourth;

  @NonNull
  public final RelativeLayout fourthId;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView month;

  @NonNull
  public final RelativeLayout monthId;

  @NonNull
  public final Button saveBtn;

  /**
   * Declared as plain View, so its lookup never fails on type, only on absence.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputDuration;

  @NonNull
  public final TextInputLayout textInputEndDate;

  @NonNull
  public final TextInputLayout textInputLimitType;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView week;

  @NonNull
  public final RelativeLayout weekId;

  /**
   * Takes the root plus twenty-two views in the same alphabetical order bind finds them. The
   * arguments are positional and several share a type, so swapping two RelativeLayout, TextView or
   * EditText arguments would still compile but fill the wrong fields.
   */
  private SetLimitFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull TextView day,
      @NonNull RelativeLayout dayId, @NonNull EditText etAmount, @NonNull EditText etDuration,
      @NonNull EditText etEndDate, @NonNull EditText etLimitType, @NonNull TextView fourth,
      @NonNull RelativeLayout fourthId, @NonNull LinearLayout mainLayout, @NonNull TextView month,
      @NonNull RelativeLayout monthId, @NonNull Button saveBtn, @NonNull View shaddow,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputDuration,
      @NonNull TextInputLayout textInputEndDate, @NonNull TextInputLayout textInputLimitType,
      @NonNull TextView title, @NonNull TextView week, @NonNull RelativeLayout weekId) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.day = day;
    this.dayId = dayId;
    this.etAmount = etAmount;
    this.etDuration = etDuration;
    this.etEndDate = etEndDate;
    this.etLimitType = etLimitType;
    this.fourth = fourth;
    this.fourthId = fourthId;
    this.mainLayout = mainLayout;
    this.month = month;
    this.monthId = monthId;
    this.saveBtn = saveBtn;
    this.shaddow = shaddow;
    this.textInputAmount = textInputAmount;
    this.textInputDuration = textInputDuration;
    this.textInputEndDate = textInputEndDate;
    this.textInputLimitType = textInputLimitType;
    this.title = title;
    this.week = week;
    this.weekId = weekId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received; after inflate this is the layout root, not the parent it may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static SetLimitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container LayoutParams for the root, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetLimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent only shapes the root's
    // LayoutParams, and attaching is done below when asked.
    View root = inflater.inflate(R.layout.set_limit_fragment, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLimitFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Each break exits with id holding the lookup that failed. For instance, with main_layout
    // absent, the ten lookups before it succeed, id equals R.id.main_layout, and the remaining
    // eleven lookups are never attempted.
    missingId: {
      id = R.id.action_bar;
      // findViewById searches rootView and its descendants; the assignment casts the result, so a
      // view of another class under this ID throws ClassCastException instead of returning null.
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_id;
      RelativeLayout dayId = rootView.findViewById(id);
      if (dayId == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_duration;
      EditText etDuration = rootView.findViewById(id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = rootView.findViewById(id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_limit_type;
      EditText etLimitType = rootView.findViewById(id);
      if (etLimitType == null) {
        break missingId;
      }

      id = R.id.fourth;
      TextView fourth = rootView.findViewById(id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourth_id;
      RelativeLayout fourthId = rootView.findViewById(id);
      if (fourthId == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_id;
      RelativeLayout monthId = rootView.findViewById(id);
      if (monthId == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_duration;
      TextInputLayout textInputDuration = rootView.findViewById(id);
      if (textInputDuration == null) {
        break missingId;
      }

      id = R.id.text_input_end_date;
      TextInputLayout textInputEndDate = rootView.findViewById(id);
      if (textInputEndDate == null) {
        break missingId;
      }

      id = R.id.text_input_limit_type;
      TextInputLayout textInputLimitType = rootView.findViewById(id);
      if (textInputLimitType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      id = R.id.week_id;
      RelativeLayout weekId = rootView.findViewById(id);
      if (weekId == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the outermost view is not a RelativeLayout; the
      // argument order must match the constructor's parameter order exactly.
      return new SetLimitFragmentBinding((RelativeLayout) rootView, actionBar, backBtn, day, dayId,
          etAmount, etDuration, etEndDate, etLimitType, fourth, fourthId, mainLayout, month,
          monthId, saveBtn, shaddow, textInputAmount, textInputDuration, textInputEndDate,
          textInputLimitType, title, week, weekId);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, or throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view, whichever it is, surfaces to callers as this one NullPointerException
    // carrying the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
