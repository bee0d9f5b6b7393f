// Stand-in for Urban Airship's com.urbanairship.push.fcm.AirshipFirebaseIntegration (SDK not served here): shows
// Airship pushes locally when user notifications are on; tokens go nowhere, as the channel is never registered remotely.
package com.urbanairship.push.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Logger;
import com.urbanairship.UAirship;

import java.util.Map;

public class AirshipFirebaseIntegration {
    static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    static final String EXTRA_TITLE = "com.urbanairship.title";
    static final String EXTRA_PUSH_ID = "com.urbanairship.push.CANONICAL_PUSH_ID";
    static final String DEFAULT_CHANNEL = "com.urbanairship.default";

    private AirshipFirebaseIntegration() {
    }

    /** Handles the message if it came from Airship (it carries Airship's alert or push id); others are left alone. */
    public static void processMessageSync(@NonNull Context context, @NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (!data.containsKey(EXTRA_ALERT) && !data.containsKey(EXTRA_PUSH_ID)) {
            return;
        }
        if (!UAirship.isFlying()) {
            Logger.error(null, "Airship not ready, dropping push %s", data.get(EXTRA_PUSH_ID));
            return;
        }
        String alert = data.get(EXTRA_ALERT);
        if (alert == null || alert.isEmpty() || !UAirship.shared().getPushManager().getUserNotificationsEnabled()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification notification = new Notification.Builder(context, DEFAULT_CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get(EXTRA_TITLE))
                .setContentText(alert)
                .setAutoCancel(true)
                .build();
        String pushId = data.get(EXTRA_PUSH_ID);
        manager.notify(pushId != null ? pushId : alert, 1000, notification);
    }

    /** The channel here is local only, so a new token needs no registration update; it only needs Airship flying. */
    public static void processNewToken(@NonNull Context context, @NonNull String token) {
        if (!UAirship.isFlying()) {
            Logger.error(null, "Airship not ready, ignoring new FCM token");
        }
    }
}
