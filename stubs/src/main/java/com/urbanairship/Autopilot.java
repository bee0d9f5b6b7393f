// Stand-in for Urban Airship's com.urbanairship.Autopilot (SDK not served here): reads the manifest autopilot and takes off.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Autopilot implements UAirship.OnReadyCallback {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    /** Takes off with the Autopilot class named by the manifest meta-data, unless already flying. */
    public static synchronized void automaticTakeOff(@NonNull Application application) {
        if (UAirship.isFlying() || UAirship.isTakingOff()) {
            return;
        }
        Autopilot autopilot = createAutopilot(application);
        if (autopilot == null || !autopilot.isReady(application)) {
            return;
        }
        AirshipConfigOptions options = autopilot.createAirshipConfigOptions(application);
        UAirship.takeOff(application, options, autopilot);
    }

    public static void automaticTakeOff(@NonNull Context context) {
        automaticTakeOff((Application) context.getApplicationContext());
    }

    @Nullable
    private static Autopilot createAutopilot(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String className = info.metaData == null ? null : info.metaData.getString(AUTOPILOT_MANIFEST_KEY);
            if (className == null) {
                return null;
            }
            return (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("UALib", "Unable to create the autopilot", e);
            return null;
        }
    }

    @Override
    public void onAirshipReady(@NonNull UAirship airship) {
    }

    @Nullable
    public AirshipConfigOptions createAirshipConfigOptions(@NonNull Context context) {
        // Returning null makes UAirship.takeOff in this stub throw, whereas the SDK then loads the
        // options from airshipconfig.properties.
        return null;
    }

    public boolean isReady(@NonNull Context context) {
        return true;
    }
}
