// Stand-in for Branch's io.branch.referral.ServerRequest (SDK not served here): a request path and JSON body, queued by Branch and never sent.
package io.branch.referral;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ServerRequest {

    public enum ApiVersion {
        V1, V2
    }

    protected final PrefHelper preferences;
    private final Defines.RequestPath requestPath;
    private JSONObject params = new JSONObject();

    public ServerRequest(Context context, Defines.RequestPath requestPath) {
        this.preferences = PrefHelper.getInstance(context);
        this.requestPath = requestPath;
    }

    public final String getRequestPath() {
        return requestPath.getPath();
    }

    public JSONObject getPost() {
        return params;
    }

    protected void setPost(JSONObject post) throws JSONException {
        // Only stores the body, while Branch's setPost also adds device and user data.
        params = post;
    }

    /** Marks the body as coming from the full (not instant) app. */
    protected void applyEnvironment(Context context, JSONObject post) {
        try {
            // Always FULL_APP, ignoring the context, while Branch checks whether it runs as an
            // instant app.
            post.put(Defines.Jsonkey.Environment.getKey(), "FULL_APP");
        } catch (JSONException ignored) {
        }
    }

    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }

    protected boolean shouldUpdateTracking() {
        return false;
    }

    public boolean isPersistable() {
        return true;
    }

    public abstract void clearCallbacks();

    public abstract void onRequestSucceeded(ServerResponse response, Branch branch);

    public abstract boolean isGetRequest();

    public abstract void handleFailure(int statusCode, String causeMsg);
}
