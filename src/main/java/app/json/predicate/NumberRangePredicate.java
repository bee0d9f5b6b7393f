package app.json.predicate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.ValueMatcher;

/**
 * A predicate that matches a number within a range.
 */
public class NumberRangePredicate extends ValueMatcher {

    /**
     * Either bound may be null to leave that side open. With both null, any value matches,
     * including one failing value.isNumber().
     */
    private final @Nullable
    Double atLeast;
    private final @Nullable
    Double atMost;

    public NumberRangePredicate(@Nullable Double atLeast, @Nullable Double atMost) {
        this.atLeast = atLeast;
        this.atMost = atMost;
    }

    @Override
    protected boolean apply(@NonNull JsonValue value, boolean ignoreCase) {
        // Both bounds are inclusive: with atLeast 1.0 and atMost 5.0, both 1.0 and 5.0 match and
        // 5.01 does not. Once any bound is set, a value failing value.isNumber() never matches.
        if (atLeast != null) {
            // Greater than or equal to lower bound
            if (!value.isNumber() || value.getDouble(0.0) < atLeast) {
                return false;
            }
        }

        if (atMost != null) {
            // Less than or equal to upper bound
            return value.isNumber() && !(value.getDouble(0.0) > atMost);
        }

        return true;
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                .putOpt("at_least", atLeast)
                .putOpt("at_most", atMost)
                .build().toJsonValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NumberRangePredicate that = (NumberRangePredicate) o;

        if (atLeast != null ? !atLeast.equals(that.atLeast) : that.atLeast != null) return false;
        return atMost != null ? atMost.equals(that.atMost) : that.atMost == null;
    }

    @Override
    public int hashCode() {
        int result = atLeast != null ? atLeast.hashCode() : 0;
        result = 31 * result + (atMost != null ? atMost.hashCode() : 0);
        return result;
    }
}
