/*
 * Receives Firebase Cloud Messaging pushes and handles two independent cases in one pass. A data
 * payload under the key "rnsMsg" whose text starts with one of two fixed prefixes is handed to the
 * application's HCE component, which is initialized on demand. Separately, a message carrying a
 * notification part is shown as a high-priority system notification that opens Main when tapped.
 * New registration tokens are only logged.
 */
package com.example.asus.asaka_mobile_new.firebasenotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.asus.asaka_mobile_new.FidoApplication;
import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static Context REQUEST_ACCEPT;

    private LocalBroadcastManager broadcaster;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Both branches can run for the same message: a push with both a data entry and a
        // notification part is forwarded to HCE and also displayed.
        if (remoteMessage.getData().containsKey("rnsMsg")) {
            Logger.writeLogError("push notification data before: " + remoteMessage.getData().get("rnsMsg"));

            String data = remoteMessage.getData().get("rnsMsg");
            Logger.writeLogError("push notification data: " + data);
            // *** PUSH NOTIFICATION RECEIVED ***
            if (data.length() > 0 && (data.startsWith("D8WLT") || data.startsWith("VTS"))) {
                Logger.writeLogError("HCE API NOTIFICATION SENT");
                // HCE is a static field that may still be null if the process was started by this
                // push, so NFC is initialized first to keep the next call from failing.
                if (FidoApplication.HCE == null) ((FidoApplication) getApplication()).initNfc();
                FidoApplication.HCE.processPushNotification(data);
            }
        }

        if (remoteMessage.getNotification() != null) {
            Intent notificationIntent = new Intent(this, Main.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the pending intent fire once; with request code 0 every
            // notification shares the same intent slot.
            PendingIntent intent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT);

            Logger.writeLogError(remoteMessage.getData().toString());

            // On Android 8 and above, the notification appears only on an existing channel, so
            // "channel_id" is created below. PRIORITY_MAX applies only on older versions.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "channel_id")
                            .setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody()).setPriority(Notification.PRIORITY_MAX)
                             .setStyle(new NotificationCompat.BigTextStyle())
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentIntent(intent)
                            .setAutoCancel(true);

            NotificationManager notificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android 8 (API 26); calling this on every message is
            // harmless because re-creating an existing channel with the same id does not reset it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager.createNotificationChannel(new NotificationChannel("channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            // Using the fixed id 0 means each new notification replaces the previous one instead
            // of stacking.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * The refreshed token is only written to the log here; nothing in this method forwards it
     * elsewhere.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Logger.writeLogByKey("NEW_TOKEN", s);
    }
}
