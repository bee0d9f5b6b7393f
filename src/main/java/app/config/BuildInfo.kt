package app.config

import app.brand.Brand

/**
 * What the app was built as: API endpoint, brand, build type, version and the analytics
 * (Amplitude) and purchases (RevenueCat) keys. Built by AppInfoFactory.
 */
data class BuildInfo(
    val endpoint: String,
    val brand: Brand,
    val buildType: String,
    val appName: String,
    val versionCode: Int,
    val versionName: String,
    val analyticsApiKey: String,
    val apiKey: String,
) {
    /** The brand whose names the video screens show. */
    val configManager: Brand
        get() = brand

    /** The key the analytics manager is initialised with. */
    fun configKey(): String = analyticsApiKey
}
