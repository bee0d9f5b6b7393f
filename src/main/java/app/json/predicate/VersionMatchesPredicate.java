package app.json.predicate;

import androidx.annotation.NonNull;

import version.VersionPredicate;

import com.urbanairship.json.JsonValue;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.ValueMatcher;

/**
 * A predicate that matches a version object to a version predicate.
 */
public class VersionMatchesPredicate extends ValueMatcher {

    /**
     * equals and hashCode delegate to this, so two instances are equal only when their version
     * predicates are.
     */
    private final VersionPredicate versionPredicate;

    public VersionMatchesPredicate(@NonNull VersionPredicate versionPredicate) {
        this.versionPredicate = versionPredicate;
    }

    @Override
    protected boolean apply(@NonNull JsonValue value, boolean ignoreCase) {
        // Values failing value.isString() never reach versionPredicate. Only value.getString() is handed to it,
        // and ignoreCase is not used.
        return value.isString() && versionPredicate.apply(value.getString());
    }

    @NonNull
    @Override
    public JsonValue toJsonValue() {
        return JsonMap.newBuilder()
                .putOpt("version_matches", versionPredicate)
                .build().toJsonValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VersionMatchesPredicate that = (VersionMatchesPredicate) o;

        return versionPredicate.equals(that.versionPredicate);
    }

    @Override
    public int hashCode() {
        return versionPredicate.hashCode();
    }
}
