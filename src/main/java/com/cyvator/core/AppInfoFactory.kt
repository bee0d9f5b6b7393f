package com.cyvator.core

import android.app.Application
import app.brand.Brand
import app.config.BuildInfo
import app.preferences.PreferenceStore
import com.myperformanceiq.yogasix.R

/**
 * A class for exposing application information
 *
 * @param preferenceStore An instance of [PreferenceStore] to read user preferences.
 * @property application An instance of [Application] to obtain the application context.
 * @constructor Create a new instance of [AppInfoFactory] with the specified parameters.
 */
class AppInfoFactory(preferenceStore: PreferenceStore, private val application: Application) {

    private val brand: String? = preferenceStore.buildFlavor
    val serverUrl: String? = preferenceStore.serverUrl
    /**
     * When no environment is stored, the fixed "release" type resolves to PRODUCTION.
     */
    private val environment: BuildEnvironment = preferenceStore.buildEnvironment?.let { BuildEnvironment.fromName(it) }
        ?: BuildEnvironment.fromBuildType("release")

    /**
     * Builds an instance of [BuildInfo] for the application.
     *
     * The endpoint and API keys come from the stored brand whenever one is found;
     * the default brand is used only when none is found.
     *
     * @return An instance of the [BuildInfo] class.
     */
    fun buildAppInfo(): BuildInfo {
        val preferredBrand = brand?.let { Brand.fromName(it) }
        // A missing or test brand is replaced by "yogasix" for the brand value passed on.
        val brandValue = preferredBrand.let { if (it == Brand.TEST_BRAND || it == null) { Brand.fromName("yogasix") } else it }
        // The endpoint and keys keep any stored brand, including the test brand, so they can
        // differ from the brand value passed on.
        val endpointBrand = preferredBrand ?: brandValue
        return BuildInfo(
            endpoint = serverUrl?.let { it + "api/" } ?: resolveUrl(endpointBrand, environment),
            brandValue,
            "release",
            application.getString(R.string.app_name),
            108738,
            "4.9.0",
            endpointBrand.amplitudeApiKey.forBuildType("release"),
            endpointBrand.revenueCatApiKey.forBuildType("release")
        )
    }
}
