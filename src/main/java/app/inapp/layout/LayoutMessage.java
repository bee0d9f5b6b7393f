package app.inapp.layout;

import com.urbanairship.json.JsonValue;

import layoutdata.LayoutDefinition;
import layoutdata.LayoutValidator;

import content.MessageContent;

import parsing.JsonFormatException;

/**
 * The constructor is private, so each instance comes from parse and holds a layout that passed
 * validation.
 */
public class LayoutMessage implements MessageContent {
    private JsonValue json;
    private LayoutDefinition layout;

    private LayoutMessage(JsonValue json, LayoutDefinition layout) {
        this.json = json;
        this.layout = layout;
    }

    public LayoutDefinition getLayout() {
        return layout;
    }

    public static LayoutMessage parse(JsonValue json) throws JsonFormatException {
        // Only the "layout" member is parsed; the whole payload is kept in json and returned by
        // d().
        LayoutDefinition layout = LayoutDefinition.fromJson(json.A().r("layout").A());

        // An invalid layout is rejected here, so it is never stored.
        if (!LayoutValidator.isValid(layout)) {
            throw new JsonFormatException("Invalid payload.");
        }

        return new LayoutMessage(json, layout);
    }


    @Override
    public JsonValue d() {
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
        // Equality and hash use only json, never layout.
        LayoutMessage that = (LayoutMessage) o;
        return androidx.core.util.ObjectsCompat.equals(json, that.json);
    }

    @Override
    public int hashCode() {
        return androidx.core.util.ObjectsCompat.hash(json);
    }
}
