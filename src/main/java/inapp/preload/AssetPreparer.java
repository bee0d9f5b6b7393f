package inapp.preload;

import androidx.annotation.NonNull;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.assets.Assets;

/**
 * Prepares assets for an in-app message before it is displayed.
 */
public interface AssetPreparer {

    /**
     * Prepares an in-app message
     *
     * @param scheduleId The scheduling ID.
     * @param message The {@link InAppMessage}.
     * @param assets The {@link Assets}.
     */
    int prepare(@NonNull String scheduleId, @NonNull InAppMessage message, @NonNull Assets assets);

}
