// Stand-in for Urban Airship's com.urbanairship.UAirship (SDK not served here): holds push, channel and contact state in memory; nothing is sent.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.channel.NamedUser;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(@NonNull UAirship airship);
    }

    private static volatile UAirship sharedAirship;
    private static volatile boolean takingOff;
    private static Application application;

    private final AirshipConfigOptions configOptions;
    private final AirshipChannel channel = new AirshipChannel();
    private final Contact contact = new Contact();
    private final NamedUser namedUser = new NamedUser(contact);
    private final PushManager pushManager;

    private UAirship(@NonNull Application application, @NonNull AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
        this.pushManager = new PushManager(application);
    }

    /** Like the SDK, shared() is only usable after takeOff. */
    @NonNull
    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    public static void takeOff(@NonNull Application application, @Nullable AirshipConfigOptions options) {
        takeOff(application, options, null);
    }

    /** Builds the instance and calls the ready callback on the calling thread. */
    public static synchronized void takeOff(@NonNull Application application, @Nullable AirshipConfigOptions options,
                                            @Nullable OnReadyCallback readyCallback) {
        if (sharedAirship != null || takingOff) {
            Logger.error(null, "You can only call takeOff() once.");
            return;
        }
        takingOff = true;
        try {
            UAirship.application = application;
            // The SDK does not fail here: it loads the options from airshipconfig.properties
            // instead.
            if (options == null) {
                throw new IllegalStateException("Missing AirshipConfigOptions");
            }
            // Take-off completes on the calling thread here; the SDK finishes it on a background
            // thread, and its shared() waits for that instead of throwing while take-off runs.
            UAirship airship = new UAirship(application, options);
            sharedAirship = airship;
            if (readyCallback != null) {
                readyCallback.onAirshipReady(airship);
            }
        } finally {
            takingOff = false;
        }
    }

    /** Tears the instance down so a later takeOff starts afresh (the SDK keeps this for tests). */
    public static synchronized void land() {
        sharedAirship = null;
        application = null;
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    public static boolean isTakingOff() {
        return takingOff;
    }

    @NonNull
    public static Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application;
    }

    @NonNull
    public AirshipConfigOptions getAirshipConfigOptions() {
        return configOptions;
    }

    @NonNull
    public AirshipChannel getChannel() {
        return channel;
    }

    @NonNull
    public Contact getContact() {
        return contact;
    }

    @NonNull
    public NamedUser getNamedUser() {
        return namedUser;
    }

    @NonNull
    public PushManager getPushManager() {
        return pushManager;
    }
}
