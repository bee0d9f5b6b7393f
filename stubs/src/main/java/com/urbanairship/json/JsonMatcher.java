// Stand-in for Urban Airship's com.urbanairship.json.JsonMatcher (SDK not served here): a ValueMatcher applied at an optional key.
package com.urbanairship.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.Predicate;

public class JsonMatcher implements JsonSerializable, Predicate<JsonSerializable> {

    @Nullable
    private final String key;
    @NonNull
    private final ValueMatcher valueMatcher;
    private final boolean ignoreCase;

    private JsonMatcher(Builder builder) {
        this.key = builder.key;
        this.valueMatcher = builder.valueMatcher;
        this.ignoreCase = builder.ignoreCase;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public boolean apply(@Nullable JsonSerializable jsonSerializable) {
        JsonValue value = jsonSerializable == null ? JsonValue.NULL : jsonSerializable.toJsonValue();
        // Only this single key is read; the SDK's matcher can also take a scope, a list of keys
        // walked into nested maps before the key.
        if (key != null) {
            value = value.optMap().opt(key);
        }
        return valueMatcher.apply(value, ignoreCase);
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                .putOpt("key", key)
                .put("value", valueMatcher)
                .put("ignore_case", ignoreCase)
                .build().toJsonValue();
    }

    public static class Builder {
        private String key;
        private ValueMatcher valueMatcher;
        private boolean ignoreCase;

        private Builder() {
        }

        @NonNull
        public Builder setKey(@Nullable String key) {
            this.key = key;
            return this;
        }

        @NonNull
        public Builder setValueMatcher(@NonNull ValueMatcher valueMatcher) {
            this.valueMatcher = valueMatcher;
            return this;
        }

        @NonNull
        public Builder setIgnoreCase(boolean ignoreCase) {
            this.ignoreCase = ignoreCase;
            return this;
        }

        @NonNull
        public JsonMatcher build() {
            if (valueMatcher == null) {
                throw new IllegalArgumentException("A value matcher is required.");
            }
            return new JsonMatcher(this);
        }
    }
}
