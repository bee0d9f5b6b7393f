/*
 * Selects which of a rowing class's per-rower values a StatsItem returns.
 */
package stats

/**
 * The values a rowing class reports per rower.
 */
enum class StatType {
    PACE_AVG,
    PACE_BEST,
    CALORIES,
    POWER,
    DISTANCE,
}
