// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (SDK not served here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
