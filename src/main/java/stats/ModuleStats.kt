/*
 * aktFlag is declared in the body, so equals, hashCode and copy ignore it, and a copy starts with
 * false.
 */
package stats

/**
 * The class history: one [HistoryData] per class. When no class has stats (studios that only
 * count attendance) the list is shown compact.
 */
data class ModuleStats(
    val historyData: List<HistoryData> = emptyList(),
    val isMetric: Boolean = false,
) {
    /** Set by the history screen for the heart-rate studios. */
    var aktFlag: Boolean = false

    /**
     * An empty history counts as empty too.
     */
    val isEmpty: Boolean
        get() = historyData.all { it.stats.isEmpty() }
}
