// Stand-in for Urban Airship's com.urbanairship.android.layout.BasePayload (SDK not served here): a layout payload's JSON.
package com.urbanairship.android.layout;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonMap;

/**
 * Keeps the raw JSON only; the SDK parses it into version, presentation and view.
 */
public class BasePayload {
    private final JsonMap json;

    public BasePayload(@NonNull JsonMap json) {
        this.json = json;
    }

    @NonNull
    public JsonMap getJson() {
        return json;
    }
}
