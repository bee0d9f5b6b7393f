/*
 * Matches a JSON value against one stored expected value. apply hands both to deepMatches, which
 * uses plain equality unless ignoreCase is set. With ignoreCase it walks strings, lists and maps
 * recursively and compares strings without regard to case. toJsonValue writes the expected value
 * under "equals", and equals and hashCode depend only on that value.
 */
package app.json.predicate;

import androidx.annotation.NonNull;

import com.urbanairship.json.JsonValue;

import java.util.Map;
import com.urbanairship.json.JsonList;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.ValueMatcher;

/**
 * Predicate to perform equality comparison.
 */
public class EqualsPredicate extends ValueMatcher {

    private final JsonValue expected;

    public EqualsPredicate(@NonNull JsonValue expected) {
        this.expected = expected;
    }

    @Override
    protected boolean apply(@NonNull JsonValue value, boolean ignoreCase) {
        return deepMatches(expected, value, ignoreCase);
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                .putOpt("equals", expected)
                .build().toJsonValue();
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

    public boolean deepMatches(@NonNull JsonValue expected, @NonNull JsonValue value, boolean ignoreCase) {
        // Null arguments are replaced with JsonValue.NULL so the checks below never dereference null.
        if (expected == null) {
            expected = JsonValue.NULL;
        }
        if (value == null) {
            value = JsonValue.NULL;
        }

        // Without ignoreCase the whole tree is compared by JsonValue.equals, so "Gold" and "gold"
        // differ.
        if (!ignoreCase) {
            return expected.equals(value);
        }

        if (expected.isString()) {
            if (!value.isString()) {
                return false;
            }

            // Both sides are strings here, so "Gold" matches both "GOLD" and "gold".
            return expected.optString().equalsIgnoreCase(value.getString());
        } else if (expected.isJsonList()) {
            if (!value.isJsonList()) {
                return false;
            }

            JsonList expectedArray = expected.optList();
            JsonList actualArray = value.optList();

            // Lists must have the same length and match element by element in order, so ["a","b"]
            // does not match ["B","A"].
            if (expectedArray.size() != actualArray.size()) {
                return false;
            }

            for (int i = 0 ; i < expectedArray.size() ; i++) {
                if (!deepMatches(expectedArray.get(i), actualArray.get(i), ignoreCase)) {
                    return false;
                }
            }

            return true;
        } else if (expected.isJsonMap()) {
            if (!value.isJsonMap()) {
                return false;
            }

            JsonMap expectedMap = expected.optMap();
            JsonMap actualMap = value.optMap();

            // Equal sizes plus every expected key being present means both maps have exactly the
            // same keys, so an extra key on either side fails.
            if (expectedMap.size() != actualMap.size()) {
                return false;
            }

            for (Map.Entry<String, JsonValue> item : expectedMap) {
                if (!actualMap.containsKey(item.getKey())) {
                    return false;
                }

                if (!deepMatches(actualMap.opt(item.getKey()), item.getValue(), ignoreCase)) {
                    return false;
                }
            }

            return true;
        }

        // Numbers, booleans and JSON null fall through to plain equality even when ignoreCase is
        // set.
        return expected.equals(value);
    }
}
