/*
 * Gives typed access to the views of the calculate_credit_fragment layout. The six TextInputLayout
 * wrappers and the EditText fields are held as separate fields. Either inflate overload inflates
 * the layout without attaching it, adds it to the parent only on request, and then delegates to
 * bind. bind checks eighteen ids in a fixed order and builds the object only when all of them
 * resolve. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * fields are final and set once, so a binding keeps pointing at the same view tree for its whole
 * life.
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

public final class CalculateCreditFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button calculateBtn;

  @NonNull
  public final EditText creditTerm;

  /**
   * Here date_txt is bound as an EditText, while in the rate layout the same id is bound as a
   * TextView. This works because each lookup searches only its own root.
   */
  @NonNull
  public final EditText dateTxt;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etLgot;

  @NonNull
  public final EditText initialPerc;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed as plain View, so the lookup accepts whatever view class has this id in the layout.
   */
  @NonNull
  public final View shaddow;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputBeginDate;

  @NonNull
  public final TextInputLayout textInputCreditTerm;

  @NonNull
  public final TextInputLayout textInputInitialPerc;

  @NonNull
  public final TextInputLayout textInputLgot;

  @NonNull
  public final TextInputLayout textInputYearlyPerc;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText yearlyPerc;

  /**
   * Called only from bind after all lookups have succeeded. That is what makes every field
   * non-null.
   */
  private CalculateCreditFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button calculateBtn,
      @NonNull EditText creditTerm, @NonNull EditText dateTxt, @NonNull EditText etAmount,
      @NonNull EditText etLgot, @NonNull EditText initialPerc, @NonNull LinearLayout mainLayout,
      @NonNull View shaddow, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputBeginDate, @NonNull TextInputLayout textInputCreditTerm,
      @NonNull TextInputLayout textInputInitialPerc, @NonNull TextInputLayout textInputLgot,
      @NonNull TextInputLayout textInputYearlyPerc, @NonNull TextView title,
      @NonNull EditText yearlyPerc) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.calculateBtn = calculateBtn;
    this.creditTerm = creditTerm;
    this.dateTxt = dateTxt;
    this.etAmount = etAmount;
    this.etLgot = etLgot;
    this.initialPerc = initialPerc;
    this.mainLayout = mainLayout;
    this.shaddow = shaddow;
    this.textInputAmount = textInputAmount;
    this.textInputBeginDate = textInputBeginDate;
    this.textInputCreditTerm = textInputCreditTerm;
    this.textInputInitialPerc = textInputInitialPerc;
    this.textInputLgot = textInputLgot;
    this.textInputYearlyPerc = textInputYearlyPerc;
    this.title = title;
    this.yearlyPerc = yearlyPerc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculateCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root and never the
    // parent. The parent argument only supplies layout params. Requesting an attach with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.calculate_credit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateCreditFragmentBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so that after a break the error can name it.
    int id;
    // Any failed lookup jumps to the end of this block. The only other way out is the return of a
    // complete binding.
    missingId: {
      id = R.id.action_bar;
      // Lookups run in field order and stop at the first null. For example, if text_input_lgot and
      // title are both absent, only text_input_lgot is reported.
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.calculate_btn;
      Button calculateBtn = rootView.findViewById(id);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.credit_term;
      EditText creditTerm = rootView.findViewById(id);
      if (creditTerm == null) {
        break missingId;
      }

      id = R.id.date_txt;
      EditText dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_lgot;
      EditText etLgot = rootView.findViewById(id);
      if (etLgot == null) {
        break missingId;
      }

      id = R.id.initial_perc;
      EditText initialPerc = rootView.findViewById(id);
      if (initialPerc == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      // findViewById returns the wrapper view with this id. The matching EditText fields are found
      // by their own ids, not through the wrapper.
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_begin_date;
      TextInputLayout textInputBeginDate = rootView.findViewById(id);
      if (textInputBeginDate == null) {
        break missingId;
      }

      id = R.id.text_input_credit_term;
      TextInputLayout textInputCreditTerm = rootView.findViewById(id);
      if (textInputCreditTerm == null) {
        break missingId;
      }

      id = R.id.text_input_initial_perc;
      TextInputLayout textInputInitialPerc = rootView.findViewById(id);
      if (textInputInitialPerc == null) {
        break missingId;
      }

      id = R.id.text_input_lgot;
      TextInputLayout textInputLgot = rootView.findViewById(id);
      if (textInputLgot == null) {
        break missingId;
      }

      id = R.id.text_input_yearly_perc;
      TextInputLayout textInputYearlyPerc = rootView.findViewById(id);
      if (textInputYearlyPerc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yearly_perc;
      EditText yearlyPerc = rootView.findViewById(id);
      if (yearlyPerc == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only at this point. A layout with a different
      // root class passes every lookup and then throws a ClassCastException here.
      return new CalculateCreditFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          calculateBtn, creditTerm, dateTxt, etAmount, etLgot, initialPerc, mainLayout, shaddow,
          textInputAmount, textInputBeginDate, textInputCreditTerm, textInputInitialPerc,
          textInputLgot, textInputYearlyPerc, title, yearlyPerc);
    }
    // getResourceName gives a readable name such as package:id/yearly_perc for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
