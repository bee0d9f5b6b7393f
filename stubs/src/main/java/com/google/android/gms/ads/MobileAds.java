// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (SDK not served here): accepts initialization; no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /**
     * Does nothing here; the SDK starts its initialization.
     */
    public static void initialize(@NonNull Context context) {
    }
}
