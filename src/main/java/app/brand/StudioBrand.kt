/*
 * Maps each Brand constant to a flag, a region code, a count, a postal-code regex source, a list
 * of keys, or a value picked by the constant's ordinal. Each member is a stateless extension that
 * compares the receiver against fixed constants, so no order of calls is needed. The four
 * isNotRegional* properties are derived from isRegionalBrand, so changing that list changes them
 * too. resolveFlagForBrand is the only member whose result also depends on a value passed in.
 */
package app.brand

val Brand.isClubPilatesAnyRegion: Boolean
    get() = this == Brand.CLUB_PILATES_AU ||
        this == Brand.CLUB_PILATES_UK ||
        this == Brand.CLUB_PILATES

/**
 * Club Pilates in any of its three regions passes entitlementGranted through unchanged, both
 * StretchLab constants give false whatever is passed, and every other brand gives true. For
 * example, CLUB_PILATES_UK with false yields false, while ROW_HOUSE with false yields true.
 */
fun Brand.resolveFlagForBrand(entitlementGranted: Boolean): Boolean = when (this) {
    Brand.CLUB_PILATES_AU,
    Brand.CLUB_PILATES_UK,
    Brand.CLUB_PILATES -> entitlementGranted
    Brand.STRETCHLAB_AU,
    Brand.STRETCHLAB -> false
    else -> true
}

val Brand.isSupported: Boolean
    get() = true

val Brand.isNotCycleBarOrStride: Boolean
    get() = this != Brand.CYCLE_BAR_AU && this != Brand.CYCLE_BAR && this != Brand.STRIDE

/**
 * The four _AU constants give "AU" and CLUB_PILATES_UK gives "GB". Every other constant falls to
 * "US", including BFT and TEST_BRAND. postalCodePattern splits brands into the same three groups.
 */
val Brand.countryCode: String
    get() = when (this) {
        Brand.CLUB_PILATES_AU,
        Brand.CYCLE_BAR_AU,
        Brand.RUMBLE_AU,
        Brand.STRETCHLAB_AU -> "AU"
        Brand.CLUB_PILATES_UK -> "GB"
        else -> "US"
    }

val Brand.isStretchLab: Boolean
    get() = this == Brand.STRETCHLAB_AU ||
        this == Brand.STRETCHLAB

val Brand.isNotBftOrTest: Boolean
    get() = this != Brand.BFT &&
        this != Brand.TEST_BRAND

/**
 * STRIDE rejects every count. PURE_BARRE accepts counts up to and including 5, so 5 gives true, 6
 * gives false, and zero or negative counts give true. All other brands accept any Int.
 */
fun Brand.isAllowedCount(count: Int): Boolean = when (this) {
    Brand.STRIDE -> false
    Brand.PURE_BARRE -> count <= 5
    else -> true
}

val Brand.isNotStretchLab: Boolean
    get() = this != Brand.STRETCHLAB_AU &&
        this != Brand.STRETCHLAB

val Brand.isBft: Boolean
    get() = this == Brand.BFT

val Brand.isBftFlagged: Boolean
    get() = this == Brand.BFT

val Brand.isBftEnabled: Boolean
    get() = this == Brand.BFT

val Brand.isBftActive: Boolean
    get() = this == Brand.BFT

val Brand.isNotClubPilatesOrBft: Boolean
    get() = this != Brand.CLUB_PILATES_AU &&
        this != Brand.CLUB_PILATES_UK &&
        this != Brand.CLUB_PILATES &&
        this != Brand.BFT

val Brand.isNotBft: Boolean
    get() = this != Brand.BFT

/**
 * True for every brand except BFT, so it matches isNotBft.
 */
val Brand.supportsBftFeature: Boolean
    get() = this != Brand.BFT

val Brand.isNotBftVariant: Boolean
    get() = this != Brand.BFT

val Brand.isStretchLabBrand: Boolean
    get() = this == Brand.STRETCHLAB_AU ||
        this == Brand.STRETCHLAB

val Brand.isRowHouse: Boolean
    get() = this == Brand.ROW_HOUSE

val Brand.isBftTrue: Boolean
    get() = this == Brand.BFT

val Brand.isRowHouseAlt: Boolean
    get() = this == Brand.ROW_HOUSE

