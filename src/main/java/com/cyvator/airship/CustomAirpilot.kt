package com.cyvator.airship

import android.content.Context
import androidx.core.content.ContextCompat
import app.brand.AirshipCredentials
import brand.isPrimaryBrand
import channel.CustomChannel
import com.myperformanceiq.yogasix.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import app.attrs.BrandUtils

/**
 * Supplies Airship's startup config for the current brand; takeoff is gated by h, so only the
 * primary brand registers for push.
 */
class CustomAirpilot : Autopilot() {

    private var appContext: Context? = null

    override fun f(context: Context): AirshipConfigOptions {
        val configOptionsBuilder = AirshipConfigOptions.newBuilder()
        // Reads the "release" entry from the brand's credentials map; a missing entry or one of
        // another type throws here, before Airship starts.
        configOptionsBuilder.U((BrandUtils.getCurrentBrand().credentials["release"] as AirshipCredentials).appKey)
            .V((BrandUtils.getCurrentBrand().credentials["release"] as AirshipCredentials).appSecret)

        configOptionsBuilder.y0("US")

        configOptionsBuilder
            .p0(ContextCompat.getColor(context, R.color.colorSecondary))
            .r0(R.drawable.ic_notification)
            .q0("com.urbanairship.default")

        // Allow *
        configOptionsBuilder.A0(arrayOf("*"))

        // Keeps the context given at config time; nothing else in this class reads it.
        this.appContext = context

        return configOptionsBuilder.build()
    }

    override fun h(context: Context) = BrandUtils.getCurrentBrand().isPrimaryBrand

    /**
     * Calls super first so the default ready handling runs before the custom channel is attached.
     */
    override fun a(airship: UAirship) {
        super.a(airship)

        val configManager = CustomChannel(
            "airship_custom_channel",
            BrandUtils.getCurrentBrand().siteId,
            4,
        )
        // Registers the custom channel built with the brand's siteId on the ready UAirship
        // instance.
        airship.B().I().d(configManager)
    }
}
