// Stand-in for Urban Airship's com.urbanairship.channel.NamedUser (SDK not served here): the named user id, shared with the Contact.
package com.urbanairship.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.contacts.Contact;

public class NamedUser {
    private final Contact contact;

    public NamedUser(@NonNull Contact contact) {
        this.contact = contact;
    }

    @Nullable
    public String getId() {
        return contact.getNamedUserId();
    }

    /** A null or empty id disassociates the named user, as in the SDK. */
    public void setId(@Nullable String namedUserId) {
        if (namedUserId == null || namedUserId.trim().isEmpty()) {
            contact.reset();
        } else {
            contact.identify(namedUserId.trim());
        }
    }
}
