package stats

/**
 * What the activity screen shows: the last class ([historyData]), the charts ([statData]), the best
 * values over all classes, the heart-rate zone minutes of the last class ([statsMap]) and whether
 * there is a last class at all.
 */
data class PerformanceStats(
    val historyData: HistoryData,
    val statData: StatData,
    val bestStats: HistoryData? = null,
    val statsMap: Map<String, Int>? = null,
    val hasLastClassData: Boolean = false,
)
