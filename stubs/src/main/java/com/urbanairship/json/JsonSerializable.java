// Stand-in for Urban Airship's com.urbanairship.json.JsonSerializable (SDK not served here).
package com.urbanairship.json;

import androidx.annotation.NonNull;

public interface JsonSerializable {
    @NonNull
    JsonValue toJsonValue();
}
