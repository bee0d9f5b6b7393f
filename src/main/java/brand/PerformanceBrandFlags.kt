package brand

import app.brand.Brand

/**
 * How the activity and goal screens behave per brand.
 */

/** Minutes of classes in the shown month that count as enough activity; also the largest goal. */
fun Brand.getDurationMinutes(): Int = 60

/** The largest goal a member can set on the activity screen. */
fun Brand.getDefaultCount(): Int = 30

/** How many charts show before the list is expanded. */
fun Brand.getLevelCount(): Int = 3

/** Brands whose classes report per-member stats (cycling, rowing, heart rate). */
fun Brand.isExtendedStatsEnabled(): Boolean =
    this == Brand.CYCLE_BAR || this == Brand.CYCLE_BAR_AU || this == Brand.ROW_HOUSE || this == Brand.AKT || this == Brand.STRIDE

/** Every brand shows the goals section. */
fun Brand.isGoalsSectionEnabled(): Boolean = true

/** AKT leaves the first heart-rate zone (warm-up) out of the zone summary. */
fun Brand.dropsFirstStat(): Boolean = this == Brand.AKT
