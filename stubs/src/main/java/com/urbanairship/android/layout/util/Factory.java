// Stand-in for Urban Airship's com.urbanairship.android.layout.util.Factory (SDK not served here).
package com.urbanairship.android.layout.util;

import androidx.annotation.NonNull;

public interface Factory<T> {
    @NonNull
    T create();
}