/**
 * True for any constant outside the five in isRegionalBrand, including BFT and TEST_BRAND.
 * isNotRegionalFlag, isNotRegionalGroup and isNotRegionalTier compute the same negation.
 */
val Brand.isNotRegionalBrand: Boolean
    get() = !isRegionalBrand

val Brand.isNotBftAlt: Boolean
    get() = this != Brand.BFT

val Brand.isStretchLabAlt: Boolean
    get() = this == Brand.STRETCHLAB_AU ||
        this == Brand.STRETCHLAB

val Brand.isNotRegionalFlag: Boolean
    get() = !isRegionalBrand

val Brand.isBftFlag: Boolean
    get() = this == Brand.BFT

val Brand.isNotStretchLabAlt: Boolean
    get() = this != Brand.STRETCHLAB_AU &&
        this != Brand.STRETCHLAB

val Brand.isNotStretchLabVariant: Boolean
    get() = this != Brand.STRETCHLAB_AU &&
        this != Brand.STRETCHLAB

val Brand.isStretchLabAlt2: Boolean
    get() = this == Brand.STRETCHLAB_AU ||
        this == Brand.STRETCHLAB

val Brand.isClubPilatesFamily: Boolean
    get() = this == Brand.CLUB_PILATES_AU ||
        this == Brand.CLUB_PILATES_UK ||
        this == Brand.CLUB_PILATES

val Brand.isRowOrBarre: Boolean
    get() = this == Brand.ROW_HOUSE || this == Brand.PURE_BARRE

val Brand.isAlwaysAvailable: Boolean
    get() = true

// Keyed on the enum's declaration order.
val Brand.slotCount: Int
    get() = when (ordinal) {
        // Because the match is on ordinal and not on named constants, inserting or reordering enum
        // constants shifts these values onto other brands. Ordinals 2, 8, 13 and 14 give 8; 3 and
        // 12 give 4; 5 gives 6; 4 gives 0; any other ordinal gives 12.
        12 -> 4
        13, 14 -> 8
        5 -> 6
        8, 2 -> 8
        3 -> 4
        4 -> 0
        else -> 12
    }

val Brand.isEnabledAlways: Boolean
    get() = true

/**
 * STRIDE gives 7 and every other brand gives 14.
 */
val Brand.durationMinutes: Int
    get() = when (this) {
        Brand.STRIDE -> 7
        else -> 14
    }

val Brand.isClubPilatesOnly: Boolean
    get() = this == Brand.CLUB_PILATES

val Brand.defaultCount: Int
    get() = 1

val Brand.isClubPilatesOrStretchLab: Boolean
    get() = this == Brand.CLUB_PILATES_AU ||
        this == Brand.CLUB_PILATES_UK ||
        this == Brand.STRETCHLAB_AU ||
        this == Brand.CLUB_PILATES ||
        this == Brand.STRETCHLAB

val Brand.levelCount: Int
    get() = when (this) {
        // AKT gives 2 and every other brand gives 3.
        Brand.AKT -> 2
        else -> 3
    }

val Brand.isClubPilatesRegion: Boolean
    get() = this == Brand.CLUB_PILATES_AU ||
        this == Brand.CLUB_PILATES_UK ||
        this == Brand.CLUB_PILATES

/**
 * YOGA_SIX gets three keys, with "promo_bar2" ahead of the shared two. Every other brand gets only
 * "promo_bar3" then "landing_page". listOf builds a fresh read-only list on each access.
 */
val Brand.promoBars: List<String>
    get() = when (this) {
        Brand.YOGA_SIX -> listOf(
            "promo_bar2",
            "promo_bar3",
            "landing_page"
        )
        else -> listOf(
            "promo_bar3",
            "landing_page"
        )
    }

val Brand.isNotRegionalGroup: Boolean
    get() = !isRegionalBrand

val Brand.isNotRegionalTier: Boolean
    get() = !isRegionalBrand

/**
 * Returns regex source text, not a compiled Regex, so callers must compile it themselves.
 * Backslashes are doubled for Kotlin string escaping. Brands in neither regional branch use
 * "(^\\d+$)", which accepts any non-empty run of digits with no length limit.
 */
