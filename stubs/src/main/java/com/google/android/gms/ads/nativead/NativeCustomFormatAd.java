// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeCustomFormatAd (SDK not served here).
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NativeCustomFormatAd {

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(@NonNull NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(@NonNull NativeCustomFormatAd ad, @NonNull String assetName);
    }

    @Nullable
    NativeAd.Image getImage(@NonNull String assetName);

    void performClick(@NonNull String assetName);

    void recordImpression();

    void destroy();
}
