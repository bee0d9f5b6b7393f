package brand

import app.brand.Brand
import app.brand.isCycleBar
import app.brand.isRowHouse
import app.brand.isStretchLab

/**
 * Which class-schedule and booking features a brand has.
 */

/** 1:1 sessions (the 25 and 50 minute tabs) are a StretchLab offering. */
fun Brand.supportsSessions(): Boolean = isStretchLab

/** Morning/afternoon/evening filters: brands with group classes, so not StretchLab. */
fun Brand.supportsTimeFilter(): Boolean = !isStretchLab

/** Class-category filters: brands with group classes, so not StretchLab. */
fun Brand.supportsClassFilter(): Boolean = !isStretchLab

/** The class date is shown above its time on the class detail screen for session brands. */
fun Brand.showsDateAboveTime(): Boolean = isStretchLab

/** Performance metrics come from the bikes and rowers, so only CycleBar and Row House have them. */
fun isMetricsEnabled(brand: Brand): Boolean = brand.isCycleBar || brand.isRowHouse

/** The leaderboard opt-in exists for CycleBar only (see UserRepository's leaderboard property). */
fun isLeaderboardEnabled(brand: Brand): Boolean = brand.isCycleBar
