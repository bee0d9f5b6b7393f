package app.json.predicate;

import androidx.annotation.NonNull;

import version.VersionPredicate;

import com.urbanairship.json.JsonValue;

/**
 * A predicate that matches a version object to a version predicate.
 */
public class VersionMatchesPredicate extends com.urbanairship.json.e_2 {

    /**
     * equals and hashCode delegate to this, so two instances are equal only when their version
     * predicates are.
     */
    private final VersionPredicate versionPredicate;

    public VersionMatchesPredicate(@NonNull VersionPredicate versionPredicate) {
        this.versionPredicate = versionPredicate;
    }

    @Override
    protected boolean a(@NonNull JsonValue value, boolean ignoreCase) {
        // Values failing value.y() never reach versionPredicate. Only value.k() is handed to it,
        // and ignoreCase is not used.
        return value.y() && versionPredicate.apply(value.k());
    }

    @NonNull
    @Override
    public JsonValue d() {
        return com.urbanairship.json.b_2.p()
                .i("version_matches", versionPredicate)
                .a().d();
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
