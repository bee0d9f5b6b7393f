// Stand-in for Amplitude's com.amplitude.api.AmplitudeClient (SDK not served here): keeps user id, user properties and events in memory and logs them; nothing is uploaded.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AmplitudeClient {
    private static final String TAG = "AmplitudeClient";

    /** One tracked event: its type and properties (never null). */
    public static final class TrackedEvent {
        public final String eventType;
        public final JSONObject eventProperties;

        TrackedEvent(String eventType, JSONObject eventProperties) {
            this.eventType = eventType;
            this.eventProperties = eventProperties;
        }
    }

    private final String instanceName;
    private final List<TrackedEvent> events = new ArrayList<>();
    private final JSONObject userProperties = new JSONObject();
    private String apiKey;
    private String userId;

    AmplitudeClient(String instanceName) {
        this.instanceName = instanceName;
    }

    public AmplitudeClient initialize(Context context, String apiKey) {
        // Only the key is stored and the context is ignored. An empty key counts as initialized
        // here, unlike the SDK, which logs an error and stays uninitialized when the context is
        // null or the key is empty.
        this.apiKey = apiKey;
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application app) {
        // Returns without registering anything, unlike the SDK, which registers activity lifecycle
        // callbacks to track sessions.
        return this;
    }

    public synchronized AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        Log.d(TAG, instanceName + " user id: " + userId);
        return this;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    /** Like the SDK, events are dropped until initialize has been called with an API key. */
    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        if (apiKey == null || eventType == null || eventType.isEmpty()) {
            Log.w(TAG, "Event dropped (client not initialized or no event type): " + eventType);
            return;
        }
        JSONObject properties = copy(eventProperties);
        events.add(new TrackedEvent(eventType, properties));
        Log.d(TAG, "Event: " + eventType + " " + properties);
    }

    public synchronized void identify(Identify identify) {
        if (identify == null) {
            return;
        }
        // Applies the operations only to the in-memory properties, unlike the SDK, which sends
        // them as an identify event.
        JSONObject ops = identify.userPropertiesOperations;
        try {
            applyOperation(ops.optJSONObject(Identify.OP_SET), false, false);
            applyOperation(ops.optJSONObject(Identify.OP_SET_ONCE), true, false);
            applyOperation(ops.optJSONObject(Identify.OP_UNSET), false, true);
        } catch (JSONException e) {
            Log.e(TAG, "Invalid identify", e);
        }
        Log.d(TAG, "User properties: " + userProperties);
    }

    private void applyOperation(JSONObject operation, boolean once, boolean unset) throws JSONException {
        if (operation == null) {
            return;
        }
        Iterator<String> keys = operation.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (unset) {
                userProperties.remove(key);
            } else if (!once || !userProperties.has(key)) {
                userProperties.put(key, operation.get(key));
            }
        }
    }

    /** The events tracked so far, oldest first (stand-in accessor for tests and logs). */
    public synchronized List<TrackedEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** A copy of the current user properties (stand-in accessor for tests and logs). */
    public synchronized JSONObject getUserProperties() {
        return copy(userProperties);
    }

    private static JSONObject copy(JSONObject source) {
        if (source == null) {
            return new JSONObject();
        }
        try {
            JSONArray names = source.names();
            return names == null ? new JSONObject() : new JSONObject(source, toArray(names));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String[] toArray(JSONArray names) throws JSONException {
        String[] result = new String[names.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = names.getString(i);
        }
        return result;
    }
}
