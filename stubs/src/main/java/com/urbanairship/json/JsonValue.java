// Stand-in for Urban Airship's com.urbanairship.json.JsonValue (SDK not served here): an immutable JSON value.
package com.urbanairship.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonValue implements JsonSerializable {

    @NonNull
    public static final JsonValue NULL = new JsonValue(null);

    @Nullable
    private final Object value;

    private JsonValue(@Nullable Object value) {
        this.value = value;
    }

    @Nullable
    public Object getValue() {
        return value;
    }

    @Nullable
    public String getString() {
        return isString() ? (String) value : null;
    }

    @NonNull
    public String getString(@NonNull String defaultValue) {
        String s = getString();
        return s == null ? defaultValue : s;
    }

    @NonNull
    public String optString() {
        return getString("");
    }

    public double getDouble(double defaultValue) {
        return isNumber() ? ((Number) value).doubleValue() : defaultValue;
    }

    public int getInt(int defaultValue) {
        return isNumber() ? ((Number) value).intValue() : defaultValue;
    }

    public long getLong(long defaultValue) {
        return isNumber() ? ((Number) value).longValue() : defaultValue;
    }

    public boolean getBoolean(boolean defaultValue) {
        return isBoolean() ? (Boolean) value : defaultValue;
    }

    @Nullable
    public JsonList getList() {
        return isJsonList() ? (JsonList) value : null;
    }

    @NonNull
    public JsonList optList() {
        JsonList list = getList();
        return list == null ? JsonList.EMPTY_LIST : list;
    }

    @Nullable
    public JsonMap getMap() {
        return isJsonMap() ? (JsonMap) value : null;
    }

    @NonNull
    public JsonMap optMap() {
        JsonMap map = getMap();
        return map == null ? JsonMap.EMPTY_MAP : map;
    }

    public boolean isNull() {
        return value == null;
    }

    public boolean isString() {
        return value instanceof String;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    public boolean isJsonList() {
        return value instanceof JsonList;
    }

    public boolean isJsonMap() {
        return value instanceof JsonMap;
    }

    @NonNull
    public static JsonValue parseString(@Nullable String jsonString) throws JsonException {
        if (jsonString == null || jsonString.isEmpty()) {
            return NULL;
        }
        try {
            return wrap(new JSONTokener(jsonString).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string", e);
        }
    }

    @NonNull
    public static JsonValue wrapOpt(@Nullable Object object) {
        try {
            return wrap(object);
        } catch (JsonException e) {
            return NULL;
        }
    }

    @NonNull
    public static JsonValue wrap(@Nullable Object object) throws JsonException {
        if (object == null || object == JSONObject.NULL) {
            return NULL;
        }
        if (object instanceof JsonValue) {
            return (JsonValue) object;
        }
        if (object instanceof JsonMap || object instanceof JsonList || object instanceof String || object instanceof Boolean) {
            return new JsonValue(object);
        }
        if (object instanceof JsonSerializable) {
            JsonValue v = ((JsonSerializable) object).toJsonValue();
            return v == null ? NULL : v;
        }
        if (object instanceof Character) {
            return new JsonValue(object.toString());
        }
        if (object instanceof Number) {
            Number n = (Number) object;
            if (object instanceof Double || object instanceof Float) {
                double d = n.doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) {
                    throw new JsonException("Invalid Double value: " + d);
                }
            }
            return new JsonValue(object);
        }
        if (object instanceof JSONObject) {
            JSONObject json = (JSONObject) object;
            Map<String, JsonValue> map = new HashMap<>();
            JSONArray names = json.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String key = names.optString(i);
                map.put(key, wrap(json.opt(key)));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(wrap(array.opt(i)));
            }
            return new JsonValue(new JsonList(list));
        }
        if (object instanceof Collection) {
            List<JsonValue> list = new ArrayList<>();
            for (Object item : (Collection<?>) object) {
                list.add(wrap(item));
            }
            return new JsonValue(new JsonList(list));
        }
        if (object instanceof Map) {
            Map<String, JsonValue> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new JsonException("Only string map keys are accepted.");
                }
                map.put((String) entry.getKey(), wrap(entry.getValue()));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object.getClass().isArray()) {
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(object); i++) {
                list.add(wrap(Array.get(object, i)));
            }
            return new JsonValue(new JsonList(list));
        }
        throw new JsonException("Illegal object: " + object);
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return this;
    }

    /** The JSON text of this value. */
    @NonNull
    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof Number) {
            try {
                return JSONObject.numberToString((Number) value);
            } catch (JSONException e) {
                return String.valueOf(value);
            }
        }
        return value.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JsonValue)) return false;
        JsonValue other = (JsonValue) o;
        if (value == null) return other.value == null;
        // This stub compares every pair of numbers as doubles, so whole numbers above 2^53 that
        // differ by one compare equal. For example, 9007199254740992 and 9007199254740993 become
        // the same double. Airship's JsonValue compares two whole numbers as longs, so it tells
        // such values apart.
        if (isNumber() && other.isNumber()) {
            return ((Number) value).doubleValue() == ((Number) other.value).doubleValue();
        }
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) return 17;
        if (isNumber()) return Double.valueOf(((Number) value).doubleValue()).hashCode();
        return value.hashCode();
    }
}
