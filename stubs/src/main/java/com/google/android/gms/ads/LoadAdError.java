// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (SDK not served here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