val Brand.postalCodePattern: String
    get() = when (this) {
        Brand.CLUB_PILATES_AU,
        Brand.CYCLE_BAR_AU,
        Brand.RUMBLE_AU,
        Brand.STRETCHLAB_AU -> "^(0[289][0-9]{2})|([1-9][0-9]{3})$"
        Brand.CLUB_PILATES_UK -> "^([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9][A-Za-z]?))))\\s?[0-9][A-Za-z]{2})$"
        else -> "(^\\d+$)"
    }

val Brand.isNotStretchLabTier: Boolean
    get() = this != Brand.STRETCHLAB_AU &&
        this != Brand.STRETCHLAB

val Brand.isStretchLabOnly: Boolean
    get() = this == Brand.STRETCHLAB_AU ||
        this == Brand.STRETCHLAB

val Brand.isNotStretchLabFlag: Boolean
    get() = this != Brand.STRETCHLAB_AU &&
        this != Brand.STRETCHLAB

val Brand.isStretchLabFlag: Boolean
    get() = this == Brand.STRETCHLAB_AU ||
        this == Brand.STRETCHLAB

val Brand.isUnrestricted: Boolean
    get() = true

/**
 * Covers the five constants in isRegionalBrand plus BFT. For BFT this is true even though
 * isRegionalBrand is false.
 */
val Brand.isRestrictedBrand: Boolean
    get() = this == Brand.CLUB_PILATES_AU ||
        this == Brand.CLUB_PILATES_UK ||
        this == Brand.CYCLE_BAR_AU ||
        this == Brand.RUMBLE_AU ||
        this == Brand.STRETCHLAB_AU ||
        this == Brand.BFT

/**
 * False for both Rumble constants, BFT and TEST_BRAND, and true for everything else.
 */
val Brand.isNotRumbleOrBft: Boolean
    get() = this != Brand.RUMBLE_AU &&
        this != Brand.BFT &&
        this != Brand.TEST_BRAND &&
        this != Brand.RUMBLE

/**
 * Lists ten constants, none of them _AU or _UK. TEST_BRAND is neither here nor in isRegionalBrand,
 * so both properties are false for it.
 */
val Brand.isPrimaryBrand: Boolean
    get() = this == Brand.CLUB_PILATES ||
        this == Brand.BFT ||
        this == Brand.STRETCHLAB ||
        this == Brand.AKT ||
        this == Brand.CYCLE_BAR ||
        this == Brand.STRIDE ||
        this == Brand.ROW_HOUSE ||
        this == Brand.PURE_BARRE ||
        this == Brand.YOGA_SIX ||
        this == Brand.RUMBLE

/**
 * Exactly the four _AU constants plus CLUB_PILATES_UK. The four isNotRegional* properties are
 * defined as the negation of this one.
 */
val Brand.isRegionalBrand: Boolean
    get() = this == Brand.CLUB_PILATES_AU ||
        this == Brand.CLUB_PILATES_UK ||
        this == Brand.CYCLE_BAR_AU ||
        this == Brand.RUMBLE_AU ||
        this == Brand.STRETCHLAB_AU

val Brand.isAkt: Boolean
    get() = this == Brand.AKT

val Brand.isCycleBar: Boolean
    get() = this == Brand.CYCLE_BAR_AU ||
        this == Brand.CYCLE_BAR

val Brand.isAktFlag: Boolean
    get() = this == Brand.AKT

val Brand.isNotClubPilates: Boolean
    get() = this != Brand.CLUB_PILATES_AU &&
        this != Brand.CLUB_PILATES_UK &&
        this != Brand.CLUB_PILATES

val Brand.isClubPilatesOrBftOrStretch: Boolean
    get() = this == Brand.CLUB_PILATES_AU ||
        this == Brand.CLUB_PILATES_UK ||
        this == Brand.STRETCHLAB_AU ||
        this == Brand.CLUB_PILATES ||
        this == Brand.BFT ||
        this == Brand.STRETCHLAB

val Brand.isAlwaysEnabled: Boolean
    get() = true

val Brand.isClubPilatesRegionAlt: Boolean
    get() = this == Brand.CLUB_PILATES_AU ||
        this == Brand.CLUB_PILATES_UK ||
        this == Brand.CLUB_PILATES

val Brand.isClubPilatesUsOnly: Boolean
    get() = this == Brand.CLUB_PILATES
