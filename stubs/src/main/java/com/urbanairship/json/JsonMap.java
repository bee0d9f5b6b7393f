// Stand-in for Urban Airship's com.urbanairship.json.JsonMap (SDK not served here).
package com.urbanairship.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonMap implements Iterable<Map.Entry<String, JsonValue>>, JsonSerializable {

    @NonNull
    public static final JsonMap EMPTY_MAP = new JsonMap(null);

    private final Map<String, JsonValue> map;

    public JsonMap(@Nullable Map<String, JsonValue> map) {
        this.map = map == null ? new HashMap<>() : new HashMap<>(map);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean containsKey(@NonNull String key) {
        return map.containsKey(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public int size() {
        return map.size();
    }

    @Nullable
    public JsonValue get(@NonNull String key) {
        return map.get(key);
    }

    @NonNull
    public JsonValue opt(@NonNull String key) {
        JsonValue value = get(key);
        return value == null ? JsonValue.NULL : value;
    }

    @NonNull
    public Map<String, JsonValue> getMap() {
        return Collections.unmodifiableMap(map);
    }

    @NonNull
    @Override
    public Iterator<Map.Entry<String, JsonValue>> iterator() {
        return getMap().entrySet().iterator();
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonValue.wrapOpt(this);
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            sb.append(JSONObject.quote(entry.getKey())).append(':').append(entry.getValue().toString());
        }
        return sb.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonMap && map.equals(((JsonMap) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    public static class Builder {
        private final Map<String, JsonValue> map = new HashMap<>();

        private Builder() {
        }

        @NonNull
        public Builder put(@NonNull String key, @Nullable JsonSerializable value) {
            if (value == null || value.toJsonValue().isNull()) {
                map.remove(key);
            } else {
                map.put(key, value.toJsonValue());
            }
            return this;
        }

        @NonNull
        public Builder put(@NonNull String key, @Nullable String value) {
            return put(key, value == null ? null : JsonValue.wrapOpt(value));
        }

        @NonNull
        public Builder put(@NonNull String key, boolean value) {
            return put(key, JsonValue.wrapOpt(value));
        }

        @NonNull
        public Builder put(@NonNull String key, int value) {
            return put(key, JsonValue.wrapOpt(value));
        }

        @NonNull
        public Builder put(@NonNull String key, long value) {
            return put(key, JsonValue.wrapOpt(value));
        }

        @NonNull
        public Builder put(@NonNull String key, double value) {
            return put(key, JsonValue.wrapOpt(value));
        }

        /** Wraps the value with JsonValue.wrapOpt; a null or unwrappable value leaves the key out. */
        @NonNull
        public Builder putOpt(@NonNull String key, @Nullable Object value) {
            return put(key, JsonValue.wrapOpt(value));
        }

        @NonNull
        public Builder putAll(@NonNull JsonMap other) {
            for (Map.Entry<String, JsonValue> entry : other) {
                put(entry.getKey(), entry.getValue());
            }
            return this;
        }

        @NonNull
        public JsonMap build() {
            return new JsonMap(map);
        }
    }
}
