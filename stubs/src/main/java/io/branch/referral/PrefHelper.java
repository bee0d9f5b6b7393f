// Stand-in for Branch's io.branch.referral.PrefHelper (SDK not served here): holds the request metadata added to each request body.
package io.branch.referral;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefHelper {
    private static PrefHelper prefHelper;

    /**
     * Never filled here, so appendExtras adds nothing, while Branch fills it through
     * setRequestMetadata.
     */
    private final JSONObject requestMetadata = new JSONObject();

    private PrefHelper(Context context) {
    }

    public static synchronized PrefHelper getInstance(Context context) {
        if (prefHelper == null) {
            prefHelper = new PrefHelper(context);
        }
        return prefHelper;
    }

    /** Adds the stored request metadata, if any, to a request body. */
    public void appendExtras(JSONObject post) throws JSONException {
        if (requestMetadata.length() > 0) {
            post.put("metadata", requestMetadata);
        }
    }
}
