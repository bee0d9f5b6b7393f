// Stand-in for Urban Airship's com.urbanairship.push.PushManager (SDK not served here): user-notification flag in memory, local channels.
package com.urbanairship.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.urbanairship.push.notifications.NotificationChannelRegistry;

public class PushManager {
    private final NotificationChannelRegistry channelRegistry;
    private volatile boolean userNotificationsEnabled;

    public PushManager(@NonNull Context context) {
        this.channelRegistry = new NotificationChannelRegistry(context);
    }

    /**
     * Only the field changes here; the SDK's setter also persists the flag and triggers a channel
     * registration update.
     */
    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    @NonNull
    public NotificationChannelRegistry getNotificationChannelRegistry() {
        return channelRegistry;
    }
}
