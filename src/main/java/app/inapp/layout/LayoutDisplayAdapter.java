package app.inapp.layout;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageAdapter;
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter;

/**
 * Holds no state; every message is passed straight to AirshipLayoutDisplayAdapter.newAdapter.
 */
public class LayoutDisplayAdapter implements InAppMessageAdapter.Factory {
    @Override
    public InAppMessageAdapter createAdapter(InAppMessage message) {
        return AirshipLayoutDisplayAdapter.newAdapter(message);
    }
}
