package app.inapp.layout;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.g_2;
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter;

/**
 * Holds no state; every message is passed straight to AirshipLayoutDisplayAdapter.g.
 */
public class LayoutDisplayAdapter implements g_2.a_2 {
    @Override
    public g_2 a(InAppMessage message) {
        return AirshipLayoutDisplayAdapter.g(message);
    }
}
