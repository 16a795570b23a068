/*
 * Validates a mobile payment form, computes the paired amount field and starts contact picking for
 * the phone number, reporting results to the View. checkCode gates the form: it needs a
 * 12-character code whose first five characters the Repository maps to a contract id, and an
 * amount inside the MaxMinData limits. clickPressed then uses that same prefix lookup to fetch the
 * contract's icon and title and move to the next step. getPhoneNumber goes through the
 * READ_CONTACTS permission check before launching the picker.
 */
package com.example.asus.asaka_mobile_new.pages.mobile_payment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.mobile_payment.interfaces.MainContract;
import com.example.asus.asaka_mobile_new.pages.payment.beans.MaxMinData;
import com.example.asus.asaka_mobile_new.utils.Logger;

import java.math.BigDecimal;

public class MainPresenter implements MainContract.Presenter {


    private MainContract.Repository mRepository;
    private MainContract.View mView;

    MainPresenter(MainContract.View mView) {
        this.mView = mView;
        mRepository = new MainRepository();
    }


    @Override
    public boolean checkCode(String code, String amount, boolean isCommission, String commissionValue, MaxMinData maxMinData) {
        // Every check runs and reports its own error code, so several errors can reach the view in
        // one call; only an unparseable amount returns at once.
        boolean flag = true;

        if (code.length() != 12) {
            flag = false;
            mView.errorView("pl");
        } else {
            // The first five characters are the lookup key, so a 12-character code with an
            // unmapped prefix fails here.
            String id_info = code.substring(0, 5);
            if (mRepository.getContractId(id_info).isEmpty()) {
                flag = false;
                mView.errorView("nf");
            }
        }


        if (amount.isEmpty()) {
            flag = false;
            mView.errorView("ae");
        } else {
            // A comma decimal separator is accepted. Non-numeric text is reported as an amount error.
            String amt = amount.replace(",", ".");
            BigDecimal paymentAmt;
            try {
                paymentAmt = new BigDecimal(amt);
            } catch (NumberFormatException e) {
                mView.errorView("ae");
                return false;
            }

            if (isCommission) {
                // The commission text may contain spaces and a comma separator, e.g. "1 000,5"
                // becomes 1000.5 before multiplying.
                paymentAmt = paymentAmt.multiply(new BigDecimal(commissionValue.replaceAll(" ", "").replace(",", ".")));
            }

            // Limits are compared after the commission multiplier, so the bounds apply to the
            // adjusted amount, not the typed one.
            BigDecimal minValue = new BigDecimal(maxMinData.getMin_amount());
            BigDecimal maxValue = new BigDecimal(maxMinData.getMax_amount());

            if (paymentAmt.compareTo(minValue) < 0) {
                flag = false;
                mView.errorView("ma");

            }


            if (paymentAmt.compareTo(maxValue) > 0) {
                flag = false;
                mView.errorView("mi");
            }
        }

        return flag;
    }

    @Override
    public void clickPressed(String code, Main mainActivity) {
        // Assumes a code that passed checkCode; an unmapped prefix yields "" and Integer.parseInt
        // throws.
        String id_info = code.substring(0, 5);

        int contractId = Integer.parseInt(mRepository.getContractId(id_info));
        String icon = mRepository.getIconName(mainActivity, String.valueOf(contractId));
        String title = mRepository.getTitleName(mainActivity, String.valueOf(contractId));

        mView.goToNextStep(contractId, icon, title);
    }

    @Override
    public void backPressed(Main mainActivity) {
        mainActivity.hideKeyboard();
        mainActivity.onBackPressed();
    }


    @Override
    public void calculate(String sourceText, boolean isCommission, String commissionValue) {
        if (!sourceText.isEmpty()) {
            try {
                if (isCommission) {
                    // Reverses the commission: source×100/commission, rounded up to a whole
                    // number, then divided by 100 and rounded up again, e.g. 1000 and 98 give
                    // 100000/98 ≈ 1020.41 → 1021, then 10.21 → 11.
                    BigDecimal bigDecimal = new BigDecimal(sourceText);
                    bigDecimal = bigDecimal.multiply(new BigDecimal(100));
                    bigDecimal = bigDecimal.divide(new BigDecimal(commissionValue), 0, BigDecimal.ROUND_CEILING);
                    bigDecimal = bigDecimal.divide(new BigDecimal(100), 0, BigDecimal.ROUND_CEILING);
                    try {
                        mView.setCalculatedAmount(bigDecimal.toString());
                    } catch (NumberFormatException ex) {
                        Logger.writeLogError(ex.getMessage() + ", 213, MyCustomEditTextListener");
                    }
                } else {
                    Logger.writeLog("else");
                    BigDecimal bigDecimal = new BigDecimal(sourceText);
                    // The other direction multiplies by the commission directly, e.g. "1000" ×
                    // "0.98" gives "980.00".
                    bigDecimal = bigDecimal.multiply(new BigDecimal(commissionValue));
                    mView.setCalculatedAmount(bigDecimal.toString());
                }
            } catch (Exception e) {
                // Non-numeric input or a zero commission (division throws) is only logged, leaving
                // the view's current value unchanged.
                Logger.writeLogError("PaymentFillFragment " + e.getLocalizedMessage());
            }
        } else {
            // Clearing the source field also clears the calculated field.
            mView.setCalculatedAmount("");
        }
    }

    // OPEN CONTACT LIST TO GET PHONE NUMBER
    @Override
    public void getPhoneNumber(Main mainActivity) {
        askForContactPermission(mainActivity);
    }

    public void getContact(Main mainActivity) {
        mainActivity.setPinLockView(true);
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The pick result arrives in baseFragment's onActivityResult under request code 2, the
        // same code used for the permission request below.
        mainActivity.baseFragment.startActivityForResult(intent, 2);
    }

    private void askForContactPermission(final Main activity) {

        // Before API 23 permissions are granted at install time, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                if (activity.baseFragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_CONTACTS)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage("please confirm Contacts access");
                    // The permission request is sent however the dialog closes, OK or otherwise.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            activity.baseFragment.requestPermissions(
                                    new String[]
                                            {Manifest.permission.READ_CONTACTS}
                                    , 2);
                        }
                    });
                    builder.show();
                } else {
                    // After a request, the picker is not opened here; the grant result goes to
                    // baseFragment under request code 2.
                    activity.baseFragment.requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS}, 2);
                }
            } else {

                getContact(activity);

            }
        } else {

            getContact(activity);
        }
    }

}
