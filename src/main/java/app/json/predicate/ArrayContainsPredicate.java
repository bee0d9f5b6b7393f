package app.json.predicate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonValue;

/**
 * A predicate that matches an array containing one or more values matching a predicate.
 * Optionally performs the comparison on a specific element in the array.
 */
public class ArrayContainsPredicate extends com.urbanairship.json.e_2 {

    /**
     * Applied either to the single element at index or to each element in turn.
     */
    private final com.urbanairship.json.d_2 predicate;
    /**
     * Null means any element may match; otherwise only the element at this position is tested.
     */
    private final @Nullable
    Integer index;

    public ArrayContainsPredicate(@NonNull com.urbanairship.json.d_2 predicate, @Nullable Integer index) {
        this.predicate = predicate;
        this.index = index;
    }

    @Override
    protected boolean a(@NonNull JsonValue value, boolean ignoreCase) {
        if (!value.r()) {
            return false;
        }

        com.urbanairship.json.a_2 array = value.z();

        if (index != null) {
            // An index outside 0..size-1 never matches instead of throwing; e.g. index 3 on a
            // three-element array returns false, as does any negative index.
            if (index < 0 || index >= array.size()) {
                return false;
            }

            return predicate.apply(array.e(index));
        } else {
            // Stops at the first matching element; an empty array yields false.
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
    public JsonValue d() {
        return com.urbanairship.json.b_2.p()
                .i("array_contains", predicate)
                .i("index", index)
                .a().d();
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
