// Stand-in for Urban Airship's com.urbanairship.iam.modal.ModalDisplayContent (SDK not served here): only its media is kept.
package com.urbanairship.iam.modal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.iam.DisplayContent;
import com.urbanairship.iam.MediaInfo;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

public class ModalDisplayContent implements DisplayContent {
    @Nullable
    private final MediaInfo media;

    private ModalDisplayContent(@Nullable MediaInfo media) {
        this.media = media;
    }

    /**
     * Only media is read, so none of the SDK's checks on the other fields run.
     */
    @NonNull
    public static ModalDisplayContent fromJson(@NonNull JsonValue value) throws JsonException {
        JsonValue media = value.optMap().opt("media");
        return new ModalDisplayContent(media.isJsonMap() ? MediaInfo.fromJson(media) : null);
    }

    @Nullable
    public MediaInfo getMedia() {
        return media;
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder().put("media", media).build().toJsonValue();
    }
}
