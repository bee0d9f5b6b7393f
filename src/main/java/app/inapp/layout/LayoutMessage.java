/*
 * Wraps an in-app message payload whose "layout" member parses into a BasePayload that
 * Thomas.isValid accepts. Because the constructor is private, parse() is the only way to build an
 * instance. Every instance therefore holds a checked layout plus the full original JSON, which
 * toJsonValue() returns unchanged.
 */
package app.inapp.layout;

import com.urbanairship.json.JsonValue;

import com.urbanairship.android.layout.BasePayload;
import com.urbanairship.android.layout.Thomas;

import com.urbanairship.iam.DisplayContent;

import com.urbanairship.json.JsonException;

public class LayoutMessage implements DisplayContent {
    private JsonValue json;
    private BasePayload layout;

    private LayoutMessage(JsonValue json, BasePayload layout) {
        this.json = json;
        this.layout = layout;
    }

    public BasePayload getLayout() {
        return layout;
    }

    public static LayoutMessage parse(JsonValue json) throws JsonException {
        // Only the "layout" member is parsed; the whole payload is kept in json and returned by
        // toJsonValue().
        BasePayload layout = BasePayload.fromJson(json.optMap().opt("layout").optMap());

        // A layout that fails the check makes parsing throw a JsonException instead of producing a
        // message.
        if (!Thomas.isValid(layout)) {
            throw new JsonException("Invalid payload.");
        }

        return new LayoutMessage(json, layout);
    }


    @Override
    public JsonValue toJsonValue() {
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LayoutMessage that = (LayoutMessage) o;
        // Equality uses json alone; layout is derived from json, so it needs no separate
        // comparison.
        return androidx.core.util.ObjectsCompat.equals(json, that.json);
    }

    @Override
    public int hashCode() {
        return androidx.core.util.ObjectsCompat.hash(json);
    }
}
