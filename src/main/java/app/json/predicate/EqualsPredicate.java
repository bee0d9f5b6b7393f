package app.json.predicate;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;

import java.util.Map;

/**
 * Predicate to perform equality comparison.
 */
public class EqualsPredicate extends com.urbanairship.json.e_2 {

    private final JsonValue expected;

    public EqualsPredicate(@NonNull JsonValue expected) {
        this.expected = expected;
    }

    @Override
    protected boolean a(@NonNull JsonValue value, boolean ignoreCase) {
        return deepMatches(expected, value, ignoreCase);
    }

    @NonNull
    @Override
    public JsonValue d() {
        return com.urbanairship.json.b_2.p()
                .i("equals", expected)
                .a().d();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EqualsPredicate that = (EqualsPredicate) o;

        return expected.equals(that.expected);
    }

    @Override
    public int hashCode() {
        return expected.hashCode();
    }

    /**
     * With ignoreCase false this is plain equals. Otherwise the branches below recurse through
     * nested values, and case is ignored only in the equalsIgnoreCase comparison.
     */
    public boolean deepMatches(@NonNull JsonValue expected, @NonNull JsonValue value, boolean ignoreCase) {
        // Null arguments are replaced with JsonValue.q so the checks below never dereference null.
        if (expected == null) {
            expected = JsonValue.q;
        }
        if (value == null) {
            value = JsonValue.q;
        }

        if (!ignoreCase) {
            return expected.equals(value);
        }

        if (expected.y()) {
            if (!value.y()) {
                return false;
            }

            return expected.B().equalsIgnoreCase(value.k());
        } else if (expected.r()) {
            if (!value.r()) {
                return false;
            }

            com.urbanairship.json.a_2 expectedArray = expected.z();
            com.urbanairship.json.a_2 actualArray = value.z();

            // Sizes must agree before any element is compared. Elements are then matched pairwise
            // by position, so order matters.
            if (expectedArray.size() != actualArray.size()) {
                return false;
            }

            for (int i = 0 ; i < expectedArray.size() ; i++) {
                if (!deepMatches(expectedArray.e(i), actualArray.e(i), ignoreCase)) {
                    return false;
                }
            }

            return true;
        } else if (expected.t()) {
            if (!value.t()) {
                return false;
            }

            com.urbanairship.json.b_2 expectedMap = expected.A();
            com.urbanairship.json.b_2 actualMap = value.A();

            // Equal sizes plus every expected key present in actualMap means the key sets are
            // identical. Each value pair is then compared recursively.
            if (expectedMap.size() != actualMap.size()) {
                return false;
            }

            for (Map.Entry<String, JsonValue> item : expectedMap) {
                if (!actualMap.e(item.getKey())) {
                    return false;
                }

                if (!deepMatches(actualMap.l(item.getKey()), item.getValue(), ignoreCase)) {
                    return false;
                }
            }

            return true;
        }

        // Any other kind of value is compared exactly, even with ignoreCase set.
        return expected.equals(value);
    }
}
