// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (SDK not served here).
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }
}
