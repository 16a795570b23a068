package com.example.asus.asaka_mobile_new.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.asus.asaka_mobile_new.R;

public final class CreditDetailInfoFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView backBtn;

  /**
   * closeBtn, pogashBtn, repaymentBtn and vidachaBtn are the four Button fields. Nothing here
   * attaches click handling to them.
   */
  @NonNull
  public final Button closeBtn;

  /**
   * errorText, errorText2, errorTitle and errorTitle2 are four separate ids. Each must exist in
   * the layout even if a screen keeps it hidden, because findViewById finds views whatever their
   * visibility, and bind fails on any one that is absent.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorText2;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorTitle2;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final Button pogashBtn;

  @NonNull
  public final Button repaymentBtn;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final View shaddow;

  @NonNull
  public final TextView title;

  /**
   * Field names follow the layout ids with underscores removed and the next letter capitalised, so
   * tvAcc_perc_array becomes tvAccPercArray. Search the XML by the id, not by the field name.
   */
  @NonNull
  public final TextView tvAccPercArray;

  @NonNull
  public final TextView tvAccPercArray2;

  @NonNull
  public final TextView tvAccPercCurr;

  @NonNull
  public final TextView tvAccountProsroch;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvClaimDate;

  @NonNull
  public final TextView tvCreditCreateDate;

  @NonNull
  public final TextView tvCreditExpireDate;

  @NonNull
  public final TextView tvCreditNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGuarType;

  @NonNull
  public final TextView tvInitiationDate;

  @NonNull
  public final TextView tvLoanTerm;

  @NonNull
  public final TextView tvMfo;

  @NonNull
  public final TextView tvNachisPer;

  @NonNull
  public final TextView tvObes;

  @NonNull
  public final TextView tvOstatok;

  @NonNull
  public final TextView tvPer;

  @NonNull
  public final TextView tvPercRate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProsroch;

  @NonNull
  public final TextView tvProsrochPer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSudniy;

  @NonNull
  public final TextView tvSummClaim;

  /**
   * The id tvcredit_arrear has a lowercase c after tv, so the field is tvcreditArrear, not
   * tvCreditArrear. The same holds for tvcreditCurr.
   */
  @NonNull
  public final TextView tvcreditArrear;

  @NonNull
  public final TextView tvcreditCurr;

  @NonNull
  public final Button vidachaBtn;

  /**
   * Most parameters share the TextView type. A call that swaps two of them would still compile but
   * would store the wrong view in each field, so the argument order in bind must match this list
   * exactly.
   */
  private CreditDetailInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView backBtn, @NonNull Button closeBtn,
      @NonNull TextView errorText, @NonNull TextView errorText2, @NonNull TextView errorTitle,
      @NonNull TextView errorTitle2, @NonNull LinearLayout firstLayout, @NonNull Button pogashBtn,
      @NonNull Button repaymentBtn, @NonNull LinearLayout secondLayout, @NonNull View shaddow,
      @NonNull TextView title, @NonNull TextView tvAccPercArray, @NonNull TextView tvAccPercArray2,
      @NonNull TextView tvAccPercCurr, @NonNull TextView tvAccountProsroch,
      @NonNull TextView tvAmount, @NonNull TextView tvClaimDate,
      @NonNull TextView tvCreditCreateDate, @NonNull TextView tvCreditExpireDate,
      @NonNull TextView tvCreditNum, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvGuarType, @NonNull TextView tvInitiationDate,
      @NonNull TextView tvLoanTerm, @NonNull TextView tvMfo, @NonNull TextView tvNachisPer,
      @NonNull TextView tvObes, @NonNull TextView tvOstatok, @NonNull TextView tvPer,
      @NonNull TextView tvPercRate, @NonNull TextView tvProductName, @NonNull TextView tvProsroch,
      @NonNull TextView tvProsrochPer, @NonNull TextView tvStatus, @NonNull TextView tvSudniy,
      @NonNull TextView tvSummClaim, @NonNull TextView tvcreditArrear,
      @NonNull TextView tvcreditCurr, @NonNull Button vidachaBtn) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.errorText = errorText;
    this.errorText2 = errorText2;
    this.errorTitle = errorTitle;
    this.errorTitle2 = errorTitle2;
    this.firstLayout = firstLayout;
    this.pogashBtn = pogashBtn;
    this.repaymentBtn = repaymentBtn;
    this.secondLayout = secondLayout;
    this.shaddow = shaddow;
    this.title = title;
    this.tvAccPercArray = tvAccPercArray;
    this.tvAccPercArray2 = tvAccPercArray2;
    this.tvAccPercCurr = tvAccPercCurr;
    this.tvAccountProsroch = tvAccountProsroch;
    this.tvAmount = tvAmount;
    this.tvClaimDate = tvClaimDate;
    this.tvCreditCreateDate = tvCreditCreateDate;
    this.tvCreditExpireDate = tvCreditExpireDate;
    this.tvCreditNum = tvCreditNum;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvGuarType = tvGuarType;
    this.tvInitiationDate = tvInitiationDate;
    this.tvLoanTerm = tvLoanTerm;
    this.tvMfo = tvMfo;
    this.tvNachisPer = tvNachisPer;
    this.tvObes = tvObes;
    this.tvOstatok = tvOstatok;
    this.tvPer = tvPer;
    this.tvPercRate = tvPercRate;
    this.tvProductName = tvProductName;
    this.tvProsroch = tvProsroch;
    this.tvProsrochPer = tvProsrochPer;
    this.tvStatus = tvStatus;
    this.tvSudniy = tvSudniy;
    this.tvSummClaim = tvSummClaim;
    this.tvcreditArrear = tvcreditArrear;
    this.tvcreditCurr = tvcreditCurr;
    this.vidachaBtn = vidachaBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's XML layout parameters are dropped. Prefer the
   * three-argument form when the container is known.
   */
  @NonNull
  public static CreditDetailInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditDetailInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. That way the returned view is the layout root, not the
    // parent, and it can be given straight to bind. The parent argument only supplies layout
    // params.
    View root = inflater.inflate(R.layout.credit_detail_info_fragment, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    // The root is added before bind, so if bind then throws, the root stays attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks all forty-two ids in the order shown. id is overwritten before each lookup, so when a
   * break occurs it names exactly the view that was not found.
   */
  @NonNull
  public static CreditDetailInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findViewById is generic, and the result is cast to the declared local type on assignment.
      // If the layout declares another class under this id, for example a TextView at action_bar,
      // this line throws ClassCastException rather than reaching the missing-view path.
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorText2;
      TextView errorText2 = rootView.findViewById(id);
      if (errorText2 == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorTitle2;
      TextView errorTitle2 = rootView.findViewById(id);
      if (errorTitle2 == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.pogash_btn;
      Button pogashBtn = rootView.findViewById(id);
      if (pogashBtn == null) {
        break missingId;
      }

      id = R.id.repayment_btn;
      Button repaymentBtn = rootView.findViewById(id);
      if (repaymentBtn == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.shaddow;
      View shaddow = rootView.findViewById(id);
      if (shaddow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Lookups use R.id constants, so an id renamed in the XML but not here shows up as a missing
      // R.id reference when the module is compiled, not as a runtime null.
      id = R.id.tvAcc_perc_array;
      TextView tvAccPercArray = rootView.findViewById(id);
      if (tvAccPercArray == null) {
        break missingId;
      }

      id = R.id.tvAcc_perc_array2;
      TextView tvAccPercArray2 = rootView.findViewById(id);
      if (tvAccPercArray2 == null) {
        break missingId;
      }

      id = R.id.tvAcc_perc_curr;
      TextView tvAccPercCurr = rootView.findViewById(id);
      if (tvAccPercCurr == null) {
        break missingId;
      }

      id = R.id.tvAccountProsroch;
      TextView tvAccountProsroch = rootView.findViewById(id);
      if (tvAccountProsroch == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvClaim_date;
      TextView tvClaimDate = rootView.findViewById(id);
      if (tvClaimDate == null) {
        break missingId;
      }

      id = R.id.tvCreditCreateDate;
      TextView tvCreditCreateDate = rootView.findViewById(id);
      if (tvCreditCreateDate == null) {
        break missingId;
      }

      id = R.id.tvCreditExpireDate;
      TextView tvCreditExpireDate = rootView.findViewById(id);
      if (tvCreditExpireDate == null) {
        break missingId;
      }

      id = R.id.tvCreditNum;
      TextView tvCreditNum = rootView.findViewById(id);
      if (tvCreditNum == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGuar_type;
      TextView tvGuarType = rootView.findViewById(id);
      if (tvGuarType == null) {
        break missingId;
      }

      id = R.id.tvInitiation_date;
      TextView tvInitiationDate = rootView.findViewById(id);
      if (tvInitiationDate == null) {
        break missingId;
      }

      id = R.id.tvLoan_term;
      TextView tvLoanTerm = rootView.findViewById(id);
      if (tvLoanTerm == null) {
        break missingId;
      }

      id = R.id.tvMfo;
      TextView tvMfo = rootView.findViewById(id);
      if (tvMfo == null) {
        break missingId;
      }

      id = R.id.tvNachisPer;
      TextView tvNachisPer = rootView.findViewById(id);
      if (tvNachisPer == null) {
        break missingId;
      }

      id = R.id.tvObes;
      TextView tvObes = rootView.findViewById(id);
      if (tvObes == null) {
        break missingId;
      }

      id = R.id.tvOstatok;
      TextView tvOstatok = rootView.findViewById(id);
      if (tvOstatok == null) {
        break missingId;
      }

      id = R.id.tvPer;
      TextView tvPer = rootView.findViewById(id);
      if (tvPer == null) {
        break missingId;
      }

      id = R.id.tvPerc_rate;
      TextView tvPercRate = rootView.findViewById(id);
      if (tvPercRate == null) {
        break missingId;
      }

      id = R.id.tvProduct_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProsroch;
      TextView tvProsroch = rootView.findViewById(id);
      if (tvProsroch == null) {
        break missingId;
      }

      id = R.id.tvProsrochPer;
      TextView tvProsrochPer = rootView.findViewById(id);
      if (tvProsrochPer == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSudniy;
      TextView tvSudniy = rootView.findViewById(id);
      if (tvSudniy == null) {
        break missingId;
      }

      id = R.id.tvSumm_claim;
      TextView tvSummClaim = rootView.findViewById(id);
      if (tvSummClaim == null) {
        break missingId;
      }

      id = R.id.tvcredit_arrear;
      TextView tvcreditArrear = rootView.findViewById(id);
      if (tvcreditArrear == null) {
        break missingId;
      }

      id = R.id.tvcredit_curr;
      TextView tvcreditCurr = rootView.findViewById(id);
      if (tvcreditCurr == null) {
        break missingId;
      }

      // vidacha_btn is checked last. A layout lacking only this button still performs the
      // forty-one earlier lookups before the exception is raised.
      id = R.id.vidacha_btn;
      Button vidachaBtn = rootView.findViewById(id);
      if (vidachaBtn == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast of rootView throws ClassCastException if
      // the root passed to bind is not a RelativeLayout, even when every child id was found.
      return new CreditDetailInfoFragmentBinding((RelativeLayout) rootView, actionBar, backBtn,
          closeBtn, errorText, errorText2, errorTitle, errorTitle2, firstLayout, pogashBtn,
          repaymentBtn, secondLayout, shaddow, title, tvAccPercArray, tvAccPercArray2, tvAccPercCurr,
          tvAccountProsroch, tvAmount, tvClaimDate, tvCreditCreateDate, tvCreditExpireDate,
          tvCreditNum, tvDate, tvDescription, tvGuarType, tvInitiationDate, tvLoanTerm, tvMfo,
          tvNachisPer, tvObes, tvOstatok, tvPer, tvPercRate, tvProductName, tvProsroch,
          tvProsrochPer, tvStatus, tvSudniy, tvSummClaim, tvcreditArrear, tvcreditCurr, vidachaBtn);
    }
    // Converts the failing numeric id into its full resource name, such as package:id/tvMfo, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning a partly filled
    // object. Because of this, callers may treat every field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
