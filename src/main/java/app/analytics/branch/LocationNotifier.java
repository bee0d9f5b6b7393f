/*
 * Builds an analytics event under one name and queues it with the Branch SDK as a POST request.
 * The constructor decides once whether the name is a standard event. send() uses that flag to pick
 * the TrackStandardEvent or TrackCustomEvent path. The inner request reads the outer object's
 * name, custom data, event data, attributes and content items while it is being constructed, so
 * each send() copies their current contents into a fresh JSON body.
 */
package app.analytics.branch;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.ServerRequest;
import io.branch.referral.ServerResponse;
import io.branch.referral.Defines.Jsonkey;
import io.branch.referral.Defines.RequestPath;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BranchStandardEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationNotifier {
    /**
     * Fixed at construction; true only when the name equals some BranchStandardEvent name exactly,
     * letter case included.
     */
    private final boolean standard;
    private final List<BranchUniversalObject> contentItems;
    /**
     * Each entry becomes a top-level key of the request body, alongside the name and the other
     * keys.
     */
    private final HashMap<String, Object> attributes = new HashMap<>();
    private final JSONObject eventData = new JSONObject();
    private final JSONObject customData = new JSONObject();
    private final String name;

    public LocationNotifier(final String name) {
        this.name = name;

        // An event is standard when its name matches one of the predefined standard events.
        boolean isStandard = false;
        // A null name throws NullPointerException on the first comparison, because equals is
        // called on the name.
        for (final BranchStandardEvent e : BranchStandardEvent.values())
            if (name.equals(e.getName())) {
                isStandard = true;
                break;
            }
        standard = isStandard;
        contentItems = new ArrayList<>();

    }

    // Returns false when the SDK has no instance to queue the request on.
    public boolean send(final Context context) {
        final RequestPath event;
        if (standard)
            event = RequestPath.TrackStandardEvent;
        else
            event = RequestPath.TrackCustomEvent;
        // True means the request was handed to the SDK, not that the server accepted it; the
        // callbacks below ignore the outcome.
        boolean success = false;
        if (Branch.getInstance() != null) {
            Branch.getInstance().handleNewRequest(new BranchEventRequest(context, event));
            success = true;
        }

        return success;
    }


    private class BranchEventRequest extends ServerRequest {

        BranchEventRequest(final Context context, final RequestPath event) {
            super(context, event);
            final JSONObject data = new JSONObject();
            try {
                data.put(Jsonkey.Name.getKey(), name);

                // Empty sections are left out of the body rather than sent as empty objects or
                // arrays.
                if (customData.length() > 0)
                    data.put(Jsonkey.CustomData.getKey(), customData);

                if (eventData.length() > 0)
                    data.put(Jsonkey.EventData.getKey(), eventData);

                // Attributes are written after name, custom data and event data, so an attribute
                // whose key matches one of those keys replaces that entry.
                if (attributes.size() > 0)
                    for (final Map.Entry<String, Object> entry : attributes.entrySet())
                        data.put(entry.getKey(), entry.getValue());

                if (contentItems.size() > 0) {
                    final JSONArray contentItemsJson = new JSONArray();
                    // The array is attached before it is filled; data holds the same JSONArray
                    // reference, so items added below still appear in the body.
                    data.put(Jsonkey.ContentItems.getKey(), contentItemsJson);

                    for (final BranchUniversalObject contentItem : contentItems)
                        contentItemsJson.put(contentItem.convertToJson());
                }

                // Reached only if every put succeeded; a JSONException skips this call.
                setPost(data);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            // Placed outside the try so it runs whether or not building the body failed.
            applyEnvironment(context, data);
        }


        @Override
        public void clearCallbacks() {

        }

        @Override
        public ApiVersion getApiVersion() {
            return ApiVersion.V2;
        }

        @Override
        protected boolean shouldUpdateTracking() {
            return true;
        }

        @Override
        public boolean isPersistable() {
            return true;
        }

        /**
         * Both result callbacks are empty, so the caller learns nothing beyond send()'s return
         * value.
         */
        @Override
        public void onRequestSucceeded(final ServerResponse response, final Branch branch) {
        }

        @Override
        protected void setPost(final JSONObject data) throws JSONException {
            super.setPost(data);
            preferences.appendExtras(data);
        }

        @Override
        public boolean isGetRequest() {
            return false;
        }

        @Override
        public void handleFailure(final int error, final String message) {

        }

    }
}
