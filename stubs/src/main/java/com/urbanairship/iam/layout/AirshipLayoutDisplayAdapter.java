// Stand-in for Urban Airship's com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter (SDK not served here); displays nothing.
package com.urbanairship.iam.layout;

import androidx.annotation.NonNull;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageAdapter;

/**
 * Only stores the message, whereas the SDK adapter prepares and shows its layout.
 */
public class AirshipLayoutDisplayAdapter implements InAppMessageAdapter {
    private final InAppMessage message;

    private AirshipLayoutDisplayAdapter(@NonNull InAppMessage message) {
        this.message = message;
    }

    @NonNull
    public static AirshipLayoutDisplayAdapter newAdapter(@NonNull InAppMessage message) {
        return new AirshipLayoutDisplayAdapter(message);
    }
}
