/*
 * Matches on whether a JSON value is null. Constructed with true it accepts any non-null value,
 * with false it accepts only JSON null, and toJsonValue writes the flag under "is_present".
 */
package app.json.predicate;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.ValueMatcher;

/**
 * A predicate that matches whether a value is present or absent (null or missing).
 */
public class PresencePredicate extends ValueMatcher {

    private final boolean present;

    public PresencePredicate(boolean present) {
        this.present = present;
    }

    @Override
    protected boolean apply(@NonNull JsonValue value, boolean ignoreCase) {
        // ignoreCase has no effect here. Only isNull is checked, so an empty string or an empty
        // list counts as present.
        if (present) {
            return !value.isNull();
        } else {
            return value.isNull();
        }
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                .putOpt("is_present", present)
                .build().toJsonValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PresencePredicate that = (PresencePredicate) o;

        return present == that.present;
    }

    @Override
    public int hashCode() {
        return present ? 1 : 0;
    }
}
