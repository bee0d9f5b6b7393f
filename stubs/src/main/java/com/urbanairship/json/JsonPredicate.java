// Stand-in for Urban Airship's com.urbanairship.json.JsonPredicate (SDK not served here): and/or/not over JSON matchers.
package com.urbanairship.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.Predicate;

import java.util.ArrayList;
import java.util.List;

public class JsonPredicate implements JsonSerializable, Predicate<JsonSerializable> {

    public static final String OR_PREDICATE_TYPE = "or";
    public static final String AND_PREDICATE_TYPE = "and";
    public static final String NOT_PREDICATE_TYPE = "not";

    private final String type;
    private final List<Predicate<JsonSerializable>> items;

    private JsonPredicate(Builder builder) {
        this.type = builder.type;
        this.items = new ArrayList<>(builder.items);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public boolean apply(@Nullable JsonSerializable value) {
        // An empty item list counts as a match in this stub. Airship's builder refuses to build a
        // predicate with no matcher or child predicate, so an empty predicate never reaches apply
        // there.
        if (items.isEmpty()) {
            return true;
        }
        switch (type) {
            case NOT_PREDICATE_TYPE:
                return !items.get(0).apply(value);
            case OR_PREDICATE_TYPE:
                for (Predicate<JsonSerializable> item : items) {
                    if (item.apply(value)) return true;
                }
                return false;
            default:
                for (Predicate<JsonSerializable> item : items) {
                    if (!item.apply(value)) return false;
                }
                return true;
        }
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                .putOpt(type, NOT_PREDICATE_TYPE.equals(type) ? items.get(0) : items)
                .build().toJsonValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonPredicate && toJsonValue().equals(((JsonPredicate) o).toJsonValue());
    }

    @Override
    public int hashCode() {
        return toJsonValue().hashCode();
    }

    public static class Builder {
        private String type = AND_PREDICATE_TYPE;
        private final List<Predicate<JsonSerializable>> items = new ArrayList<>();

        private Builder() {
        }

        @NonNull
        public Builder setPredicateType(@NonNull String type) {
            this.type = type;
            return this;
        }

        @NonNull
        public Builder addMatcher(@NonNull JsonMatcher matcher) {
            items.add(matcher);
            return this;
        }

        @NonNull
        public Builder addPredicate(@NonNull JsonPredicate predicate) {
            items.add(predicate);
            return this;
        }

        @NonNull
        public JsonPredicate build() {
            if (NOT_PREDICATE_TYPE.equals(type) && items.size() > 1) {
                throw new IllegalArgumentException("`NOT` predicate type only supports a single matcher or predicate.");
            }
            return new JsonPredicate(this);
        }
    }
}
