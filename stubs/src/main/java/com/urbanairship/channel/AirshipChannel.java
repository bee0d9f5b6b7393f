// Stand-in for Urban Airship's com.urbanairship.channel.AirshipChannel (SDK not served here): a local channel id, never registered remotely.
package com.urbanairship.channel;

import androidx.annotation.Nullable;

import java.util.UUID;

public class AirshipChannel {
    /**
     * Set at construction, so getId never returns null, unlike the SDK before channel
     * registration.
     */
    private final String id = UUID.randomUUID().toString();

    @Nullable
    public String getId() {
        return id;
    }
}
