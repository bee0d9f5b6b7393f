// Stand-in for Urban Airship's com.urbanairship.Logger (SDK not served here): writes to android.util.Log.
package com.urbanairship;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only error logging exists, and it always writes; the SDK filters by log level.
 */
public class Logger {
    private static final String TAG = "UALib";

    private Logger() {
    }

    public static void error(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
