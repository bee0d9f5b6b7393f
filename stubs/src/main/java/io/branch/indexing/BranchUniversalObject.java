// Stand-in for Branch's io.branch.indexing.BranchUniversalObject (SDK not served here): content fields as JSON.
package io.branch.indexing;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchUniversalObject {
    private String canonicalIdentifier = "";
    private String title = "";

    @NonNull
    public BranchUniversalObject setCanonicalIdentifier(@NonNull String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    @NonNull
    public BranchUniversalObject setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    @NonNull
    public JSONObject convertToJson() {
        // Only these two fields are written, while Branch's version also adds content metadata,
        // keywords, images and indexing flags.
        JSONObject json = new JSONObject();
        try {
            if (!canonicalIdentifier.isEmpty()) json.put("$canonical_identifier", canonicalIdentifier);
            if (!title.isEmpty()) json.put("$og_title", title);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
