// Stand-in for Urban Airship's com.urbanairship.iam.MediaInfo (SDK not served here): a message's media url and type.
package com.urbanairship.iam;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;

public class MediaInfo implements JsonSerializable {
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_YOUTUBE = "youtube";

    private final String url;
    private final String type;
    private final String description;

    private MediaInfo(@NonNull String url, @NonNull String type, @NonNull String description) {
        this.url = url;
        this.type = type;
        this.description = description;
    }

    @NonNull
    public static MediaInfo fromJson(@NonNull JsonValue value) throws JsonException {
        JsonMap map = value.optMap();
        String url = map.opt("url").getString();
        String type = map.opt("type").getString();
        if (url == null || type == null) {
            throw new JsonException("Invalid media object json: " + value);
        }
        return new MediaInfo(url, type, map.opt("description").optString());
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder().put("url", url).put("type", type).put("description", description)
                .build().toJsonValue();
    }
}
