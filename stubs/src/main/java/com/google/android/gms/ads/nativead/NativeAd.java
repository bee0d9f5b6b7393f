// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (SDK not served here): only its Image type.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public abstract class NativeAd {
    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }
}
