// Stand-in for Urban Airship's com.urbanairship.json.ValueMatcher (SDK not served here): base of the value matchers.
package com.urbanairship.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.Predicate;

public abstract class ValueMatcher implements JsonSerializable, Predicate<JsonSerializable> {

    protected ValueMatcher() {
    }

    @Override
    public boolean apply(@Nullable JsonSerializable jsonSerializable) {
        return apply(jsonSerializable, false);
    }

    boolean apply(@Nullable JsonSerializable jsonSerializable, boolean ignoreCase) {
        JsonValue value = jsonSerializable == null ? JsonValue.NULL : jsonSerializable.toJsonValue();
        return apply(value == null ? JsonValue.NULL : value, ignoreCase);
    }

    /**
     * The SDK's ValueMatcher also supplies concrete matchers through static factories such as
     * newValueMatcher; this one has none, so any matcher must subclass it and implement apply.
     */
    protected abstract boolean apply(@NonNull JsonValue jsonValue, boolean ignoreCase);

    @NonNull
    @Override
    public String toString() {
        return toJsonValue().toString();
    }
}
