package com.quatalin.hce.listeners;

import com.quatalin.hce.dao.CDCVMMethod;
import com.quatalin.hce.dao.HCECard;
import com.quatalin.hce.dao.Transaction;
import com.quatalin.hce.dao.TransactionAdvice;
import com.quatalin.hce.dao.TransactionRepeatReason;

import java.util.List;

/**
 * The app's answers on cardholder verification and consent during a payment.
 */
public interface TransactionConsentProvider {

    boolean isAuthenticated(HCECard card);

    boolean isCDCVMEnabled();

    CDCVMMethod getAuthenticationMethod();

    boolean isCDCVMBlocked();

    long getTimeOfLastSuccessfulCDCVM();

    boolean isConsentGiven();

    TransactionAdvice getFinalAssessment(TransactionAdvice advice, List<TransactionRepeatReason> repeatReasons, Transaction transaction);
}
