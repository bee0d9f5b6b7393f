/*
 * Loads Google Ad Manager native custom-format ads and gives callers functions to read image
 * assets, report asset clicks and record impressions, rather than the ad object itself. loadAd
 * builds an AdLoader whose success callback goes through onAdLoaded. onAdLoaded destroys the
 * previously held ad and stores the new one in the shared companion field, so the holder keeps at
 * most one ad. Load failures reach the caller as an error code and message. Custom clicks pass the
 * asset name to an optional listener.
 */
package com.cyvator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class CustomFormatAdHolder {

    companion object {
        // Last loaded ad; destroyed when a newer one arrives
        private var currentAd: NativeCustomFormatAd? = null

        fun initialize(context: Context) {
            MobileAds.initialize(context)
        }

        @SuppressLint("VisibleForTests")
        fun loadAd(
            context: Context,
            adUnitId: String,
            customFormatId: String,
            adLoadedListener: (
                (String) -> Drawable?,
                (String) -> Unit,
                () -> Unit
            ) -> Unit,
            adLoadFailed: (
                Int,
                String
            ) -> Unit,
            customClickListener: ((String) -> Unit)?
        ) {
            // Each call builds a fresh loader and a plain request with no targeting, so concurrent
            // calls can each deliver an ad.
            AdLoader.Builder(context, adUnitId)
                .forCustomFormatAd(
                    customFormatId,
                    { ad -> onAdLoaded(adLoadedListener, ad) },
                    { ad, s -> onCustomClick(customClickListener, ad, s) }
                )
                .withAdListener(object : AdListener() {
                    // Only failures are forwarded from this listener; other AdListener events are
                    // left to the base class.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        adLoadFailed.invoke(loadAdError.code, loadAdError.message)
                    }
                })
                .build()
                .loadAd(AdManagerAdRequest.Builder().build())
        }

        private fun onAdLoaded(
            adLoadedListener: (
                (String) -> Drawable?,
                (String) -> Unit,
                () -> Unit
            ) -> Unit,
            ad: NativeCustomFormatAd
        ) {

            // The older ad is destroyed before the field is overwritten, so only the newest loaded
            // ad stays held here.
            currentAd?.destroy()
            currentAd = ad

            // The three closures capture this ad, not the field, and are passed in a fixed order:
            // an image lookup that yields null when the asset or its image is absent, a click
            // reporter per asset name, then an impression recorder.
            adLoadedListener.invoke(
                { assetName -> ad.getImage(assetName)?.drawable },
                { assetName -> ad.performClick(assetName) },
                { ad.recordImpression() }
            )
        }

        private fun onCustomClick(
            customClickListener: ((String) -> Unit)?,
            ad: NativeCustomFormatAd,
            assetName: String
        ) {
            // Without a listener, custom clicks are ignored.
            customClickListener?.invoke(assetName)
        }
    }
}
