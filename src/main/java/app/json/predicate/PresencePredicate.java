package app.json.predicate;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;

/**
 * A predicate that matches whether a value is present or absent (null or missing).
 */
public class PresencePredicate extends com.urbanairship.json.e_2 {

    private final boolean present;

    public PresencePredicate(boolean present) {
        this.present = present;
    }

    @Override
    protected boolean a(@NonNull JsonValue value, boolean ignoreCase) {
        // The two branches are complements, so every value matches exactly one of
        // PresencePredicate(true) and PresencePredicate(false).
        if (present) {
            return !value.w();
        } else {
            return value.w();
        }
    }

    @NonNull
    @Override
    public JsonValue d() {
        return com.urbanairship.json.b_2.p()
                .i("is_present", present)
                .a().d();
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
        // Consistent with equals, which compares only present.
        return present ? 1 : 0;
    }
}
