/*
 * Builds Airship's startup options from the current brand's "release" credentials, plus a fixed US
 * site, notification styling and an allow-all URL list. Autopilot calls createAirshipConfigOptions
 * to get these options and checks isReady to decide whether takeoff happens. Once takeoff has
 * finished, onAirshipReady adds a second notification channel whose visible name is the brand's
 * siteId.
 */
package com.cyvator.airship

import android.content.Context
import androidx.core.content.ContextCompat
import app.brand.AirshipCredentials
import app.brand.isPrimaryBrand
import com.urbanairship.push.notifications.NotificationChannelCompat
import com.myperformanceiq.yogasix.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import app.attrs.BrandUtils

/**
 * Supplies Airship's startup config for the current brand; takeoff is gated by isReady, so only the
 * primary brand registers for push.
 */
class CustomAirpilot : Autopilot() {

    /**
     * Set as a side effect of createAirshipConfigOptions, so it stays null until Airship has asked
     * for its options.
     */
    private var appContext: Context? = null

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        val configOptionsBuilder = AirshipConfigOptions.newBuilder()
        // The credentials map is read twice, once for the key and once for the secret; if
        // "release" is missing or is not AirshipCredentials, the cast throws and config building
        // fails.
        configOptionsBuilder.setAppKey((BrandUtils.getCurrentBrand().credentials["release"] as AirshipCredentials).appKey)
            .setAppSecret((BrandUtils.getCurrentBrand().credentials["release"] as AirshipCredentials).appSecret)

        // Selects Airship's US data site, so the key and secret above must belong to an app on
        // that site.
        configOptionsBuilder.setSite("US")

        // The accent colour is resolved from the passed context at build time, so it follows the
        // theme resources of that context.
        configOptionsBuilder
            .setNotificationAccentColor(ContextCompat.getColor(context, R.color.colorSecondary))
            .setNotificationIcon(R.drawable.ic_notification)
            .setNotificationChannel("com.urbanairship.default")

        // Allow *
        configOptionsBuilder.setUrlAllowList(arrayOf("*"))

        this.appContext = context

        return configOptionsBuilder.build()
    }

    /**
     * Evaluated before takeoff; while it returns false, Airship does not take off, so no channel
     * or config is used.
     */
    override fun isReady(context: Context) = BrandUtils.getCurrentBrand().isPrimaryBrand

    override fun onAirshipReady(airship: UAirship) {
        super.onAirshipReady(airship)

        // The id is fixed, so every takeoff targets the same channel, while its user-visible name
        // follows the current brand; importance 4 is Android's IMPORTANCE_HIGH.
        val configManager = NotificationChannelCompat(
            "airship_custom_channel",
            BrandUtils.getCurrentBrand().siteId,
            4,
        )
        airship.pushManager.notificationChannelRegistry.createNotificationChannel(configManager)
    }
}
