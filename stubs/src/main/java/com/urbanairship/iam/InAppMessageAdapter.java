// Stand-in for Urban Airship's com.urbanairship.iam.InAppMessageAdapter (SDK not served here); no message is ever displayed.
package com.urbanairship.iam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Declares none of the SDK's prepare, display or finish methods.
 */
public interface InAppMessageAdapter {

    interface Factory {
        @Nullable
        InAppMessageAdapter createAdapter(@NonNull InAppMessage message);
    }
}
