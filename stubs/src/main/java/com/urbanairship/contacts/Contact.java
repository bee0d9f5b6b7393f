// Stand-in for Urban Airship's com.urbanairship.contacts.Contact (SDK not served here): keeps the named user id in memory.
package com.urbanairship.contacts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Contact {
    @Nullable
    private volatile String namedUserId;

    public void identify(@NonNull String externalId) {
        this.namedUserId = externalId;
    }

    public void reset() {
        this.namedUserId = null;
    }

    @Nullable
    public String getNamedUserId() {
        return namedUserId;
    }
}
