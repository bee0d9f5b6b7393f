// Stand-in for Urban Airship's com.urbanairship.push.notifications.NotificationChannelRegistry (SDK not served here): creates the channels locally.
package com.urbanairship.push.notifications;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

public class NotificationChannelRegistry {
    private final Context context;

    public NotificationChannelRegistry(@NonNull Context context) {
        this.context = context;
    }

    public void createNotificationChannel(@NonNull NotificationChannelCompat channelCompat) {
        // Creates the channel synchronously here, while Airship's registry does this
        // asynchronously and also saves the channel.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channelCompat.toNotificationChannel());
        }
    }
}
