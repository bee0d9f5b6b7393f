package app.brand

/**
 * Empty defaults mean a playlist or app id is unset until supplied; apiKey defaults to a
 * placeholder, not a usable key.
 */
data class ZypeConfig(
    val apiUrl: String = "https://api.zype.com/",
    val apiKey: String = "YOUR_ZYPE_API_KEY",
    val appId: String = "",
    val rootPlaylist: String = "",
    val classesPlaylist: String = "",
    val programsPlaylist: String = "",
    val collectionsPlaylist: String = "",
    val brandKeyword: String = "",
    val livePlaylist: String = "",
    val siteId: String = ""
) {
    /** The brand keyword Zype content is tagged with. */
    val brandId: String
        get() = brandKeyword

    /** The brand's root playlist. */
    val brand: String
        get() = rootPlaylist
}
