// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics (SDK not served here): keeps logs, keys and exceptions in memory; nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LOGS = 64;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(@NonNull String message) {
        // Keeps only the latest 64 messages, dropping the oldest; Crashlytics caps its log by size
        // and sends it with reports.
        if (logs.size() == MAX_LOGS) {
            logs.remove(0);
        }
        logs.add(message);
    }

    public synchronized void recordException(@NonNull Throwable throwable) {
        // Kept in memory and written to Logcat; Crashlytics reports it as a non-fatal event.
        recordedExceptions.add(throwable);
        Log.w(TAG, "Recorded exception", throwable);
    }

    public synchronized void setCustomKey(@NonNull String key, int value) {
        customKeys.put(key, Integer.toString(value));
    }

    public synchronized void setCustomKey(@NonNull String key, @NonNull String value) {
        customKeys.put(key, value);
    }

    /** The latest log lines, oldest first (stand-in accessor for tests). */
    public synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    /** The custom keys set so far (stand-in accessor for tests). */
    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }

    /** The exceptions recorded so far (stand-in accessor for tests). */
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(recordedExceptions));
    }
}
