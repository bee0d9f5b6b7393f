// Stand-in for Urban Airship's com.urbanairship.push.notifications.NotificationChannelCompat (SDK not served here).
package com.urbanairship.push.notifications;

import android.app.NotificationChannel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationChannelCompat {
    private final String id;
    private final CharSequence name;
    private final int importance;
    @Nullable
    private String description;

    public NotificationChannelCompat(@NonNull String id, @NonNull CharSequence name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public CharSequence getName() {
        return name;
    }

    public int getImportance() {
        return importance;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    /**
     * Only id, name, importance and description carry over; the SDK's class also copies sound,
     * vibration, lights and badge settings.
     */
    @NonNull
    public NotificationChannel toNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        return channel;
    }
}
