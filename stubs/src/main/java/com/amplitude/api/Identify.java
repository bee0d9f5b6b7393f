// Stand-in for Amplitude's com.amplitude.api.Identify (SDK not served here): user-property operations ($set, $setOnce, $unset).
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Identify {
    static final String OP_SET = "$set";
    static final String OP_SET_ONCE = "$setOnce";
    static final String OP_UNSET = "$unset";

    final JSONObject userPropertiesOperations = new JSONObject();

    public Identify set(String property, String value) {
        return addOperation(OP_SET, property, value);
    }

    public Identify setOnce(String property, String value) {
        return addOperation(OP_SET_ONCE, property, value);
    }

    public Identify unset(String property) {
        return addOperation(OP_UNSET, property, "-");
    }

    private Identify addOperation(String operation, String property, Object value) {
        // A property may be used by several operations here. The SDK instead ignores, with a
        // warning, a property already used in the same Identify.
        if (property == null || property.isEmpty() || value == null) {
            return this;
        }
        try {
            JSONObject op = userPropertiesOperations.optJSONObject(operation);
            if (op == null) {
                op = new JSONObject();
                userPropertiesOperations.put(operation, op);
            }
            op.put(property, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
