/*
 * Handles SMS Retriever broadcasts, and on a SUCCESS status it takes the first run of five digits
 * from the message text. It sends that code back to this app's package under the same action, with
 * the code stored in an "otp" extra.
 */
package com.example.asus.asaka_mobile_new.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

open class SMSBroadcastReceiver :BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action){
            val extra =  intent.extras
            if (extra != null){
                val status: Status? = extra.get(SmsRetriever.EXTRA_STATUS) as? Status
                // Null or non-SUCCESS statuses do nothing. The rebroadcast carries no status
                // extra, so when this receiver gets it back, nothing happens.
                when(status?.statusCode){
                    CommonStatusCodes.SUCCESS ->{
                        val otpCode = extra.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        // Also matches inside longer digit runs: in "code 1234567", find returns
                        // "12345".
                        val pattern = Pattern.compile("\\d{5}")
                        val matcher = pattern.matcher(otpCode)
                        Logger.writeLog("*** $pattern *** $matcher")
                        if (matcher.find()){
                            // Re-broadcast the extracted 5-digit code under the "otp" key
                            val messageText = matcher.group(0)
                            val sendIntent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                            sendIntent.setPackage(context.packageName)
                            val bundle = Bundle()
                            bundle.putString("otp",messageText)
                            sendIntent.putExtras(bundle)
                            context.sendBroadcast(sendIntent)
                        }
                    }
                }
            }

        }
    }

}
