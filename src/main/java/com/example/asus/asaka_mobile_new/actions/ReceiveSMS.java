/*
 * Listens for incoming SMS and, while an SMS flow is pending, turns the first message from a known
 * sender into a new broadcast that carries the one-time code. onReceive() decodes the PDUs, checks
 * each sender against AppPreferences.SMS_CENTERS, picks the SMS_FOR_SIGNIN or SMS_FOR_REGISTER
 * action from the stored receiver mode, and extracts the first run of digits as the password.
 * register() and unregister() track registration, so the context is asked to unregister only once
 * per registration.
 */
package com.example.asus.asaka_mobile_new.actions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.example.asus.asaka_mobile_new.AppPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReceiveSMS extends BroadcastReceiver {
    /**
     * Guards unregister(), because unregisterReceiver throws for a receiver that is not
     * registered.
     */
    private boolean isRegistered;

    public Intent register(Context context, IntentFilter filter) {
        isRegistered = true;
        return context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No SMS flow is waiting because the receiver mode is unset, so every incoming SMS is
        // ignored.
        if (AppPreferences.getSms_receiver() == null){
            return;
        }
        SmsMessage[] msgs = null;
        //---get the SMS message passed in---
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            //---retrieve the SMS message received---
            Object[] pdus = (Object[]) bundle.get("pdus");
            msgs = new SmsMessage[pdus.length];
            for (int i = 0; i < msgs.length; i++) {
                msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            }
        }
        for (SmsMessage smsMessage : msgs) {

            // Only exact sender matches count; the case-insensitive comparison makes alphanumeric
            // sender names match regardless of letter case.
            if (!verifyNumber(smsMessage.getOriginatingAddress()))
                continue;


            Intent cvtIntent = new Intent();
            // Any mode other than SMS_FOR_SIGNIN, whatever its value, is broadcast as
            // SMS_FOR_REGISTER.
            if (AppPreferences.getSms_receiver().equals("SMS_FOR_SIGNIN")) {
                cvtIntent.setAction("SMS_FOR_SIGNIN");
            } else {
                cvtIntent.setAction("SMS_FOR_REGISTER");
            }
            String message = smsMessage.getMessageBody();
            // the first run of digits in the SMS is the one-time password
            Pattern extract = Pattern.compile("(\\d+)");
            Matcher regexMatcher = extract.matcher(message);

            // For a body like "Code 4821, valid 5 min" the password is 4821; a body with no digits
            // still broadcasts an empty password.
            if (regexMatcher.find()) {
                cvtIntent.putExtra("password", regexMatcher.group(1));
            } else {
                cvtIntent.putExtra("password", "");
            }

            context.sendBroadcast(cvtIntent);
            // Stops after the first accepted SMS, so at most one broadcast goes out per delivery.
            break;
        }
    }

    private boolean verifyNumber(String number) {
        // A null number never matches, since equalsIgnoreCase(null) returns false.
        for (String parsedNumber : AppPreferences.SMS_CENTERS) {

            if (parsedNumber.equalsIgnoreCase(number))
                return true;
        }

        return false;
    }

    /**
     * Returns true only when this call actually unregistered; a repeated call returns false
     * without touching the context.
     */
    public boolean unregister(Context context) {
        if (isRegistered) {
            context.unregisterReceiver(this);
            isRegistered = false;
            return true;
        } else
            return false;
    }
}
