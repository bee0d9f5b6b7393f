// Stand-in for Urban Airship's com.urbanairship.android.layout.util.ImageCache (SDK not served here).
package com.urbanairship.android.layout.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageCache {
    @Nullable
    String get(@NonNull String url);
}
