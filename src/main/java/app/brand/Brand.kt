/*
 * Models each brand the app can be built for as an enum constant. Each constant carries its
 * identifiers, backend endpoints, per-build-type analytics and purchase keys, video catalogue
 * settings and push credentials per build type. Most constants take every default and differ only
 * in their three strings. The companion resolves a free-form string to a constant by id or enum
 * name, and all its lookup functions share that one rule.
 */
package app.brand

/**
 * A key that may differ between build types; any type other than "debug" gets the release key.
 */
data class BuildTypeKey(
    val debug: String = "",
    val release: String = "",
) {
    /**
     * The match is exact and case-sensitive: "debug" gives debug, while "Debug" or "staging" give
     * release.
     */
    fun forBuildType(buildType: String): String = if (buildType == "debug") debug else release
}

/**
 * The studio brands the app can be built for. Endpoints and keys are placeholders; the endpoint
 * in use is picked by resolveUrl from the stored build environment.
 */
enum class Brand(
    val id: String,
    val brand: String,
    val displayName: String,
    val devEndpoint: String = "https://dev.api.example/api/",
    val stageEndpoint: String = "https://stage.api.example/api/",
    val prodEndpoint: String = "https://api.example/api/",
    val amplitudeApiKey: BuildTypeKey = BuildTypeKey(),
    val revenueCatApiKey: BuildTypeKey = BuildTypeKey(),
    val zypeConfig: ZypeConfig = ZypeConfig(),
    val credentials: Map<String, AirshipCredentials> = mapOf("debug" to AirshipCredentials(), "release" to AirshipCredentials()),
) {
    /**
     * The arguments are id, brand and displayName, in that order. Regional constants reuse the
     * brand string of their home constant, so id, not brand, tells them apart.
     */
    AKT("akt", "AKT", "AKT"),
    BFT("bft", "BFT", "BFT"),
    CLUB_PILATES("clubpilates", "Club Pilates", "Club Pilates"),
    CLUB_PILATES_AU("clubpilatesau", "Club Pilates", "Club Pilates Australia"),
    CLUB_PILATES_UK("clubpilatesuk", "Club Pilates", "Club Pilates UK"),
    CYCLE_BAR("cyclebar", "CycleBar", "CycleBar"),
    CYCLE_BAR_AU("cyclebarau", "CycleBar", "CycleBar Australia"),
    PURE_BARRE("purebarre", "Pure Barre", "Pure Barre"),
    ROW_HOUSE("rowhouse", "Row House", "Row House"),
    RUMBLE("rumble", "Rumble", "Rumble"),
    RUMBLE_AU("rumbleau", "Rumble", "Rumble Australia"),
    STRETCHLAB("stretchlab", "StretchLab", "StretchLab"),
    STRETCHLAB_AU("stretchlabau", "StretchLab", "StretchLab Australia"),
    STRIDE("stride", "Stride", "Stride"),
    TEST_BRAND("testbrand", "Test Brand", "Test Brand"),
    // Zype playlist ids, keyword and site of the brand's video catalogue (placeholders, as the stub server seeds them);
    // a placeholder RevenueCat key, so the XPlus subscription runs through the RevenueCat stand-in
    YOGA_SIX("yogasix", "YogaSix", "YogaSix", revenueCatApiKey = BuildTypeKey("YOUR_REVENUECAT_API_KEY", "YOUR_REVENUECAT_API_KEY"), zypeConfig = ZypeConfig(rootPlaylist = "pl-root", classesPlaylist = "pl-classes",
        programsPlaylist = "pl-programs", collectionsPlaylist = "pl-collections", livePlaylist = "pl-live",
        brandKeyword = "sampleyoga", siteId = "zsite1"));

    /**
     * An alias of id, which fromName also matches against.
     */
    val slug: String
        get() = id

    val zypeSettings: ZypeConfig
        get() = zypeConfig

    val siteId: String
        get() = zypeConfig.siteId

    val getBrandDisplayName: String
        get() = displayName

    /**
     * fromName scans the constants in declaration order and takes the first match. "testbrand" and
     * "TEST_BRAND" both give TEST_BRAND, while "test brand" matches neither and falls back.
     */
    companion object {
        /**
         * Matches the slug or the enum name, ignoring case; an unknown value gives YOGA_SIX.
         */
        fun fromName(name: String): Brand =
            values().firstOrNull { it.id.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }
                ?: YOGA_SIX

        /**
         * The remaining lookups all delegate to fromName, so they accept the same inputs and share
         * its fallback.
         */
        fun fromSlug(slug: String): Brand = fromName(slug)

        fun fromKey(key: String): Brand = fromName(key)

        fun findByFlavor(flavor: String): Brand = fromName(flavor)

        fun from(value: String): Brand = fromName(value)

        fun fromValue(value: String): Brand = fromName(value)
    }
}
