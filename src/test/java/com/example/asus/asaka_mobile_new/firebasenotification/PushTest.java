/*
 * Drives MyFirebaseMessagingService directly with a RemoteMessage built from a data Bundle. It
 * then reads what reached Robolectric's shadow NotificationManager: the title, the body and the
 * channel the notification was posted on.
 */
package com.example.asus.asaka_mobile_new.firebasenotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.host.DeviceRunner;

/** Push notifications: a message as Firebase hands it to the app's messaging service. */
@RunWith(DeviceRunner.class)
public class PushTest {

    @Test
    public void aNotificationMessageIsShownOnAChannelThatExists() {
        Bundle data = new Bundle();
        // The title and body go under the bundle keys that RemoteMessage reads a notification's
        // fields from, with gcm.n.e set beside them.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Cashback");
        data.putString("gcm.n.body", "5% back on every payment this week");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // Because the call is direct, the notification must be posted before it returns for the
        // assertions below to see it.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) returns the notification posted with id 0 and no tag, so the service
        // must post under that id.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Cashback", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("5% back on every payment this week", shown.extras.getString(Notification.EXTRA_TEXT));
        // Android 8 and later show a notification only on a channel that exists.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
    }
}
