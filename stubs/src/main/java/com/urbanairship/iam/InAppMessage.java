// Stand-in for Urban Airship's com.urbanairship.iam.InAppMessage (SDK not served here): a message type and its display content.
package com.urbanairship.iam;

import androidx.annotation.NonNull;

/**
 * Holds only a type and content; the SDK's message also carries an id, extras, actions and other
 * fields.
 */
public class InAppMessage {
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_MODAL = "modal";
    public static final String TYPE_FULLSCREEN = "fullscreen";
    public static final String TYPE_HTML = "html";
    public static final String TYPE_CUSTOM = "custom";
    public static final String TYPE_AIRSHIP_LAYOUT = "layout";

    private final String type;
    private final DisplayContent content;

    private InAppMessage(@NonNull String type, @NonNull DisplayContent content) {
        this.type = type;
        this.content = content;
    }

    @NonNull
    public static InAppMessage newMessage(@NonNull String type, @NonNull DisplayContent content) {
        return new InAppMessage(type, content);
    }

    @NonNull
    public String getType() {
        return type;
    }

    @SuppressWarnings("unchecked")
    public <T extends DisplayContent> T getDisplayContent() {
        return (T) content;
    }
}
