/*
 * Supplies Zype settings: the token comes from the stored Zype token, the site ID and key from
 * brand config. The URL is a stored server URL plus "zype/", or else the brand's URL.
 */
package app.services

import app.config.BuildInfo
import app.preferences.PreferenceStore
import zype.network.ZypeConfig

class ZypeAuthProvider(
    private val buildInfo: BuildInfo,
    private val preferenceStore: PreferenceStore
) : ZypeConfig {

    override val accessToken: String?
        get() = preferenceStore.zypeToken?.accessToken

    override val siteId: String
        get() = buildInfo.brand.zypeConfig.siteId

    override val apiKey: String
        get() = buildInfo.brand.zypeConfig.apiKey

    override val apiUrl: String
        get() = preferenceStore.serverUrl?.let { it + "zype/" } ?: buildInfo.brand.zypeConfig.apiUrl
}
