/*
 * Matches a JSON value only when it is a list whose elements satisfy an inner JsonPredicate,
 * either at one fixed position or at any position. toJsonValue writes both fields under
 * "array_contains" and "index", and equals and hashCode compare both.
 */
package app.json.predicate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.JsonList;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonPredicate;
import com.urbanairship.json.ValueMatcher;

/**
 * A predicate that matches an array containing one or more values matching a predicate.
 * Optionally performs the comparison on a specific element in the array.
 */
public class ArrayContainsPredicate extends ValueMatcher {

    private final JsonPredicate predicate;
    /**
     * Null means every element is tried; a number restricts the test to that single position.
     */
    private final @Nullable
    Integer index;

    public ArrayContainsPredicate(@NonNull JsonPredicate predicate, @Nullable Integer index) {
        this.predicate = predicate;
        this.index = index;
    }

    @Override
    protected boolean apply(@NonNull JsonValue value, boolean ignoreCase) {
        // Non-list inputs such as a string or a map never match, whatever the inner predicate is.
        if (!value.isJsonList()) {
            return false;
        }

        JsonList array = value.optList();

        if (index != null) {
            // The bounds are checked first so a bad index returns false instead of reaching get:
            // with three elements, index 3 or -1 fails here.
            if (index < 0 || index >= array.size()) {
                return false;
            }

            return predicate.apply(array.get(index));
        } else {
            // Returns on the first element that passes, and an empty list falls through to false.
            // The ignoreCase flag is not passed on to the inner predicate.
            for (JsonValue item : array) {
                if (predicate.apply(item)) {
                    return true;
                }
            }

            return false;
        }
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                .putOpt("array_contains", predicate)
                .putOpt("index", index)
                .build().toJsonValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArrayContainsPredicate that = (ArrayContainsPredicate) o;

        if (index != null ? !index.equals(that.index) : that.index != null) return false;
        return predicate.equals(that.predicate);
    }

    @Override
    public int hashCode() {
        int result = index != null ? index.hashCode() : 0;
        result = 31 * result + predicate.hashCode();
        return result;
    }
}
