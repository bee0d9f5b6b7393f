/*
 * Keys for ChartEntry's getOtherValue and getHeartRateValue; a value that is not reported reads 0.
 */
package chart

/**
 * The values a heart-rate class reports, as read by the heart-rate charts and stats.
 */
enum class ChartEntryType {
    HEART_RATE,
    HEART_RATE_PERCENT,
    MAX_HEART_RATE,
    IQ_POINTS,
    CALORIES,
    DURATION,
}
