/*
 * Answers the HCE SDK's questions about CDCVM and consent for a contactless transaction. Most
 * answers are fixed: CDCVM is enabled, uses a passcode and is never blocked. Consent follows
 * whether the device is interactive. getFinalAssessment keeps any advice other than PROCEED
 * unchanged and adds an amount cap on top of PROCEED.
 */
package com.example.asus.asaka_mobile_new.pages.nfc;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.quatalin.hce.dao.CDCVMMethod;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.dao.Transaction;
import com.quatalin.hce.dao.TransactionAdvice;
import com.quatalin.hce.dao.TransactionRepeatReason;
import com.quatalin.hce.listeners.TransactionConsentProvider;

import java.util.List;

public class CdCvmStatusProvider implements TransactionConsentProvider {

    private final PowerManager powerManager;
    /**
     * Starts as true and is returned as-is by isAuthenticated.
     */
    private boolean authenticated = true;

    public CdCvmStatusProvider(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }


    @Override
    public boolean isAuthenticated(HCECard hceCard) {
        return authenticated;
    }

    @Override
    public boolean isCDCVMEnabled() {
        return true;
    }

    @Override
    public CDCVMMethod getAuthenticationMethod() {
        return CDCVMMethod.PASSCODE;
    }

    @Override
    public boolean isCDCVMBlocked() {
        return false;
    }

    @Override
    public long getTimeOfLastSuccessfulCDCVM() {
        return -1;
    }

    @Override
    public boolean isConsentGiven() {
        return isDeviceInteractive();
    }


    /**
     * PowerManager.isInteractive exists only from API 20, so older devices fall back to
     * isScreenOn.
     */
    private boolean isDeviceInteractive() {
        if (android.os.Build.VERSION.SDK_INT < 20) {
            return powerManager.isScreenOn();
        } else {
            return powerManager.isInteractive();
        }
    }

    @Override
    public TransactionAdvice getFinalAssessment(TransactionAdvice transactionAdvice, List<TransactionRepeatReason> remoteRepeatReasons, Transaction transaction) {
        Log.d("Logger==",transactionAdvice.toString());

        // A DECLINE or any other non-PROCEED advice from the SDK is passed back unchanged, so this
        // method can only tighten the outcome.
        if (transactionAdvice != TransactionAdvice.PROCEED) {
            return transactionAdvice;
        }

        // Decline transactions whose amount exceeds the limit
        if (transaction.getAmount() > (25_0000 * 100)) {
            // 25_0000 * 100 evaluates to 25,000,000 in the units of getAmount, so an amount of
            // 25,000,000 proceeds and 25,000,001 is declined.
            return TransactionAdvice.DECLINE;
        }

        return TransactionAdvice.PROCEED;
    }
}
