/*
 * Keys for ChartEntry's getStat and getHighStat; a metric that a source lacks reads 0.
 */
package chart

/**
 * The values a cycling class reports per rider, as read by the cycling charts and stats.
 */
enum class ChartMetric {
    POWER,
    CALORIES,
    RANK,
    RPM,
    WATTS,
    DISTANCE,
}
