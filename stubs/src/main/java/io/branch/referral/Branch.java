// Stand-in for Branch's io.branch.referral.Branch (SDK not served here): nothing is sent (requests stay queued in memory); a session init reports no referring link.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Branch {
    private static final String TAG = "BranchSDK";
    private static Branch branchReferral;
    private static boolean loggingEnabled;

    private final Context context;
    private JSONObject latestReferringParams = new JSONObject();
    private final List<ServerRequest> requestQueue = new ArrayList<>();

    public interface BranchReferralInitListener {
        void onInitFinished(@Nullable JSONObject referringParams, @Nullable BranchError error);
    }

    private Branch(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public static void enableLogging() {
        loggingEnabled = true;
    }

    /**
     * This only creates the singleton, while Branch's getAutoInstance also reads the key from the
     * manifest and registers activity lifecycle callbacks.
     */
    public static synchronized Branch getAutoInstance(@NonNull Context context) {
        if (branchReferral == null) {
            branchReferral = new Branch(context);
        }
        return branchReferral;
    }

    @Nullable
    public static synchronized Branch getInstance() {
        return branchReferral;
    }

    @NonNull
    public static InitSessionBuilder sessionBuilder(@NonNull Activity activity) {
        return new InitSessionBuilder(activity);
    }

    @NonNull
    public JSONObject getLatestReferringParams() {
        return latestReferringParams;
    }

    /** Requests are kept in memory in arrival order; there is no Branch service to send them to. */
    public void handleNewRequest(@NonNull ServerRequest req) {
        synchronized (requestQueue) {
            requestQueue.add(req);
        }
        if (loggingEnabled) {
            Log.d(TAG, "queued " + req.getRequestPath() + " " + req.getPost());
        }
    }

    /** There is no Branch service here, so every session opens without a referring link. */
    private void openSession(@Nullable Uri data, @Nullable BranchReferralInitListener callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("+clicked_branch_link", false);
        } catch (JSONException ignored) {
        }
        latestReferringParams = params;
        if (loggingEnabled) {
            Log.d(TAG, "session opened without a referring link, data=" + data);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        }
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri uri;

        private InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        @NonNull
        public InitSessionBuilder withCallback(@Nullable BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        @NonNull
        public InitSessionBuilder withData(@Nullable Uri uri) {
            this.uri = uri;
            return this;
        }

        public void init() {
            getAutoInstance(activity).openSession(uri, callback);
        }

        /**
         * Same as init here, while Branch's reInit is for a new intent on a running activity and
         * forces the session to reopen.
         */
        public void reInit() {
            init();
        }
    }
}
